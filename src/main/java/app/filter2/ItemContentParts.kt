package app.filter2

import androidx.compose.ui.text.TextStyle
import app.filter4.SelectableTariff
import app.theme.AppTypography

/*
 * Pieces of ItemContentLambda: the text styles of its rows and the two lines of a tariff row.
 */

/** The style of a row's label. */
internal fun AppTypography.textStyle(): TextStyle = getBodyStyle()

/** The style of the second line under a row's label. */
internal fun AppTypography.subtitleStyle(): TextStyle = getSmallStyle()

/** A tariff row's first line: the tariff's name. */
internal val SelectableTariff.title: String get() = name

/** A tariff row's second line: the provider offering the tariff (empty when unknown). */
internal val SelectableTariff.subtitle: String get() = providerName.orEmpty()
