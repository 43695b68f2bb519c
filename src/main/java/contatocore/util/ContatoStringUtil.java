/*
 * Forwards to ContatoRangeDateField.refina, so both places strip the same separators.
 */
package contatocore.util;

import contato.swing.ContatoRangeDateField;

public class ContatoStringUtil {

    /**
     * Remove os separadores / . - espaço , e :.
     */
    public static String refina(String cadastro) {
        return ContatoRangeDateField.refina(cadastro);
    }
}
