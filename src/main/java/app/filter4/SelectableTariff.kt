package app.filter4

/** One tariff of the tariff filter: a tariff name of a contract offer, and whether it is picked. */
data class SelectableTariff(
    val pelraDorId: String,
    val pelraDorName: String?,
    val tariffName: String,
    val providerId: String,
    val providerName: String?,
    @JvmField val isSelected: Boolean,
) {
    /** The tariff's name (FilteredTariff.name). */
    val name: String get() = tariffName

    /** List key: a tariff name is unique within its offer. */
    val compositeKey: String get() = "$pelraDorId/$tariffName"
}
