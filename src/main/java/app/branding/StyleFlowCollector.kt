package app.branding

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the theme options flow into the branding view model.
 */
class StyleFlowCollector(
    val state: BrandingViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form the launch in [BrandingViewModel] uses; the continuation is not kept. */
    constructor(state: BrandingViewModel, continuation: Continuation<*>?) : this(state)

    override suspend fun invoke(scope: CoroutineScope) {
        val source = state.themeState.themeState
        // collectLatest cancels a collector call that is still running when a newer value arrives.
        // It suspends until the flow completes or the caller is cancelled.
        source.collectLatest(StyleCollector(state))
    }
}
