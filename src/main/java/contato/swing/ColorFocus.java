package contato.swing;

import java.awt.Color;

/**
 * Componente que muda a cor de fundo enquanto tem o foco.
 */
public interface ColorFocus {

    Color COLOR_FOCUS_GAINED = new Color(255, 255, 204);

    void changeCollorFocusGained();

    void changeCollorFocusLost();
}
