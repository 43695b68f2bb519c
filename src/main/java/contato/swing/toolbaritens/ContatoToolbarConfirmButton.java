/*
 * Toolbar button with a save icon and the tip "Confirmar" that forwards each click to its own
 * ordered list of listeners. The constructor subscribes the button to itself once through the
 * superclass; the add and remove overrides then manage only the private list. The "ACCESS" client
 * property is set to 3.
 */
package contato.swing.toolbaritens;

import contato.swing.ContatoButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;

import javax.swing.ImageIcon;

public class ContatoToolbarConfirmButton extends ContatoButton implements ActionListener {

    private LinkedList<ActionListener> actionListenerEvt = new LinkedList<ActionListener>();

    public ContatoToolbarConfirmButton() {
        super();
        // The image must be on the classpath, since a null resource URL makes ImageIcon throw.
        setIcon(new ImageIcon(getClass().getResource("/images/images60/save.png")));
        putClientProperty("ACCESS", 3);
        setFocusable(true);
        setToolTipText("Confirmar");
        // Using super here keeps the button out of its own list, which would otherwise make
        // actionPerformed call itself endlessly.
        super.addActionListener(this);
    }

    @Override
    public void addActionListener(ActionListener l) {
        actionListenerEvt.add(l);
    }

    public void addActionListener(ActionListener l, int i) {
        // An index beyond the list size throws IndexOutOfBoundsException.
        actionListenerEvt.add(i, l);
    }

    @Override
    public void removeActionListener(ActionListener l) {
        actionListenerEvt.remove(l);
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        // Listeners run in list order; one that throws stops the rest from receiving the event.
        for (int i = 0; i < getActionListenerEvt().size(); i++) {
            getActionListenerEvt().get(i).actionPerformed(ae);
        }
    }

    /**
     * @return the actionListenerEvt
     */
    public LinkedList<ActionListener> getActionListenerEvt() {
        return actionListenerEvt;
    }

    /**
     * @param actionListenerEvt the actionListenerEvt to set
     */
    public void setActionListenerEvt(LinkedList<ActionListener> actionListenerEvt) {
        this.actionListenerEvt = actionListenerEvt;
    }
}
