package app.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * The empty text of an error dialog without an error (slots 2 and 3 of the compiled content
 * slots): an empty replace group under the slot's key, then "" as the text.
 */
public final class EmptyTextSlot implements Function2 {
    public final int selector;

    // The byte is not stored; it only keeps the compiled constructor shape.
    public EmptyTextSlot(int selector, byte marker) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Slot 2 is the message text, slot 3 the title text; each has its own group key.
        composer.startReplaceGroup(this.selector == 2 ? 403837458 : -2101118685);
        composer.endReplaceGroup();
        return "";
    }
}
