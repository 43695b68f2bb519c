package contato.swing;

import contato.interfaces.ContatoClearComponent;

import contatocore.util.ContatoDateUtil;
import contatocore.util.UtilAbstractObjectBuilder;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JPanel;

/**
 * Componente para agrupar dois campos data field
 */
public class ContatoRangeDateField extends JPanel implements FocusListener, ContatoClearComponent {

    /**
     * Pattern used to parse dates back from text, which drops the time of day.
     */
    public static final String DD_MM_YYYY_CLASSIC = "dd/MM/yyyy";

    /**
     * Builds the fields before registering this panel as their focus listener, so initEvent never
     * sees null fields.
     */
    public ContatoRangeDateField() {
        initComponents();
        initEvent();
    }
    /**
     * Pre-definida a configuração de região para a geração da data
     */
    public static final Locale PT_BR_LOCALE = new Locale("pt", "BR", "ISO8859-1");
    private contato.swing.ContatoLabel lblDataInicial;
    private contato.swing.ContatoLabel lblDataFinal;
    private contato.swing.ContatoDateTextField txtDateFinal;
    private contato.swing.ContatoDateTextField txtDateInicial;

    //<editor-fold defaultstate="collapsed" desc="initComponents">
    private void initComponents() {

        lblDataInicial = new contato.swing.ContatoLabel();
        txtDateFinal = new contato.swing.ContatoDateTextField();
        lblDataFinal = new contato.swing.ContatoLabel();
        txtDateInicial = new contato.swing.ContatoDateTextField();

        // Only the date fields have fixed cells: initial date at column 0 and final date at column
        // 1, both on row 1. The final field's weights take the spare space, which keeps the group
        // at the top left.
        setLayout(new java.awt.GridBagLayout());

        lblDataInicial.setText("Data Inicial");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        add(lblDataInicial, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 3, 0, 0);
        add(txtDateFinal, gridBagConstraints);

        lblDataFinal.setText("Data Final");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 25, 0, 0);
        add(lblDataFinal, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        add(txtDateInicial, gridBagConstraints);

    }
    //</editor-fold>

    @Override
    public void focusGained(FocusEvent fe) {
    }

