package app.ui2

import androidx.compose.material.icons.filled.Power
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.ui.graphics.vector.ImageVector
import app.charging4.PlugType
import androidx.compose.material.icons.Icons

/** The plug icons and labels for callers that take the plug type as an argument. */
object PlugIcons {
    @JvmStatic
    fun icon(plugType: PlugType): ImageVector = plugType.getIcon()

    @JvmStatic
    fun labelRes(plugType: PlugType): Int = plugType.getLabelResId()

    /** A plug in general, e.g. for a charging session. */
    @JvmStatic
    fun getIcon(): ImageVector = OtherPlugIcons.getDefaultIcon()
}

/** The icon of a plug the app has no drawing of. */
object OtherPlugIcons {
    @JvmStatic
    fun getDefaultIcon(): ImageVector = Icons.Filled.Power
}

/** The icon of the recurring (monthly) fees and of other transactions. */
object FilterIcons {
    @JvmStatic
    fun getIcon(): ImageVector = Icons.Outlined.CalendarMonth
}
