package contato.interfaces;

/**
 * Componente cujo modo de acesso fica na client property "ACCESS": 0 somente leitura, 1 leitura e
 * escrita, 2 leitura e escrita sem atualização, -10 não controlado.
 */
public interface ContatoControllerComponent {

    void setReadOnly();

    void setReadWrite();

    void setReadWriteDontUpdate();

    void setDontController();
}
