/*
 * Stand-in for org.dts.spell.swing.utils.ErrorPopUpMenu, which the served jmyspell-swing does not
 * hold (its ErrorPopUpMenu is in org.dts.spell.swing, with a protected cleanErrorPopupMenu). This
 * class only makes that cleaning public and hands on to it.
 */
package org.dts.spell.swing.utils;

import javax.swing.JPopupMenu;

public class ErrorPopUpMenu extends org.dts.spell.swing.ErrorPopUpMenu {

    private ErrorPopUpMenu() {
        super(null);
    }

    /**
     * Removes the spelling-error entries that jmyspell merged into the menu.
     */
    public static JPopupMenu cleanErrorPopupMenu(JPopupMenu menu) {
        return org.dts.spell.swing.ErrorPopUpMenu.cleanErrorPopupMenu(menu);
    }
}
