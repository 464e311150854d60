/*
 * Wraps the Configuration's locale list in j2.g_2 and then in j2.f_2, building new wrappers on
 * each call.
 */
package app.ui3;

import android.content.res.Configuration;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class LocaleListUtils {

    public static ImageVector cachedIcon;

    public static j2.f_2 getLocaleList(Configuration configuration) {
        return new j2.f_2(new j2.g_2(configuration.getLocales()));
    }
}
