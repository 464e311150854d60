package app.chargepoint

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource

/** The string resource [id] formatted with [args]; must be called from composition. */
@Composable
@ReadOnlyComposable
fun getFormattedString(id: Int, vararg args: Any): String = stringResource(id, *args)
