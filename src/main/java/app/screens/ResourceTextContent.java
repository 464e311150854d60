package app.screens;

import app.ui.components.ComposeComponents;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * An error text read from a string resource inside a replace group (modes 1 to 3 of the compiled
 * status label content): 1 = the API error message, 2 and 3 = the fallback texts of the error
 * mapper. Invoked with (composer, changed), it returns the String.
 */
public final class ResourceTextContent implements Function2 {
    public final int mode;
    public final int value;

    // Same argument order as the compiled constructor: the string resource id first, then the mode.
    public ResourceTextContent(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Each mode keeps its own group key.
        int key;
        switch (this.mode) {
            case 1:
                key = 572570540;
                break;
            case 2:
                key = -1507358885;
                break;
            default:
                key = 653832204;
                break;
        }
        return ComposeComponents.stringInGroup(composer, key, this.value, composer, false);
    }
}
