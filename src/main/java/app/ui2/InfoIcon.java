/*
 * Builds the filled info icon once and keeps it in a static field, so every later call returns the
 * same ImageVector. The icon is drawn in a 960-unit viewport shown at 24 units, from five closed
 * subpaths: a stem, a dot, an outer circle, an inner circle and a point at the centre. All five go
 * into one path with one fill.
 */
package app.ui2;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.ui.JavaCompose;

/**
 * The filled "info" icon (a circled i) of the terms and card screens, built once.
 */
public abstract class InfoIcon {
   /**
    * Null until getInfo first builds the icon.
    */
   public static ImageVector cachedInfo;

   public static final ImageVector getInfo() {
      ImageVector cached = cachedInfo;
      if (cached != null) {
         return cached;
      } else {
         // A 960 by 960 viewport is mapped to 24 by 24, so each unit scales by 1/40: (480, 480)
         // lands at (12, 12), the centre.
         ImageVector.Builder builder = JavaCompose.imageVectorBuilder(
            "Filled.Info24Dp000000FILL0Wght400GRAD0Opsz24", 24.0F, 24.0F, 960.0F, 960.0F, 0L, 0, false, 224
         );
         SolidColor fill = JavaCompose.solidColor(4278190080L);
         PathBuilder path = new PathBuilder();
         // The stem is a bar from x 440 to 520 and y 440 to 680, started at its bottom middle.
         // Each quadToRelative and reflectiveQuadTo pair rounds one corner with a 40-unit radius.
         path.moveTo(480.0F, 680.0F);
         path.quadToRelative(17.0F, 0.0F, 28.5F, -11.5F);
         path.reflectiveQuadTo(520.0F, 640.0F);
         path.verticalLineToRelative(-160.0F);
         path.quadToRelative(0.0F, -17.0F, -11.5F, -28.5F);
         path.reflectiveQuadTo(480.0F, 440.0F);
         path.quadToRelative(-17.0F, 0.0F, -28.5F, 11.5F);
         path.reflectiveQuadTo(440.0F, 480.0F);
         path.verticalLineToRelative(160.0F);
         path.quadToRelative(0.0F, 17.0F, 11.5F, 28.5F);
         path.reflectiveQuadTo(480.0F, 680.0F);
         path.close();
         // The dot is a circle of radius 40 around (480, 320), traced as four arcs.
         path.moveTo(480.0F, 360.0F);
         path.quadToRelative(17.0F, 0.0F, 28.5F, -11.5F);
         path.reflectiveQuadTo(520.0F, 320.0F);
         path.quadToRelative(0.0F, -17.0F, -11.5F, -28.5F);
         path.reflectiveQuadTo(480.0F, 280.0F);
         path.quadToRelative(-17.0F, 0.0F, -28.5F, 11.5F);
         path.reflectiveQuadTo(440.0F, 320.0F);
         path.quadToRelative(0.0F, 17.0F, 11.5F, 28.5F);
         path.reflectiveQuadTo(480.0F, 360.0F);
         path.close();
         // The outer circle has radius 400 around the centre, running bottom, left, top, right.
         path.moveTo(480.0F, 880.0F);
         path.quadToRelative(-83.0F, 0.0F, -156.0F, -31.5F);
         path.reflectiveQuadTo(197.0F, 763.0F);
         path.quadToRelative(-54.0F, -54.0F, -85.5F, -127.0F);
         path.reflectiveQuadTo(80.0F, 480.0F);
         path.quadToRelative(0.0F, -83.0F, 31.5F, -156.0F);
         path.reflectiveQuadTo(197.0F, 197.0F);
         path.quadToRelative(54.0F, -54.0F, 127.0F, -85.5F);
         path.reflectiveQuadTo(480.0F, 80.0F);
         path.quadToRelative(83.0F, 0.0F, 156.0F, 31.5F);
         path.reflectiveQuadTo(763.0F, 197.0F);
         path.quadToRelative(54.0F, 54.0F, 85.5F, 127.0F);
         path.reflectiveQuadTo(880.0F, 480.0F);
         path.quadToRelative(0.0F, 83.0F, -31.5F, 156.0F);
         path.reflectiveQuadTo(763.0F, 763.0F);
         path.quadToRelative(-54.0F, 54.0F, -127.0F, 85.5F);
         path.reflectiveQuadTo(480.0F, 880.0F);
         path.close();
         // The inner circle has radius 320 and runs the other way from the outer one, so the disc
         // inside it is not filled and the outline stays a ring.
         path.moveTo(480.0F, 800.0F);
         path.quadToRelative(134.0F, 0.0F, 227.0F, -93.0F);
         path.reflectiveQuadToRelative(93.0F, -227.0F);
         path.quadToRelative(0.0F, -134.0F, -93.0F, -227.0F);
         path.reflectiveQuadToRelative(-227.0F, -93.0F);
         path.quadToRelative(-134.0F, 0.0F, -227.0F, 93.0F);
         path.reflectiveQuadToRelative(-93.0F, 227.0F);
         path.quadToRelative(0.0F, 134.0F, 93.0F, 227.0F);
         path.reflectiveQuadToRelative(227.0F, 93.0F);
         path.close();
         // This subpath has no length, so it encloses no area.
         path.moveTo(480.0F, 480.0F);
         path.close();
         JavaCompose.addPath(builder, path.getNodes(), fill, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
         ImageVector built = builder.build();
         // Stored before returning, so the next call takes the early return.
         cachedInfo = built;
         return built;
      }
   }
}
