/*
 * Builds a filled vector icon once and hands the same ImageVector to every later caller through
 * the static cachedIcon field. The path is drawn in a 960 by 960 viewport shown at 24 by 24, using
 * a single solid fill. It has an outer outline with a raised rounded top, a circle centred at
 * (480, 600), an inner cut-out under the top arc, and a last subpath with no area. LockIconCache
 * holds a field of the same shape, but this class reads only its own.
 */
package app.ui2;

import app.di.StaticHelpers;
import androidx.compose.ui.graphics.vector.PathBuilder;
import runtime.ComposableLambdaFactory;
import shared.NodeUpdater;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorKt;
import app.ui.JavaCompose;
import java.util.List;

public abstract class LockIcons {

    public static ImageVector cachedIcon;
    public static final int stable = 0;

    // The lock with keyhole, as the list screens name it: the same cached icon.
    public static final ImageVector lock_keyhole() {
        return getLockIcon();
    }

    // Builds the lock icon on first use and caches it.
    public static final ImageVector getLockIcon() {
        // The static is read once into a local; when it is set, the path building below is
        // skipped.
        ImageVector cachedVector = cachedIcon;
        if (cachedVector != null) {
            return cachedVector;
        }

        // A 24 by 24 size with a 960 by 960 viewport means path units shrink by 960 / 24 = 40 when
        // drawn.
        ImageVector.Builder vectorBuilder = JavaCompose.imageVectorBuilder(
                "Lock24DpE8EAEDFILL0Wght400GRAD0Opsz24",
                24.0f, 24.0f,
                960.0f, 960.0f,
                0L,
                0,
                false,
                224
        );
        SolidColor fillColor = JavaCompose.solidColor(4293454573L);
        List emptyPathData = VectorKt.getEmptyPath();

        // The outline starts at (240, 880), runs up the left side, over the top arc and down the
        // right side, and closes back near its start.
        PathBuilder pathBuilder = StaticHelpers.createPath(240.0f, 880.0f);
        pathBuilder.quadToRelative(-33.0f, 0.0f, -56.5f, -23.5f);
        pathBuilder.reflectiveQuadTo(160.0f, 800.0f);
        // Moves 400 units up on the left edge, from y 800 to y 400.
        pathBuilder.verticalLineToRelative(-400.0f);
        pathBuilder.quadToRelative(0.0f, -33.0f, 23.5f, -56.5f);
        StaticHelpers.addArcTo(pathBuilder, 240.0f, 320.0f, 40.0f, -80.0f);
        pathBuilder.quadToRelative(0.0f, -83.0f, 58.5f, -141.5f);
        pathBuilder.reflectiveQuadTo(480.0f, 40.0f);
        pathBuilder.quadToRelative(83.0f, 0.0f, 141.5f, 58.5f);
        NodeUpdater.appendQuadAndLines(pathBuilder, 680.0f, 240.0f, 80.0f, 40.0f);
        pathBuilder.quadToRelative(33.0f, 0.0f, 56.5f, 23.5f);
        pathBuilder.reflectiveQuadTo(800.0f, 400.0f);
        pathBuilder.verticalLineToRelative(400.0f);
        pathBuilder.quadToRelative(0.0f, 33.0f, -23.5f, 56.5f);
        StaticHelpers.addCurveTo(pathBuilder, 720.0f, 880.0f, 240.0f, 880.0f);
        ComposableLambdaFactory.extendPath(pathBuilder, 240.0f, 800.0f, 480.0f, -400.0f);
        StaticHelpers.addSegment(pathBuilder, 240.0f, 400.0f, 400.0f);
        // Second subpath: a circle of radius 80 around (480, 600), traced from (480, 680) as four
        // quarter curves.
        pathBuilder.moveTo(480.0f, 680.0f);
        pathBuilder.quadToRelative(33.0f, 0.0f, 56.5f, -23.5f);
        pathBuilder.reflectiveQuadTo(560.0f, 600.0f);
        pathBuilder.quadToRelative(0.0f, -33.0f, -23.5f, -56.5f);
        pathBuilder.reflectiveQuadTo(480.0f, 520.0f);
        pathBuilder.quadToRelative(-33.0f, 0.0f, -56.5f, 23.5f);
        pathBuilder.reflectiveQuadTo(400.0f, 600.0f);
        pathBuilder.quadToRelative(0.0f, 33.0f, 23.5f, 56.5f);
        StaticHelpers.addLineSegment(pathBuilder, 480.0f, 680.0f, 360.0f, 320.0f);
        // Third subpath: a 240-wide inner opening whose top is rounded by the two quarter curves
        // below.
        pathBuilder.horizontalLineToRelative(240.0f);
        pathBuilder.verticalLineToRelative(-80.0f);
        pathBuilder.quadToRelative(0.0f, -50.0f, -35.0f, -85.0f);
        pathBuilder.reflectiveQuadToRelative(-85.0f, -35.0f);
        pathBuilder.quadToRelative(-50.0f, 0.0f, -85.0f, 35.0f);
        pathBuilder.reflectiveQuadToRelative(-35.0f, 85.0f);
        pathBuilder.verticalLineToRelative(80.0f);
        // Each subpath is closed explicitly, so the fill treats it as its own closed shape.
        pathBuilder.close();
        // Goes up 400 and straight back down from (240, 800), so this subpath encloses no area.
        pathBuilder.moveTo(240.0f, 800.0f);
        pathBuilder.verticalLineToRelative(-400.0f);
        pathBuilder.verticalLineToRelative(400.0f);
        pathBuilder.close();

        // All subpaths are passed as one node list, so they share the one fill colour.
        JavaCompose.addPath(vectorBuilder, pathBuilder.getNodes(), fillColor,
                1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f
        );

        // Stored before returning so the next call takes the early return.
        cachedIcon = vectorBuilder.build();
        return cachedIcon;
    }
}
