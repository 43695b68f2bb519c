package contato.exception;

/**
 * Valor de tipo não aceito por um campo.
 */
public class ContatoInvalidValueException extends Exception {

    public ContatoInvalidValueException(String message) {
        super(message);
    }
}
