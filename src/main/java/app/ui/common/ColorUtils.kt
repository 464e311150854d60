package app.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.ui3.RegistrationPrompts

/** Colour helpers for compiled callers, which pass colours as packed Longs. */
object ColorUtils {
    /** The content colour the theme pairs with [color] (e.g. onPrimary for primary), packed. */
    @JvmStatic
    fun contentColorFor(colors: AppColors, color: Long): Long =
        RegistrationPrompts.contentColorFor(colors, Color(color.toULong())).value.toLong()

    /** [color] as disabled content shows it: at 38 % opacity, packed. */
    @JvmStatic
    fun disabledColor(color: Long, composer: Composer): Long =
        Color(color.toULong()).copy(alpha = 0.38f).value.toLong()
}
