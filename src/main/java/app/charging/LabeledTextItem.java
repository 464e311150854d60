package app.charging;

import app.ui.components.ComposeComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Content slot of a connector status row: the status label in the status colour (packed), the
 * same colour the row's icon gets.
 */
public final class LabeledTextItem implements Function2 {
    public final String text;
    public final long color;

    public LabeledTextItem(String text, long color) {
        this.text = text;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Only text and colour are given; modifier, overflow, line limits, layout callback,
            // style and alignment keep their defaults.
            ComposeComponents.styledText(this.text, null, this.color, 0, 0, 0, null, null, null, composer, 0, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
