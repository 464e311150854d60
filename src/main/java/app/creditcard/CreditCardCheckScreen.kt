package app.creditcard

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.ui3.CreditCardFormScreen

/**
 * The credit-card check page of [viewModel]; [onSubmit] gets the link the page answers with,
 * [onCancel] closes the screen.
 */
@Composable
fun CreditCardCheckScreen(
    viewModel: CreditCardCheckViewModel,
    onCancel: () -> Unit,
    onSubmit: (Uri) -> Unit,
) {
    CreditCardFormScreen(onBack = onCancel, url = viewModel.url, onNavigateback = onSubmit)
}

/** The view model of type [VM] held by the current back stack entry of this controller. */
@Composable
inline fun <reified VM : ViewModel> NavController.shareViewModel(): VM {
    val entry = checkNotNull(currentBackStackEntry) { "no current back stack entry" }
    return hiltViewModel(entry)
}
