package app.navigation.routes;

import app.ui3.ParcelWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavBackStackEntry;

/**
 * Hands the controller's show() to ParcelWriter.runWhenStarted for the given host. Kind changes
 * only the adapter class and its last argument.
 */
public final class ShowDialogAction implements Function0 {
    public final int kind;
    public final NavBackStackEntry host;
    public final app.ui.ToggleState controller;

    public ShowDialogAction(NavBackStackEntry navBackStackEntry, app.ui.ToggleState toggleState, int kind) {
        this.kind = kind;
        this.host = navBackStackEntry;
        this.controller = toggleState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kinds 0 to 2 use FunctionRefAdapter with 6, 14 and 23. Kind 3 and any other value use
        // FunctionReferenceDispatcher with 3 and 12.
        switch (this.kind) {
            case 0:
                ParcelWriter.runWhenStarted(this.host, new app.di.FunctionRefAdapter(0, this.controller, app.ui.ToggleState.class, "show", "show()V", 0, 6));
                return unit;
            case 1:
                ParcelWriter.runWhenStarted(this.host, new app.di.FunctionRefAdapter(0, this.controller, app.ui.ToggleState.class, "show", "show()V", 0, 14));
                return unit;
            case 2:
                ParcelWriter.runWhenStarted(this.host, new app.di.FunctionRefAdapter(0, this.controller, app.ui.ToggleState.class, "show", "show()V", 0, 23));
                return unit;
            case 3:
                ParcelWriter.runWhenStarted(this.host, new app.account.ui.FunctionReferenceDispatcher(0, this.controller, app.ui.ToggleState.class, "show", "show()V", 0, 3));
                return unit;
            default:
                ParcelWriter.runWhenStarted(this.host, new app.account.ui.FunctionReferenceDispatcher(0, this.controller, app.ui.ToggleState.class, "show", "show()V", 0, 12));
                return unit;
        }
    }
}
