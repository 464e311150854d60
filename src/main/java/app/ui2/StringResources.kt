package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * String resources for composables that read them through one object (the compiled form, which
 * also takes the composer, is app.chargepoint.ChargePointFilterMapper).
 */
object StringResources {
    @Composable
    fun getStringResource(id: Int): String = stringResource(id)

    @Composable
    fun getFormattedString(id: Int, args: Array<out Any>): String = stringResource(id, *args)
}
