/*
 * Draws a padded column with two required text fields. The first is bound to primaryAction and
 * labelled as first name, the second to secondaryAction and labelled as last name. The caller owns
 * both FormInput objects, so the typed values live there and this class keeps no UI state of its
 * own.
 */
package app.account.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import de.syletec.ladeapp.R
import app.ui.components.FormInput
import app.ui.components.MaterialComponentsKt.FormTextField

internal class RevokeDialogContent(
    primaryAction: FormInput<String>,
    secondaryAction: FormInput<String>
)  {

    private val primaryAction: FormInput<String>
    private val secondaryAction: FormInput<String>

    init {
        this.primaryAction = primaryAction
        this.secondaryAction = secondaryAction
    }

    /**
     * As an operator invoke, an instance is called like a composable function, for example
     * content() inside a dialog body.
     */
    @Composable
    operator fun invoke() {
        Column(Modifier.padding(16.dp)) {
            FormTextField(
                primaryAction,
                title = stringResource(R.string.first_name),
                placeholder = stringResource(R.string.required),
                capitalization = KeyboardCapitalization.Words,
            )
            Spacer(Modifier.height(16.dp))
            FormTextField(
                secondaryAction,
                title = stringResource(R.string.last_name),
                placeholder = stringResource(R.string.required),
                capitalization = KeyboardCapitalization.Words,
            )
        }
    }
}
