/*
 * Turns the stored filter into JSON and back with one Moshi adapter per converter; the instance
 * must be handed to Room.
 */
package app.filter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import de.syletec.ladeapp.features.filter.impl.database.model.FilterDb

/** Room converter of the filter column: the filter as Moshi JSON. */
@ProvidedTypeConverter
class FilterDaoAdapter(moshi: Moshi) {
    private val adapter = moshi.adapter(FilterDb::class.java)

    @TypeConverter
    fun filterToString(filter: FilterDb): String = adapter.toJson(filter)

    /**
     * A stored JSON null decodes to null and fails here.
     */
    @TypeConverter
    fun stringToFilter(value: String): FilterDb =
        adapter.fromJson(value) ?: throw IllegalStateException("Stored filter is null")
}
