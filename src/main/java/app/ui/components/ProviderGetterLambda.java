/*
 * Reads a scroll index from a ListScrollState: kind 0 returns the value of
 * scrollPosition.indexState, and any other kind returns firstVisibleIndex(), both as an Object.
 */
package app.ui.components;

import app.list.ListScrollState;

import kotlin.jvm.functions.Function0;

public final class ProviderGetterLambda implements Function0 {
    public final int kind;
    public final ListScrollState owner;

    public ProviderGetterLambda(ListScrollState liveData, int i) {
        this.kind = i;
        this.owner = liveData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.scrollPosition.indexState.getIntValue();
            default:
                return this.owner.firstVisibleIndex();
        }
    }
}
