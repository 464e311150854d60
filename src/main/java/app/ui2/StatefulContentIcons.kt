package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector

/** Cache slot of the account icon that the charge screen builds on first use (app.charge.ui.ScreenContentLambda). */
object StatefulContent {
    /** Null until the first build; then the same vector is reused. */
    var placeholderIcon: ImageVector? = null
}
