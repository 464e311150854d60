/*
 * Formats kilometres as a short-width measure with no decimals, rounded half up, then wraps the
 * result in distance_template; e.g. 2.5 in English gives "3 km" before templating.
 */
package app.format

import de.syletec.ladeapp.R
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale

class DistanceFormatter internal constructor(
    locale: Locale,
) {
    private val measureFormat: MeasureFormat by lazy {
        FormatterFactory(locale, 6).invoke() as MeasureFormat
    }

    @Composable
    fun formatDistance(kilometers: Double): String = stringResource(
            R.string.distance_template,
            measureFormat.format(
                    Measure(
                            kilometers,
                            MeasureUnit.KILOMETER,
                    ),
            ),
    )
}
