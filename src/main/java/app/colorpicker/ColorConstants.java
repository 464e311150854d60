package app.colorpicker;

import X0.H_2;

public abstract class ColorConstants {
    public static final long defaultGray;
    public static final long defaultWhite;

    static {
        // Both values are built once from packed constants when the class loads.
        defaultGray = H_2.d(4291546059L);
        defaultWhite = H_2.d(4294967295L);
    }

}
