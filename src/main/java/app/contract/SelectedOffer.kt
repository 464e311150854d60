package app.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The contract offer an existing customer picked, handed on to the next step of the add-contract
 * flow: the two texts the offer list passes along, the flow's progress and the activation code the
 * user entered (if any).
 */
@Parcelize
data class SelectedOffer(
    val offerName: String?,
    val offerCode: String?,
    val progress: Float,
    val activationCode: String?,
) : Parcelable
