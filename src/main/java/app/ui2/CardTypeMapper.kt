/*
 * Converts a CurrentType into a CardChargeType by enum position.
 */
package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import app.api.enums.CurrentType
import app.charging4.CardChargeType
import kotlin.NoWhenBranchMatchedException

object CardTypeMapper {
    @JvmField
    var cardTypeFormatter: ImageVector? = null

    /**
     * Maps a current type to its charge card type.
     */
    @JvmStatic
    fun toCardType(currentType: CurrentType): CardChargeType {
        // The match is on ordinal, so the order of CurrentType constants matters: positions 0, 1
        // and 2 give AC, DC and AC_DC, and any other position throws.
        return when (currentType.ordinal) {
            0 -> CardChargeType.AC
            1 -> CardChargeType.DC
            2 -> CardChargeType.AC_DC
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
