/*
 * Two shared padding sets, built once; they differ only in the first value, 20 against 24.
 */
package app.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import app.ui.JavaCompose;

public abstract class InsetDefaults {
    public static final PaddingValues smallInset = JavaCompose.paddingValues(20, 12, 24, 12);
    public static final PaddingValues largeInset = JavaCompose.paddingValues(24, 12, 24, 12);
}
