/*
 * A zero-argument callback that opens the stored URL through the CustomTabLauncher each time it is
 * invoked. Both branches make the same call, so the mode does not change what happens.
 */
package app.screens;

import app.browser.CustomTabLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringDispatchAction implements Function0 {
    public final int mode;
    public final CustomTabLauncher launcher;
    public final String url;

    public StringDispatchAction(CustomTabLauncher customTabLauncher, String str, int i) {
        this.mode = i;
        this.launcher = customTabLauncher;
        this.url = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.launcher.launch(this.url);
                return Unit.INSTANCE;
            default:
                this.launcher.launch(this.url);
                return Unit.INSTANCE;
        }
    }
}
