/*
 * Draws a station detail header as a lazy list item with padding chosen by variant: 16 dp above
 * and 8 dp below for variant 0, 24 dp above for any other value; the first argument is ignored.
 */
package app.listing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.charging2.StationDetail
import widgets.DetailHeader
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** Lazy list item showing a station detail header; the variant selects its padding. */
class ItemPaddingLambda(
    val detail: StationDetail,
    val modifier: Modifier,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(input: Any?, composerInput: Any?, changedInput: Any?): Any? {
        val composer = composerInput as Composer
        val changed = changedInput as Int
        when (variant) {
            0 -> {
                // Skips only when bits 0x11 equal 16, i.e. bit 16 set and bit 0 clear; otherwise
                // the header is emitted.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val padded = modifier.padding(top = 16.dp, bottom = 8.dp)
                    DetailHeader.header(detail, padded, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Every non-zero variant lands here and gets only top padding.
                    val padded = modifier.padding(top = 24.dp)
                    DetailHeader.header(detail, padded, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
