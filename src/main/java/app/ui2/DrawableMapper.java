/*
 * Turns an image result into a Compose Painter, choosing by the result's runtime type. A bitmap
 * result becomes a BitmapPainter sized to the bitmap. A drawable image becomes a ConfigSource
 * around its resolved, mutated drawable. Anything else is wrapped as a ResultPainter.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import drawables.ConfigSource;
import androidx.compose.ui.graphics.ImageBitmap;
import imageloading.ResultPainter;
import images.BitmapResult;
import coil3.DrawableImage;
import images.DrawableResult;
import images.OptionResolver;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.painter.Painter;

public abstract class DrawableMapper {
    public static final Painter toDrawable(DrawableResult drawableResult, Context context, int tint) {
        Painter painter;
        // The checks are tried in order, so a result matching none of the first two falls through
        // to the generic wrapper.
        if (drawableResult instanceof BitmapResult) {
            Bitmap bitmap = ((BitmapResult) drawableResult).bitmap;
            // Width in the high 32 bits, height in the low 32 bits.
            BitmapPainter bitmapPainter = new BitmapPainter(new ImageBitmap(bitmap), (long) bitmap.getWidth() << 32 | bitmap.getHeight() & 0xffffffffL);
            // The int argument is stored in the painter's quality field; it is not applied as a
            // colour.
            bitmapPainter.quality = tint;
            painter = bitmapPainter;
        } else if (drawableResult instanceof DrawableImage) {
            // mutate() gives this painter its own drawable state, so later changes do not reach
            // other users of the same resource drawable.
            painter = new ConfigSource(OptionResolver.resolveDrawable(drawableResult, context.getResources()).mutate());
        } else {
            painter = new ResultPainter(drawableResult);
        }
        return painter;
    }
}
