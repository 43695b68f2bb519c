/*
 * A panel for choosing one file and keeping its whole contents in memory as a byte array, with the
 * chosen absolute path shown in a read-only text field and a disabled check box that is ticked
 * while bytes are held. Carregar asks ContatoFileChooserUtilities for a file, rejects directories
 * and then reads the bytes; Limpar and clear() empty both the path and the bytes. Every change to
 * the bytes goes through setBytesArquivo, which calls showCheck, so the check box follows the
 * field. The path text is kept apart from the bytes: setPathFile changes only what is shown. The
 * four access setters store a number under the "ACCESS" client property and nothing else.
 */
package contato.swing;

import contato.dialog.ContatoDialogsHelper;
import contato.interfaces.ContatoClearComponent;
import contato.interfaces.ContatoControllerComponent;
import contato.util.contatofilechooser.ContatoFileChooserUtilities;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ContatoFileChooserFrame extends JPanel implements ContatoControllerComponent, ContatoClearComponent {

    /**
     * Null means no file is loaded; it is written only through setBytesArquivo so that the check
     * box stays in step.
     */
    private byte[] bytesArquivo;
    private ContatoButton btnCarregar;
    private ContatoButton btnLimpar;
    private ContatoCheckBox chcArquivoCarregado;
    private ContatoLabel lblCaminhoArquivo;
    private ContatoTextField txtCaminhoArquivo;

    /**
     * The read-only calls must come after initComponents, which creates the fields; the path field
     * is also disabled, so the path changes only through Carregar, Limpar or the public setters.
     */
    public ContatoFileChooserFrame() {
        initComponents();
        txtCaminhoArquivo.setReadOnly();
        txtCaminhoArquivo.setEnabled(false);
        chcArquivoCarregado.setReadOnly();
    }

    private void initComponents() {
        btnLimpar = new ContatoButton();
        btnCarregar = new ContatoButton();
        lblCaminhoArquivo = new ContatoLabel();
        txtCaminhoArquivo = new ContatoTextField();
        chcArquivoCarregado = new ContatoCheckBox();

        // Row 0 holds the label in column 0; row 1 holds the path field (column 0), the check box
        // (1), Carregar (2) and Limpar (3).
        setLayout(new GridBagLayout());

        btnLimpar.setIcon(new ImageIcon(getClass().getResource("/contato/images/little_images/delete.png")));
        btnLimpar.setText("Limpar");
        btnLimpar.setMinimumSize(new Dimension(110, 20));
        btnLimpar.setPreferredSize(new Dimension(110, 20));
        btnLimpar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLimparActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        // Limpar is the only component with weights, so all extra width goes to column 3 and all
        // extra height to row 1; FIRST_LINE_START keeps the button in the top-left corner of that
        // cell, so the other columns stay packed to the left.
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        // Three pixels of space on the left separate Limpar from Carregar.
        gridBagConstraints.insets = new Insets(0, 3, 0, 0);
        add(btnLimpar, gridBagConstraints);

        btnCarregar.setIcon(new ImageIcon(getClass().getResource("/contato/images/little_images/find.png")));
        btnCarregar.setText("Carregar");
        btnCarregar.setMinimumSize(new Dimension(110, 20));
        btnCarregar.setPreferredSize(new Dimension(110, 20));
        btnCarregar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCarregarActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        add(btnCarregar, gridBagConstraints);

        lblCaminhoArquivo.setText("Caminho do Arquivo");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        add(lblCaminhoArquivo, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        add(txtCaminhoArquivo, gridBagConstraints);

        chcArquivoCarregado.setText("Arquivo Carregado");
        // The user cannot tick it; only showCheck sets it.
        chcArquivoCarregado.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        add(chcArquivoCarregado, gridBagConstraints);

    }

    /**
     * Same steps as clear(); the bytes are set last so that showCheck unticks the box.
     */
    private void btnLimparActionPerformed(ActionEvent evt) {
        setPathFile(null);
        txtCaminhoArquivo.clear();
        setBytesArquivo(null);
    }

    /**
     * The path is written before the bytes are read, so if reading fails with an IOException the
     * field shows the new path while bytesArquivo keeps whatever it held before, possibly null.
     */
    private void btnCarregarActionPerformed(ActionEvent evt) {
        try {
            File f = ContatoFileChooserUtilities.getFileToLoad();

            // A null file or a directory leaves both the path and the held bytes as they were.
            if (f != null && f.isDirectory()) {
                ContatoDialogsHelper.showError("Arquivo n\u00e3o pode ser diret\u00f3rio.");
            } else if (f != null) {
                txtCaminhoArquivo.setText(f.getAbsolutePath());
                setBytesArquivo(ContatoFileChooserUtilities.getBytesOfFile(f.getAbsolutePath()));
            }

        } catch (IOException ex) {
            // Logs the exception at SEVERE with no message, then tells the user in a dialog.
            Logger.getLogger(ContatoFileChooserFrame.class.getName()).log(Level.SEVERE, null, ex);
            ContatoDialogsHelper.showError("Erro ao acessar o arquivo.");
        }

    }

    /**
     * This panel only writes ACCESS, with the values 0, 1, 2 and -10 across these four setters; it
     * never reads the property itself.
     */
    public void setReadOnly() {
        putClientProperty("ACCESS", 0);
    }

    public void setReadWrite() {
        putClientProperty("ACCESS", 1);
    }

    public void setReadWriteDontUpdate() {
        putClientProperty("ACCESS", 2);
    }

    public void setDontController() {
        putClientProperty("ACCESS", -10);
    }

    /**
     * Like Limpar, this empties the path and the held bytes, so the check box is unticked.
     */
    public void clear() {
        setPathFile(null);
        txtCaminhoArquivo.clear();
        setBytesArquivo(null);
    }

    /**
     * Returns the shown text, which may be set with setPathFile without any bytes being loaded.
     */
    public String getPathFile() {
        return txtCaminhoArquivo.getText();
    }

    /**
     * Changes only the shown path; it neither loads bytes nor touches the check box.
     */
    public void setPathFile(String dados) {
        txtCaminhoArquivo.setText(dados);
    }

    /**
     * Empty: the panel has no separate object to copy onto the screen.
     */
    public void currentObjectToScreen() {
    }

    /**
     * Returns the held array itself, so changes a caller makes to it change the held bytes.
     */
    public byte[] getBytesArquivo() {
        return bytesArquivo;
    }

    public void setBytesArquivo(byte[] bytesArquivo) {
        this.bytesArquivo = bytesArquivo;
        showCheck();
    }

    /**
     * The box is ticked for any non-null array, including a zero-length one read from an empty
     * file.
     */
    private void showCheck() {
        if (getBytesArquivo() == null) {
            chcArquivoCarregado.setSelected(false);
        } else {
            chcArquivoCarregado.setSelected(true);
        }
    }
}
