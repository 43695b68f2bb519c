package contato.swing;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

/**
 * What the tests do as a user: focus, typing, keys, and answering the dialogs that open. As an
 * extension it runs each test on the event dispatch thread, where Swing expects its callers.
 */
final class Tela implements InvocationInterceptor {

    @Override
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> contexto,
            ExtensionContext extensao) throws Throwable {
        Throwable[] falha = new Throwable[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                invocation.proceed();
            } catch (Throwable t) {
                falha[0] = t;
            }
        });
        if (falha[0] != null) {
            throw falha[0];
        }
    }

    /** Waits while the event queue goes on, as a user pausing. */
    static void espera(int ms) {
        SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
        Timer timer = new Timer(ms, e -> loop.exit());
        timer.setRepeats(false);
        timer.start();
        loop.enter();
    }

    /** Events go straight to the component, as the focus manager hands them on to its owner. */
    static void manda(Component c, AWTEvent e) {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(c, e);
    }

    static void foco(Component c) {
        manda(c, new FocusEvent(c, FocusEvent.FOCUS_GAINED));
    }

    static void sai(Component c) {
        manda(c, new FocusEvent(c, FocusEvent.FOCUS_LOST));
    }

    static void digita(Component c, String texto) {
        for (char ch : texto.toCharArray()) {
            manda(c, new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch));
        }
    }

    static void tecla(Component c, int modificadores, int codigo) {
        manda(c, new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modificadores, codigo, KeyEvent.CHAR_UNDEFINED));
    }

    /** The first component of that type under c, with that text when texto is not null. */
    static <T extends Component> T acha(Container c, Class<T> tipo, String texto) {
        for (Component filho : c.getComponents()) {
            if (tipo.isInstance(filho) && (texto == null || texto.equals(((javax.swing.AbstractButton) filho).getText()))) {
                return tipo.cast(filho);
            }
            if (filho instanceof Container) {
                T achado = acha((Container) filho, tipo, texto);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    /**
     * Runs acao while a timer hands every dialog that shows to resposta, then closes it. Returns
     * the messages of the option panes that showed.
     */
    static List<String> responde(Consumer<JDialog> resposta, Runnable acao) {
        List<String> mensagens = new ArrayList<String>();
        Timer timer = new Timer(200, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane pane = acha((JDialog) w, JOptionPane.class, null);
                    if (pane != null) {
                        mensagens.add(String.valueOf(pane.getMessage()));
                    }
                    resposta.accept((JDialog) w);
                    w.dispose();
                }
            }
        });
        timer.start();
        try {
            acao.run();
        } finally {
            timer.stop();
        }
        return mensagens;
    }

    static List<String> fechaDialogos(Runnable acao) {
        return responde(d -> { }, acao);
    }
}
