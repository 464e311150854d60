/*
 * Puts InvoiceScreenBody inside a NestedScrollPane whose top bar shows the PDF preview title and a
 * navigate-up action. The theme's surface colour is used for both the pane and the bar. State and
 * callbacks are passed to the body unchanged.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.syletec.ladeapp.R
import work.result.ScreenState
import androidx.compose.foundation.layout.padding
import app.charging4.InvoiceAttachment
import de.syletec.ladeapp.apimodel.model.InvoiceResponseDto
import app.ui.components.TopBarOptions
import app.ui.NestedScrollPane
import app.theme.ThemeUtils

@Composable
public fun InvoiceScreen(
    navigateUp: Function0<Unit>,
    state: ScreenState<InvoiceResponseDto>,
    onRefresh: Function0<Unit>,
    onSelect: Function0<Unit>,
    onListItem: ((InvoiceAttachment) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val colorScheme = ThemeUtils.colorLocal.current.surface
    NestedScrollPane(
        modifier = modifier,
        colorScheme,
        topBar = TopBarOptions(
            stringResource(R.string.title_pdf_preview_screen),
            colorScheme,
            onNavigateUp = navigateUp,
        ),
        content = { padding ->
            InvoiceScreenBody(state, onRefresh, onSelect, onListItem, Modifier.padding(padding))
        },
    )
}
