/*
 * Shows error text in a modal message dialog that has no parent window.
 */
package contato.dialog;

import javax.swing.JOptionPane;

public class ContatoDialogsHelper {

    public static void showError(String errorMessage) {
        JOptionPane.showMessageDialog(null, errorMessage, "Erro", JOptionPane.ERROR_MESSAGE);
    }
}