    //<editor-fold defaultstate="collapsed" desc="focusLost">
    /**
     * Filtro para validação da data
     */
    @Override
    public void focusLost(FocusEvent fe) {
        // An empty field is filled with today's date at midnight before the range is checked, so
        // leaving a field blank never leaves it null.
        if (fe.getSource().equals(txtDateInicial)) {
            if (txtDateInicial.getDate() == null) {
                setValidDateInicial();
            }
            validarData();
            // Leaving the initial date moves focus to the final date, so the range is entered in
            // order. Leaving the final date moves focus nowhere, so this cannot loop.
            txtDateFinal.requestFocus();
        } else if (fe.getSource().equals(txtDateFinal)) {
            if (txtDateFinal.getDate() == null) {
                setValidDateFinal();
            }
            // Only the final field's own value is defaulted here. The initial field may still be
            // null, in which case the range check is skipped.
            validarData();
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="validarData">
    /**
     * Faz a validação data inicial e data final
     */
    private void validarData() {
        //Data final menor que a inicial
        if ((retornoDataSemHora(txtDateFinal.getDate()) != null) && (retornoDataSemHora(txtDateInicial.getDate()) != null) && retornoDataSemHora(txtDateFinal.getDate()).before(retornoDataSemHora(txtDateInicial.getDate()))) {
            // The message does not change or reject either value. Use isValidBefore to block an
            // invalid range.
            DialogsHelper.showError("Data Final não pode ser menor que a Data Inicial");
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="setValidDateInicial">
    /**
     * Caso a data inicial estiver nula atribui a data atual incluindo hora
     * zerada.
     */
    private void setValidDateInicial() {
        // Today at 00:00, the same value novaData gives the final field.
        txtDateInicial.setDate(novaData());
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="setValidDateFinal">
    /**
     * Caso a data final estiver nula atribui a data atual incluindo hora
     * zerada.
     */
    private void setValidDateFinal() {
        txtDateFinal.setDate(novaData());
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="retornoDataSemHora">
    /**
     * Formata uma data sem hora, atibui 00:00:00
     *
     * @param data
     * @return
     */
    private Date retornoDataSemHora(Date data) {
        // Formats the date and parses it back with dd/MM/yyyy so both sides are compared by day
        // only. A date at 14:30 comes back at 00:00 of the same day.
        return ContatoDateUtil.strToDate(ContatoDateUtil.dateToStr(data), DD_MM_YYYY_CLASSIC);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="novaData">
    /**
     * retorna a data atual
     *
     * @return
     */
    private Date novaData() {
        return ContatoDateUtil.strToDate(ContatoDateUtil.dateToStr(new Date()), DD_MM_YYYY_CLASSIC);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="getDataInicial">
    /**
     * Devolve a data Inicial
     *
     * @return
     */
    public Date getDataInicial() {
        // Returns the field's value as it is, possibly null and possibly with a time of day.
        return txtDateInicial.getDate();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="setDataInicial">
    /**
     * Seta a data Inicial
     *
     * @param dataInicial particular date
     */
    public void setDataInicial(Date dataInicial) {
        txtDateInicial.setDate(dataInicial);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="getDataFinal">
    /**
     * Devolve a data Final
     *
     * @return
     */
    public Date getDataFinal() {
        return txtDateFinal.getDate();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="setDataFinal">
    /**
     * Seta a data final
     *
     * @param dataFinal particular date
     */
    public void setDataFinal(Date dataFinal) {
        txtDateFinal.setDate(dataFinal);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="initEvent">
    /**
     * Inicia listeners para os campos
     */
    private void initEvent() {
        txtDateFinal.addFocusListener(this);
        txtDateInicial.addFocusListener(this);
    }

    /**
     * Checks that both dates are present and in order. It shows only the first problem, puts focus
     * on the field at fault and returns false. Unlike validarData, this comparison includes the
     * time of day.
     */
    public boolean isValidBefore() {
        if (txtDateInicial.getDate() == null) {
            DialogsHelper.showError("Data inicial é obrigatório.");
            txtDateInicial.requestFocus();
            return false;
        } else if (txtDateFinal.getDate() == null) {
            DialogsHelper.showError("Data final é obrigatório.");
            txtDateFinal.requestFocus();
            return false;
        } else if (txtDateFinal.getDate().before(txtDateInicial.getDate())) {
            DialogsHelper.showError("Data final deve ser maior oou igual a data inicial.");
            txtDateFinal.requestFocus();
            return false;
        }
        return true;
    }
    //</editor-fold>

    /**
     * Método para tratar das mensagens de erro e alerta de forma genérica, pois
     * o intuito é deixar este componente como um componente Swing sem
     * dependência com um sistema específico.
     */
    private static class DialogsHelper {

        /**
         * The dialog class is looked up by name at run time, so this panel needs no compile-time
         * dependency on it. Any failure, such as a missing class or method, is swallowed and the
         * message is simply not shown.
         */
        public static void showError(String errorMessage) {
            Method showError;
            try {
                Class c = Class.forName("mentor.gui.dialogs.DialogsHelper");
                showError = UtilAbstractObjectBuilder.searchMethod("showError", c, 1);
                // Static call, so the receiver is null.
                showError.invoke(null, errorMessage);
            } catch (Exception ex) {
            }
        }

        public static void showInfo(String msg) {
            Method showInfo;
            try {
                Class c = Class.forName("mentor.gui.dialogs.DialogsHelper");
                showInfo = UtilAbstractObjectBuilder.searchMethod("showInfo", c, 1);
                showInfo.invoke(null, msg);
            } catch (Exception ex) {
            }
        }

    }

    //<editor-fold defaultstate="collapsed" desc="strToDate(String strDate)">
    /**
     * Formata a string para o pattern "dd/MM/yyyy".
     *
     * @param strDate
     * @return
     */
    public static Date strToDate(String strDate) {
        // Same as strToDate(strDate, "dd/MM/yyyy").
        return strToDate(strDate, "dd/MM/yyyy");
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="strToDate(String strDate, String pattern)">
    /**
     * Formata a string para o pattern passado
     *
     * @param strDate
     * @param pattern String
     * @return Date
     */
    public static Date strToDate(String strDate, String pattern) {

        try {
            // A null string or null pattern gives null instead of an exception.
            if (strDate == null || pattern == null) {
                return null;
            }

            Date tempDate = null;
            SimpleDateFormat sd = new SimpleDateFormat(pattern, PT_BR_LOCALE);
            // An empty string, or one made only of separators such as "  /  /    ", gives null
            // instead of a parse error.
            if (refina(strDate) == "") {
                return null;
            }
            // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next
            // month instead of failing. Text after a matching prefix is ignored.
            tempDate = sd.parse(strDate);

            return tempDate;

        } catch (ParseException e) {
            // Any other unparseable text becomes an unchecked RuntimeException, so callers are not
            // forced to catch it.
            e.printStackTrace();
            throw new RuntimeException("Erro ao converter a Data");
        }

    }
    //</editor-fold>

    public static String refina(String cadastro) {

        // Removes the separators / . - space , and :, and keeps every other character including
        // letters. For example, "12.345-6" gives "123456", and null gives "".
        String cadastroRefinado = "";

        if (cadastro == null) {
            return "";
        }

        for (int i = 0; i < cadastro.length(); i++) {

            char carac = cadastro.charAt(i);

            if (carac == '/' || carac == '.' || carac == '-' || carac == ' ' || carac == ',' || carac == ':') {
                continue;
            }

            cadastroRefinado += String.valueOf(carac);

        }

        return cadastroRefinado;

    }

    /**
     * Clear all fields
     */
    @Override
    public void clear() {
        txtDateFinal.clear();
        txtDateInicial.clear();
    }

}
