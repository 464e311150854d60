package app.ui3

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.components.AppScaffold
import app.ui.components.NavigationIcon
import app.ui.components.TopBarOptions
import de.syletec.ladeapp.R
import de.syletec.ladeapp.screens.creditcardform.CreditCardResponse

/**
 * The payment provider's credit-card check page at [url] under a top bar that closes it. The
 * page answers through its script bridge with the check's result, which goes to [onNavigateback];
 * an answer without a result closes the screen like back does.
 */
@Composable
fun CreditCardFormScreen(
    onBack: () -> Unit,
    url: Uri,
    onNavigateback: (CreditCardResponse) -> Unit,
    modifier: Modifier? = null,
) {
    BackHandler(onBack = onBack)
    AppScaffold(
        modifier = modifier ?: Modifier,
        topBar = TopBarOptions(
            title = stringResource(R.string.credit_card_title),
            containerColor = Color.Unspecified,
            navigationIcon = NavigationIcon.Close,
            onNavigateUp = onBack,
        ),
    ) {
        CreditCardForm(Modifier.fillMaxSize(), url.toString()) { result ->
            if (result != null) onNavigateback(result) else onBack()
        }
    }
}

/** [action] as a plain callback; what it returns (e.g. popBackStack's Boolean) is dropped. */
fun sharedClient(action: () -> Any?): () -> Unit = { action() }
