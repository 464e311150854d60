package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.navigation.routes.MenuItem as MenuItemRow

/**
 * Compiled-form entries of the profile screen's menu rows (app/navigation/routes/AccountScreens.kt)
 * for the Java restart lambdas of this package: flags and composer first, then the arguments in
 * the order the compiled callers pass them.
 */
object AccountScreens {

    /** [MenuItemRow]; bits of [default]: modifier 3, isFirst 4, isLast 5. */
    @JvmStatic
    fun MenuItem(
        changed: Int, default: Int, composer: Composer, modifier: Modifier?, icon: ImageVector, title: String,
        onClick: () -> Unit, isFirst: Boolean, isLast: Boolean,
    ) {
        bridge(composer) {
            MenuItemRow(
                onClick, icon, title, modifier ?: Modifier, !default.isDefault(4) && isFirst, !default.isDefault(5) && isLast,
            )
        }
    }
}
