/*
 * A radio button that stores its access mode in the "ACCESS" client property and changes colour on
 * focus, like the other fields. It also drives other components from its selected state.
 * Components registered for visibility are shown while it is selected and hidden otherwise, and
 * components registered for enable are enabled or disabled the same way. Either kind can be
 * cleared on every update. The button listens to its own item events, so each selection change
 * reapplies both lists, and each registration applies the current state at once. Preferred and
 * minimum sizes set through the setters are floored at 35 by 15 pixels.
 */
package contato.swing;

import contato.interfaces.ContatoClearComponent;
import contato.interfaces.ContatoControllerComponent;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButton;

public class ContatoRadioButton extends JRadioButton implements ContatoControllerComponent, ContatoClearComponent,
        ColorFocus, ItemListener {

    /**
     * Both lists are created on first registration; a null list means nothing was registered, and
     * the update methods skip it.
     */
    private List<ComponentController> components;
    private List<ComponentController> componentsEnable;
    private Color def;
    /**
     * These values give the initial setSize and also serve as the floor in checkMinimumDimension.
     */
    private Integer MIN_HEIGHT = 15;
    private Integer MIN_WIDTH = 35;

    /**
     * Creates a new instance of ContatoRadioButton
     */
    public ContatoRadioButton() {

        setReadWrite();
        def = getBackground();
        initListeners();
        setSize(MIN_WIDTH, MIN_HEIGHT);

    }

    public ContatoRadioButton(Action a) {
        super(a);
        setReadWrite();
        def = getBackground();
        initListeners();
        setSize(MIN_WIDTH, MIN_HEIGHT);

    }

    public ContatoRadioButton(Icon icon) {
        super(icon);
        setReadWrite();
        def = getBackground();
        initListeners();
        setSize(MIN_WIDTH, MIN_HEIGHT);

    }

    public ContatoRadioButton(String text) {
        super(text);
        setReadWrite();
        def = getBackground();
        initListeners();
        setSize(MIN_WIDTH, MIN_HEIGHT);
    }

    public ContatoRadioButton(Icon icon, boolean selected) {
        super(icon, selected);
        setReadWrite();
        def = getBackground();
        initListeners();
        setSize(MIN_WIDTH, MIN_HEIGHT);
    }

    public ContatoRadioButton(String text, Icon icon) {
        super(text, icon);
        setReadWrite();
        def = getBackground();
        initListeners();
        setSize(MIN_WIDTH, MIN_HEIGHT);
    }

    public ContatoRadioButton(String text, boolean selected) {
        super(text, selected);
        setReadWrite();
        def = getBackground();
        initListeners();
        setSize(MIN_WIDTH, MIN_HEIGHT);
    }

    public ContatoRadioButton(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
        setReadWrite();
        def = getBackground();
        initListeners();
        setSize(MIN_WIDTH, MIN_HEIGHT);
    }

    @Override
    public void setReadOnly() {
        putClientProperty("ACCESS", 0);
    }

    @Override
    public void setReadWrite() {
        putClientProperty("ACCESS", 1);
    }

    @Override
    public void setReadWriteDontUpdate() {
        putClientProperty("ACCESS", 2);
    }

    @Override
    public void clear() {
        // When this actually changes the state, the resulting item event hides and disables the
        // controlled components through itemStateChanged.
        setSelected(false);
    }

    @Override
    public String getToolTipText() {
        // With a tooltip, the button text is added on a second line unless it is blank, so tooltip
        // "Active" with text "Yes" becomes "<html><b>Active</b><br>Yes</html>". Without a tooltip,
        // the label text is returned instead of null.
        String text = null;
        if (super.getToolTipText() != null) {
            text = "";
            text += "<html><b>" + super.getToolTipText();
            text += "</b>"
                    + ((getText() != null && getText().trim().length() > 0) ? ("<br>" + getText()) : "");
            text += "</html>";
            return text;
        } else {
            return getText();
        }

    }

    @Override
    public void setDontController() {
        putClientProperty("ACCESS", -10);
    }

    @Override
    protected void processFocusEvent(FocusEvent e) {
        super.processFocusEvent(e);
        if (e.getID() == FocusEvent.FOCUS_GAINED) {
            changeCollorFocusGained();
        } else if (e.getID() == FocusEvent.FOCUS_LOST) {
            changeCollorFocusLost();
        }
    }

    @Override
    public void changeCollorFocusGained() {
        setBackground(COLOR_FOCUS_GAINED);
    }

    @Override
    public void changeCollorFocusLost() {
        setBackground(def);
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Runs for both SELECTED and DESELECTED events, updating visibility first and then enable.
        updateVisibility();
        updateEnable();
    }

    /**
     * Applies the current state immediately, so a component added while the button is unselected
     * is hidden at once. Adding the same component twice creates two entries, and both are
     * processed.
     */
    public void addComponentToControlVisibility(Component component) {
        if (components == null) {
            components = new ArrayList<ComponentController>();
        }
        components.add(new ComponentController(component));
        updateVisibility();
    }

    public void addComponentToControlEnable(Component component) {
        if (componentsEnable == null) {
            componentsEnable = new ArrayList<ComponentController>();
        }
        componentsEnable.add(new ComponentController(component));
        updateEnable();
    }

    /**
     * When clear is true and the component implements ContatoClearComponent, it is cleared on
     * every update, whether it is being shown or hidden. clear must not be null, because it is
     * unboxed during the update.
     */
    public void addComponentToControlVisibility(Component component, Boolean clear) {
        if (components == null) {
            components = new ArrayList<ComponentController>();
        }
        components.add(new ComponentController(component, clear));
        updateVisibility();
    }

    public void addComponentToControlEnable(Component component, Boolean clear) {
        if (componentsEnable == null) {
            componentsEnable = new ArrayList<ComponentController>();
        }
        componentsEnable.add(new ComponentController(component, clear));
        updateEnable();
    }

    public void updateVisibility() {
        Boolean state = isSelected();
        if (components != null) {
            for (ComponentController c : components) {
                // The clear step runs before the visibility change and does not depend on the new
                // state.
                if (c.getClear() && c.getComponent() instanceof ContatoClearComponent) {
                    ((ContatoClearComponent) c.getComponent()).clear();
                }
                c.getComponent().setVisible(state);
            }
        }
    }

    public void updateEnable() {
        Boolean state = isSelected();
        if (componentsEnable != null) {
            for (ComponentController c : componentsEnable) {
                if (c.getClear() && c.getComponent() instanceof ContatoClearComponent) {
                    ((ContatoClearComponent) c.getComponent()).clear();
                }
                // A controlled ContatoPanel goes through its own setEnabled, so its children
                // marked 0 keep their state.
                c.getComponent().setEnabled(state);
            }
        }
    }

    private void initListeners() {
        addItemListener(this);
    }

    /**
     * Pairs a controlled component with whether to clear it on each update; clear is false unless
     * the two-argument constructor sets it.
     */
    private class ComponentController {

        private Component component;
        private Boolean clear = false;

        ComponentController() {
        }

        public ComponentController(Component c) {
            component = c;
        }

        public ComponentController(Component c, Boolean clear) {
            this.clear = clear;
            component = c;
        }

        public Component getComponent() {
            return component;
        }

        public void setComponent(Component component) {
            this.component = component;
        }

        public Boolean getClear() {
            return clear;
        }

        public void setClear(Boolean clear) {
            this.clear = clear;
        }
    }

    public Short isSelectedFlag() {
        // Turns the selection into 1 or 0 so it can be stored as a numeric flag.
        return (short) (isSelected() ? 1 : 0);
    }

    public void setSelectedFlag(Short flag) {
        // Only 1 selects the button; any other value, such as 0 or 2, unselects it. A null flag
        // fails on unboxing.
        setSelected(flag == 1);
    }

    @Override
    public void setPreferredSize(Dimension preferredSize) {
        // Only sizes set explicitly are floored; a size computed by the UI delegate is left as it
        // is.
        Dimension d = checkMinimumDimension(preferredSize);
        super.setPreferredSize(d);
    }

    @Override
    public void setMinimumSize(Dimension minimumSize) {
        Dimension d = checkMinimumDimension(minimumSize);
        super.setMinimumSize(d);
    }

    /**
     * Floors each side separately: 20 by 10 becomes 35 by 15, and 50 by 10 becomes 50 by 15. A new
     * Dimension is returned, so the caller's object is not changed.
     */
    private Dimension checkMinimumDimension(Dimension d) {
        int height = d.height;
        int width = d.width;
        if (height < MIN_HEIGHT) {
            height = MIN_HEIGHT;
        }
        if (width < MIN_WIDTH) {
            width = MIN_WIDTH;
        }
        return new Dimension(width, height);
    }
}
