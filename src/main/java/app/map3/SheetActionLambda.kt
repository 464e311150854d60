/*
 * Handles a permission sheet action. Case 0 hides the settings info and asks for permission again;
 * any other index clears the info flag directly and opens the settings launcher.
 */
package app.map3

import app.location2.LocationPermissionState

internal class SheetActionLambda(
    private val sheetState: LocationPermissionState,
    private val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                sheetState.setShowingSettingsInfo(false)
                sheetState.launchRequest(false)
            }
            else -> {
                sheetState.isShowingSettingsInfoState.value = false
                sheetState.settingsLauncher.launch(Unit)
            }
        }
    }
}
