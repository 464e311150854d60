/*
 * Renders the contract-offer step of onboarding. ContractOffersDialog builds a scaffold with a
 * step title and step progress, owns the code-entry dialog state, and hands the body to
 * ContractScreenContent. ContractPickerContent pages through offers with PelraDorList. It keeps
 * the current page in saveable state, so a recreated screen resumes on the same page, and it
 * returns to the first page when the leading offer changes. The file also holds string helpers for
 * appending elements, indenting lines, removing common indentation and stripping a "|" margin.
 */
package app.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.syletec.ladeapp.R
import app.charging4.PelraDorPreview
import app.ui.components.NavigationIcon as CloseButtonType
import app.ui.components.OutlinedSurface
import app.ui.components.bridge
import app.ui.components.TopBarOptions
import app.createcontract.registration.OnboardingProgress
import app.theme.ThemeUtils
import app.ui2.DeleteIcon
import app.ui4.PrivatePelraDorState
import app.widgets.EmptyState
import app.widgets.InputDialog
import app.widgets.InputDialogState
import app.widgets.ScreenScaffold
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import providers.ProviderInfo2
import work.result.ScreenState
import androidx.compose.ui.text.input.VisualTransformation

@Composable
fun ContractPickerContent(
    pelraDor: PelraDorPreview,
    items: ImmutableList<PelraDorPreview>,
    onSelect: (PelraDorPreview) -> Unit,
    onDetails: (PelraDorPreview) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        // The given offer always comes first, followed by the remaining ones without duplicates
        val allOffers = (persistentListOf(pelraDor) + items).distinct().toImmutableList()
        // Saveable, so the page index survives recreation; it only seeds the pager's starting
        // page.
        val currentPage = rememberSaveable { mutableIntStateOf(0) }
        // The page count is read from allOffers on demand, so a longer or shorter list changes the
        // pager without creating a new state.
        val pagerState = rememberPagerState(currentPage.intValue) { allOffers.size }

        // Copies each change of the pager's current page back into the saved counter; keyed on
        // pagerState, so one collector runs per pager.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect { currentPage.intValue = it }
        }

        if (allOffers.isNotEmpty()) {
            PelraDorList(pagerState, allOffers, pelraDor, onSelect, onDetails)
        } else {
            ProgressIndicator(Modifier.fillMaxSize())
        }

        // Whenever the leading offer changes, go back to page 0, which always holds that offer.
        // The first run keeps the page the pager started from.
        val isFirstRun = remember { mutableStateOf(true) }
        LaunchedEffect(pelraDor) {
            // isFirstRun uses plain remember, not a saveable one, so after recreation the first
            // run again skips the scroll and the restored page stays.
            if (isFirstRun.value) {
                isFirstRun.value = false
            } else {
                pagerState.scrollToPage(0)
            }
        }
    }
}

/** [ContractPickerContent] in the form compiled callers use; a null [modifier] is the plain Modifier. */
fun ContractPickerContent(
    pelraDor: PelraDorPreview,
    items: ImmutableList<PelraDorPreview>,
    onSelect: (PelraDorPreview) -> Unit,
    onDetails: (PelraDorPreview) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    // Runs the composable overload inside bridge with the given composer; the other arguments pass
    // through unchanged.
    bridge(composer) { ContractPickerContent(pelraDor, items, onSelect, onDetails, modifier ?: Modifier) }
}

@Composable
fun ContractOffersDialog(headline: String,
                         onCloseClicked: () -> Unit,
                         contractOffers: ScreenState<*>,
                         providerInfo: ProviderInfo2,
                         progress: OnboardingProgress,
                         onSelectContract: (PelraDorPreview) -> Unit,
                         privatePelraDorState: PrivatePelraDorState,
                         onRetry: () -> Unit,
                         onDetailsClicked: (PelraDorPreview) -> Unit,
                         modifier: Modifier = Modifier
) {

    val containerColor = ThemeUtils.colorLocal.current.surfaceContainerLow
    // Strings for the code-entry dialog, looked up by raw resource id.
    val dialogTitle = stringResource(2131952889)
    val dialogText = stringResource(2131952887)
    val confirmLabel = stringResource(2131952886)
    val dismissLabel = stringResource(2131952151)
    val inputLabel = stringResource(2131952888)

    // Keyed on privatePelraDorState, so a new state object gets a fresh lambda and entered codes
    // reach the current one.
    val onConfirm: (String) -> Unit = remember(privatePelraDorState) {
        { code -> privatePelraDorState.onCodeEntered(code) }
    }
    // A remembered no-op, so the dismiss wrapper below is not rebuilt on every recomposition.
    val onDismiss: () -> Unit = remember { {} }
    val dialogState = remember { InputDialogState() }
    // Recomputed only when the dialog input changes; whitespace-only input disables confirm, e.g.
    // "  " gives false and " 12 " gives true.
    val confirmEnabled by remember { derivedStateOf { dialogState.input.value.isNotBlank() } }

    // The dialog is composed only while its visible flag is set; the same dialogState is also
    // passed to ContractScreenContent below.
    if (dialogState.visible.value) {
        val onDialogDismiss: () -> Unit = remember(onDismiss) {
            {
                dialogState.visible.value = false
                onDismiss()
            }
        }
        val onDialogConfirm: () -> Unit = remember(onConfirm) {
            {
                // Both buttons clear the visible flag first; confirm then passes the raw input,
                // with surrounding whitespace kept.
                dialogState.visible.value = false
                onConfirm(dialogState.input.value)
            }
        }
        InputDialog(
            dialogTitle,
            dialogText,
            onDialogDismiss,
            onDialogConfirm,
            confirmEnabled,
            Modifier,
            confirmLabel,
            dismissLabel
        ) {
            DialogTextField(dialogState, inputLabel, VisualTransformation.None)
        }
    }

    // Shows the position in the onboarding flow; for example, currentStep 2 and totalSteps 4 are
    // passed as the two format arguments of confirm_with_provider.
    val title = stringResource(R.string.confirm_with_provider, progress.currentStep, progress.totalSteps)

    ScreenScaffold(
        modifier,
        containerColor,
        TopBarOptions(title = title,
            containerColor = containerColor,
            headline = headline,
            navigationIcon = CloseButtonType.Close,
            onNavigateUp = onCloseClicked,
            content = { StepProgress(progress) })
    ) {
        ContractScreenContent(
            screenState = contractOffers,
            onRetry = onRetry,
            privatePelraDorState = privatePelraDorState,
            providerInfo = providerInfo,
            dialogState = dialogState,
            onSelect = onSelectContract,
            onDetails = onDetailsClicked
        )
    }
}

