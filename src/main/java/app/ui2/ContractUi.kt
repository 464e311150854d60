/*
 * Builds the contract management screen and provides an image-pipeline step that applies bitmap
 * transformations. ContractScreen passes its callbacks into a NestedScrollPane, whose top bar and
 * body share one container colour. ItemList draws a labelled group of expandable cards.
 * transformBitmap takes a loaded image result and, when the request allows, converts it to a
 * bitmap. It then runs every requested transformation in order and wraps the output in a new
 * result that keeps the original sampling flag, data source and disk cache key.
 */
package app.ui2

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.util.fastForEach
import androidx.paging.PagingData
import de.syletec.ladeapp.R
import app.charge.ui.ComposeContent
import app.ui2.StringResources as ChargePointFilterMapper
import app.contracts.ContractTopBarOptions
import app.contracts.ContractUi
import app.dispatch.BoundActions as ActionLambda
import app.dispatch.ScreenContent
import app.lifecycle.util.SupportedConfigs
import app.theme.ThemeUtils
import app.ui.NestedScrollPane
import app.ui.components.ComposeComponents2
import app.ui.components.TopBarOptions
import app.ui.composables.ComposableSlotLambda
import app.ui3.BitmapResizer
import imaging.BitmapResult
import imaging.OptionResolver
import imaging.Transformer
import kotlinx.coroutines.ensureActive
import coil3.request.ImageResult
import requests.DecodeKeys
import requests.ImageOptions
import coil3.request.ImageRequest
import requests.SizeKey
import app.size.PrecisionMode
import work.result.ScreenState
import kotlin.coroutines.coroutineContext

@Composable
fun ContractScreen(
    contracts: ScreenState<PagingData<ContractUi>>,
    onRefresh: () -> Unit,
    onContractClick: (ContractUi) -> Unit,
    onNavigateUp: () -> Unit,
    onAddContract: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The colour is read once and given to both the pane and its top bar, so their backgrounds
    // always match.
    val containerColor = ThemeUtils.colorLocal.current.surfaceContainerLow
    val title = ChargePointFilterMapper.getStringResource(R.string.manage_contracts)
    NestedScrollPane(
        modifier = modifier,
        paneColor = containerColor,
        topOptions = TopBarOptions(
            title = title,
            containerColor = containerColor,
            onOptionsClick = onNavigateUp,
            optionsIcon = ComposableSlotLambda { onAddContract() },
            content = ContractTopBarOptions(contracts = contracts)
        ),
        body = ComposeContent(
            contracts = contracts,
            onRefresh = onRefresh,
            onContractClick = onContractClick
        )
    )
}

@Composable
private fun ItemList(
    items: List<ContractUi>,
    onClick: (ContractUi) -> Unit,
    title: @Composable () -> String
) {
    // An empty group draws nothing, not even its label.
    if (items.isEmpty()) return
    ComposeComponents2.UpperCaseLabel(
        text = title(),
        textSize = 16
    )
    // isFirst and isLast let the card style the ends of the group; with a single item both are
    // true.
    items.forEachIndexed { index, contract ->
        val isFirst = index == 0
        val isLast = index == items.lastIndex
        // Keyed on both onClick and contract, so the bound action survives recomposition and is
        // rebuilt only when either one changes.
        val onItemClick = remember(onClick, contract) {
            ActionLambda.action1(onClick, contract)
        }
        ComposeComponents2.ExpandableCard(
            onClick = onItemClick,
            isFirst = isFirst,
            isLast = isLast,
            content = ScreenContent(contract)
        )
    }
}

suspend fun transformBitmap(
    result: ImageResult,
    request: ImageRequest,
    options: ImageOptions,
    transformer: Transformer
): ImageResult {
    // When the request carries no transformations, the result is returned untouched and no bitmap
    // work is done.
    val transformations = OptionResolver.resolveLoaderKeys(request, SizeKey.transformations)
    if (transformations.isEmpty()) {
        return result
    }
    val originalResult = result.drawable
    val isValidBitmap = originalResult is BitmapResult
    var isNullDefaults = !isValidBitmap
    if (isNullDefaults && !OptionResolver.resolveLoaderKeys(request, SizeKey.canFallback)) {
        // Images that are not bitmaps are only converted when the request allows it
        return result
    }
    var bitmap = if (isValidBitmap) {
        // Reuse the bitmap when its config is supported, otherwise redraw it.
        (originalResult as BitmapResult).let {
            // A bitmap whose config is null is checked as if it were ARGB_8888.
            if ((it.bitmap.config ?: Bitmap.Config.ARGB_8888) in SupportedConfigs.configs) {
                it.bitmap
            } else {
                // Redraws at the options' size and scale with the configured bitmap config; the
                // last argument is true only for INEXACT precision.
                BitmapResizer.resizeBase(
                    OptionResolver.toDrawable(originalResult, options.context.resources),
                    OptionResolver.resolveOptionKey(options, DecodeKeys.bitmapConfig),
                    options.size,
                    options.scale,
                    options.precision == PrecisionMode.INEXACT
                )
            }
        }
    } else {
        BitmapResizer.resizeBase(
            OptionResolver.toDrawable(originalResult, options.context.resources),
            OptionResolver.resolveOptionKey(options, DecodeKeys.bitmapConfig),
            options.size,
            options.scale,
            options.precision == PrecisionMode.INEXACT
        )
    }
    // Each transformation receives the previous one's output, so list order matters. ensureActive
    // throws if the coroutine was cancelled, which skips the remaining steps.
    transformations.fastForEach { transformation ->
        bitmap = transformation.transform(bitmap, options.size)
        coroutineContext.ensureActive()
    }
    return ImageResult(BitmapResult(bitmap), result.isSampled, result.dataSource, result.diskCacheKey)
}
