/*
 * Checks the numeric, masked, phone and state-registration fields by driving them through Tela
 * with focus events, typed characters and focus loss, the way a user would. Each test builds its
 * own fields, so no state passes between tests. Most values are read after Tela.sai, because the
 * assertions expect typed text to be committed on focus loss. A dialog raised on leaving a field
 * is closed by Tela.fechaDialogos, which also returns the message so it can be compared.
 */
package contato.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import contato.exception.ContatoInscricaoEstadualException;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/**
 * The extension runs each test inside SwingUtilities.invokeAndWait and rethrows what it threw, so
 * failures still reach JUnit.
 */
@ExtendWith(Tela.class)
class CamposNumericosTest {

    @Test
    void campoLongoDaLongERecusaOutrosTipos() {
        ContatoLongTextField campo = new ContatoLongTextField();
        // A new field reads 0 and clear brings it back to 0, while text that is refused later
        // leaves the field reading null.
        assertEquals(0L, campo.getLong());
        Tela.foco(campo);
        Tela.digita(campo, "1234");
        assertEquals(1234L, campo.getLong());
        // The literal 12 boxes to Integer, not Long, and the value is expected to stay null, so
        // only Long values are taken.
        campo.setValue(12);
        assertNull(campo.getValue());
        campo.clear();
        assertEquals(0L, campo.getLong());

        ContatoLongTextField quatroDigitos = new ContatoLongTextField(4);
        // The four-digit field keeps "1234" but empties itself on the six-digit "123456".
        digita(quatroDigitos, "1234");
        assertEquals(1234L, quatroDigitos.getLong());
        digita(quatroDigitos, "123456");
        assertEquals("", quatroDigitos.getText());
        assertNull(quatroDigitos.getLong());
    }

    @Test
    void campoLongoComVerificacaoRecusaNegativo() {
        ContatoLongTextField campo = new ContatoLongTextField();
        // With verification on, leaving with -5 shows one "Valor inválido!" message and resets the
        // value to 0. Leaving with empty text shows none, and the value reads null.
        campo.setVerifyValor(true);
        campo.setLong(-5L);
        assertEquals(List.of("Valor inválido!"), Tela.fechaDialogos(() -> Tela.sai(campo)));
        assertEquals(0L, campo.getLong());

        campo.setText("");
        Tela.sai(campo);
        Tela.foco(campo);
        assertNull(campo.getLong());
    }

    @Test
    void campoDecimalLeFormatoBrasileiroERecusaNegativo() {
        ContatoRoundedDoubleTextField campo = new ContatoRoundedDoubleTextField();
        Tela.foco(campo);
        // This is the Brazilian format, with a dot for thousands and a comma for decimals, so
        // "1.234,56" is read as 1234.56.
        Tela.digita(campo, "1.234,56");
        Tela.sai(campo);
        assertEquals(1234.56, campo.getDouble());

        Tela.foco(campo);
        Tela.digita(campo, "-3,00");
        assertEquals(List.of("Valor inválido!"), Tela.fechaDialogos(() -> Tela.sai(campo)));
        assertEquals(0.0, campo.getDouble());

        // The constructor argument sets the decimal places, so 1.5 with three places shows as
        // "1,500".
        ContatoRoundedDoubleTextField tresCasas = new ContatoRoundedDoubleTextField(3);
        tresCasas.setDouble(1.5);
        assertEquals("1,500", tresCasas.getText());
        // At 100x25 the corner point (0,0) lies outside the field's shape and the middle point
        // (50,12) lies inside.
        campo.setSize(100, 25);
        assertFalse(campo.contains(0, 0));
        assertTrue(campo.contains(50, 12));
    }

    @Test
    void campoMascaraCompletaZerosDosDoisLados() {
        ContatoMaskTextField campo = new ContatoMaskTextField();
        campo.setQtdCaracteres(6);
        campo.setCompletaZerosEsquerda(true);
        // The dash is dropped and six characters with left zeros turn "123" into "000123". With
        // the right-zero flag also on, "45" becomes "450000".
        campo.setText("12-3");
        Tela.sai(campo);
        assertEquals("000123", campo.getText());
        assertEquals("000123", campo.getValue());

        campo.setCompletaZerosDireita(true);
        campo.setText("45");
        Tela.sai(campo);
        assertEquals("450000", campo.getValue());

        // Blank text gives a null value rather than six zeros.
        campo.setText(" ");
        Tela.sai(campo);
        assertNull(campo.getValue());

        // Without a mask any characters pass. With "###-###", six typed digits fill the mask as
        // "123-456".
        ContatoMaskTextField livre = new ContatoMaskTextField();
        Tela.foco(livre);
        Tela.digita(livre, "abc");
        Tela.sai(livre);
        assertEquals("abc", livre.getValue());

        ContatoMaskTextField mascara = new ContatoMaskTextField("###-###");
        Tela.foco(mascara);
        Tela.digita(mascara, "123456");
        Tela.sai(mascara);
        assertEquals("123-456", mascara.getValue());
    }

    @Test
    void telefoneDevolveOValorComMascara() {
        ContatoTelefoneTextField campo = new ContatoTelefoneTextField();
        Tela.foco(campo);
        // getString applies the phone mask, so the eleven digits 11987654321 come back as "(11)
        // 98765-4321".
        Tela.digita(campo, "11987654321");
        assertEquals("(11) 98765-4321", campo.getString());
        campo.setText("");
        assertNull(campo.getString());
    }

    @Test
    void inscricaoEstadualDigitadaValidaPelaUf() throws Exception {
        ContatoInscricaoEstadualTextField campo = new ContatoInscricaoEstadualTextField();
        // The check depends on the UF set first, and an empty field fails. The number passes with
        // or without punctuation, and the word "isento" is accepted.
        campo.setUf("SP");
        assertFalse(campo.validar());
        digita(campo, "512.345.670.030");
        assertTrue(campo.validar());
        assertEquals("512.345.670.030", campo.getString());
        assertEquals("512.345.670.030", campo.getValidValue());

        // Changing only the last digit from 0 to 1 makes validar return false and getValidValue
        // throw.
        digita(campo, "512345670031");
        assertFalse(campo.validar());
        assertThrows(ContatoInscricaoEstadualException.class, campo::getValidValue);

        digita(campo, "isento");
        assertTrue(campo.validar());
        assertEquals("isento", campo.getValidValue());

        digita(campo, "512345670030");
        campo.setUf("XX");
        // An unknown UF makes validar throw instead of returning false.
        assertThrows(ContatoInscricaoEstadualException.class, campo::validar);
    }

    /**
     * Sends focus gained, the characters and then focus lost, so the field commits the text on the
     * focus loss.
     */
    private static void digita(ContatoFormattedTextField campo, String texto) {
        Tela.foco(campo);
        Tela.digita(campo, texto);
        Tela.sai(campo);
    }
}
