/*
 * A bold tabbed pane with scrolling tabs that labels every tab with a keyboard mnemonic. Each add
 * and addTab override first calls the superclass and then setMnemonic. setMnemonic walks all tabs
 * in index order, gives each a key from a fixed table and appends that key's text to the title.
 * The first title seen for a tab's component is kept as a client property keyed by that component,
 * so the suffix is rebuilt from it each time. The pane listens to its own selection changes.
 */
package contato.swing;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * JTabbedPane with mnemonic setter
 */
public class ContatoTabbedPane extends JTabbedPane implements ChangeListener {

    public ContatoTabbedPane(int tabPlacement) {
        super(tabPlacement);
        initProps();
    }

    public ContatoTabbedPane(int tabPlacement, int tabLayoutPolicy) {
        super(tabPlacement, tabLayoutPolicy);
        initProps();
    }

    public ContatoTabbedPane() {
        initProps();
    }

    @Override
    public Component add(Component component) {
        // Every add variant relabels all tabs, not just the new one, because an insertion can
        // shift the indexes of later tabs.
        Component c = super.add(component);
        setMnemonic();
        return c;
    }

    @Override
    public Component add(String title, Component component) {
        Component c = super.add(title, component);
        setMnemonic();
        return c;
    }

    @Override
    public Component add(Component component, int index) {
        Component c = super.add(component, index);
        setMnemonic();
        return c;
    }

    @Override
    public void add(Component component, Object constraints) {
        super.add(component, constraints);
        setMnemonic();
    }

    @Override
    public void add(Component component, Object constraints, int index) {
        super.add(component, constraints, index);
        setMnemonic();
    }

    @Override
    public void addTab(String title, Icon icon, Component component, String tip) {
        super.addTab(title, icon, component, tip);
        setMnemonic();
    }

    @Override
    public void addTab(String title, Icon icon, Component component) {
        super.addTab(title, icon, component);
        setMnemonic();
    }

    @Override
    public void addTab(String title, Component component) {
        super.addTab(title, component);
        setMnemonic();
    }

    @Override
    public void insertTab(String title, Icon icon, Component component, String tip, int index) {
        super.insertTab(title, icon, component, tip, index);
    }

    private void setMnemonic() {
        int k;
        int count = getTabCount();

        for (int i = 0; i < count; i++) {
            k = getKey(i);

            // The key comes from the tab's current index, so a tab's mnemonic changes when tabs
            // before it are added.
            setMnemonicAt(i, k);

            // The first title seen for each tab's component is saved once, so relabeling again does
            // not stack suffixes and the title follows its tab when indexes shift.
            if (getClientProperty(getComponentAt(i)) == null) {
                putClientProperty(getComponentAt(i), getTitleAt(i));
            }

            // For example, a tab first titled "Dados" at index 0 reads "Dados-Q", and after moving
            // to index 1 it reads "Dados-W".
            setTitleAt(i, getClientProperty(getComponentAt(i)) + "-" + KeyEvent.getKeyText(k));
        }
    }

    private int getKey(int i) {
        // The keys follow the three letter rows of a QWERTY keyboard, 26 in all: index 0 gives Q,
        // index 10 gives A and index 19 gives Z.
        int[] keys = {KeyEvent.VK_Q, KeyEvent.VK_W, KeyEvent.VK_E, KeyEvent.VK_R, KeyEvent.VK_T,
            KeyEvent.VK_Y, KeyEvent.VK_U, KeyEvent.VK_I, KeyEvent.VK_O, KeyEvent.VK_P,
            KeyEvent.VK_A, KeyEvent.VK_S, KeyEvent.VK_D, KeyEvent.VK_F, KeyEvent.VK_G,
            KeyEvent.VK_H, KeyEvent.VK_J, KeyEvent.VK_K, KeyEvent.VK_L,
            KeyEvent.VK_Z, KeyEvent.VK_X, KeyEvent.VK_C, KeyEvent.VK_V, KeyEvent.VK_B,
            KeyEvent.VK_N, KeyEvent.VK_M};

        // Index 26 and beyond all share the digit 0 key, so those tabs get the same mnemonic.
        if (i >= keys.length) {
            return KeyEvent.VK_0;
        } else {
            return keys[i];
        }
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // A pane with no tabs has no selected component, so the guard avoids a null call.
        // Otherwise focus moves on to the component after the selected tab's content.
        if (getSelectedComponent() != null) {
            getSelectedComponent().transferFocus();
        }
    }

    private void initProps() {
        // OR-ing in BOLD keeps any italic style the font already has.
        setFont(getFont().deriveFont(getFont().getStyle() | Font.BOLD));
        // The pane registers itself, so stateChanged runs on every change of the selected tab.
        addChangeListener(this);
        setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
    }
}
