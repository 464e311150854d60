package app.filter5

import de.syletec.ladeapp.features.filter.impl.database.model.FilterDb

/**
 * Pairs a stored filter with its id. Data class equality compares both the id and the filter.
 */
internal data class FilterEntity(val filterId: String, val filter: FilterDb)
