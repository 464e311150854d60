package app.billingui

import android.accounts.Account
import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.AccountTokenFetcher
import app.billing.InvoiceRepository
import app.charging4.AttachmentType
import app.dispatch2.NavRouteInvoiceDetails
import app.dispatch2.PdfDownloader
import app.request.ResourceLookup
import app.ui.map.SyncState
import app.holder2.ContextPreferences
import app.ui2.ChargingRoutes
import app.ui2.attachmentLabel
import app.ui2.toAttachment
import download.DownloadFailure
import download.DownloadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import user.Session

/**
 * One invoice of the signed-in user (NavRouteInvoiceDetails) and the download of its PDF into the
 * download cache that [provider] describes (context, session, digest, storage).
 */
class BillingViewModel(
    repoLookup: ResourceLookup,
    savedStateHandle: SavedStateHandle,
    val provider: SyncState,
) : ViewModel() {

    private val invoiceId: String =
        ChargingRoutes.createViewModelWithExtras(savedStateHandle, NavRouteInvoiceDetails::class).invoiceId

    val repository: InvoiceRepository = repoLookup.findResource(invoiceId)

    val uiState = repository.state

    val session: Session get() = provider.logger as Session

    fun refresh() = repository.refresh()

    /**
     * Downloads the invoice's PDF (or takes it from the cache) with the user's token; [loading]
     * is true while it runs.
     */
    fun download(loading: MutableState<Boolean>): Flow<DownloadResult> = flow {
        val invoice = repository.state.value.value
        val attachment = invoice?.attachments?.map { it.toAttachment() }
            ?.firstOrNull { it.fileType == AttachmentType.INVOICE }
        if (attachment == null) {
            emit(DownloadFailure(IllegalStateException("invoice $invoiceId has no PDF")))
            return@flow
        }
        val token = withContext(Dispatchers.IO) {
            val user = session.userComponent()
            (user.component.accountTokenFetcher.get() as AccountTokenFetcher)
                .fetchAuthToken(user.account.get() as Account)
        }
        // The download is titled with the document's label, as the first commit's attachment download
        // (ListScreenContent 3) passes it.
        val title = (provider.storage as ContextPreferences).context.getString(attachmentLabel(attachment.fileType))
        emitAll(PdfDownloader(provider, "invoices", attachment.uri, title)(token))
    }
        .onStart { loading.value = true }
        .onCompletion { loading.value = false }
}
