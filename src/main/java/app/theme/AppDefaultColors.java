package app.theme;

import X0.H_2;

public final class AppDefaultColors {
    /**
     * Primary and secondary both start from the same packed color value.
     */
    public static final AppDefaultColors Default = new AppDefaultColors(H_2.d(4280206475L), H_2.d(4280206475L));
    public final long primary;
    public final long secondary;

    public AppDefaultColors(long j, long j2) {
        this.primary = j;
        this.secondary = j2;
    }
}
