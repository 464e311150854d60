/*
 * A suspend block that hides the country bottom sheet once it is launched.
 */
package app.country;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched by ItemSelectAction after a country is picked: hides the country sheet.
 */
public final class CountryLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SheetState state;

    public CountryLoader(SheetState state, Continuation<? super Unit> completion) {
        this.state = state;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Calls the suspend hide directly with the given continuation. It returns the coroutine
        // suspension marker while the sheet is still animating and hide's own result once it is
        // done.
        return this.state.hide(continuation);
    }
}
