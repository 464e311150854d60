/*
 * Builds one vector icon on first request and keeps it in a static field for reuse. accessibleIcon
 * opens an image-vector builder and traces the outline through an IconPath whose calls append to a
 * shared path builder; three StaticHelpers and NodeUpdater calls write to that same builder in
 * between. It then closes the path, adds the nodes as one solid-filled path and builds the image.
 */
package app.ui2;

import app.di.StaticHelpers;
import app.helpers.NodeUpdater;
import app.ui.JavaCompose;
import java.util.List;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolder {
   /**
    * Null until accessibleIcon first runs. Because the field is public and writable, setting it
    * back to null makes the next call rebuild the icon.
    */
   public static ImageVector cachedIcon = null;
   public static final int defaultFlags = 0;

   public static final ImageVector accessibleIcon() {
      ImageVector icon = cachedIcon;
      if (icon != null) {
         return icon;
      }

      // The outline's coordinates span 0 to 960, matching the two 960 arguments, while the two 24
      // arguments give the drawn size. Each coordinate therefore scales by 24/960 = 0.025, so the
      // start point 400, 880 lands at 10, 22.
      ImageVector.Builder builder = JavaCompose.imageVectorBuilder("Accessible24dp000000Fill0Wght400Grad0Opsz24", 24.0F, 24.0F, 960.0F, 960.0F, 0L, 0, false, 224);
      SolidColor fill = JavaCompose.solidColor(4278190080L);
      List emptyPath = VectorKt.getEmptyPath();
      IconPath path = new IconPath(400.0F, 880.0F);
      path.u(-83.0F, 0.0F, -141.5F, -58.5F);
      path.w(200.0F, 680.0F);
      path.u(0.0F, -51.0F, 23.0F, -94.0F);
      path.x(61.0F, -70.0F);
      path.u(14.0F, -10.0F, 30.0F, -7.0F);
      path.x(26.0F, 17.0F);
      path.u(10.0F, 14.0F, 7.5F, 30.0F);
      path.w(331.0F, 582.0F);
      path.u(-23.0F, 17.0F, -37.0F, 42.5F);
      path.w(280.0F, 680.0F);
      path.u(0.0F, 50.0F, 35.0F, 85.0F);
      path.x(85.0F, 35.0F);
      path.u(30.0F, 0.0F, 55.5F, -14.0F);
      path.x(42.5F, -37.0F);
      path.u(10.0F, -14.0F, 26.0F, -16.5F);
      path.x(30.0F, 7.5F);
      path.u(14.0F, 10.0F, 17.0F, 26.0F);
      path.x(-7.0F, 30.0F);
      path.u(-27.0F, 38.0F, -70.0F, 61.0F);
      // This writes directly to the IconPath's builder, so it falls in sequence between the
      // IconPath calls around it. Moving it would reorder the outline's segments, and the same
      // holds for the calls at 252 and 257.
      StaticHelpers.addCurveSegment(path.builder, -94.0F, 23.0F, 720.0F, 880.0F);
      path.u(-17.0F, 0.0F, -28.5F, -11.5F);
      path.w(680.0F, 840.0F);
      path.A(-160.0F);
      path.p(480.0F, 680.0F);
      path.u(-33.0F, 0.0F, -56.5F, -23.5F);
      path.w(400.0F, 600.0F);
      path.A(-240.0F);
      path.u(0.0F, -33.0F, 23.5F, -56.5F);
      path.w(480.0F, 280.0F);
      path.u(24.0F, 0.0F, 41.5F, 10.5F);
      path.w(559.0F, 324.0F);
      path.u(45.0F, 54.0F, 81.5F, 79.0F);
      path.x(78.5F, 33.0F);
      path.u(17.0F, 3.0F, 29.0F, 15.0F);
      path.x(12.0F, 29.0F);
      path.u(0.0F, 17.0F, -12.5F, 28.0F);
      path.x(-28.5F, 8.0F);
      path.u(-44.0F, -8.0F, -85.5F, -28.0F);
      NodeUpdater.addPathSegment(path.builder, 560.0F, 442.0F, 138.0F, 120.0F);
      path.u(33.0F, 0.0F, 56.5F, 23.5F);
      path.w(760.0F, 660.0F);
      path.A(180.0F);
      path.u(0.0F, 17.0F, -11.5F, 28.5F);
      StaticHelpers.addLineSegment(path.builder, 720.0F, 880.0F, 480.0F, 240.0F);
      path.u(-33.0F, 0.0F, -56.5F, -23.5F);
      path.w(400.0F, 160.0F);
      path.u(0.0F, -33.0F, 23.5F, -56.5F);
      path.w(480.0F, 80.0F);
      path.u(33.0F, 0.0F, 56.5F, 23.5F);
      path.w(560.0F, 160.0F);
      path.u(0.0F, 33.0F, -23.5F, 56.5F);
      path.w(480.0F, 240.0F);
      // Every path call must come before the nodes are read on the next line.
      path.g();
      JavaCompose.addPath(builder, path.getNodes(), fill, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
      ImageVector built = builder.build();
      // Stored so that later calls return at the null check without retracing the path.
      cachedIcon = built;
      return built;
   }
}
