/*
 * Formatted text field subclass that declares no members of its own.
 */
package contato.swing;

public class ContatoCPFTextField extends ContatoFormattedTextField {
}
