/*
 * Shows a full-screen editor for one select field. A top bar holds a back arrow and a Save text
 * button, and below it a column holds an optional progress bar and the field. isSaving is read
 * once per composition into saving, which both disables Save and locks the field, so a second save
 * cannot be started while one runs. Navigating back and saving are left entirely to the caller's
 * callbacks.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.ComposeComponents
import app.ui.components.DropdownInput
import de.syletec.ladeapp.R

/**
 * Edit screen of one select field ([input]): back arrow ([onNavigateUp]) and a save action
 * ([onSave]) that is offered when [enabled] and nothing is being saved. While [isSaving] holds true a
 * progress bar shows and the field is locked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownEditScreen(
    onNavigateUp: () -> Unit,
    onSave: () -> Unit,
    enabled: Boolean,
    isSaving: State<Boolean>,
    input: DropdownInput,
    modifier: Modifier,
) {
    // Reading the State here subscribes this composition to it, so any change of isSaving
    // recomposes the whole screen.
    val saving = isSaving.value
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onNavigateUp) {
                        // A null content description leaves the back arrow without a spoken label.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    TextButton(onClick = onSave, enabled = enabled && !saving) {
                        // Save is enabled only when the caller allows it and no save runs; for
                        // example, enabled true with saving true gives a disabled button.
                        Text(stringResource(R.string.save))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // The bar is placed above the field and pushes it down only while saving.
            if (saving) LinearProgressIndicator(Modifier.fillMaxWidth())
            // The field gets !saving and false positionally, followed by the composer and two zero
            // flag Ints.
            ComposeComponents.LabeledSelectField(
                input, Modifier.fillMaxWidth().padding(16.dp), !saving, false, currentComposer, 0, 0,
            )
        }
    }
}
