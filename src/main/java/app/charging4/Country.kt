package app.charging4

/**
 * Country of an address, by ISO 3166 alpha-2 code (the codes the API knows). UNKNOWN stands for
 * a code the app does not know.
 */
enum class Country(val code: String) {
    AT("AT"), BE("BE"), DE("DE"), LU("LU"), NL("NL"), PL("PL"), FR("FR"), GB("GB"), RO("RO"),
    SE("SE"), HU("HU"), ES("ES"), IT("IT"), CH("CH"), NO("NO"), DK("DK"), SK("SK"), FI("FI"),
    GR("GR"), CZ("CZ"), HR("HR"), SI("SI"), LT("LT"), IE("IE"), EE("EE"), UA("UA"), MA("MA"),
    US("US"),
    UNKNOWN(""),
    ;

    /** The ISO code, as the country picker and locale lookups call it. */
    val isoCode: String get() = code

    companion object {
        val countriesByCode: Map<String, Country> = entries.filter { it != UNKNOWN }.associateBy { it.code }

        /** The country with this code, ignoring case; UNKNOWN when there is none. */
        fun fromCode(code: String?): Country =
            code?.let { countriesByCode[it.uppercase()] } ?: UNKNOWN

        /** The country of an API country code; UNKNOWN for the API's unknown value. */
        fun fromApiValue(code: app.api.enums.CountryCode): Country = fromCode(code.toString())
    }
}
