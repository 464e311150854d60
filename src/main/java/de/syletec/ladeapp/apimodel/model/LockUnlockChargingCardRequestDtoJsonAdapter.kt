/*
 * Reads and writes LockUnlockChargingCardRequestDto as a JSON object with one required key,
 * operation, and leaves the value itself to the adapter Moshi supplies for SettingsStore. Unknown
 * keys are skipped, and a null or absent operation ends the read with an exception.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.LockOperation as SettingsStore
import de.syletec.ladeapp.apimodel.AdapterStrings
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi

class LockUnlockChargingCardRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LockUnlockChargingCardRequestDto>() {
    private val options: JsonOptions = JsonOptions.of("operation")
    /**
     * How the value maps to JSON is decided by this delegate, not here.
     */
    private val operationAdapter: JsonAdapter<SettingsStore> = moshi.adapter(SettingsStore::class.java, emptySet(), "operation")

    override fun fromJson(r: JsonReader): LockUnlockChargingCardRequestDto {
        var operation: SettingsStore? = null
        r.beginObject()
        while (r.hasNext()) {
            when (r.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    r.skipName()
                    r.skipValue()
                }
                // A repeated operation key keeps the last value.
                0 -> operation = operationAdapter.fromJson(r) ?: throw Util.unexpectedNull("operation", "operation", r)
            }
        }
        r.endObject()
        // Reached only after endObject, so an absent key is reported once the whole object has
        // been consumed.
        return LockUnlockChargingCardRequestDto(
                operation = operation ?: throw Util.missingProperty("operation", "operation", r))
    }

    override fun toJson(w: JsonWriter, value: LockUnlockChargingCardRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        w.beginObject()
        w.name("operation")
        // The written object holds exactly this one key.
        operationAdapter.toJson(w, value.operation)
        w.endObject()
    }

    override fun toString(): String = AdapterStrings.buildString(54, "GeneratedJsonAdapter(LockUnlockChargingCardRequestDto)")
}
