package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import app.forceupdate.ui.ForceUpdateContent
import app.navigation.routes.MenuItem as MenuItemRow
import app.theme.LocalAppColors
import app.theme.background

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

/**
 * Compiled-form entry of the update screen content (app/ui3/UpdateScreen.kt, UpdateScreenContent)
 * for the Java restart lambdas of this package: flags and composer first.
 */
object UpdateScreen {

    /** The update prompt on the app background; [onUpdateClicked] runs the update, [canLaunch] enables it. */
    @JvmStatic
    fun UpdateContent(changed: Int, composer: Composer, modifier: Modifier?, onUpdateClicked: () -> Unit, canLaunch: Boolean) {
        bridge(composer) {
            Box((modifier ?: Modifier).fillMaxSize().background(LocalAppColors.current.background)) {
                ForceUpdateContent(PaddingValues(), onUpdateClicked, canLaunch)
            }
        }
    }
}
