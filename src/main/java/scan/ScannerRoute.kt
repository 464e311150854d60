package scan

import kotlinx.serialization.Serializable

/**
 * The address list opened for a result (scanner/ScannerResultHandler): the addresses of the
 * provider whose id is [itemName], under [title]; [ratio] offers adding a new address, [action] is
 * the label of the confirm button.
 */
@Serializable
data class ScannerRoute(
    val itemName: String,
    val ratio: Boolean,
    val title: String,
    val action: String?,
)
