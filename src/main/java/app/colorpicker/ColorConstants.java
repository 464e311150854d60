/*
 * Holds two color constants, each built once in the static initializer from a packed long value.
 */
package app.colorpicker;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorConstants {
    public static final long defaultGray;
    public static final long defaultWhite;

    static {
        defaultGray = ColorKt.Color(4291546059L);
        defaultWhite = ColorKt.Color(4294967295L);
    }

}
