package contato.util;

/**
 * Localizar e substituir: só o tipo de um campo de ContatoTextArea.
 */
public class FindAndReplace {
}
