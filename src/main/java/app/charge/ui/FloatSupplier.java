/*
 * Exposes the progress of a SyncState as a boxed Float each time it is invoked. Kinds 0 and 1, and
 * any kind above 2, read the current Number in the progress State. Kind 2 derives progress from
 * the step counter instead.
 */
package app.charge.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

import app.ui.map.SyncState;
import androidx.compose.runtime.State;

public final class FloatSupplier implements Function0 {
    public final int kind;
    public final SyncState state;

    public FloatSupplier(SyncState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(((Number)((State)this.state.progress).getValue()).floatValue());
            case 1:
                return Float.valueOf(((Number)((State)this.state.progress).getValue()).floatValue());
            case 2: {
                // Fraction of steps reached, counting the current one.
                SyncState current = this.state;
                // With currentStep 1 and four steps, this gives (1 + 1) / 4 = 0.5. An empty steps
                // list divides by zero in float arithmetic and gives Infinity or NaN rather than
                // throwing.
                return Float.valueOf(((float)(((MutableIntState)current.currentStep).getIntValue() + 1)) / ((List)current.steps).size());
            }
            default:
                return Float.valueOf(((Number)((State)this.state.progress).getValue()).floatValue());
        }
    }
}
