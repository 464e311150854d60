/*
 * Helpers for making color stops and for null checks on an array prefix.
 */
package app.ui2;

import drawing.ColorStop;
import androidx.compose.ui.graphics.SolidColor;

public abstract class VectorUtils {
    public static final ColorStop createColorStop(float position, long color) {
        return new ColorStop(position, new SolidColor(color));
    }

    public static void checkNonNullElements(int size, Object[] elements) {
        int index = 0;
        // Only indices below size are checked. For size 2 and [a, null, null] it throws at index
        // 1. Size 0 checks nothing, and a size above the array length throws
        // ArrayIndexOutOfBoundsException.
        while (index < size) {
            if (elements[index] == null) {
                throw new NullPointerException(common.ComposableLambdaFactory.concat(index, "at index "));
            }
            index = index + 1;
        }
    }
}
