package app.persistence

import app.filterdao.FilterDao_Impl
import de.syletec.ladeapp.features.filter.impl.database.FilterDatabase_Impl

/**
 * Builds the filter database's DAO on first use (the database keeps it in a lazy). Kind 13 of the
 * merged factory it was taken out of.
 */
class FilterDaoFactory(
    @JvmField val database: FilterDatabase_Impl,
    @JvmField val kind: Int,
) : () -> FilterDao_Impl {
    override fun invoke(): FilterDao_Impl = FilterDao_Impl(database)
}
