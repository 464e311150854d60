package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Home
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon in front of an address row. */
val addressIcon: ImageVector get() = Icons.Outlined.Home

/** The arrow at the end of a row that opens another screen. */
val trailingArrowIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
