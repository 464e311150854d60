package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Receipt as OutlinedReceipt
import androidx.compose.ui.graphics.vector.ImageVector

/** The receipt icon (e.g. of a payment method without an icon of its own). */
val Receipt: ImageVector get() = Icons.Outlined.OutlinedReceipt
