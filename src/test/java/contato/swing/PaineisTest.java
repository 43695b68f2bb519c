/*
 * Checks the container components: panels that clear the fields inside them and pass on access
 * levels, the file-loading panel, the image chooser, radio buttons that control other components,
 * tabs with key shortcuts, the RTF toolbar and simple components shown in a frame. Panel
 * operations are expected to reach nested panels and scroll panes, so a field is affected wherever
 * it sits under the panel. File dialogs are answered by Tela.responde, whose timer finds the
 * showing dialog, selects the file and approves it while the click that opened it is still
 * waiting. Files live in a JUnit temporary folder.
 */
package contato.swing;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(Tela.class)
class PaineisTest {

    /**
     * JUnit creates this folder for the test and deletes it afterwards, so files written here do
     * not outlive the test.
     */
    @TempDir
    Path pasta;

    @Test
    void painelLimpaFilhosPaineisInternosERolagem() {
        ContatoPanel painel = new ContatoPanel();
        ContatoPanel interno = new ContatoPanel();
        ContatoTextField nome = new ContatoTextField("Ana");
        ContatoTextArea obs = new ContatoTextArea("nota");
        ContatoLongTextField quantidade = new ContatoLongTextField();
        quantidade.setLong(5L);
        interno.add(quantidade);
        painel.add(nome);
        painel.add(interno);
        // The text area sits inside a JScrollPane and the long field inside a nested panel. clear
        // is expected to empty the area and set the long field to 0 all the same.
        painel.add(new JScrollPane(obs));
        painel.clear();
        assertEquals("", nome.getText());
        assertEquals("", obs.getText());
        assertEquals(0L, quantidade.getLong());
    }

    @Test
    void painelPropagaAcessoSoAQuemTemAcesso() {
        ContatoPanel painel = new ContatoPanel();
        ContatoPanel interno = new ContatoPanel();
        ContatoTextField campo = new ContatoTextField();
        ContatoTextField fixo = new ContatoTextField();
        fixo.setDontController();
        JLabel semAcesso = new JLabel();
        ContatoHtmlEditorPane html = new ContatoHtmlEditorPane();
        interno.add(html);
        painel.add(campo);
        painel.add(fixo);
        painel.add(semAcesso);
        painel.add(interno);

        // Access is kept in the "ACCESS" client property: setReadOnly gives 0, setReadWrite 1,
        // setReadWriteDontUpdate 2 and setDontController -10. A field already marked with
        // setDontController keeps -10, and a plain JLabel gets no property.
        painel.setReadOnly();
        assertEquals(0, campo.getClientProperty("ACCESS"));
        assertEquals(0, html.getClientProperty("ACCESS"));
        assertEquals(-10, fixo.getClientProperty("ACCESS"));
        assertNull(semAcesso.getClientProperty("ACCESS"));
        painel.setReadWriteDontUpdate();
        assertEquals(2, html.getClientProperty("ACCESS"));

        // Even after its own setReadOnly, fixo stays enabled when the panel is disabled, while the
        // controlled field becomes disabled.
        fixo.setReadOnly();
        painel.setEnabled(false);
        assertTrue(fixo.isEnabled());
        assertFalse(campo.isEnabled());
        painel.setReadWrite();
        assertEquals(1, campo.getClientProperty("ACCESS"));
        // setDontController on the panel also reaches the plain JLabel and the nested HTML editor,
        // which both get -10.
        painel.setDontController();
        assertEquals(-10, semAcesso.getClientProperty("ACCESS"));
        assertEquals(-10, html.getClientProperty("ACCESS"));
    }

