package app.navigation.routes;

import app.ui3.ParcelWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavBackStackEntry;

/**
 * Hands the controller's show() to ParcelWriter.runWhenStarted for the given host. Every kind
 * does the same; the compiled code only used another reference class per kind.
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
        // The dialog shows only while the host is at least started.
        switch (this.kind) {
            case 0:
                ParcelWriter.runWhenStarted(this.host, new ToggleShowReference(this.controller));
                return unit;
            case 1:
                ParcelWriter.runWhenStarted(this.host, new ToggleShowReference(this.controller));
                return unit;
            case 2:
                ParcelWriter.runWhenStarted(this.host, new ToggleShowReference(this.controller));
                return unit;
            case 3:
                ParcelWriter.runWhenStarted(this.host, new ToggleShowReference(this.controller));
                return unit;
            default:
                ParcelWriter.runWhenStarted(this.host, new ToggleShowReference(this.controller));
                return unit;
        }
    }
}
