package app.filter5

import de.syletec.ladeapp.features.filter.impl.database.model.FilterDb

/** Row of database_filter.filter: one saved station filter ("contract" or "adhoc") as JSON. */
data class FilterEntity(
    val filterId: String,
    val filter: FilterDb,
)
