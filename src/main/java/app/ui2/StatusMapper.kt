/*
 * Maps each API station status to the OpeningState of the same name; as an else-less when
 * expression, it must cover every StationStatus value.
 */
package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import app.api.enums.StationStatus
import app.charging4.OpeningState

object StatusMapper {

    @JvmField
    var icon: ImageVector? = null

    fun StationStatus.toStatusModel(): OpeningState = when (this) {
        StationStatus.OPEN -> OpeningState.OPEN
        StationStatus.CLOSED -> OpeningState.CLOSED
        StationStatus.OPENS_SOON -> OpeningState.OPENS_SOON
        StationStatus.CLOSES_SOON -> OpeningState.CLOSES_SOON
    }

}
