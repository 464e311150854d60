package app.filter4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.fenrelio.FilteredOperator
import app.fenrelio.FilteredTariff
import de.syletec.ladeapp.R
import kotlinx.collections.immutable.ImmutableList

/** The filter's operator section: the picked operators ("All" when none); a click opens the operator list. */
@Composable
internal fun OperatorSection(operators: ImmutableList<FilteredOperator>, onClick: () -> Unit, modifier: Modifier) {
    FilterSection(stringResource(R.string.filter_operators), modifier) {
        FilterSelectionSummary(operators, onClick)
    }
}

/** The filter's tariff section: the picked tariffs ("All" when none); a click opens the tariff list. */
@Composable
internal fun TariffSection(tariffs: ImmutableList<FilteredTariff>, onClick: () -> Unit, modifier: Modifier) {
    FilterSection(stringResource(R.string.filter_tariffs), modifier) {
        FilterSelectionSummary(tariffs, onClick)
    }
}
