package app.country

import app.country.SupportedCountries.countries

class CountryComparator : Comparator<Country> {
    override fun compare(o1: Country, o2: Country): Int {
        // position of the country in the preferred order; countries not listed come last
        val contryId1 = countries.indexOf(o1.code).takeIf { it != -1 } ?: Int.MAX_VALUE
        val contryId2 = countries.indexOf(o2.code).takeIf { it != -1 } ?: Int.MAX_VALUE
        // compareValues avoids the overflow that subtracting Int.MAX_VALUE could cause.
        return compareValues(contryId1, contryId2)
    }
}
