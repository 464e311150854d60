/*
 * Renders an invoice screen from a ScreenState. With no value, it fills the space with a centred
 * progress indicator, or with the block error when the state is an ErrorWithValue. With a value,
 * it lays out a LazyColumn of details and document cards, and an error that comes with the value
 * stays above that content. Each card sends its click by file type to onSelect or onListItem.
 * attachmentLabel picks the card's text.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charging4.AttachmentType
import app.charging4.InvoiceAttachment
import app.theme.LocalLocalizedResources
import app.ui.ErrorContent
import app.ui.ErrorViewType
import app.ui.components.SectionHeader
import de.syletec.ladeapp.R
import de.syletec.ladeapp.apimodel.model.InvoiceResponseDto
import work.result.ErrorWithValue
import work.result.ScreenState

/**
 * The invoice of [state]: provider and date, total, and its documents. The invoice PDF opens
 * through [onSelect]; any other document through [onListItem] (without it, only the invoice PDF
 * is offered). While nothing is loaded a progress indicator shows, after a failure the error
 * with [onRefresh] as retry.
 */
@Composable
fun InvoiceScreenBody(
    state: ScreenState<InvoiceResponseDto>,
    onRefresh: () -> Unit,
    onSelect: () -> Unit,
    onListItem: ((InvoiceAttachment) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val invoice = state.value
    // With no value, an ErrorWithValue shows the error with retry, and any other state counts as
    // still loading.
    if (invoice == null) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (state is ErrorWithValue) {
                InvoiceError(state, onRefresh)
            } else {
                CircularProgressIndicator()
            }
        }
        // Returning here keeps the list below from reading a null invoice.
        return
    }
    // When onListItem is null, only INVOICE attachments remain, so [INVOICE, REFUND] becomes
    // [INVOICE]. When onListItem is set, every mapped attachment stays, in the DTO's order.
    val attachments = invoice.attachments.map { it.toAttachment() }
        .filter { it.fileType == AttachmentType.INVOICE || onListItem != null }
    LazyColumn(modifier.fillMaxSize()) {
        // An error that still carries a value becomes the first row, above that value, with
        // onRefresh as its retry.
        if (state is ErrorWithValue) {
            item { InvoiceError(state, onRefresh) }
        }
        item { SectionHeader(stringResource(R.string.invoice_details_section_title)) }
        item {
            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(invoice.provider.name)
                // The date and the total are formatted by the current LocalLocalizedResources. The
                // date is inserted into the invoice_date string.
                Text(stringResource(R.string.invoice_date, LocalLocalizedResources.current.dateFormatter().formatDate(invoice.createdDateTime)))
                Text(LocalLocalizedResources.current.currencyFormatter().formatCurrency(invoice.totalGrossPrice.toPrice()))
            }
        }
        // The documents heading is left out when the filter leaves nothing, for example with no
        // INVOICE attachment and no onListItem.
        if (attachments.isNotEmpty()) {
            item { SectionHeader(stringResource(R.string.documents_heading)) }
            items(attachments) { attachment ->
                ClickableCard(
                    stringResource(attachmentLabel(attachment.fileType)),
                    {
                        // Non-INVOICE cards exist only when onListItem was non-null, so the ?.
                        // call reaches the callback for each card shown.
                        if (attachment.fileType == AttachmentType.INVOICE) onSelect() else onListItem?.invoke(attachment)
                    },
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                )
            }
        }
    }
}

/**
 * Both the full-screen error and the in-list error use this, so each shows the same block error
 * with the same retry.
 */
@Composable
private fun InvoiceError(state: ErrorWithValue<*>, onRetry: () -> Unit) {
    ErrorContent(state.error.throwable, onRetry, ErrorViewType.BLOCK, Modifier.fillMaxWidth())
}

/** The label of a document of an invoice. */
fun attachmentLabel(type: AttachmentType): Int = when (type) {
    AttachmentType.INVOICE -> R.string.invoice_attachment_invoice
    AttachmentType.INVOICE_DETAILS -> R.string.invoice_attachment_details
    AttachmentType.REFUND -> R.string.invoice_attachment_refund
    // Attachments of unknown type still get a card, labelled with the generic other-document text.
    AttachmentType.UNKNOWN -> R.string.invoice_attachment_other
}
