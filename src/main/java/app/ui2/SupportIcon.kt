package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.icons.Support

/** The icon of the "contact support" button. */
fun getSupportIcon(): ImageVector = Support