/**
 * Each page renders items[page] together with the same leading pelraDor. Page indices match list
 * indices because the caller sizes the pager from this same list.
 */
@Composable
fun ColumnScope.PelraDorList(
pagerState: PagerState,
items: ImmutableList<PelraDorPreview>,
pelraDor: PelraDorPreview,
onSelect: (PelraDorPreview) -> Unit,
onDetails: (PelraDorPreview) -> Unit)
{
    val spacing = 16.dp

    // weight(1f) lets the pager fill the column height left over after the indicator.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.padding(bottom = spacing).weight(1f),
        contentPadding = PaddingValues(horizontal = spacing),
        pageSpacing = 8.dp
    ) { page ->
        ListContent(
            item = items[page],
            contract = pelraDor,
            onSelect = onSelect,
            onDetails = onDetails
        )
    }

    // A single offer gets no page indicator.
    if (items.size > 1) {
        PageIndicator(
            pagerState,
            items.size,
            Modifier.padding(bottom = spacing).align(Alignment.CenterHorizontally),
            0,
            0
        )
    }
}

/**
 * Shows an EmptyState with DeleteIcon.deleteIcon and no-op callbacks, so it reacts to no input.
 */
@Composable
fun ProgressIndicator(modifier: Modifier) {
    val icon = DeleteIcon.deleteIcon
    EmptyState({}, modifier, {}, icon)
}

/**
 * Outlined card with the provider logo; the info button that calls onShowActivationDialog appears
 * only when z is true.
 */
@Composable
fun ActivationBanner(data: ProviderInfo2, z: Boolean, modifier: Modifier, onShowActivationDialog: () -> Unit) {

    @Composable
    fun MyComposableSlotLambda() {
        Row {
            ProviderLogo(data)
            if (z) {
                IconButton(
                    onClick = onShowActivationDialog
                ) {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null
                    )
                }
            }
        }
    }

    OutlinedSurface(
        modifier = modifier,

        containerColor = ThemeUtils.colorLocal.current.surfaceContainerLow,
        content = { MyComposableSlotLambda() },
    )
}

/**
 * The checks run in order, so a non-null transform is used even for a null element; otherwise null
 * appends the text "null", CharSequence and Char are appended directly, and anything else goes
 * through toString, e.g. 5 appends "5".
 */
fun StringBuilder.appendElement(element: Any?, transform: ((Any?) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element == null -> append("null")
        element is CharSequence -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Puts four spaces before every line, blank ones included, e.g. "a\nb" becomes "    a\n    b".
 */
fun String.prependIndent(): String {
    val indent = "    "
    return lineSequence()
        .map { indent + it }
        .joinToString("\n")
}

fun String.replaceIndent(): String {
    val lines = lineSequence().toList()
    // Only non-blank lines set the common indent; if all lines are blank it is 0. For "\n    a\n
    // b\n" the indent is 4 and the result is "a\n  b".
    val minCommonIndent = lines
        .filter { !it.isBlank() }
        .map { it.indentWidth() }
        .minOrNull() ?: 0
    val lastIndex = lines.lastIndex
    return lines
        .mapIndexedNotNull { index, line ->
            // Blank first and last lines are dropped
            if ((index == 0 || index == lastIndex) && line.isBlank()) null
            else line.drop(minCommonIndent)
        }
        .joinTo(StringBuilder(length), "\n")
        .toString()
}

/**
 * Counts leading whitespace characters, so a tab counts as one, the same as a space.
 */
private fun String.indentWidth(): Int {
	return takeWhile { it.isWhitespace() }.length
}

/**
 * Strips a "|" margin and everything before it from each line, e.g. "  |x" becomes "x". Lines
 * without the margin, such as "  y", are kept unchanged along with their whitespace.
 */
fun String.trimMargin(): String {
	val marginPrefix = "|"
	if (marginPrefix.isBlank()) throw IllegalArgumentException("marginPrefix must be non-blank string.")

	val lines = lineSequence().toList()
	val lastIndex = lines.lastIndex
	return lines
		.mapIndexedNotNull { index, line ->
			// Blank first and last lines are dropped
			if ((index == 0 || index == lastIndex) && line.isBlank()) null
			else trimMarginFromLine(line, marginPrefix)
		}
		.joinTo(StringBuilder(length), "\n")
		.toString()
}

/**
 * On an all-whitespace line, indexOfFirst returns -1 and the line is returned as it is.
 */
private fun trimMarginFromLine(line: String, marginPrefix: String): String {
	val firstNonWhitespace = line.indexOfFirst { !it.isWhitespace() }
	if (firstNonWhitespace != -1 && line.startsWith(marginPrefix, firstNonWhitespace)) {
		return line.substring(firstNonWhitespace + marginPrefix.length)
	}
	return line
}
