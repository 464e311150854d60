/*
 * Compose screens for accepting one terms document. TermsRoute gathers the document state,
 * acceptance flag and loading flag from TermsViewModel and remembered state, builds the click
 * handler, and hands everything to TermsScaffold, which holds no state of its own. TermsScaffold
 * places a top bar, a bottom action bar and the list from termsListContent in a ScrollContainer.
 * TermsContent lays out one document as a callout, two ScreenContent cards and the acceptance
 * checkbox.
 */
package terms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.charging4.DocumentToAccept
import app.chargepoint.ChargePointFilterMapper
import app.screen.ScreenContent
import app.theme.ThemeUtils
import app.ui.FetchStateView
import work.result.ScreenState
import app.ui.ScrollContainer
import app.ui.rememberErrorState
import app.ui.components.MaterialComponentsKt.ActionCallout as ActionMessage
import account.delete.ActionSlotLambda
import app.charging.ContentLambda2
import terms.AcceptTermsClick
import app.ui.components.ComposeComponents2.MaxWidthContainer as ExpandableCard
import app.ui.components.FormInput
import app.ui.components.TopBarOptions
import app.ui2.InfoIcon
import app.flowutils.FlowBuilders
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.Composer
import app.ui.components.ComposeComponents.StyledText
import de.syletec.ladeapp.R
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.ui.components.asComposable

object TermsScreens {
    /**
     * Localized label composable, created once and exposed as contentLambda.
     */
    private val validFromLabel: @Composable () -> Unit = {
        StyledText(stringResource(R.string.terms_valid_from))
    }

    /**
     * The row content beside the document's start date (app.screen.ScreenContent case 1), the same
     * for every document.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val contentLambda: Function2<Composer, Int, Unit> = validFromLabel as Function2<Composer, Int, Unit>

    /**
     * Draws, top to bottom, the callout, a 16 dp gap, ScreenContent cases 0 and 1 as cards,
     * another 16 dp gap and the checkbox labeled by case 2. Every part reads the same document.
     */
    @Composable
    fun TermsContent(
        document: DocumentToAccept,
        formInput: FormInput<Boolean>,
        modifier: Modifier
    ) = Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ActionMessage(
                message = stringResource(2131952840),
                icon = InfoIcon.getInfo(),
            )
        Spacer(Modifier.height(16.dp))
        DocumentCard(ScreenContent(document, 0))
        DocumentCard(ScreenContent(document, 1))
        Spacer(Modifier.height(16.dp))
        AcceptCheckbox(
            input = formInput,
            label = ScreenContent(document, 2)
        )
    }

    /**
     * The view model comes from Hilt unless one is passed in. The checkbox reads and writes
     * viewModel.isAccepted, a saved-state delegate, so its value lives in the saved state handle
     * rather than in local remember.
     */
    @Composable
    fun TermsRoute(
        navController: NavController,
        backStackEntry: NavBackStackEntry,
        viewModel: TermsViewModel = hiltViewModel()
    ) {
        val doc = viewModel.documentState.collectAsState().value
        // Remembered so it survives recomposition. The state object goes to AcceptTermsClick, and
        // its value becomes the scaffold's accepted argument.
        val loading = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val snackbarHost = rememberErrorState()
        FetchStateView(snackbarHost, Modifier)
        // The click handler is rebuilt only when the scope, view model, nav controller or error
        // state changes. Loading needs no key because its remembered object stays the same.
        TermsScaffold(
            navController::navigateUp,
            doc = doc,
            formInput = FormInput(
                value = { viewModel.isAccepted },
                onValueChange = { viewModel.isAccepted = it }
            ),
            onAcceptTermsClick = remember(
                scope,
                viewModel,
                navController,
                snackbarHost
            ) {
                AcceptTermsClick(
                    scope,
                    snackbarHost,
                    loading,
                    viewModel,
                    navController
                )
            },
            accepted = loading.value
        )
    }

    /**
     * The page and the top bar share the surfaceContainerLow color. The same listState drives both
     * canScroll and the list content, so they see one scroll position.
     */
    @Composable
    fun TermsScaffold(
        onNavigateUp: () -> Unit,
        doc: ScreenState<DocumentToAccept>,
        formInput: FormInput<Boolean>,
        onAcceptTermsClick: () -> Unit,
        accepted: Boolean,
        modifier: Modifier = Modifier
    ) {
        val v = ThemeUtils.LocalAppColors.current.surfaceContainerLow
        val listState = rememberLazyListState()
        ScrollContainer(
            bottomBar = ActionSlotLambda(formInput, onAcceptTermsClick, accepted).asComposable(),
            modifier = modifier,
            canScroll = listState::canScrollForward,
            containerColor = v,
            topBar = TopBarOptions(
                title = stringResource(2131953144),
                onNavigateUp = onNavigateUp,
                containerColor = v
            ),
            content = termsListContent(listState, doc, formInput)
        )
    }
}
