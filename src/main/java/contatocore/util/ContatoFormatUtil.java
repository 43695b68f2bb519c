package contatocore.util;

public class ContatoFormatUtil {

    /**
     * Completa com zeros à esquerda até o tamanho pedido; um texto maior fica como está.
     */
    public static String completaZerosEsquerda(String texto, int tamanho) {
        StringBuilder sb = new StringBuilder(texto);
        while (sb.length() < tamanho) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    /**
     * Completa com zeros à direita até o tamanho pedido; um texto maior fica como está.
     */
    public static String completaZerosDireita(String texto, int tamanho) {
        StringBuilder sb = new StringBuilder(texto);
        while (sb.length() < tamanho) {
            sb.append('0');
        }
        return sb.toString();
    }
}
