package contatocore.util;

import br.com.caelum.stella.SimpleMessageProducer;
import br.com.caelum.stella.type.Estado;

import contato.exception.ContatoInscricaoEstadualException;

public class ContatoIsValid {

    /**
     * Verifica os dígitos da inscrição estadual (sem separadores) para o estado da UF. Uma UF que
     * não é de nenhum estado lança ContatoInscricaoEstadualException.
     */
    public static boolean testUfInscricaoEstadual(String ie, String uf) throws ContatoInscricaoEstadualException {
        Estado estado;
        try {
            estado = Estado.valueOf(uf);
        } catch (RuntimeException e) {
            throw new ContatoInscricaoEstadualException();
        }
        return estado.getIEValidator(new SimpleMessageProducer(), false)
                .invalidMessagesFor(ContatoStringUtil.refina(ie)).isEmpty();
    }
}
