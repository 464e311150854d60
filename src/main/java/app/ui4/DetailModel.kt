package app.ui4

import kotlinx.coroutines.flow.StateFlow
import work.result.AnyScreenState

/** What a detail screen reads from its view model: the [state] of its latest (re)load. */
class DetailModel(val state: StateFlow<AnyScreenState?>)
