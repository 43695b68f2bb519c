package contato.exception;

/**
 * Inscrição estadual inválida, ou UF que não é de nenhum estado.
 */
public class ContatoInscricaoEstadualException extends Exception {

    public ContatoInscricaoEstadualException() {
        super("Inscrição estadual inválida.");
    }
}
