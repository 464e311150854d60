/*
 * Holds an index and an untyped target, and the constructor used sets the kind: the
 * MutableIntState constructor gives kind 0 and the List constructor gives kind 1. Invoking kind 0
 * writes the stored index into the state. Both kinds return Unit.
 */
package app.dispatch;

import app.charging4.DocumentToAccept;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;

public final class IndexedAction implements Function0 {
    public final int kind;
    public final int index;
    public final Object target;

    public IndexedAction(int i2, MutableIntState state) {
        this.kind = 0;
        this.index = i2;
        this.target = state;
    }

    public IndexedAction(int i2, List list) {
        this.kind = 1;
        this.target = list;
        this.index = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableIntState) this.target).setIntValue(this.index);
                return Unit.INSTANCE;
            default:
                DocumentToAccept toAccept = (DocumentToAccept) ((List) this.target).get(this.index);
                return Unit.INSTANCE;
        }
    }
}
