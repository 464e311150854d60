package app.filter

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.components.MaterialComponentsKt

/**
 * The filter row's header chip (label and icon, selected while [selected]); the compiled form of
 * [MaterialComponentsKt.SelectableChip] under the name the filter row calls.
 */
fun MaterialComponentsKt.FilledTextButton(
    label: String, icon: ImageVector?, selected: Boolean, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean,
    showCheck: Boolean, tonalElevation: Float, shadowElevation: Float, composer: Composer, changed: Int, default: Int,
) = SelectableChip(label, icon, selected, onClick, modifier, enabled, showCheck, tonalElevation, shadowElevation, composer, changed, default)
