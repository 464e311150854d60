package app.theme;

import H3.G_2;


import a7.k_2;

import kotlin.ULong;

import u.p_2;
import androidx.compose.ui.graphics.Color;

public final class AppColorRoles {
    public final long color;
    public final long colorContainer;
    public final long onColor;
    public final long onColorContainer;

    /**
     * With no arguments all four roles get the same value, q_2.h.
     */
    public AppColorRoles() {
        this(q_2.h, q_2.h, q_2.h, q_2.h);
    }

    /**
     * Arguments run color, onColor, colorContainer, onColorContainer, which differs from the field
     * declaration order; callers must pass them in this order.
     */
    public AppColorRoles(long j, long j2, long j3, long j4) {
        this.color = j;
        this.onColor = j2;
        this.colorContainer = j3;
        this.onColorContainer = j4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppColorRoles)) {
            return false;
        }
        AppColorRoles appColorRoles = (AppColorRoles) obj;
        return q_2.c(this.color, appColorRoles.color) && q_2.c(this.onColor, appColorRoles.onColor) && q_2.c(this.colorContainer, appColorRoles.colorContainer) && q_2.c(this.onColorContainer, appColorRoles.onColorContainer);
    }

    public final int hashCode() {
        int unspecifiedHash = q_2.i;
        ULong.Companion companion = ULong.Companion;
        int hash = Long.hashCode(this.color) * 31;
        // The hash reads the same four fields that equals compares.
        return Long.hashCode(this.onColorContainer) + G_2.e(G_2.e(hash, 31, this.onColor), 31, this.colorContainer);
    }

    public final String toString() {
        String s = q_2.i(this.color);
        String s2 = q_2.i(this.onColor);
        String s3 = q_2.i(this.colorContainer);
        String s4 = q_2.i(this.onColorContainer);
        return k_2.p(p_2.h("AppColorRoles(color=", s, ", onColor=", s2, ", colorContainer="), s3, ", onColorContainer=", s4, ")");
    }
}
