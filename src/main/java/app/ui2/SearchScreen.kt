/*
 * The file's functions are exposed to Java under the class name SearchComponents. The map's search
 * row is built from callbacks and values passed in, and it keeps no local state: the field's text,
 * its leading and trailing icons and whether the avatar and filters appear are all worked out from
 * the query, the search-open flag, the map selection, the station detail and the picked place.
 * ProfileAvatar draws initials with a status badge. The second SearchScreen overload takes a
 * nullable modifier and insets plus the composer, fills in the same defaults and calls the
 * composable through bridge.
 */
@file:JvmName("SearchComponents")
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.filter.QuickFilterState
import app.map3.ChargeLevel as ProfileState
import app.map3.FullName
import app.map3.StationDetailUI
import app.selection.MapSelectionState
import app.selection.SelectedStation
import app.theme.LocalFormatters
import app.ui.components.bridge
import de.syletec.ladeapp.R
import places.PlaceResult
import work.result.ScreenState

/**
 * The map's search bar: the search field (a picked place or the selected station shows in it),
 * the profile avatar and, on the map, the quick filters. It fades out while [isSearchFocused]
 * (the search list then has the screen). A quick filter click reports its index: 0 fast charging,
 * 1 free spots only, 2 in network only.
 */
@Composable
fun SearchScreen(
    isSearchOpen: Boolean,
    isSearchFocused: Boolean,
    isFilterVisible: Boolean,
    isMapVisible: Boolean,
    fullName: FullName?,
    onSearchActivated: () -> Unit,
    onSearchClosed: () -> Unit,
    onProfileClicked: () -> Unit,
    updateSearchQuery: (String) -> Unit,
    onSearch: (String) -> Unit,
    query: String,
    placeResult: PlaceResult?,
    quickFilter: QuickFilterState,
    isFilterActive: Boolean,
    mapSelectionState: MapSelectionState,
    stationDetail: ScreenState<*>,
    onShowAllFiltersClicked: () -> Unit,
    onQuickFilterClicked: (Int) -> Unit,
    profileState: ProfileState,
    modifier: Modifier = Modifier,
    windowInsets: WindowInsets = WindowInsets.statusBars,
) {
    // While the field is focused, the whole block fades out, including the avatar and the quick
    // filters, not just the field.
    AnimatedVisibility(visible = !isSearchFocused, enter = fadeIn(), exit = fadeOut()) {
        // The insets are applied before the padding, so the 16 dp and 8 dp margins sit inside the
        // status bar area.
        Column(modifier.windowInsetsPadding(windowInsets).padding(horizontal = 16.dp, vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The selected station's address while its detail is loaded (as the first commit's
                // LocationSearchField shows it), else the picked place.
                val selected = mapSelectionState.getCurrentValue() as? SelectedStation
                // The address exists only when the detail state holds a loaded StationDetailUI and
                // the current selection is a SelectedStation; a detail that is still held after
                // the selection becomes something else yields null.
                val stationAddress = (stationDetail.data as? StationDetailUI)?.station
                    ?.formatAddress(LocalFormatters.current.addressFormatter)?.takeIf { selected != null }
                // A station address wins over a picked place: with both present, the field shows
                // the address.
                val shown = stationAddress ?: placeResult?.text
                // The query is shown while search is open, or when there is nothing else to show.
                // Gaining focus calls onSearchActivated, and weight(1f) gives the field whatever
                // width the avatar leaves.
                OutlinedTextField(
                    value = if (isSearchOpen || shown == null) query else shown,
                    onValueChange = updateSearchQuery,
                    modifier = Modifier.weight(1f).onFocusChanged { if (it.isFocused) onSearchActivated() },
                    placeholder = { Text(stringResource(R.string.search_stations_places)) },
                    leadingIcon = {
                        if (isSearchOpen) {
                            // While search is open, the leading icon is a back button that closes
                            // the search.
                            IconButton(onClick = onSearchClosed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
                        } else {
                            // With search closed, the leading icon is a plain magnifier with no
                            // click handler.
                            Icon(Icons.Filled.Search, null)
                        }
                    },
                    trailingIcon = {
                        when {
                            // The first matching case picks the close button; any typed query
                            // comes first, and clearing it sends "" to updateSearchQuery.
                            query.isNotEmpty() -> IconButton(onClick = { updateSearchQuery("") }) { Icon(Icons.Filled.Close, null) }
                            // With an empty query and a station address, closing clears the map
                            // selection; this also removes the address, because it needs a
                            // SelectedStation.
                            stationAddress != null -> IconButton(onClick = { mapSelectionState.clearSelection() }) { Icon(Icons.Filled.Close, null) }
                            // With only a picked place, closing calls onSearchClosed; for example,
                            // an empty query and no station but a picked place shows this button.
                            // When no case matches, there is no trailing icon.
                            placeResult != null -> IconButton(onClick = onSearchClosed) { Icon(Icons.Filled.Close, null) }
                        }
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearch(query) }),
                    shape = CircleShape,
                )
                // The avatar shows only while search is closed, so an open field takes the full
                // row width.
                if (!isSearchOpen) {
                    // The avatar gets the localized search_profile text as its accessibility
                    // description.
                    ProfileAvatar(profileState, onProfileClicked, stringResource(R.string.search_profile), fullName, Modifier.padding(start = 8.dp))
                }
            }
            // Quick filters need all three conditions: filters visible, map visible and search
            // closed.
            if (isFilterVisible && isMapVisible && !isSearchOpen) {
                // QuickFilterRow reports the clicked section, which is turned into its position in
                // quickSections. For example, the second section reports 1. A section that is not
                // in the list would give -1, and equal duplicates report the first one's index.
                QuickFilterRow(
                    quickFilter, onAllFiltersClicked = onShowAllFiltersClicked,
                    onQuickFilterClicked = { onQuickFilterClicked(quickFilter.quickSections.indexOf(it)) },
                    modifier = Modifier.padding(top = 8.dp), contentPadding = PaddingValues(0.dp),
                )
            }
        }
    }
}

