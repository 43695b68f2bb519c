/*
 * Stand-in for SHEF's HTMLEditorPane (net.atlanticbb.tantlinger.shef), which no package registry
 * serves. Only what ContatoHtmlEditorPane uses: a panel holding a JEditorPane with the JDK's
 * HTMLEditorKit in a scroll pane, whose text setText and getText hand on to.
 */
package net.atlanticbb.tantlinger.shef;

import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLEditorKit;

public class HTMLEditorPane extends JPanel {

    private final JEditorPane editor = new JEditorPane();

    public HTMLEditorPane() {
        super(new BorderLayout());
        editor.setEditorKit(new HTMLEditorKit());
        add(new JScrollPane(editor), BorderLayout.CENTER);
    }

    public void setText(String text) {
        editor.setText(text);
    }

    public String getText() {
        return editor.getText();
    }
}
