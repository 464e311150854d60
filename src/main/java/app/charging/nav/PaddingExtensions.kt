package app.charging.nav

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** Padding helpers of compiled callers (the map's sheets, app.picker.AnimatedPickerContent). */
object PaddingExtensions {

    /**
     * [padding] with its bottom replaced by [bottom]; start and end are resolved in
     * [layoutDirection], or in the current one when null. A sheet whose height already leaves out
     * the bottom inset takes its padding with bottom 0.
     */
    @JvmStatic
    fun copyPadding(padding: PaddingValues, bottom: Dp, layoutDirection: LayoutDirection?, composer: Composer, default: Int): PaddingValues {
        val direction = layoutDirection ?: composer.consume(LocalLayoutDirection)
        return PaddingValues(
            start = padding.calculateStartPadding(direction),
            top = padding.calculateTopPadding(),
            end = padding.calculateEndPadding(direction),
            bottom = bottom,
        )
    }
}
