/*
 * Holds two snapshot-backed states for a text field: the current text, starting empty, and a
 * visibility flag, starting false. Structural equality means that writing an equal value is not
 * treated as a change.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class TextFieldState {
    public final MutableState text;
    public final MutableState visible;

    public TextFieldState() {
        this.text = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.visible = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    }
}
