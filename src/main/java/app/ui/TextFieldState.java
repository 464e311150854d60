package app.ui;

public final class TextFieldState {
    public final E0.o0_2 text;
    public final E0.o0_2 visible;

    /**
     * Starts with empty text and visible set to false. TextEmptinessSupplier reads the text and
     * resets both fields.
     */
    public TextFieldState() {
        this.text = E0.c_2.k("");
        this.visible = E0.c_2.k(false);
    }
}
