package app.list.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.ComposeComponents.StyledText
import app.ui.components.bridge

object LegalDocumentScreens {
    /** The list item shown when there are no legal documents (the list is a developer overview). */
    @Composable
    fun EmptyDocumentsMessage() {
        StyledText(
            text = "No legal documents",
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            textAlign = TextAlign.Center,
        )
    }

    /** Compiled form of [EmptyDocumentsMessage]. */
    @JvmStatic
    fun EmptyDocumentsMessage(changed: Int, composer: Composer) {
        bridge(composer) { EmptyDocumentsMessage() }
    }
}
