/*
 * Draws a Material 3 top app bar whose title and confirm action are driven by two State holders,
 * and gives callers that pass the composer themselves a static entry to it. The bar holds no state
 * of its own: back and confirm clicks go straight to the callbacks, and both State values are read
 * inside the bar's slot lambdas.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.components.bridge

/**
 * A top bar with a back arrow ([onBack]), the title held in [title] and, while [actionEnabled]
 * holds true, a confirm action ([onAction]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigationTopBar(
    onBack: () -> Unit,
    title: State<*>,
    actionEnabled: State<*>,
    modifier: Modifier = Modifier,
    onAction: () -> Unit,
) {
    // The title accepts a value of any type and shows its toString; for example, a State holding
    // 42 shows "42", and a State holding null shows an empty text.
    TopAppBar(
        title = { Text(title.value?.toString().orEmpty()) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        actions = {
            if (actionEnabled.value == true) {
                // Comparing with true means only a Boolean true shows the check; false, null or a
                // non-Boolean value hides it.
                IconButton(onClick = onAction) { Icon(Icons.Filled.Check, contentDescription = null) }
            }
        },
    )
}

/** Screen helpers as compiled callers call them (composer and flags last). */
object ScreenHelpers {
    /**
     * The annotation makes this a static method on ScreenHelpers; a null modifier becomes the
     * plain Modifier, the composable's own default.
     */
    @JvmStatic
    fun navigationTopBar(
        onBack: () -> Unit, title: State<*>, actionEnabled: State<*>, modifier: Modifier?, onAction: () -> Unit,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = bridge(composer) { NavigationTopBar(onBack, title, actionEnabled, modifier ?: Modifier, onAction) }
}
