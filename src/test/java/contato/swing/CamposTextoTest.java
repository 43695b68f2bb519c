/*
 * Checks the text, formatted, password, area, HTML editor and spinner components: cleanup of typed
 * text, focus colours, undo and redo, the popup menu, spelling marks, tooltips and clearing. Key
 * and focus events go through Tela straight to the component, so most tests need no window. The
 * clipboard test does show a frame, because it opens the popup with a real right-button press
 * after asking for focus. Tooltip HTML and sizes are compared literally, so any change to those
 * formats shows up here.
 */
package contato.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import contatocore.util.ContatoMaskFactory;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.SpinnerDateModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(Tela.class)
class CamposTextoTest {

    @Test
    void campoTextoDevolveTextoLimpoMaiusculoELimitado() {
        ContatoTextField campo = new ContatoTextField();
        // Leading, trailing and repeated spaces collapse, so "  ola   mundo " reads as "ola
        // mundo". Turning on upper case changes what getText returns for text already in the
        // field.
        Tela.digita(campo, "  ola   mundo ");
        assertEquals("ola mundo", campo.getText());
        campo.setAlwaysUpper(true);
        assertEquals("OLA MUNDO", campo.getText());
        // The tooltip shows the field's label in bold, then a line break and the current text.
        assertEquals("<html><b>Campo Texto:</b><br>OLA MUNDO</html>", campo.getToolTipText());

        // With three columns only the first three typed characters stay, upper cased because the
        // flag is still on.
        campo.setColuns(3);
        Tela.digita(campo, "abcdef");
        assertEquals("ABC", campo.getText());
        // The 20x10 asked for is not kept as is; the test expects 35x25.
        campo.setPreferredSize(new Dimension(20, 10));
        assertEquals(new Dimension(35, 25), campo.getPreferredSize());
    }

    @Test
    void campoTextoDesfazRefazMenuEFoco() {
        ContatoTextField campo = new ContatoTextField();
        // Focus gain sets ColorFocus.COLOR_FOCUS_GAINED as background, and focus loss sets it back
        // to the value in def.
        Tela.foco(campo);
        assertEquals(ColorFocus.COLOR_FOCUS_GAINED, campo.getBackground());
        Tela.digita(campo, "abc");
        // Ctrl+Z undoes one typed character, turning "abc" into "ab", and Ctrl+Y redoes it.
        Tela.tecla(campo, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z);
        assertEquals("ab", campo.getText());
        Tela.tecla(campo, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Y);
        assertEquals("abc", campo.getText());

        Tela.acha(campo.getComponentPopupMenu(), JMenuItem.class, "Selecionar tudo").doClick();
        assertEquals("abc", campo.getSelectedText());
        // Leaving the field also drops the selection made through the menu.
        Tela.sai(campo);
        assertEquals(campo.def, campo.getBackground());
        assertNull(campo.getSelectedText());
    }

    @Test
    void menuRecortaECopiaASelecaoQueHaviaAoAbrir() throws Exception {
        ContatoTextField campo = new ContatoTextField();
        ContatoFormattedTextField formatado = new ContatoFormattedTextField();
        // The frame is packed and shown so the focus request and the mouse press can take effect.
        // It is disposed in finally, so a failed assertion does not leave it open.
        ContatoFrame janela = new ContatoFrame();
        janela.add(campo);
        janela.add(formatado);
        janela.pack();
        janela.setVisible(true);
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        try {
            campo.setText("cortar isto");
            // Selecting offsets 0 to 6 of "cortar isto" cuts "cortar". The space left in front is
            // trimmed by getText, giving "isto", and the clipboard holds "cortar".
            menu(campo, 0, 6, "Recortar");
            assertEquals("isto", campo.getText());
            assertEquals("cortar", clipboard.getData(DataFlavor.stringFlavor));

            formatado.setString("copiar isto");
            // Offsets 7 to 11 of "copiar isto" cover "isto", which Copiar puts on the clipboard.
            menu(formatado, 7, 11, "Copiar");
            assertEquals("isto", clipboard.getData(DataFlavor.stringFlavor));
        } finally {
            janela.dispose();
        }
    }

    /** Selects part of the text, opens the popup menu with the right button and clicks item. */
    private static void menu(JTextComponent campo, int inicio, int fim, String item) {
        // The 300 ms waits let the event queue handle the focus change and the popup showing
        // before the next step. The selection is made after focus is gained, and the item gets a
        // left-button release.
        campo.requestFocusInWindow();
        Tela.espera(300);
        campo.select(inicio, fim);
        clica(campo, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3);
        Tela.espera(300);
        clica(Tela.acha(campo.getComponentPopupMenu(), JMenuItem.class, item), MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1);
    }

    private static void clica(Component c, int id, int botao) {
        // Builds a one-click event at (5,5). The popup-trigger flag is true only for the right
        // button, so that press reads as a popup trigger.
        Tela.manda(c, new MouseEvent(c, id, System.currentTimeMillis(), 0, 5, 5, 1, botao == MouseEvent.BUTTON3, botao));
    }

