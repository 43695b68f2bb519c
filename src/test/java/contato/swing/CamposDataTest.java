/*
 * Tests the date, period, date-time, time and date-range fields by typing digits into them and
 * reading back Date values. Expected dates are built by data in the default time zone. Incomplete
 * digit input gives null, except for the six-digit short date form.
 */
package contato.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import contatocore.util.ContatoDateUtil;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(Tela.class)
class CamposDataTest {

    /**
     * Month is one-based here and converted to GregorianCalendar's zero-based month. copyOf pads
     * missing hour, minute, second and millisecond with zeros. Example: data(2024, 2, 29, 23, 59,
     * 59, 999) is the last millisecond of February 2024.
     */
    private static Date data(int ano, int mes, int dia, int... horaMinutoSegundoMilis) {
        int[] h = java.util.Arrays.copyOf(horaMinutoSegundoMilis, 4);
        GregorianCalendar c = new GregorianCalendar(ano, mes - 1, dia, h[0], h[1], h[2]);
        c.set(GregorianCalendar.MILLISECOND, h[3]);
        return c.getTime();
    }

    /**
     * Focuses the field before typing so the keystrokes reach it, then returns the same field so
     * calls can be chained.
     */
    private static <T extends ContatoFormattedTextField> T digitado(T campo, String texto) {
        Tela.foco(campo);
        Tela.digita(campo, texto);
        return campo;
    }

    @Test
    void periodoDaPrimeiroEUltimoInstanteDoMes() {
        ContatoPeriodTextField periodo = digitado(new ContatoPeriodTextField(), "022024");
        assertEquals(data(2024, 2, 1), periodo.getInitialDate());
        // 2024 is a leap year, so the final instant of period 02/2024 is February 29 at
        // 23:59:59.999.
        assertEquals(data(2024, 2, 29, 23, 59, 59, 999), periodo.getFinalDate());
        assertNull(digitado(new ContatoPeriodTextField(), "0220").getPeriod());
    }

    @Test
    void dataConverteTextoCompletoCurtoEIncompleto() {
        ContatoDateTextField campo = digitado(new ContatoDateTextField(), "24122026");
        assertEquals(data(2026, 12, 24), campo.getDate());
        campo.setDate(data(2025, 1, 5));
        assertEquals("05/01/2025", campo.getText());

        // Six digits give a two-digit year: 241226 is read as 2026, and the text is rewritten in
        // full form.
        ContatoDateTextField curto = digitado(new ContatoDateTextField(), "241226");
        assertEquals(data(2026, 12, 24), curto.getDate());
        assertEquals("24/12/2026", curto.getText());
        assertNull(digitado(new ContatoDateTextField(), "2412").getDate());
    }

    @Test
    void altAbreOCalendarioEODiaEscolhidoVaiParaOCampo() {
        ContatoFrame janela = new ContatoFrame();
        ContatoDateTextField campo = new ContatoDateTextField();
        janela.add(campo);
        janela.pack();
        janela.setVisible(true);
        campo.setDate(data(2026, 12, 1));
        // The Alt key press on the field is expected to open the calendar dialog. The first lambda
        // clicks that dialog's button for day 15, after which the field should hold December 15 of
        // the month shown.
        Tela.responde(d -> Tela.acha(d, JButton.class, "15").doClick(),
                () -> Tela.tecla(campo, InputEvent.ALT_DOWN_MASK, KeyEvent.VK_ALT));
        janela.dispose();
        assertEquals(data(2026, 12, 15), campo.getDate());
    }

    @Test
    void dataHoraConverteNosDoisSentidos() {
        ContatoTableDateTimeTextField campo = new ContatoTableDateTimeTextField();
        campo.setDate(data(2024, 3, 5, 14, 30));
        assertEquals("05/03/2024-14:30", campo.getText());
        // Twelve digits fill the date-time mask, and the seconds come out as zero.
        assertEquals(data(2024, 3, 5, 14, 30), digitado(new ContatoTableDateTimeTextField(), "050320241430").getDate());
        assertNull(digitado(new ContatoTableDateTimeTextField(), "0503").getDate());
    }

    @Test
    void horaConverteEDeixaPassarTexto() {
        ContatoTableTimeTextField campo = digitado(new ContatoTableTimeTextField(), "0930");
        assertEquals("09:30", ContatoDateUtil.dateToStr(campo.getDate(), "HH:mm"));
        // A String passed to setValue is shown as the field's text.
        campo.setValue("10:15");
        assertEquals("10:15", campo.getText());
        assertNull(digitado(new ContatoTableTimeTextField(), "09").getDate());
    }

    @Test
    void intervaloPreencheHojeERecusaFaltaOuInversao() {
        ContatoRangeDateField intervalo = new ContatoRangeDateField();
        // Index 3 is the initial-date field in the range component's child order; this cast fails
        // if the children are reordered.
        ContatoDateTextField inicial = (ContatoDateTextField) intervalo.getComponent(3);
        Tela.sai(inicial);
        // hoje is the current date converted to text in the default pattern and parsed back, which
        // is the value the test expects leaving the empty field to fill in.
        Date hoje = ContatoDateUtil.strToDate(ContatoDateUtil.dateToStr(new Date()));
        assertEquals(hoje, intervalo.getDataInicial());
        // The final date is still empty, so the range is not valid.
        assertFalse(intervalo.isValidBefore());

        // 86400000 ms is one day, so the final date falls before the initial date and the range is
        // rejected; equal dates are accepted.
        intervalo.setDataFinal(new Date(hoje.getTime() - 86400000L));
        assertFalse(intervalo.isValidBefore());
        intervalo.setDataFinal(hoje);
        assertTrue(intervalo.isValidBefore());
        intervalo.clear();
        assertNull(intervalo.getDataInicial());
        assertNull(intervalo.getDataFinal());
    }
}
