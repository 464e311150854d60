package app.locale

import app.charging4.Country
import java.util.Locale

/** The country's name in the current default locale, e.g. "Deutschland" for DE in German. */
fun getDisplayCountry(country: Country): String = Locale("", country.isoCode).displayCountry
