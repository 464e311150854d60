package app.backpress;

/** The values of the shared state in {@link ComposeStateHolder}; it starts at DEFAULT. */
public enum StateDefaults {
    DEFAULT
}
