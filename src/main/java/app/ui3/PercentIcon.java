/*
 * Builds a Compose ImageVector named Percent from one filled path on first use and caches it in a
 * static field, so later calls return the same instance. A second helper gets a Drawable for a
 * resource id by passing the context and id to a shared lookup.
 */
package app.ui3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.collections.EmptyList;

import app.di.StaticHelpers;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.EmptyPath;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class PercentIcon {
    /**
     * Null until the first buildPercentVector call finishes. It is public and mutable, so setting
     * it back to null forces the next call to rebuild the vector.
     */
    public static ImageVector cachedImageVector;

    public static final ImageVector buildPercentVector() {
        ImageVector cached = cachedImageVector;
        if (cached != null) {
            return cached;
        }
        float size = 24;
        // A 24 by 24 default size over a 960 by 960 viewport scales every path coordinate by
        // 24/960 = 0.025, so the start point (300, 440) lands at (7.5, 11).
        ImageVector.Builder builder = new ImageVector.Builder("Percent", size, size, 960.0F, 960.0F, 0L, 0, false, 224);
        SolidColor fill = new SolidColor(ColorKt.Color(4293454573L));
        EmptyList emptyPath = VectorKt.getEmptyPath();
        D.n0_2 path = StaticHelpers.createPath(300.0F, 440.0F);

        path.u(-58.0F, 0.0F, -99.0F, -41.0F);
        path.x(-41.0F, -99.0F);
        path.u(0.0F, -58.0F, 41.0F, -99.0F);
        path.x(99.0F, -41.0F);
        path.u(58.0F, 0.0F, 99.0F, 41.0F);
        path.x(41.0F, 99.0F);
        path.u(0.0F, 58.0F, -41.0F, 99.0F);
        StaticHelpers.addCurveSegment(path, -99.0F, 41.0F, 300.0F, 360.0F);
        path.u(25.0F, 0.0F, 42.5F, -17.5F);
        path.w(360.0F, 300.0F);
        path.u(0.0F, -25.0F, -17.5F, -42.5F);
        path.w(300.0F, 240.0F);
        path.u(-25.0F, 0.0F, -42.5F, 17.5F);
        path.w(240.0F, 300.0F);
        path.u(0.0F, 25.0F, 17.5F, 42.5F);
        StaticHelpers.addLineSegment(path, 300.0F, 360.0F, 660.0F, 800.0F);
        // This block repeats the call sequence above with every absolute coordinate shifted by 360
        // (300 to 660, 360 to 720, 240 to 600), drawing the same shape again further along both
        // axes.
        path.u(-58.0F, 0.0F, -99.0F, -41.0F);
        path.x(-41.0F, -99.0F);
        path.u(0.0F, -58.0F, 41.0F, -99.0F);
        path.x(99.0F, -41.0F);
        path.u(58.0F, 0.0F, 99.0F, 41.0F);
        path.x(41.0F, 99.0F);
        path.u(0.0F, 58.0F, -41.0F, 99.0F);
        StaticHelpers.addCurveSegment(path, -99.0F, 41.0F, 660.0F, 720.0F);
        path.u(25.0F, 0.0F, 42.5F, -17.5F);
        path.w(720.0F, 660.0F);
        path.u(0.0F, -25.0F, -17.5F, -42.5F);
        path.w(660.0F, 600.0F);
        path.u(-25.0F, 0.0F, -42.5F, 17.5F);
        path.w(600.0F, 660.0F);
        path.u(0.0F, 25.0F, 17.5F, 42.5F);
        StaticHelpers.addLineSegment(path, 660.0F, 720.0F, 216.0F, 800.0F);
        path.p(160.0F, 744.0F);
        path.p(744.0F, 160.0F);
        path.p(800.0F, 216.0F);
        path.p(216.0F, 800.0F);
        path.g();
        d1.e_2.b(builder, path.a, fill, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
        ImageVector vector = builder.c();
        cachedImageVector = vector;
        return vector;
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return n.L0_2.b().c(context, resId);
    }
}
