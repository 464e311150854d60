/*
 * Exposes the status icons as top-level getters. Each getter fetches its vector again on every
 * read, taking three from Material outlined icons and two from vectors defined elsewhere in the
 * app.
 */
package app.ui2

import androidx.compose.material.icons.automirrored.outlined.Undo
import androidx.compose.material.icons.outlined.Error
import androidx.compose.material.icons.outlined.HourglassEmpty
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons as MaterialIcons

// Icons of the charge point statuses (iconFor in StatusBarContent.kt).

val Home24: ImageVector get() = FilledHome24

val CheckCircle16dp: ImageVector get() = ContractTariffs.CheckCircle

val hourglassEmpty: ImageVector get() = MaterialIcons.Outlined.HourglassEmpty

val Error24: ImageVector get() = MaterialIcons.Outlined.Error

/**
 * The auto-mirrored Undo flips horizontally in right-to-left layouts.
 */
val UndoAlt24: ImageVector get() = MaterialIcons.AutoMirrored.Outlined.Undo