    @Test
    void campoFormatadoGuardaTextoEEsvaziaNaFalha() throws Exception {
        ContatoFormattedTextField campo = new ContatoFormattedTextField();
        // setString stores the text as given, and the tooltip shows the given label in bold
        // followed by that text.
        campo.setString("abc");
        assertEquals("abc", campo.getString());
        campo.setToolTipText("CPF");
        assertEquals("<html><b>CPF</b><br>abc</html>", campo.getToolTipText());
        // A minimum of 10x10 is expected to come back as 30x25.
        campo.setMinimumSize(new Dimension(10, 10));
        assertEquals(new Dimension(30, 25), campo.getMinimumSize());

        // With the date mask, emptying the text and committing is expected to throw ParseException
        // and leave the value null rather than "01/02/2024".
        campo.setFormatterFactory(ContatoMaskFactory.getMaskDate());
        campo.setValue("01/02/2024");
        campo.setText("");
        assertThrows(ParseException.class, campo::commitEdit);
        assertNull(campo.getValue());
    }

    @Test
    void senhaLimpaEMostraSoODica() {
        // The password tooltip carries only the label, without the password, and clear leaves an
        // empty char array.
        ContatoPasswordField senha = new ContatoPasswordField("segredo");
        senha.setToolTipText("Senha");
        assertEquals("<html><b>Senha</b></html>", senha.getToolTipText());
        Tela.foco(senha);
        assertEquals(ColorFocus.COLOR_FOCUS_GAINED, senha.getBackground());
        Tela.sai(senha);
        assertEquals(senha.def, senha.getBackground());
        senha.clear();
        assertEquals(0, senha.getPassword().length);
    }

    @Test
    void areaDeTextoDesfazLimitaELimpa() {
        ContatoTextArea area = new ContatoTextArea();
        // Undo and redo work as in the text field, one character per step.
        Tela.digita(area, "abc");
        Tela.tecla(area, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Z);
        assertEquals("ab", area.getText());
        Tela.tecla(area, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_Y);
        assertEquals("abc", area.getText());
        Tela.acha(area.getComponentPopupMenu(), JMenuItem.class, "Selecionar tudo").doClick();
        assertEquals("abc", area.getSelectedText());
        area.clear();
        assertEquals("", area.getText());

        // clear emptied the area first, so with setFixedSize(5) only "abcde" of "abcdefgh" stays.
        area.setFixedSize(5);
        Tela.digita(area, "abcdefgh");
        assertEquals("abcde", area.getText());
    }

    @Test
    void areaDeTextoMarcaErrosSoComFoco() {
        // The mark is not expected at once, so the loop polls up to 50 times every 200 ms, about
        // ten seconds, for the misspelled word. The correct word "hoje" must stay unmarked.
        ContatoTextArea area = new ContatoTextArea("o atrazo de hoje");
        Tela.foco(area);
        for (int i = 0; i < 50 && !marcada(area, "atrazo"); i++) {
            Tela.espera(200);
        }
        assertTrue(marcada(area, "atrazo"));
        assertFalse(marcada(area, "hoje"));

        // After focus is lost, appended text is not expected to be marked. Searching from offset
        // 10 finds the second "atrazo", and the one-second wait gives any marking time to appear.
        Tela.sai(area);
        area.append(" caderneta atrazo");
        Tela.espera(1000);
        assertFalse(marcada(area, "atrazo", 10));
    }

    private static boolean marcada(JTextComponent texto, String palavra) {
        return marcada(texto, palavra, 0);
    }

    private static boolean marcada(JTextComponent texto, String palavra, int desde) {
        // Returns true only when a highlight covers exactly the word's start and end offsets. A
        // word that is absent gives -1 as start, which no highlight matches.
        int inicio = texto.getText().indexOf(palavra, desde);
        for (Highlighter.Highlight h : texto.getHighlighter().getHighlights()) {
            if (h.getStartOffset() == inicio && h.getEndOffset() == inicio + palavra.length()) {
                return true;
            }
        }
        return false;
    }

    @Test
    void editorHtmlGuardaTextoLimpaEDesabilitaPorDentro() {
        ContatoHtmlEditorPane editor = new ContatoHtmlEditorPane();
        editor.setText("<html><body><b>oi</b></body></html>");
        // getText keeps the bold markup, and disabling the editor also disables the inner
        // JEditorPane and JScrollPane.
        assertTrue(editor.getText().contains("<b>oi</b>"));
        editor.setEnabled(false);
        assertFalse(Tela.acha(editor, JEditorPane.class, null).isEnabled());
        assertFalse(Tela.acha(editor, JScrollPane.class, null).isEnabled());
        editor.clear();
        assertFalse(editor.getText().contains("oi"));
    }

    @Test
    void spinnerLimpaParaZeroEMostraOValor() {
        ContatoSpinner spinner = new ContatoSpinner();
        // The tooltip shows the label and the current value 5, and clear sets the value to 0.
        spinner.setValue(5);
        spinner.setToolTipText("Qtd");
        assertEquals("<html><b>Qtd</b><br>5</html>", spinner.getToolTipText());
        spinner.clear();
        assertEquals(0, spinner.getValue());

        // Clearing the panel resets the decimal spinner to 0.0, shown by its next value 0.5 one
        // step up, while the date spinner keeps today's date.
        ContatoSpinner decimal = new ContatoSpinner(new SpinnerNumberModel(1.5, 0.0, 10.0, 0.5));
        Date hoje = new Date();
        ContatoSpinner data = new ContatoSpinner(new SpinnerDateModel(hoje, null, null, Calendar.DAY_OF_MONTH));
        ContatoPanel formulario = new ContatoPanel();
        formulario.add(decimal);
        formulario.add(data);
        formulario.clear();
        assertEquals(0.5, decimal.getNextValue());
        assertEquals(hoje, data.getValue());
    }
}
