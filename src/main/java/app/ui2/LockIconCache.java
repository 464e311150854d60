/*
 * Holds a static ImageVector slot and an int constant.
 */
package app.ui2;

import androidx.compose.ui.graphics.vector.ImageVector;


public abstract class LockIconCache {
    public static ImageVector cachedIcon;
    public static final int stable = 0;
}