/**
 * The user's initials in a circle (a person icon without a name); a profile that needs attention
 * gets a badge, in the accent colour when [ProfileState.CRITICAL].
 */
@Composable
fun ProfileAvatar(
    state: ProfileState,
    onClick: () -> Unit,
    contentDescription: String,
    fullName: FullName?,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    // The outer 40 dp box carries the click and the description, and it is also the parent that
    // the badge aligns against.
    Box(
        modifier.size(40.dp).clickable(onClick = onClick).semantics { this.contentDescription = contentDescription },
    ) {
        // The circle is drawn with the primaryContainer colour, and the initials or icon are
        // centred in it.
        Box(Modifier.size(40.dp).background(colors.primaryContainer, CircleShape), contentAlignment = Alignment.Center) {
            // Each name adds at most its first character, and the result is uppercased. For
            // example, "anna" and "schmidt" give "AS"; an empty first name with "Schmidt" gives
            // "S"; a null name gives "".
            val initials = fullName?.let { "${it.firstName.take(1)}${it.lastName.take(1)}".uppercase() }.orEmpty()
            // The person icon appears only when there is no name or both name parts are empty.
            if (initials.isEmpty()) {
                Icon(Icons.Filled.Person, null, tint = colors.onPrimaryContainer)
            } else {
                Text(initials, color = colors.onPrimaryContainer, style = MaterialTheme.typography.labelLarge)
            }
        }
        // Any state other than OK gets a badge.
        if (state != ProfileState.OK) {
            // Non-OK states other than CRITICAL use the tertiary colour.
            val badge = if (state == ProfileState.CRITICAL) colors.primary else colors.tertiary
            // The badge is a 10 dp dot at the top-end corner; it is drawn after the circle, so it
            // lies on top of it.
            Box(Modifier.align(Alignment.TopEnd).size(10.dp).background(badge, CircleShape))
        }
    }
}

/** Compiled-form entry for the Java restart lambdas (map3 ScreenContent, filter FilterScreenContent). */
fun SearchScreen(
    isSearchOpen: Boolean,
    isSearchFocused: Boolean,
    isFilterVisible: Boolean,
    isMapVisible: Boolean,
    fullName: FullName?,
    onSearchActivated: () -> Unit,
    onSearchClosed: () -> Unit,
    onProfileClicked: () -> Unit,
    updateSearchQuery: (String) -> Unit,
    onSearch: (String) -> Unit,
    query: String,
    placeResult: PlaceResult?,
    quickFilter: QuickFilterState,
    isFilterActive: Boolean,
    mapSelectionState: MapSelectionState,
    stationDetail: ScreenState<*>,
    onShowAllFiltersClicked: () -> Unit,
    onQuickFilterClicked: (Int) -> Unit,
    profileState: ProfileState,
    modifier: Modifier?,
    windowInsets: WindowInsets?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = bridge(composer) {
    // The arguments are forwarded in the same order; null modifier and insets become Modifier and
    // WindowInsets.statusBars, the composable's own defaults.
    SearchScreen(
        isSearchOpen, isSearchFocused, isFilterVisible, isMapVisible, fullName, onSearchActivated,
        onSearchClosed, onProfileClicked, updateSearchQuery, onSearch, query, placeResult, quickFilter,
        isFilterActive, mapSelectionState, stationDetail, onShowAllFiltersClicked, onQuickFilterClicked,
        profileState, modifier ?: Modifier, windowInsets ?: WindowInsets.statusBars,
    )
}
