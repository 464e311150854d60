/*
 * Maps each charge point status to the icon, color role and label string resource used to display
 * it, and lays out a top-bar screen for the status content. iconFor and labelResFor are plain
 * functions. colorFor is composable because every branch reads the theme through
 * colorLocal.current, so it can be called only during composition. Each when expression lists the
 * statuses one by one with no else branch, so a newly added ChargingStatus value stops compilation
 * until all three mappings name it.
 */
package app.ui2

import de.syletec.ladeapp.R
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.charging4.ChargingStatus
import app.charging4.Provider as ProviderProfile
import app.theme.colorLocal
import app.theme.AppColorRoles
import app.ui.NestedScrollPane
import app.ui.components.TopBarOptions

/**
 * Expression body: the screen is whatever NestedScrollPane emits. The top bar uses the theme's
 * surfaceContainerLow color and a title resolved from a numeric string resource id. The padding
 * the pane hands back goes to the status content as contentPadding. providers stays a State, so
 * its value is read inside ChargePointStatusContent rather than here.
 */
@Composable
fun showTopBar(onNavigateUp: () -> Unit, providers: State<List<ProviderProfile>>) = NestedScrollPane(
    topBar = TopBarOptions(
        containerColor = colorLocal.current.surfaceContainerLow,
        title = stringResource(2131953103),
        onNavigateUp = onNavigateUp
    ),
) { paddingValues ->
    ChargePointStatusContent(
        contentPadding = paddingValues,
        providers = providers,
    )
}

/**
 * Several statuses share an icon, so the icon alone does not identify the status. For example,
 * OCCUPIED and CHARGING both give CheckCircle16dp, and READY gives Error24 like every ERROR_
 * status. Pair it with labelResFor for a distinct text.
 */
fun iconFor(status: ChargingStatus): ImageVector = when (status) {
    ChargingStatus.AVAILABLE -> Home24
    ChargingStatus.OCCUPIED -> CheckCircle16dp
    ChargingStatus.UNKNOWN -> hourglassEmpty
    // The blocked-style statuses call createCancelIcon() on each lookup instead of reading a
    // stored icon property.
    ChargingStatus.BLOCKED -> createCancelIcon()
    ChargingStatus.OPERATIVE -> CheckCircle16dp
    ChargingStatus.INOPERATIVE -> CheckCircle16dp
    ChargingStatus.CHARGING -> CheckCircle16dp
    ChargingStatus.READY -> Error24
    ChargingStatus.BLOCKED_PLANNED -> createCancelIcon()
    ChargingStatus.NOT_LISTED -> UndoAlt24
    ChargingStatus.EMOBILITY -> CheckCircle16dp
    ChargingStatus.UNLISTED -> createCancelIcon()
    ChargingStatus.INITIALISING -> Home24
    ChargingStatus.WAITING -> Home24
    ChargingStatus.ENERGY_TRANSFER -> Home24
    ChargingStatus.SERVICE -> Home24
    ChargingStatus.SHUTDOWN -> Home24
    ChargingStatus.ERROR_UNIDENTIFIED -> Error24
    ChargingStatus.ERROR_VEHICLE -> Error24
    ChargingStatus.ERROR_VANDALISM_VENDOR -> Error24
    ChargingStatus.ERROR_CHARGE_POINT -> Error24
    ChargingStatus.ERROR_NO_CHARGING_TREE -> Error24
    ChargingStatus.ERROR_NO_PERSONAL_PAYMENT_METHOD -> Error24
    ChargingStatus.ERROR_NO_AUTHORIZATION -> Error24
    ChargingStatus.ERROR_CHARGING -> Error24
    ChargingStatus.ERROR_CHARGEPOINT_CHARGING -> Error24
    ChargingStatus.ERROR_TIME_OUT -> Error24
    ChargingStatus.RFU -> Home24
}

/**
 * Returns one of three theme roles: statusGreen, statusRed or statusGray. The icon and color
 * tables are separate, so a status's full look is found by checking both. For example, AVAILABLE
 * gives Home24 in gray, and BLOCKED_PLANNED gives the cancel icon in red.
 */