    @Test
    void painelDeArquivoCarregaLimpaEEsvaziaComOFormulario() throws Exception {
        // Files.write returns the path, which is turned into the File the chooser will be given.
        File arquivo = Files.write(pasta.resolve("nota.txt"), "conteudo".getBytes()).toFile();
        ContatoFileChooserFrame arquivos = new ContatoFileChooserFrame();
        // The "Arquivo Carregado" check box follows the state: selected after loading, and cleared
        // by Limpar or by the form's clear.
        ContatoCheckBox carregado = Tela.acha(arquivos, ContatoCheckBox.class, "Arquivo Carregado");
        carrega(arquivos, arquivo);
        // Loading keeps the file's bytes and its absolute path. After Limpar the bytes are null
        // and the path is an empty string.
        assertArrayEquals("conteudo".getBytes(), arquivos.getBytesArquivo());
        assertEquals(arquivo.getAbsolutePath(), arquivos.getPathFile());
        assertTrue(carregado.isSelected());

        Tela.acha(arquivos, ContatoButton.class, "Limpar").doClick();
        assertNull(arquivos.getBytesArquivo());
        assertEquals("", arquivos.getPathFile());
        assertFalse(carregado.isSelected());

        carrega(arquivos, arquivo);
        ContatoPanel formulario = new ContatoPanel();
        formulario.add(arquivos);
        // Clearing a panel that holds the file panel empties it the same way the Limpar button
        // does.
        formulario.clear();
        assertNull(arquivos.getBytesArquivo());
        assertEquals("", arquivos.getPathFile());
        assertFalse(carregado.isSelected());
    }

    /**
     * The timer runs this answer while the Carregar click waits on the dialog. The answer selects
     * the file and approves it, and the timer then disposes the dialog.
     */
    private static void carrega(ContatoFileChooserFrame arquivos, File arquivo) {
        Tela.responde(d -> {
            JFileChooser chooser = Tela.acha(d, JFileChooser.class, null);
            chooser.setSelectedFile(arquivo);
            chooser.approveSelection();
        }, () -> Tela.acha(arquivos, ContatoButton.class, "Carregar").doClick());
    }

