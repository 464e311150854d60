package app.di;

public final class ObjectProvider implements u8.c_2 {
    public ObjectProvider() {
    }

    /**
     * Returns a new instance on every call; this provider holds no state.
     */
    @Override
    public final Object get() {
        return new q8.g_2();
    }
}