@Composable
fun colorFor(status: ChargingStatus): AppColorRoles {
    return when (status) {
        ChargingStatus.AVAILABLE -> colorLocal.current.statusGray
        ChargingStatus.OCCUPIED -> colorLocal.current.statusGreen
        ChargingStatus.UNKNOWN -> colorLocal.current.statusGray
        ChargingStatus.BLOCKED -> colorLocal.current.statusRed
        ChargingStatus.OPERATIVE -> colorLocal.current.statusGreen
        ChargingStatus.INOPERATIVE -> colorLocal.current.statusGreen
        ChargingStatus.CHARGING -> colorLocal.current.statusGreen
        ChargingStatus.READY -> colorLocal.current.statusRed
        ChargingStatus.BLOCKED_PLANNED -> colorLocal.current.statusRed
        ChargingStatus.NOT_LISTED -> colorLocal.current.statusGray
        ChargingStatus.EMOBILITY -> colorLocal.current.statusGreen
        ChargingStatus.UNLISTED -> colorLocal.current.statusRed
        ChargingStatus.INITIALISING -> colorLocal.current.statusGray
        ChargingStatus.WAITING -> colorLocal.current.statusGray
        ChargingStatus.ENERGY_TRANSFER -> colorLocal.current.statusGray
        ChargingStatus.SERVICE -> colorLocal.current.statusGray
        ChargingStatus.SHUTDOWN -> colorLocal.current.statusGray
        ChargingStatus.ERROR_UNIDENTIFIED -> colorLocal.current.statusRed
        ChargingStatus.ERROR_VEHICLE -> colorLocal.current.statusRed
        ChargingStatus.ERROR_VANDALISM_VENDOR -> colorLocal.current.statusRed
        ChargingStatus.ERROR_CHARGE_POINT -> colorLocal.current.statusRed
        ChargingStatus.ERROR_NO_CHARGING_TREE -> colorLocal.current.statusRed
        ChargingStatus.ERROR_NO_PERSONAL_PAYMENT_METHOD -> colorLocal.current.statusRed
        ChargingStatus.ERROR_NO_AUTHORIZATION -> colorLocal.current.statusRed
        ChargingStatus.ERROR_CHARGING -> colorLocal.current.statusRed
        ChargingStatus.ERROR_CHARGEPOINT_CHARGING -> colorLocal.current.statusRed
        ChargingStatus.ERROR_TIME_OUT -> colorLocal.current.statusRed
        ChargingStatus.RFU -> colorLocal.current.statusGray
    }
}

@StringRes
fun labelResFor(status: ChargingStatus): Int = when (status) {
    ChargingStatus.AVAILABLE -> R.string.lbl_cps_available
    ChargingStatus.OCCUPIED -> R.string.lbl_cps_occupied
    ChargingStatus.UNKNOWN -> R.string.lbl_cps_unknown
    ChargingStatus.BLOCKED -> R.string.lbl_cps_blocked
    ChargingStatus.OPERATIVE -> R.string.lbl_cps_operative
    ChargingStatus.INOPERATIVE -> R.string.lbl_cps_inoperative
    ChargingStatus.CHARGING -> R.string.lbl_cps_charging
    ChargingStatus.READY -> R.string.lbl_cps_ready
    ChargingStatus.BLOCKED_PLANNED -> R.string.lbl_cps_blocked_planned
    ChargingStatus.NOT_LISTED -> R.string.lbl_cps_not_listed
    ChargingStatus.EMOBILITY -> R.string.lbl_cps_emobility
    ChargingStatus.UNLISTED -> R.string.lbl_cps_unlisted
    ChargingStatus.INITIALISING -> R.string.lbl_cps_initialising
    ChargingStatus.WAITING -> R.string.lbl_cps_waiting
    ChargingStatus.ENERGY_TRANSFER -> R.string.lbl_cps_energy_transfer
    ChargingStatus.SERVICE -> R.string.lbl_cps_service
    ChargingStatus.SHUTDOWN -> R.string.lbl_cps_shutdown
    ChargingStatus.ERROR_UNIDENTIFIED -> R.string.lbl_cps_error_unidentified
    ChargingStatus.ERROR_VEHICLE -> R.string.lbl_cps_error_vehicle
    ChargingStatus.ERROR_VANDALISM_VENDOR -> R.string.lbl_cps_error_vandalism_vendor
    ChargingStatus.ERROR_CHARGE_POINT -> R.string.lbl_cps_error_charge_point
    ChargingStatus.ERROR_NO_CHARGING_TREE -> R.string.lbl_cps_error_no_charging_tree
    ChargingStatus.ERROR_NO_PERSONAL_PAYMENT_METHOD -> R.string.lbl_cps_error_no_personal_payment_method
    ChargingStatus.ERROR_NO_AUTHORIZATION -> R.string.lbl_cps_error_no_authorization
    ChargingStatus.ERROR_CHARGING -> R.string.lbl_cps_error_charging
    ChargingStatus.ERROR_CHARGEPOINT_CHARGING -> R.string.lbl_cps_error_chargepoint_charging
    ChargingStatus.ERROR_TIME_OUT -> R.string.lbl_cps_error_time_out
    ChargingStatus.RFU -> R.string.lbl_cps_rfu
}
