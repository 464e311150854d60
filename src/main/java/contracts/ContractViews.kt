package contracts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeUtils
import app.ui.components.bridge
import de.syletec.ladeapp.R
import work.result.AnyScreenState
import work.result.ErrorWithValue
import work.result.Loading

/** The contract section of a charge point: charging with a contract. */
object ContractViews {
    /**
     * The card of a contract charge, drawn as [result] stands: a spinner while it loads, the error's
     * message when it failed, else the offer to charge with a contract with its main button
     * ([onPrimary]) and the support button ([onSecondary]) below.
     */
    @Composable
    fun ContractCard(result: AnyScreenState, modifier: Modifier, onPrimary: () -> Unit, onSecondary: () -> Unit) {
        OutlinedCard(modifier) {
            Column(
                Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                when (result) {
                    is Loading -> CircularProgressIndicator()
                    is ErrorWithValue -> Text(result.error.message(), color = MaterialTheme.colorScheme.error)
                    else -> {
                        Text(stringResource(R.string.prompt_contract_title), style = ThemeUtils.typographyLocal.current.titleStyle())
                        Text(stringResource(R.string.prompt_contract_text), color = ThemeUtils.colorLocal.current.onSurfaceVariant)
                        Button(onClick = onPrimary, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.prompt_contract_button))
                        }
                    }
                }
                TextButton(onClick = onSecondary, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.contact_support))
                }
            }
        }
    }

    /** Compiled-form entry (changed, composer, then the arguments) of [ContractCard]. */
    @JvmStatic
    fun card(changed: Int, composer: Composer, result: AnyScreenState, modifier: Modifier, onPrimary: () -> Unit, onSecondary: () -> Unit) =
        bridge(composer) { ContractCard(result, modifier, onPrimary, onSecondary) }
}
