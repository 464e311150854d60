/*
 * Builds a black vector icon from one path of absolute coordinates on a 960-unit viewport and
 * caches it in a static field, so the building work runs only while that field is null. A separate
 * helper asks UserManager whether the current user is unlocked.
 */
package app.ui3;

import android.content.Context;
import android.os.UserManager;

import kotlin.collections.EmptyList;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.EmptyPath;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class TuneIcon {

    /**
     * Null until getTuneIcon stores its first result, and later calls return it while it stays
     * non-null.
     */
    public static ImageVector cachedIcon;

    public static final ImageVector getTuneIcon() {
        ImageVector current = cachedIcon;
        if (current != null) {
            return current;
        }
        // Sets a 24 by 24 dp default size over a 960 by 960 viewport, so one path unit is 1/40 dp;
        // for example, x 480 lands at 12 dp, the horizontal middle.
        ImageVector.Builder builder = new ImageVector.Builder("Tune24dp000000Fill0Wght400Grad0Opsz24", 24.0f, 24.0f, 960.0f, 960.0f, 0L, 0, false, 224);
        // The long value is 0xFF000000, which is opaque black in Compose's ARGB packing.
        SolidColor fillColor = new SolidColor(ColorKt.Color(4278190080L));
        EmptyList emptyPath = VectorKt.getEmptyPath();
        // This first run starts at (480, 840) and keeps its pairs between y 600 and 840. Across
        // the whole path, x runs from 120 to 840, which leaves a 120-unit (3 dp) margin on each
        // side.
        D.n0_2 pathBuilder = A8.m_2.b(480.0f, 840.0f);
        // The next pair lies 40 units from the start on both axes, (480, 840) to (440, 800), so
        // this bend spans 1 dp; the 17, 28.5, 11.5 pattern recurs, with its signs turned, at later
        // bends.
        pathBuilder.u(-17.0f, 0.0f, -28.5f, -11.5f);
        pathBuilder.w(440.0f, 800.0f);
        pathBuilder.A(-160.0f);
        pathBuilder.u(0.0f, -17.0f, 11.5f, -28.5f);
        pathBuilder.w(480.0f, 600.0f);
        pathBuilder.u(17.0f, 0.0f, 28.5f, 11.5f);
        H3.G_2.u(pathBuilder, 520.0f, 640.0f, 40.0f, 280.0f);
        pathBuilder.u(17.0f, 0.0f, 28.5f, 11.5f);
        pathBuilder.w(840.0f, 720.0f);
        pathBuilder.u(0.0f, 17.0f, -11.5f, 28.5f);
        pathBuilder.w(800.0f, 760.0f);
        pathBuilder.p(520.0f, 760.0f);
        pathBuilder.A(40.0f);
        pathBuilder.u(0.0f, 17.0f, -11.5f, 28.5f);
        A8.m_2.v(pathBuilder, 480.0f, 840.0f, 160.0f, 760.0f);
        pathBuilder.u(-17.0f, 0.0f, -28.5f, -11.5f);
        pathBuilder.w(120.0f, 720.0f);
        pathBuilder.u(0.0f, -17.0f, 11.5f, -28.5f);
        pathBuilder.w(160.0f, 680.0f);
        pathBuilder.o(160.0f);
        pathBuilder.u(17.0f, 0.0f, 28.5f, 11.5f);
        pathBuilder.w(360.0f, 720.0f);
        pathBuilder.u(0.0f, 17.0f, -11.5f, 28.5f);
        A8.m_2.w(pathBuilder, 320.0f, 760.0f, 160.0f, 760.0f);
        // The second run starts at (320, 600) and keeps its pairs between y 360 and 600.
        pathBuilder.r(320.0f, 600.0f);
        pathBuilder.u(-17.0f, 0.0f, -28.5f, -11.5f);
        pathBuilder.w(280.0f, 560.0f);
        pathBuilder.A(-40.0f);
        pathBuilder.p(160.0f, 520.0f);
        pathBuilder.u(-17.0f, 0.0f, -28.5f, -11.5f);
        pathBuilder.w(120.0f, 480.0f);
        pathBuilder.u(0.0f, -17.0f, 11.5f, -28.5f);
        A8.m_2.x(pathBuilder, 160.0f, 440.0f, 120.0f, -40.0f);
        pathBuilder.u(0.0f, -17.0f, 11.5f, -28.5f);
        pathBuilder.w(320.0f, 360.0f);
        pathBuilder.u(17.0f, 0.0f, 28.5f, 11.5f);
        pathBuilder.w(360.0f, 400.0f);
        pathBuilder.A(160.0f);
        pathBuilder.u(0.0f, 17.0f, -11.5f, 28.5f);
        A8.m_2.v(pathBuilder, 320.0f, 600.0f, 480.0f, 520.0f);
        pathBuilder.u(-17.0f, 0.0f, -28.5f, -11.5f);
        pathBuilder.w(440.0f, 480.0f);
        pathBuilder.u(0.0f, -17.0f, 11.5f, -28.5f);
        pathBuilder.w(480.0f, 440.0f);
        pathBuilder.o(320.0f);
        pathBuilder.u(17.0f, 0.0f, 28.5f, 11.5f);
        pathBuilder.w(840.0f, 480.0f);
        pathBuilder.u(0.0f, 17.0f, -11.5f, 28.5f);
        A8.m_2.w(pathBuilder, 800.0f, 520.0f, 480.0f, 520.0f);
        // The third run starts at (640, 360) and covers y 120 to 360, so the three runs form equal
        // 240-unit bands.
        pathBuilder.r(640.0f, 360.0f);
        pathBuilder.u(-17.0f, 0.0f, -28.5f, -11.5f);
        pathBuilder.w(600.0f, 320.0f);
        pathBuilder.A(-160.0f);
        pathBuilder.u(0.0f, -17.0f, 11.5f, -28.5f);
        pathBuilder.w(640.0f, 120.0f);
        pathBuilder.u(17.0f, 0.0f, 28.5f, 11.5f);
        H3.G_2.u(pathBuilder, 680.0f, 160.0f, 40.0f, 120.0f);
        pathBuilder.u(17.0f, 0.0f, 28.5f, 11.5f);
        pathBuilder.w(840.0f, 240.0f);
        pathBuilder.u(0.0f, 17.0f, -11.5f, 28.5f);
        pathBuilder.w(800.0f, 280.0f);
        pathBuilder.p(680.0f, 280.0f);
        pathBuilder.A(40.0f);
        pathBuilder.u(0.0f, 17.0f, -11.5f, 28.5f);
        A8.m_2.v(pathBuilder, 640.0f, 360.0f, 160.0f, 280.0f);
        pathBuilder.u(-17.0f, 0.0f, -28.5f, -11.5f);
        pathBuilder.w(120.0f, 240.0f);
        pathBuilder.u(0.0f, -17.0f, 11.5f, -28.5f);
        pathBuilder.w(160.0f, 200.0f);
        pathBuilder.o(320.0f);
        pathBuilder.u(17.0f, 0.0f, 28.5f, 11.5f);
        pathBuilder.w(520.0f, 240.0f);
        pathBuilder.u(0.0f, 17.0f, -11.5f, 28.5f);
        A8.m_2.w(pathBuilder, 480.0f, 280.0f, 160.0f, 280.0f);
        // pathBuilder.a carries everything accumulated above, so all three bands go to the builder
        // in this single call together with the black brush.
        d1.e_2.b(builder, pathBuilder.a, fillColor, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        ImageVector built = builder.c();
        // Storing the icon before returning makes the next call take the early return above.
        cachedIcon = built;
        return built;
    }

    /**
     * Returns UserManager.isUserUnlocked for this context's user, a method that needs API 24 or
     * later.
     */
    public static boolean isUserUnlocked2(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
