package contato.util.contatofilechooser;

import contato.swing.ContatoFileChooser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JFileChooser;

public class ContatoFileChooserUtilities {

    /**
     * Abre o diálogo de escolha de arquivo. Devolve o arquivo escolhido, ou null se o usuário
     * cancelar.
     */
    public static File getFileToLoad() {
        ContatoFileChooser chooser = new ContatoFileChooser();
        if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            return chooser.getSelectedFile();
        }
        return null;
    }

    public static byte[] getBytesOfFile(String path) throws IOException {
        return Files.readAllBytes(Paths.get(path));
    }
}
