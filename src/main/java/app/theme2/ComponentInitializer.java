package app.theme2;

import C.c_2;

import D.l0_2;
import D.n0_2;

import app.notification.ProxyAdapter;
import app.ui2.AppSingletonsKt;

public abstract class ComponentInitializer {
    public static volatile n0_2 registry;

    // Registers a callback on the shared holder when the class loads
    static {
        // This runs once, when the class is first initialized, for example on first access to
        // registry.
        l0_2.c.a.i(AppSingletonsKt.provideSharedInstanceA(), new ProxyAdapter(new c_2(3), 0x10));
    }

}
