package app.components

import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.MaterialComponentsKt

/** The two button styles of prompts: the filled main action and the outlined alternative. */
object AppButtons {

    @Composable
    fun PrimaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
        MaterialComponentsKt.PrimaryButton(title = text, modifier = modifier, onClick = onClick)
    }

    @Composable
    fun SecondaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
        OutlinedButton(onClick = onClick, modifier = modifier) {
            Text(text)
        }
    }
}
