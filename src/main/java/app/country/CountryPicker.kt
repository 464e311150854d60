/*
 * Shows a bottom sheet for picking a country. showCountryPicker pads the sheet below the status
 * bar and fills it with showFilteredCountries. That function keeps the search text as state and
 * rebuilds the filtered, sorted list on each recomposition. It passes the tapped country to the
 * caller and then hides the sheet.
 */
package app.country

import app.charging4.Country as CountryCode
import app.locale.getDisplayCountry
import app.theme.LocalTheme
import app.ui.components.TextFieldContainer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import java.text.Collator

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showCountryPicker(
    onCountrySelected: (Country) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The sheet opens fully expanded, skipping the half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // keep the sheet below the status bar
    val statusBarHeight = with(LocalDensity.current) {
        // The inset is read in pixels and converted to dp for the top padding.
        WindowInsets.statusBars.getTop(LocalDensity.current).toDp()
    }
    ModalBottomSheet(
        onDismissRequest = remember { { onDismiss() } },
        modifier = modifier.padding(top = statusBarHeight),
        sheetState = sheetState,
        tonalElevation = 0.1.dp
    ) {
        showFilteredCountries(sheetState, onCountrySelected)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showFilteredCountries(sheetState: SheetState, onCountrySelected: (Country) -> Unit) {
    val scope = rememberCoroutineScope()
    var regionFilter by remember { mutableStateOf("") }
    // The default-locale Collator orders names by language rules rather than by raw character
    // codes.
    val collator = Collator.getInstance()

    // Reading regionFilter here rebuilds this list on every keystroke. An empty filter keeps every
    // country, since any string contains the empty string.
    val countries = CountryCode.entries
        .filter { c -> c != CountryCode.UNKNOWN }
        .toTypedArray()
        .map { c -> Country.from(c) }
        .filter {
            // Matching is a case-insensitive substring test, so "ger" finds "Germany".
            it.name.contains(regionFilter, ignoreCase = true) ||
                getDisplayCountry(it.code).contains(regionFilter, ignoreCase = true)
        }
        .sortedWith(CountryComparator().thenBy(collator) { it.name })

    Column(modifier = Modifier.fillMaxSize().padding(vertical = 16.dp)) {
        TextFieldContainer(
            content = {
                TextField(
                    value = regionFilter,
                    onValueChange = { regionFilter = it },
                    singleLine = true
                )
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp, 16.dp)
        )

        // Countries in SupportedCountries come first, in that list's order. All other countries
        // tie at Int.MAX_VALUE and fall back to the collator, so unlisted countries sort
        // alphabetically.
        LazyColumn {
            // Enum codes are unique, so each row can use its code as its key.
            itemsIndexed(countries, key = { index, country -> countries[index].code }) { _, country ->
                showCountryLabel(
                    country,
                    Modifier.clickable {
                        // The caller receives the country first. hide suspends while the sheet
                        // animates, so it runs in the remembered scope.
                        onCountrySelected(country)
                        scope.launch { sheetState.hide() }
                    }
                )
            }
        }
    }
}

// Maps the two letters of an ISO country code to regional indicator symbols.
fun String.toFlagEmoji(): String {
    // A string of fewer than two characters throws on indexing, and any characters after the
    // second are ignored.
    val codePoints = IntArray(2)
    val first = this[0]
    val second = this[1]
    codePoints[0] = first.code + 0x1F1A5
    codePoints[1] = second.code + 0x1F1A5
    return String(codePoints, 0, 2)
}

/**
 * Each row shows only the name, filling the row width in the theme's text style.
 */
@Composable
fun showCountryLabel(country: Country, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(country.name, Modifier.weight(1f), style = LocalTheme.current.textColor)
    }
}
