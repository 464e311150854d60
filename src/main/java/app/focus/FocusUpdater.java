/*
 * scheduleUpdate casts the updater to LocaleFormatterE and calls update(8, false, true).
 */
package app.focus;

public interface FocusUpdater {

    public static void scheduleUpdate(FocusUpdater updater) {
        LocaleFormatterE formatterE = (LocaleFormatterE) updater;
        formatterE.update(8, false, true);
    }
}
