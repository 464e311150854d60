/*
 * Builds the arrow-forward vector icon on the first call and keeps it in a static field, so later
 * calls return the same ImageVector. The arrow is one closed path in a 960 by 960 viewport, scaled
 * to a 24 by 24 dp image and filled with a single solid colour. A separate one-line helper tints a
 * Drawable.
 */
package app.ui2;

import android.graphics.drawable.Drawable;
import app.compose.ComposableLambdaFactory;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorKt;
import app.ui.JavaCompose;
import java.util.List;

public abstract class IconTints {
   /**
    * The check and the write are not synchronized, so concurrent first calls may each build an
    * icon from the same constants.
    */
   public static ImageVector cachedArrowForward;

   public static final ImageVector getArrowForward() {
      ImageVector cached = cachedArrowForward;
      if (cached != null) {
         return cached;
      } else {
         // A 960-unit viewport over 24 dp means each path unit is 1/40 dp.
         ImageVector.Builder builder = JavaCompose.imageVectorBuilder("ArrowForward", 24.0F, 24.0F, 960.0F, 960.0F, 0L, 0, false, 224);
         SolidColor fill = JavaCompose.solidColor(4293454573L);
         List emptyPath = VectorKt.getEmptyPath();
         PathBuilder path = ComposableLambdaFactory.startPath(647.0F, 520.0F, 200.0F, 520.0F);
         path.quadToRelative(-17.0F, 0.0F, -28.5F, -11.5F);
         path.reflectiveQuadTo(160.0F, 480.0F);
         path.quadToRelative(0.0F, -17.0F, 11.5F, -28.5F);
         path.reflectiveQuadTo(200.0F, 440.0F);
         // Starting from x 200, the relative 447 brings the shaft to x 647, the point where the
         // head begins.
         path.horizontalLineToRelative(447.0F);
         path.lineTo(451.0F, 244.0F);
         path.quadToRelative(-12.0F, -12.0F, -11.5F, -28.0F);
         path.reflectiveQuadToRelative(12.5F, -28.0F);
         path.quadToRelative(12.0F, -11.0F, 28.0F, -11.5F);
         path.reflectiveQuadToRelative(28.0F, 11.5F);
         path.lineToRelative(264.0F, 264.0F);
         path.quadToRelative(6.0F, 6.0F, 8.5F, 13.0F);
         path.reflectiveQuadToRelative(2.5F, 15.0F);
         path.quadToRelative(0.0F, 8.0F, -2.5F, 15.0F);
         path.reflectiveQuadToRelative(-8.5F, 13.0F);
         path.lineTo(508.0F, 772.0F);
         path.quadToRelative(-11.0F, 11.0F, -27.5F, 11.0F);
         path.reflectiveQuadTo(452.0F, 772.0F);
         path.quadToRelative(-12.0F, -12.0F, -12.0F, -28.5F);
         path.reflectiveQuadToRelative(12.0F, -28.5F);
         // Before this step the pen is at (452, 715), so the relative (195, -195) ends at (647,
         // 520), the point where the path began.
         path.lineToRelative(195.0F, -195.0F);
         path.close();
         JavaCompose.addPath(builder, path.getNodes(), fill, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F);
         ImageVector built = builder.build();
         // Stored before returning so the next call takes the early return.
         cachedArrowForward = built;
         return built;
      }
   }

   public static void setIconTint(Drawable drawable, int tint) {
      drawable.setTint(tint);
   }
}
