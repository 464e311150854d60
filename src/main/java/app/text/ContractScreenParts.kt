package app.text

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.charging4.PelraDorPreview
import app.createcontract.registration.OnboardingProgress
import app.invoice.compose.OnboardingProgressIndicator
import app.navigation.routes.ErrorMessage
import app.ui.components.ComposeComponents
import app.ui.components.MaterialComponentsKt.RemoteImage
import app.ui2.PelraDorCard
import app.ui4.PrivatePelraDorState
import app.widgets.InputDialogState
import kotlinx.collections.immutable.toImmutableList
import providers.ProviderInfo2
import work.result.ErrorWithValue
import work.result.ScreenState
import work.result.Success

/*
 * Pieces of the contract offers screens (ContractScreens.kt).
 */

/** The input field of an [InputDialogState]'s dialog, labelled [label]. */
@Composable
fun DialogTextField(state: InputDialogState, label: String, visualTransformation: VisualTransformation) {
    OutlinedTextField(
        value = state.input.value,
        onValueChange = { state.input.value = it },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        visualTransformation = visualTransformation,
        singleLine = true,
    )
}

/** The onboarding step [progress] under the top bar. */
@Composable
fun StepProgress(progress: OnboardingProgress) {
    OnboardingProgressIndicator(false, progress)
}

/** The provider's logo. */
@Composable
fun ProviderLogo(provider: ProviderInfo2, modifier: Modifier = Modifier) {
    RemoteImage(url = provider.logo, modifier = modifier.padding(8.dp))
}

/** One page of the offers pager: the card of [item], selected when it is the leading [contract]. */
@Composable
fun ListContent(
    item: PelraDorPreview,
    contract: PelraDorPreview,
    onSelect: (PelraDorPreview) -> Unit,
    onDetails: (PelraDorPreview) -> Unit,
) {
    PelraDorCard(item, item == contract, onSelect, onDetails)
}

/**
 * The body of the contract offers dialog: the provider's banner, whose info button opens the
 * activation-code dialog of [dialogState] (the code then goes to [privatePelraDorState]), and the
 * offers of [screenState] in a pager; a failure shows its message with a retry button.
 */
@Composable
fun ContractScreenContent(
    screenState: ScreenState<*>,
    onRetry: () -> Unit,
    privatePelraDorState: PrivatePelraDorState,
    providerInfo: ProviderInfo2,
    dialogState: InputDialogState,
    onSelect: (PelraDorPreview) -> Unit,
    onDetails: (PelraDorPreview) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        ActivationBanner(providerInfo, true, Modifier.fillMaxWidth().padding(16.dp)) {
            dialogState.input.value = privatePelraDorState.input.value
            dialogState.visible.value = true
        }
        when (screenState) {
            is Success -> {
                val offers = (screenState.value as? List<*>).orEmpty().filterIsInstance<PelraDorPreview>()
                if (offers.isEmpty()) {
                    ProgressIndicator(Modifier.fillMaxWidth())
                } else {
                    ContractPickerContent(offers.first(), offers.toImmutableList(), onSelect, onDetails, Modifier.weight(1f))
                }
            }
            is ErrorWithValue -> ErrorMessage(screenState, onRetry)
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}

/**
 * The pager's dots: [pageCount] dots, the current page's in [activeColor] (primary when 0), each
 * [dotSize] dp (8 when 0).
 */
@Composable
fun PageIndicator(pagerState: PagerState, pageCount: Int, modifier: Modifier, activeColor: Long, dotSize: Int) {
    ComposeComponents.PageIndicator(
        pageCount, pagerState.currentPage, modifier, activeColor, dotSize, null, 0f, 0L, 0L, currentComposer, 0,
    )
}
