@file:JvmName("StationDetailComposablesKt")
@file:JvmMultifileClass

package app.dispatch

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging4.Provider
import app.charging4.StationId
import app.executors.MapScreens
import app.flow.LocationState
import app.map3.RefreshAction
import app.map3.StationDetailUI
import app.ui.ErrorContent
import app.ui.ErrorViewType
import app.ui.components.bridge
import app.ui.components.isDefault
import app.ui3.toThrowable
import work.result.ErrorWithValue
import work.result.ScreenState

/**
 * The selected station's detail sheet of the map (app.picker.AnimatedPickerContent): a bar to
 * close it ([onClose]), a progress bar while [isRefreshing], then the station of [screenState] as the map's
 * station sheet shows it (head with favourite toggle, start charging, support, share), every
 * action going to [onAction]. While the station loads a progress indicator shows; a failed load
 * shows the error, whose retry loads the selected station [stationId] again.
 * [locationState], [isExpanded], [onSelectionChange], [onExpandedChange] and [provider] are taken
 * as the compiled caller passes them; this body does not need them.
 */
@Composable
fun StationDetailSheet(
    contentPadding: PaddingValues,
    listState: LazyListState,
    @Suppress("UNUSED_PARAMETER") locationState: LocationState,
    @Suppress("UNUSED_PARAMETER") isExpanded: Boolean,
    screenState: ScreenState<*>?,
    @Suppress("UNUSED_PARAMETER") onSelectionChange: (Any?) -> Unit,
    onClose: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onExpandedChange: (Boolean) -> Unit,
    onAction: (Any?) -> Unit,
    isRefreshing: Boolean,
    @Suppress("UNUSED_PARAMETER") provider: Provider?,
    stationId: String?,
    modifier: Modifier = Modifier,
) {
    val station = screenState?.dataOrNull() as? StationDetailUI
    LazyColumn(modifier, state = listState, contentPadding = contentPadding) {
        item {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.weight(1f))
                IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
        }
        if (isRefreshing) {
            item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
        }
        when {
            station != null -> item { MapScreens.StationSheetContent(station) { onAction(it) } }
            screenState is ErrorWithValue<*> -> item {
                ErrorContent(screenState.error.toThrowable(), { stationId?.let { onAction(RefreshAction(StationId(it))) } }, ErrorViewType.CARD)
            }
            else -> item {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        }
    }
}

/** Compiled-form entry of [StationDetailSheet]; bit 11 of [default] = no modifier. */
@JvmOverloads
fun showStationDetail(
    contentPadding: PaddingValues, listState: LazyListState, locationState: LocationState, isExpanded: Boolean,
    screenState: ScreenState<*>?, onSelectionChange: (Any?) -> Unit, onClose: () -> Unit, onExpandedChange: (Boolean) -> Unit,
    onAction: (Any?) -> Unit, isRefreshing: Boolean, provider: Provider?, modifier: Modifier?, composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int, default: Int, stationId: String? = null,
) = bridge(composer) {
    StationDetailSheet(
        contentPadding, listState, locationState, isExpanded, screenState, onSelectionChange, onClose, onExpandedChange,
        onAction, isRefreshing, provider, stationId, if (default.isDefault(11) || modifier == null) Modifier else modifier,
    )
}
