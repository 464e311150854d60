package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the top bar's [NavigationIcon], as [ComposeComponents.AppTopBar] draws them. */
object NavigationIconVectors {

    /** Close for [NavigationIcon.Close], else the (mirrored) back arrow. */
    @JvmStatic
    fun vectorOf(icon: NavigationIcon): ImageVector =
        if (icon == NavigationIcon.Close) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack
}
