package app.ui

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.ui.components.ConfirmDialogState as DialogController

/**
 * Fasst Logik zusammen:
 * 1) Wenn ungespeicherte Änderungen existieren -> Dialog anzeigen.
 * 2) Wenn keine Änderungen existieren -> normal zurück navigieren.
 */
class UnsavedChangesGuard(
    val dialog: DialogController,
    val navController: NavController,
    val hasChanges: State<Boolean>,
) {
    /**
     * When there are pending changes, only the dialog is shown and no navigation happens.
     * hasChanges is read at call time.
     */
    fun requestBack() {
        if (hasChanges.value) {
            dialog.setVisible(true)
            return
        }
        navController.navigateUp()
    }
}
