package app.ui2

import androidx.compose.ui.graphics.vector.ImageVector
import app.charging4.StartingFee
import de.syletec.ladeapp.apimodel.model.StartingFeeDto

/**
 * Converts the remote DTO into the model.
 */

object StartingFeeMapper {

    // Cached icon
    @JvmField
    var cachedIcon: ImageVector? = null

    /*----------------------------------------------------------------------------
    StartingFeeDto → StartingFee          (toModel)
     ----------------------------------------------------------------------------*/

    fun StartingFeeDto.toStartingFeeModel(): StartingFee = StartingFee(
        startTime,
        grossPrice.toPrice()
    )


}
