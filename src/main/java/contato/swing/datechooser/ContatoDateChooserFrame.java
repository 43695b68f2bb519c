package contato.swing.datechooser;

import com.toedter.calendar.JCalendar;

import java.awt.Component;
import java.awt.Point;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Calendário modal para escolher uma data com um clique no dia.
 */
public class ContatoDateChooserFrame extends JDialog {

    private final JCalendar calendar;
    private boolean escolhida;

    private ContatoDateChooserFrame(Date date) {
        setTitle("Calendário");
        setModal(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        calendar = new JCalendar(date != null ? date : new Date());
        // Só os botões dos dias têm o JDayChooser como ouvinte; os cabeçalhos da semana não.
        for (Component c : calendar.getDayChooser().getDayPanel().getComponents()) {
            if (c instanceof JButton && ((JButton) c).getActionListeners().length > 0) {
                ((JButton) c).addActionListener(e -> escolher());
            }
        }
        add(calendar);
        pack();
    }

    /**
     * Este ouvinte roda antes do JDayChooser marcar o dia, então a janela só fecha depois do
     * clique inteiro.
     */
    private void escolher() {
        escolhida = true;
        SwingUtilities.invokeLater(this::dispose);
    }

    /**
     * Abre o calendário em location mostrando date (hoje quando nula) e devolve o dia clicado, ou
     * date quando a janela é fechada sem escolha.
     */
    public static Date getDateForChoice(Date date, Point location) {
        ContatoDateChooserFrame frame = new ContatoDateChooserFrame(date);
        frame.setLocation(location);
        frame.setVisible(true);
        return frame.escolhida ? frame.calendar.getDate() : date;
    }
}
