/*
 * Builds and caches one filled vector icon and exposes two Provider values taken from companion
 * properties. buildEvStationIcon returns the cached ImageVector when one exists. Otherwise it
 * traces an outline with a PathBuilder plus helper calls and adds it as a single filled path. It
 * then stores the built vector in the static field.
 */
package app.ui2;

import app.charging4.Provider;
import app.di.StaticHelpers;
import shared.NodeUpdater;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import app.ui.JavaCompose;
import java.util.List;

public abstract class VectorIcons {

  /**
   * Stays null until the first build, then is returned unchanged by every later call.
   */
  public static ImageVector cachedEvStationIcon;

  public static final ImageVector buildEvStationIcon() {
    ImageVector imageVector = cachedEvStationIcon;
    if (imageVector != null) return imageVector;
    float size = 24;
    // Passes 24 twice and 960 twice; the path coordinates below stay within 0 to 960, reaching up
    // to 840.
    ImageVector.Builder imageVectorBuilder = JavaCompose.imageVectorBuilder(
        "EvStation24Dp000000FILL1Wght400GRAD0Opsz24",
        size, size,
        960,
        960,
        0L, 0, false, 224);
    SolidColor fillColor = JavaCompose.solidColor(4278190080L);
    List emptyList = VectorKt.getEmptyPath();
    PathBuilder path = new PathBuilder();
    // Absolute calls set points directly, while Relative calls offset from the previous end point:
    // for example, from (240,400) the horizontal 240 reaches (480,400) and the vertical -200
    // reaches (480,200).
    path.moveTo(240.0f, 400.0f);
    path.horizontalLineToRelative(240.0f);
    path.verticalLineToRelative(-200.0f);
    StaticHelpers.addSegment(path, 240.0f, 200.0f, 200.0f);
    // A new moveTo starts a second subpath without closing the first.
    path.moveTo(520.0f, 840.0f);
    path.lineTo(200.0f, 840.0f);
    // Traced from (200,840), this quad ends at (171.5,828.5), and the reflective quad then lands
    // on (160,800).
    path.quadToRelative(-17.0f, 0.0f, -28.5f, -11.5f);
    path.reflectiveQuadTo(160.0f, 800.0f);
    path.verticalLineToRelative(-600.0f);
    path.quadToRelative(0.0f, -33.0f, 23.5f, -56.5f);
    path.reflectiveQuadTo(240.0f, 120.0f);
    path.horizontalLineToRelative(240.0f);
    path.quadToRelative(33.0f, 0.0f, 56.5f, 23.5f);
    // The helper calls append several commands from the numbers passed, so the current point after
    // each one depends on those arguments.
    NodeUpdater.appendQuadAndLines(path, 560.0f, 200.0f, 280.0f, 50.0f);
    path.quadToRelative(29.0f, 0.0f, 49.5f, 20.5f);
    path.reflectiveQuadTo(680.0f, 550.0f);
    path.verticalLineToRelative(185.0f);
    path.quadToRelative(0.0f, 17.0f, 14.0f, 31.0f);
    path.reflectiveQuadToRelative(31.0f, 14.0f);
    path.quadToRelative(18.0f, 0.0f, 31.5f, -14.0f);
    path.reflectiveQuadToRelative(13.5f, -31.0f);
    path.verticalLineToRelative(-375.0f);
    path.horizontalLineToRelative(-10.0f);
    path.quadToRelative(-17.0f, 0.0f, -28.5f, -11.5f);
    path.reflectiveQuadTo(720.0f, 320.0f);
    path.verticalLineToRelative(-60.0f);
    path.quadToRelative(0.0f, -8.0f, 6.0f, -14.0f);
    path.reflectiveQuadToRelative(14.0f, -6.0f);
    path.verticalLineToRelative(-40.0f);
    path.quadToRelative(0.0f, -8.0f, 6.0f, -14.0f);
    path.reflectiveQuadToRelative(14.0f, -6.0f);
    path.quadToRelative(8.0f, 0.0f, 14.0f, 6.0f);
    path.reflectiveQuadToRelative(6.0f, 14.0f);
    path.verticalLineToRelative(40.0f);
    path.horizontalLineToRelative(40.0f);
    path.verticalLineToRelative(-40.0f);
    path.quadToRelative(0.0f, -8.0f, 6.0f, -14.0f);
    path.reflectiveQuadToRelative(14.0f, -6.0f);
    path.quadToRelative(8.0f, 0.0f, 14.0f, 6.0f);
    path.reflectiveQuadToRelative(6.0f, 14.0f);
    path.verticalLineToRelative(40.0f);
    path.quadToRelative(8.0f, 0.0f, 14.0f, 6.0f);
    path.reflectiveQuadToRelative(6.0f, 14.0f);
    path.verticalLineToRelative(60.0f);
    path.quadToRelative(0.0f, 17.0f, -11.5f, 28.5f);
    StaticHelpers.addArcTo(path, 840.0f, 360.0f, -10.0f, 375.0f);
    path.quadToRelative(0.0f, 42.0f, -30.5f, 73.5f);
    path.reflectiveQuadTo(725.0f, 840.0f);
    path.quadToRelative(-43.0f, 0.0f, -74.0f, -31.5f);
    path.reflectiveQuadTo(620.0f, 735.0f);
    path.verticalLineToRelative(-185.0f);
    path.quadToRelative(0.0f, -5.0f, -2.5f, -7.5f);
    StaticHelpers.addArcTo(path, 610.0f, 540.0f, -50.0f, 260.0f);
    path.quadToRelative(0.0f, 17.0f, -11.5f, 28.5f);
    StaticHelpers.addLineSegment(path, 520.0f, 840.0f, 340.0f, 760.0f);
    path.lineTo(440.0f, 600.0f);
    path.horizontalLineToRelative(-60.0f);
    path.verticalLineToRelative(-120.0f);
    path.lineTo(280.0f, 640.0f);
    path.horizontalLineToRelative(60.0f);
    path.verticalLineToRelative(120.0f);
    // close joins the current subpath back to its start before the node list is read.
    path.close();
    // Every subpath goes into one node list, so all of them share the single fill color and alpha
    // 1.0.
    JavaCompose.addPath(imageVectorBuilder, path.getNodes(), fillColor, 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
    ImageVector result =
        imageVectorBuilder.build();
    // Cached only after a successful build, so an exception leaves the field null and a later call
    // tries again.
    cachedEvStationIcon = result;
    return result;
  }

  public static Provider getSmallTextStyle() {
    // Reads the companion's LAZY_ONE property and returns its getValue() on every call; nothing is
    // cached here.
    return Provider.Companion.getLAZY_ONE().getValue();
  }

  public static Provider getLargeTextStyle() {
    // Same as getSmallTextStyle, but through the LAZY_TWO property.
    return Provider.Companion.getLAZY_TWO().getValue();
  }
}
