package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.RestartAlt
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the filter screens' top bars (transactions, invoices, charge points). */
object TransactionsScreen {
    /** The "reset the filter" action. */
    @JvmStatic
    val resetSettingsIcon: ImageVector
        get() = Icons.Outlined.RestartAlt

    @JvmStatic
    fun icon(): ImageVector = resetSettingsIcon
}
