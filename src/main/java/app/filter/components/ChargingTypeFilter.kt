package app.filter.components

import android.content.Context
import app.charging4.TransactionType
import app.ui2.IconMapper

/** Label of a cost-type filter chip: the transaction type's title. */
class ChargingTypeFilter(private val type: TransactionType) : (Context) -> String {
    override fun invoke(context: Context): String = context.getString(IconMapper.titleResId(type))

    override fun toString(): String = "ChargingTypeFilter(type=$type)"
}