    @Test
    void seletorDeImagemAbreNaPastaDada() throws Exception {
        Files.createFile(pasta.resolve("foto.png"));
        // The chooser opens on the temporary folder, so a file named against its current directory
        // resolves to the foto.png just created. The one-element array lets the lambda pass the
        // result back out.
        ContatoImageFileChooser seletor = new ContatoImageFileChooser(pasta.toFile());
        int[] resposta = new int[1];
        Tela.responde(d -> {
            JFileChooser chooser = Tela.acha(d, JFileChooser.class, null);
            chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), "foto.png"));
            chooser.approveSelection();
        }, () -> resposta[0] = seletor.showOpenDialog(null));
        assertEquals(JFileChooser.APPROVE_OPTION, resposta[0]);
        assertEquals(pasta.resolve("foto.png").toFile(), seletor.getSelectedFile());
    }

    @Test
    void radioMostraHabilitaELimpaOsComponentes() {
        ContatoRadioButton juridica = new ContatoRadioButton("Pessoa jurídica");
        ContatoTextField cnpj = new ContatoTextField();
        ContatoTextField inscricao = new ContatoTextField("123");
        // While the radio is unselected, registering hides the visibility-controlled field and
        // disables the enable-controlled one. Selecting it shows and enables them, and with the
        // true argument the text "456" is expected to be emptied.
        juridica.addComponentToControlVisibility(cnpj);
        juridica.addComponentToControlEnable(inscricao, true);
        assertFalse(cnpj.isVisible());
        assertFalse(inscricao.isEnabled());
        inscricao.setText("456");

        juridica.setSelected(true);
        assertTrue(cnpj.isVisible());
        assertTrue(inscricao.isEnabled());
        assertEquals("", inscricao.getText());
        // isSelectedFlag gives 1 as a short while selected, and setSelectedFlag with 0 unselects
        // the radio and hides cnpj again.
        assertEquals((short) 1, juridica.isSelectedFlag());
        juridica.setSelectedFlag((short) 0);
        assertFalse(cnpj.isVisible());
    }

    @Test
    void abasRecebemAtalhosQWE() {
        // Each title gets a letter by position (Q, W, E, R), and the mnemonic follows that letter.
        // Inserting at index 0 moves "Cadastro" to "-W", and removing a tab renumbers again, so
        // "Fim", added fourth, gets "-R".
        ContatoTabbedPane abas = new ContatoTabbedPane();
        abas.addTab("Cadastro", new JPanel());
        abas.add("Lista", new JPanel());
        abas.addTab("Resumo", new JPanel());
        assertEquals("Cadastro-Q", abas.getTitleAt(0));
        assertEquals("Lista-W", abas.getTitleAt(1));
        assertEquals("Resumo-E", abas.getTitleAt(2));
        assertEquals(KeyEvent.VK_E, abas.getMnemonicAt(2));

        abas.add(new JPanel(), "Inicio", 0);
        assertEquals("Cadastro-W", abas.getTitleAt(1));
        abas.removeTabAt(1);
        abas.addTab("Fim", new JPanel());
        assertArrayEquals(new String[]{"Inicio-Q", "Lista-W", "Resumo-E", "Fim-R"},
                new String[]{abas.getTitleAt(0), abas.getTitleAt(1), abas.getTitleAt(2), abas.getTitleAt(3)});
    }

    @Test
    void barraDoEditorRtfFormataASelecao() throws Exception {
        ContatoPanelRTFEditText editor = new ContatoPanelRTFEditText();
        ContatoTextComponent texto = editor.getTextComponent();
        // Inserting into the document fills it without typing, and selecting 0 to 7 covers
        // "negrito".
        texto.getDocument().insertString(0, "negrito resto", null);
        texto.select(0, 7);
        // Clicking each toolbar button once is expected to turn on bold, italic and underline for
        // the selection. Offset 9, past the selection, stays plain.
        for (Component botao : editor.getBasicTextToolbar().getComponents()) {
            ((AbstractButton) botao).doClick();
        }
        AttributeSet selecionado = texto.getStyledDocument().getCharacterElement(0).getAttributes();
        assertTrue(StyleConstants.isBold(selecionado));
        assertTrue(StyleConstants.isItalic(selecionado));
        assertTrue(StyleConstants.isUnderline(selecionado));
        assertFalse(StyleConstants.isBold(texto.getStyledDocument().getCharacterElement(9).getAttributes()));
    }

    @Test
    void componentesSimplesAparecemNaJanela() {
        // Every listed component must be showing after pack and setVisible. The content pane and
        // the controller panel are expected to use GridBagLayout, and both popups open on the
        // controller at (0,0).
        ContatoFrame janela = new ContatoFrame();
        ContatoMenuBar barra = new ContatoMenuBar();
        ContatoMenu menu = new ContatoMenu("Arquivo");
        menu.add(new ContatoMenuItem("Sair"));
        barra.add(menu);
        janela.setJMenuBar(barra);
        ContatoPanelController controle = new ContatoPanelController();
        ContatoToolbar ferramentas = new ContatoToolbar("Barra");
        ferramentas.add(new ContatoButton("Ok"));
        Component[] componentes = {controle, new ContatoLabel("Nome"), new ContatoProgressBar(0, 10),
            new ContatoScrollPane(new ContatoTextArea()), new ContatoSeparator(), new ContatoSlider(),
            new ContatoSplitPane(JSplitPane.HORIZONTAL_SPLIT, new ContatoCheckBox(), new JLabel("b")), ferramentas};
        for (Component c : componentes) {
            janela.add(c);
        }
        janela.pack();
        janela.setVisible(true);
        ContatoPopupMenu popup = new ContatoPopupMenu("Opções");
        popup.add(new ContatoMenuItem("Copiar"));
        popup.show(controle, 0, 0);
        ContatoPopup outro = new ContatoPopup();
        outro.add(new ContatoMenuItem("Colar"));
        outro.show(controle, 0, 0);

        assertTrue(janela.getContentPane().getLayout() instanceof GridBagLayout);
        assertTrue(controle.getLayout() instanceof GridBagLayout);
        for (Component c : componentes) {
            assertTrue(c.isShowing());
        }
        assertTrue(menu.isShowing());
        assertTrue(outro.isShowing());
        janela.dispose();
    }
}
