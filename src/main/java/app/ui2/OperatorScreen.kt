package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.Contact
import app.charging4.Image
import app.charging4.Operator
import app.charging4.Profile
import app.navigation.routes.ErrorMessage
import app.operators.OperatorState
import app.screen.ActionRow
import app.screen.ProviderLogo
import app.theme.ThemeUtils
import app.theme.background
import app.transactions.ContactActionLauncher
import app.ui.ToggleState
import app.ui.components.AppScaffold
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.LoadingIndicator
import app.ui.components.TopBarOptions
import de.syletec.ladeapp.R
import work.result.ErrorWithValue
import work.result.Loading
import work.result.ScreenState
import work.result.Success

/**
 * The support screen: the contact of the charge point operator of [operatorState] (an
 * [OperatorState], or null for the general support), with a retry through [onRetry] when it
 * failed to load, and for a signed-in user ([contentState] holds the cards and the profile) the
 * contacts of the user's providers. A tap on an e-mail address or phone number writes or dials it
 * (ContactActionLauncher).
 */
@Composable
fun OperatorScreen(
    onNavigateUp: () -> Unit,
    operatorState: State<Any?>,
    contentState: State<Any?>,
    modifier: Modifier?,
    onRetry: () -> Unit,
) {
    val background = ThemeUtils.colorLocal.current.background
    AppScaffold(
        modifier ?: Modifier,
        background,
        TopBarOptions(stringResource(R.string.profile_support), background, onNavigateUp = onNavigateUp),
    ) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            val operator = operatorState.value as? OperatorState
            when (val state = operator?.state) {
                null -> Unit
                is Success<*> -> {
                    val value = state.value as Operator
                    ContactSection(stringResource(R.string.station_operator_title, value.name), value.logo, value.contact)
                }
                is Loading -> LoadingIndicator(Modifier.padding(16.dp))
                is ErrorWithValue<*> -> ErrorMessage(state, onRetry)
                else -> Unit
            }
            // The signed-in user's providers, each once, in the order of the profile's customers.
            val profile = (contentState.value as? Pair<*, *>)?.second as? ScreenState<*>
            val providers = ((profile as? Success<*>)?.value as Profile?)?.customers.orEmpty()
                .map { it.provider }
                .distinctBy { it.id }
            for (provider in providers) {
                ContactSection(provider.name, provider.logo, provider.contact)
            }
        }
    }
}

/** A titled card of the e-mail and phone rows of [contact], under the [logo] when there is one. */
@Composable
private fun ContactSection(title: String, logo: Image?, contact: Contact?) {
    val context = LocalContext.current
    val failed = remember { ToggleState() }
    if (logo != null) {
        ProviderLogo(logo)
    }
    StyledText(title, Modifier.padding(top = 16.dp, bottom = 8.dp))
    if (contact != null) {
        ActionRow(contact.email, ContactActionLauncher(context, contact.email, failed, 1), isFirst = true)
        ActionRow(contact.phoneNumber, ContactActionLauncher(context, contact.phoneNumber, failed, 0), isLast = true)
    }
}
