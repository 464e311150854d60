/*
 * Callback that takes a nullable String and, when it is not null, stores it under the
 * "selected_card" key of the view model's saved state handle. A null argument leaves the stored
 * value as it was, and both kind branches do the same and return Unit.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectedCardCallback implements Function1 {
    public final int kind;
    public final app.charging.nav.StationDetailViewModel store;

    public SelectedCardCallback(app.charging.nav.StationDetailViewModel store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // A non-String argument throws ClassCastException here, while null passes the cast and is
        // skipped below.
        String str = (String) obj;
        app.charging.nav.StationDetailViewModel viewModel = this.store;
        switch (kind) {
            case 0:
                if (str != null) {
                    viewModel.getSavedStateHandle().set("selected_card", str);
                }
                return Unit.INSTANCE;
            default:
                if (str != null) {
                    viewModel.getSavedStateHandle().set("selected_card", str);
                }
                return Unit.INSTANCE;
        }
    }
}
