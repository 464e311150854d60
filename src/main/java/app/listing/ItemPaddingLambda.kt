package app.listing

import E0.q_2
import Q0.r_2
import app.charging2.StationDetail
import widgets.DetailHeader

/** Lazy list item showing a station detail header; the variant selects its padding. */
class ItemPaddingLambda(
    val detail: StationDetail,
    val modifier: r_2,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(input: Any?, composerInput: Any?, changedInput: Any?): Any? {
        val composer = composerInput as q_2
        val changed = changedInput as Int
        // Both branches draw the same header and differ only in the padding passed to a_2.p.
        when (variant) {
            0 -> {
                // When the bits under 0x11 equal exactly 16, the header is skipped and
                // composer.N() runs instead.
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    // Variant 0 passes 16 and 8 where variant 1 passes 24 and 0, each with its own
                    // final flag.
                    val padded = androidx.compose.foundation.layout.a_2.p(modifier, 0f, 16f, 0f, 8f, 5)
                    DetailHeader.header(detail, padded, composer, 48)
                } else {
                    composer.N()
                }
            }
            else -> {
                if (composer.K(changed and 1, (changed and 0x11) != 16)) {
                    val padded = androidx.compose.foundation.layout.a_2.p(modifier, 0f, 24f, 0f, 0f, 13)
                    DetailHeader.header(detail, padded, composer, 48)
                } else {
                    composer.N()
                }
            }
        }
        return Unit
    }
}
