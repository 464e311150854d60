package app.fenrelio

/**
 * pelraDorName may be null; equality compares all four fields.
 */
data class FilteredTariff(
    @JvmField
    val pelraDorId: String,
    @JvmField
    val pelraDorName: String?,
    @JvmField
    val providerId: String,
    @JvmField
    val name: String
)
