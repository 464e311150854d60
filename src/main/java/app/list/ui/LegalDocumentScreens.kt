package app.list.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.DocumentToAccept
import de.syletec.ladeapp.R
import app.screen.ScreenContent
import app.ui.components.bridge
import terms.DocumentCard

object LegalDocumentScreens {
    /**
     * The list item shown when there are no legal documents (the list is a developer overview). The
     * tree gives no text for it (its caller passes none), so it shows none.
     */
    @Composable
    fun EmptyDocumentsMessage() {
    }

    /** Compiled form of [EmptyDocumentsMessage]. */
    @JvmStatic
    fun EmptyDocumentsMessage(changed: Int, composer: Composer) {
        bridge(composer) { EmptyDocumentsMessage() }
    }

    /** The content of a document's consent card (ContentLambda kind 24): the consent request. */
    @JvmField
    val previewLambdaD: (Composer, Int) -> Any? = { composer, _ ->
        bridge(composer) { Text(stringResource(R.string.legal_document_consent_required)) }
    }

    /** Compiled form of [PendingDocument]: one pending document of [providerName]'s. */
    @JvmStatic
    fun DocumentCard(document: DocumentToAccept, isLast: Boolean, providerName: String, composer: Composer, changed: Int) {
        bridge(composer) { PendingDocument(document, isLast, providerName) }
    }
}

/**
 * The provider's name over the card of a document still to accept (its name, link and validity);
 * the last one of the list has no space below.
 */
@Composable
fun PendingDocument(document: DocumentToAccept, isLast: Boolean, providerName: String, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth()) {
        Text(providerName, style = MaterialTheme.typography.labelMedium)
        DocumentCard(ScreenContent(document, 0))
        if (!isLast) Spacer(Modifier.height(8.dp))
    }
}
