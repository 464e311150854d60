package app.country

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import app.ui.components.bridge

/** Compiled-form entries of CountryPicker.kt for Java restart lambdas. */
@OptIn(ExperimentalMaterial3Api::class)
object CountryPicker {
    /** [showFilteredCountries] (DispatchingComposable kind 4). */
    @JvmStatic
    fun showFilteredCountries(
        sheetState: SheetState,
        onCountrySelected: (Country) -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = bridge(composer) { app.country.showFilteredCountries(sheetState, onCountrySelected) }
}
