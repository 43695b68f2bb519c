/*
 * Holds shared constants that are read statically, with no instance needed.
 */
package contato.constants;

public class ContatoConstants {

    public static final String EMPTY = "";
}
