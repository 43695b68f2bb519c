package contato.swing;

/**
 * Campo de data: o comportamento é o de ContatoTableDateTextField.
 */
public class ContatoDateTextField extends ContatoTableDateTextField {
}
