/*
 * Holds one boolean in Compose snapshot state, starting false. setFlag writes it, and under
 * structural equality, writing an equal value does not notify readers.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ToggleState {
    public final MutableState state;

    public ToggleState() {
        this.state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final void setFlag(boolean value) {
        state.setValue(value);
    }
}
