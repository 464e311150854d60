package app.fenrelio

/**
 * pelraDorName may be null; equality compares all four fields.
 */
data class FilteredTariff(
    val pelraDorId: String,
    val pelraDorName: String?,
    val providerId: String,
    val name: String
)
