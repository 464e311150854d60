/*
 * Builds a black-filled vector icon from one path made of several subpaths on the first call, then
 * keeps it in a static field so later calls get the same ImageVector. All nodes go into a single
 * addPath call. A separate accessor returns the ParkingSpotInfo held by that class's companion.
 */
package app.ui2;

import app.charging4.ParkingSpotInfo;
import app.di.StaticHelpers;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import app.ui.JavaCompose;
import java.util.List;

public abstract class ElectricCarIcon {
    /**
     * Null until build() first completes. The field is public, so setting it back to null makes
     * the next build() draw the icon again.
     */
    public static ImageVector cachedIcon;

    public static final ImageVector build() {
        ImageVector cached = cachedIcon;
        if (cached != null) return cached;

        ImageVector.Builder builder = JavaCompose.imageVectorBuilder("ElectricCar24dp000000Fill0Wght400Grad0Opsz24",
                24,
                24f,
                960,
                960f,
                0L,
                0,
                false,
                224);
        SolidColor black = JavaCompose.solidColor(4278190080L);
        List emptyPath = VectorKt.getEmptyPath();
        PathBuilder pathBuilder = new PathBuilder();
        // Outer outline: it runs from the lower left, up the left side, across the top at y = 40
        // and down the right side. It is mirrored about x = 480, so (275, 40) pairs with (685, 40)
        // and (180, 680) pairs with (780, 680).
        pathBuilder.moveTo(240.0f, 600.0f);
        pathBuilder.verticalLineToRelative(20.0f);
        pathBuilder.quadToRelative(0.0f, 25.0f, -17.5f, 42.5f);
        pathBuilder.reflectiveQuadTo(180.0f, 680.0f);
        pathBuilder.quadToRelative(-25.0f, 0.0f, -42.5f, -17.5f);
        pathBuilder.reflectiveQuadTo(120.0f, 620.0f);
        pathBuilder.verticalLineToRelative(-286.0f);
        pathBuilder.quadToRelative(0.0f, -7.0f, 1.0f, -14.0f);
        pathBuilder.reflectiveQuadToRelative(3.0f, -13.0f);
        pathBuilder.lineToRelative(75.0f, -213.0f);
        pathBuilder.quadToRelative(8.0f, -24.0f, 29.0f, -39.0f);
        pathBuilder.reflectiveQuadToRelative(47.0f, -15.0f);
        pathBuilder.horizontalLineToRelative(410.0f);
        pathBuilder.quadToRelative(26.0f, 0.0f, 47.0f, 15.0f);
        pathBuilder.reflectiveQuadToRelative(29.0f, 39.0f);
        pathBuilder.lineToRelative(75.0f, 213.0f);
        pathBuilder.quadToRelative(2.0f, 6.0f, 3.0f, 13.0f);
        pathBuilder.reflectiveQuadToRelative(1.0f, 14.0f);
        pathBuilder.verticalLineToRelative(286.0f);
        pathBuilder.quadToRelative(0.0f, 25.0f, -17.5f, 42.5f);
        pathBuilder.reflectiveQuadTo(780.0f, 680.0f);
        pathBuilder.quadToRelative(-25.0f, 0.0f, -42.5f, -17.5f);
        pathBuilder.reflectiveQuadTo(720.0f, 620.0f);
        pathBuilder.verticalLineToRelative(-20.0f);
        pathBuilder.lineTo(240.0f, 600.0f);
        pathBuilder.close();
        // Trapezoid: from (232, 240) it goes right 496 to (728, 240), then to (686, 120), across
        // to (274, 120) and back to (232, 240).
        pathBuilder.moveTo(232.0f, 240.0f);
        pathBuilder.horizontalLineToRelative(496.0f);
        pathBuilder.lineToRelative(-42.0f, -120.0f);
        pathBuilder.lineTo(274.0f, 120.0f);
        pathBuilder.lineToRelative(-42.0f, 120.0f);
        pathBuilder.close();
        pathBuilder.moveTo(200.0f, 320.0f);
        // Goes down 200 to (200, 520) and straight back to (200, 320) before closing.
        pathBuilder.verticalLineToRelative(200.0f);
        pathBuilder.verticalLineToRelative(-200.0f);
        pathBuilder.close();
        // The reflective-curve endpoints (360, 420), (300, 360) and (240, 420) lie 60 units from
        // (300, 420). The same four-curve pattern repeats around (660, 420).
        pathBuilder.moveTo(300.0f, 480.0f);
        pathBuilder.quadToRelative(25.0f, 0.0f, 42.5f, -17.5f);
        pathBuilder.reflectiveQuadTo(360.0f, 420.0f);
        pathBuilder.quadToRelative(0.0f, -25.0f, -17.5f, -42.5f);
        pathBuilder.reflectiveQuadTo(300.0f, 360.0f);
        pathBuilder.quadToRelative(-25.0f, 0.0f, -42.5f, 17.5f);
        pathBuilder.reflectiveQuadTo(240.0f, 420.0f);
        pathBuilder.quadToRelative(0.0f, 25.0f, 17.5f, 42.5f);
        StaticHelpers.addLineSegment(pathBuilder, 300.0f, 480.0f, 660.0f, 480.0f);
        pathBuilder.quadToRelative(25.0f, 0.0f, 42.5f, -17.5f);
        pathBuilder.reflectiveQuadTo(720.0f, 420.0f);
        pathBuilder.quadToRelative(0.0f, -25.0f, -17.5f, -42.5f);
        pathBuilder.reflectiveQuadTo(660.0f, 360.0f);
        pathBuilder.quadToRelative(-25.0f, 0.0f, -42.5f, 17.5f);
        pathBuilder.reflectiveQuadTo(600.0f, 420.0f);
        pathBuilder.quadToRelative(0.0f, 25.0f, 17.5f, 42.5f);
        StaticHelpers.addLineSegment(pathBuilder, 660.0f, 480.0f, 520.0f, 840.0f);
        pathBuilder.verticalLineToRelative(48.0f);
        pathBuilder.quadToRelative(0.0f, 11.0f, -9.5f, 17.0f);
        pathBuilder.reflectiveQuadTo(491.0f, 906.0f);
        // From (491, 906) the relative steps reach (318, 819), (322, 800), (440, 800), (440, 752),
        // (469, 734) and (642, 821). Both diagonal edges span 173 by 87.
        pathBuilder.lineToRelative(-173.0f, -87.0f);
        pathBuilder.quadToRelative(-7.0f, -4.0f, -5.5f, -11.5f);
        pathBuilder.reflectiveQuadToRelative(9.5f, -7.5f);
        pathBuilder.horizontalLineToRelative(118.0f);
        pathBuilder.verticalLineToRelative(-48.0f);
        pathBuilder.quadToRelative(0.0f, -11.0f, 9.5f, -17.0f);
        pathBuilder.reflectiveQuadToRelative(19.5f, -1.0f);
        pathBuilder.lineToRelative(173.0f, 87.0f);
        pathBuilder.quadToRelative(7.0f, 4.0f, 5.5f, 11.5f);
        StaticHelpers.addCurveTo(pathBuilder, 638.0f, 840.0f, 520.0f, 840.0f);
        common.ComposableLambdaFactory.addPathSteps(pathBuilder, 200.0f, 520.0f, 560.0f, -200.0f);
        StaticHelpers.addSegment(pathBuilder, 200.0f, 320.0f, 200.0f);
        // This runs only after every segment is appended, so getNodes() holds all subpaths. They
        // become one path with the black brush, and builder.build() produces the icon that is
        // cached.
        JavaCompose.addPath(builder, pathBuilder.getNodes(), black, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        cachedIcon = builder.build();
        return cachedIcon;
    }

    /**
     * Returns the value from ParkingSpotInfo.Companion's getLazyFloorLevels() holder, cast to
     * ParkingSpotInfo; a value of another type throws ClassCastException. This method does not
     * touch cachedIcon.
     */
    public static ParkingSpotInfo getInstance() {
        return (ParkingSpotInfo) ParkingSpotInfo.Companion.getLazyFloorLevels().getValue();
    }
}
