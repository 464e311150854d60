/*
 * Shared snapshot state that starts at StateDefaults.DEFAULT; the structural equality policy means
 * writing an equal value does not count as a change.
 */
package app.backpress;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;


public abstract class ComposeStateHolder {
    public static final MutableState defaultState = SnapshotStateKt.mutableStateOf(StateDefaults.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
}
