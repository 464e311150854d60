package app.ui.components;

import app.layout.ItemPadding;

/**
 * The two paddings differ only in the first argument, 20 versus 24.
 */
public abstract class InsetDefaults {
    public static final ItemPadding smallInset = new ItemPadding(20, 12, 24, 12);
    public static final ItemPadding largeInset = new ItemPadding(24, 12, 24, 12);
}
