package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.syletec.ladeapp.R
import work.result.ScreenState
import app.list.ui.ListScreenContent
import app.ui.components.TopBarOptions
import app.ui.NestedScrollPane
import app.theme.ThemeUtils

/**
 * Shows the PDF preview title with a back action. The invoice state, refresh callback and list
 * content are passed on to InvoiceScreenBody.
 */
@Composable
public fun InvoiceScreen(
    onNavigateUp: Function0<Unit>,
    invoice: ScreenState<String?>,
    onRefreshClicked: Function0<Unit>,
    content: ListScreenContent?,
    modifier: Modifier = Modifier,
) {
    // The same surface color is used for the pane and its top bar.
    val colorScheme = ThemeUtils.colorLocal.current.surface
    NestedScrollPane(
        modifier = modifier,
        colorScheme,
        dimensions = TopBarOptions(
            stringResource(R.string.title_pdf_preview_screen),
            colorScheme,
            onBack = onNavigateUp,
        ),
        invoiceContent = {
            InvoiceScreenBody(
                navigateUp = invoice,
                backHandler = onRefreshClicked,
                invoiceState = content,
            )
        },
    )
}
