package app.creditcard

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.ui3.CreditCardFormScreen
import de.syletec.ladeapp.screens.creditcardform.CreditCardResponse

/**
 * The credit-card check page of [viewModel]; [onSubmit] gets the result the page answers with,
 * [onCancel] closes the screen.
 */
@Composable
fun CreditCardCheckScreen(
    viewModel: CreditCardCheckViewModel,
    onCancel: () -> Unit,
    onSubmit: (CreditCardResponse) -> Unit,
) {
    CreditCardFormScreen(onBack = onCancel, url = viewModel.url, onNavigateback = onSubmit)
}

/**
 * The view model of type [VM] held by the back stack entry that was current when this screen was
 * first composed (while it leaves, the current entry is already the one below it).
 */
@Composable
inline fun <reified VM : ViewModel> NavController.shareViewModel(): VM {
    val entry = remember { checkNotNull(currentBackStackEntry) { "no current back stack entry" } }
    return hiltViewModel(entry)
}
