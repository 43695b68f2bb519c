package contato.interfaces;

/**
 * Componente que sabe limpar o seu próprio conteúdo.
 */
public interface ContatoClearComponent {

    void clear();
}
