/*
 * Wraps one lazily created JTextComponentSpellChecker from org.dts.spell, backed by a dictionary
 * that reads the pt-BR morfologik dictionary from the classpath. getInstance builds it on the
 * first call under the class lock, so the dictionary is read only once; a read failure surfaces as
 * IllegalStateException from that first call. startSpellCheck and stopSpellCheck pass a component
 * to the shared checker to start or end real-time error marking.
 */
package contato.swing.dictionary;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.swing.text.JTextComponent;

import morfologik.speller.Speller;
import morfologik.stemming.Dictionary;

import org.dts.spell.SpellChecker;
import org.dts.spell.dictionary.SpellDictionary;
import org.dts.spell.event.ProgressListener;
import org.dts.spell.swing.JTextComponentSpellChecker;

/**
 * Verificação ortográfica em português do Brasil, marcando em tempo real as palavras erradas dos
 * componentes em que foi iniciada.
 */
public class JTextCompSpellChecker {

    /**
     * Set by the first getInstance call and then shared by every caller.
     */
    private static JTextCompSpellChecker instance;
    private final JTextComponentSpellChecker checker;

    private JTextCompSpellChecker() {
        checker = new JTextComponentSpellChecker(new SpellChecker(new DicionarioPortugues()));
    }

    /**
     * Synchronized so two threads cannot each build a checker and read the dictionary twice.
     */
    public static synchronized JTextCompSpellChecker getInstance() {
        if (instance == null) {
            instance = new JTextCompSpellChecker();
        }
        return instance;
    }

    public void startSpellCheck(JTextComponent comp) {
        checker.startRealtimeMarkErrors(comp);
    }

    public void stopSpellCheck(JTextComponent comp) {
        checker.stopRealtimeMarkErrors(comp);
    }

    /**
     * Dicionário pt-BR do morfologik. As palavras adicionadas pelo menu ficam só na memória.
     */
    private static class DicionarioPortugues implements SpellDictionary {

        private final Speller speller;
        private final Set<String> adicionadas = new HashSet<String>();

        DicionarioPortugues() {
            try {
                // An IOException while reading is rethrown unchecked, so the constructor needs no
                // throws clause.
                speller = new Speller(Dictionary.read(getClass().getResource("/org/languagetool/resource/pt/spelling/pt-BR.dict")));
            } catch (IOException e) {
                throw new IllegalStateException("Dicionário pt-BR não encontrado", e);
            }
        }

        public synchronized void addWord(String word) {
            adicionadas.add(word);
        }

        public synchronized boolean isCorrect(String word) {
            // Added words are checked before the speller, so a word added at runtime counts as
            // correct even when the dictionary rejects it.
            return adicionadas.contains(word) || !speller.isMisspelled(word);
        }

        public synchronized List<String> getSuggestions(String word) {
            return speller.findReplacements(word);
        }

        public List<String> getSuggestions(String word, int maxSuggestions) {
            List<String> sugestoes = getSuggestions(word);
            // Caps the list: with 5 suggestions and maxSuggestions 3 it returns the first 3; with
            // maxSuggestions 10 it returns all 5.
            return sugestoes.subList(0, Math.min(maxSuggestions, sugestoes.size()));
        }

        public Locale getLocale() {
            return new Locale("pt", "BR");
        }

        /**
         * The dictionary is fully read in the constructor, so it always reports itself as loaded
         * and load has nothing to do.
         */
        public boolean isLoad() {
            return true;
        }

        public void load() {
        }

        /**
         * There is no loading progress to report, so listeners are ignored.
         */
        public void addProgressListener(ProgressListener listener) {
        }

        public void removeProgressListener(ProgressListener listener) {
        }
    }
}
