package app.ui2

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.api.enums.ContractStatus
import app.theme.AppColorRoles
import app.theme.AppColors
import app.theme.ThemeUtils
import de.syletec.ladeapp.R

/** The label of a contract's status in the contracts list. */
@StringRes
fun statusLabelRes(status: ContractStatus): Int = when (status) {
    ContractStatus.REQUESTED -> R.string.contract_status_requested
    ContractStatus.ACTIVE -> R.string.contract_status_active
    ContractStatus.EXPIRED -> R.string.contract_status_expired
    ContractStatus.CANCELED -> R.string.contract_status_canceled
    ContractStatus.TERMINATED -> R.string.contract_status_terminated
    ContractStatus.PAYMENT_AUTHORIZATION_FAILED -> R.string.contract_status_payment_failed
    ContractStatus.REVOKED -> R.string.contract_status_revoked
    ContractStatus.MIGRATED -> R.string.contract_status_migrated
    ContractStatus.CONFIRMED -> R.string.contract_status_confirmed
    ContractStatus.FUTURE -> R.string.contract_status_future
    ContractStatus.UNKNOWN_API_VALUE -> R.string.contract_status_unknown
}

/**
 * The colour of a contract's status label: green while it can be charged with (active, cancelled
 * but still running), blue before it starts, red when payment failed, grey once it has ended.
 */
@Composable
fun statusColor(status: ContractStatus): AppColorRoles = statusColor(ThemeUtils.colorLocal.current, status)

/** [statusColor] in the given theme colours. */
fun statusColor(colors: AppColors, status: ContractStatus): AppColorRoles {
    return when (status) {
        ContractStatus.ACTIVE, ContractStatus.CANCELED -> colors.statusGreen
        ContractStatus.REQUESTED, ContractStatus.CONFIRMED, ContractStatus.FUTURE -> colors.statusBlue
        ContractStatus.PAYMENT_AUTHORIZATION_FAILED -> colors.statusRed
        else -> colors.statusGray
    }
}

/** The arrow at the end of a list row that opens the item's details. */
fun chevronIcon(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
