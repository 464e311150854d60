package app.filterdao

import app.filter.FilterDaoAdapter
import app.filter5.FilterEntity

/** DAO of database_filter.filter; the Room implementation is [FilterDao_Impl]. */
abstract class FilterDao {
    /** The converter the database was built with; read on first use. */
    abstract val filterConverter: Lazy<FilterDaoAdapter>

    /** The stored filter with this id, or null. */
    abstract suspend fun getEntity(filterId: String): FilterEntity?

    /** Stores the filter, replacing the one with the same id. */
    abstract suspend fun setEntity(entity: FilterEntity)
}
