package app.di;

public final class ComponentImpl implements r8.a_2, r8.e_2, t8.a_2 {
    public final ComponentImpl self = this;
    public final AppComponent3 component;
    public final u8.c_2 scopedProvider;

    public ComponentImpl(AppComponent3 component) {
        this.component = component;
        // The provider is created once here, per ComponentImpl instance.
        this.scopedProvider = u8.a_2.a(new ObjectProvider());
    }
}
