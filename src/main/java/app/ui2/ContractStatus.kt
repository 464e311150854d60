package app.ui2

import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons

/** The crossed circle of a blocked or cancelled state. */
fun createCancelIcon(): ImageVector = Icons.Outlined.Cancel
