/*
 * Converts ChargingCardDto to and from a JSON object through Moshi, using child adapters built
 * once from the Moshi instance passed in. fromJson reads names in any order and matches each
 * against options by index, keeping each value in a local. Seven properties must be present and
 * non-null, while description and activatedAt may be absent. The bitmask mask0 records which of
 * those two were seen. It decides between the plain constructor and a defaults constructor that is
 * looked up by reflection and cached in cachedConstructor. toJson writes all nine properties in a
 * fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.api.enums.CardStatusApi as ChargingApiTypes
import de.syletec.ladeapp.apimodel.AdapterStrings
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class ChargingCardDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChargingCardDto>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "customerId",
            "contractId",
            "pelraDorName",
            "status",
            "expiredCardUrl",
            "version",
            "description",
            "activatedAt"
    )

    /**
     * Shared by id, customerId, contractId, pelraDorName and expiredCardUrl, for both reading and
     * writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val statusAdapter: JsonAdapter<ChargingApiTypes> = moshi.adapter(ChargingApiTypes::class.java, emptySet(), "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "version")

    /**
     * A separate String adapter for description, whose null result is accepted rather than
     * rejected.
     */
    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "activatedAt")

    @Volatile
    private var cachedConstructor: Constructor<ChargingCardDto>? = null

    override fun toString(): String = AdapterStrings.buildString(37, "GeneratedJsonAdapter(ChargingCardDto)")

    override fun fromJson(reader: JsonReader): ChargingCardDto {
        reader.beginObject()

        // Each local stays null until its name is read, so a null required value after the loop
        // means the name never appeared.
        var id: String? = null
        var customerId: String? = null
        var contractId: String? = null
        var pelraDorName: String? = null
        var status: ChargingApiTypes? = null
        var expiredCardUrl: String? = null
        var version: Int? = null
        var description: String? = null
        var activatedAt: OffsetDateTime? = null
        // Starts with all bits set. Reading description clears bit 7 and reading activatedAt
        // clears bit 8, matching their parameter positions, so a set bit means the value was not
        // in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null yields null here and is rejected at once; if a name appears
                    // twice, the later value replaces the earlier one.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    customerId = stringAdapter.fromJson(reader)
                    if (customerId == null) {
                        throw Util.unexpectedNull("customerId", "customerId", reader)
                    }
                }

                2 -> {
                    contractId = stringAdapter.fromJson(reader)
                    if (contractId == null) {
                        throw Util.unexpectedNull("contractId", "contractId", reader)
                    }
                }

                3 -> {
                    pelraDorName = stringAdapter.fromJson(reader)
                    if (pelraDorName == null) {
                        throw Util.unexpectedNull("pelraDorName", "pelraDorName", reader)
                    }
                }

                4 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                5 -> {
                    expiredCardUrl = stringAdapter.fromJson(reader)
                    if (expiredCardUrl == null) {
                        throw Util.unexpectedNull("expiredCardUrl", "expiredCardUrl", reader)
                    }
                }

                6 -> {
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }

                7 -> {
                    description = descriptionAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null is passed on
                    // as null instead of being replaced by the default.
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    activatedAt = offsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                -1 -> {
                    // Names outside options are skipped together with their whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -385 is -1 with bits 7 and 8 cleared (-1 - 128 - 256), which holds only when both
        // description and activatedAt were present.
        if (mask0 == -385) {
            // All parameters with defaults are set, invoke the constructor directly
            if (id == null) {
                // Missing required names are reported only after the whole object has been
                // consumed, in this check order rather than in document order.
                throw Util.missingProperty("id", "id", reader)
            }

            if (customerId == null) {
                throw Util.missingProperty("customerId", "customerId", reader)
            }

            if (contractId == null) {
                throw Util.missingProperty("contractId", "contractId", reader)
            }

            if (pelraDorName == null) {
                throw Util.missingProperty("pelraDorName", "pelraDorName", reader)
            }

            if (status == null) {
                throw Util.missingProperty("status", "status", reader)
            }

            if (expiredCardUrl == null) {
                throw Util.missingProperty("expiredCardUrl", "expiredCardUrl", reader)
            }

            if (version == null) {
                throw Util.missingProperty("version", "version", reader)
            }

            return ChargingCardDto(
                    id, customerId, contractId, pelraDorName, status, expiredCardUrl, version, description, activatedAt
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor = cachedConstructor
            // Looked up only once per adapter; later calls reuse the cached constructor.
            if (localConstructor == null) {
                // The signature is the nine properties in declaration order, followed by an int
                // mask and the marker type; it must match ChargingCardDto's constructor exactly,
                // or getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = ChargingCardDto::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, ChargingApiTypes::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, OffsetDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.cachedConstructor = localConstructor

            }

            // These are the same required-name checks as on the direct path, here run after the
            // constructor lookup.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }

            if (customerId == null) {
                throw Util.missingProperty("customerId", "customerId", reader)
            }

            if (contractId == null) {
                throw Util.missingProperty("contractId", "contractId", reader)
            }

            if (pelraDorName == null) {
                throw Util.missingProperty("pelraDorName", "pelraDorName", reader)
            }

            if (status == null) {
                throw Util.missingProperty("status", "status", reader)
            }

            if (expiredCardUrl == null) {
                throw Util.missingProperty("expiredCardUrl", "expiredCardUrl", reader)
            }

            if (version == null) {
                throw Util.missingProperty("version", "version", reader)
            }

            // mask0 tells the constructor which parameters to default. For JSON that lacks
            // activatedAt, only bit 7 is cleared (mask0 = -129), so bit 8 stays set and
            // activatedAt takes its declared default. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(id, customerId, contractId, pelraDorName, status, expiredCardUrl, version, description, activatedAt, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChargingCardDto?,
    ) {
        // This adapter never emits a JSON null for the whole object; a null value is refused.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Names are written in this fixed order, whatever order they were read in.
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value_.id)
            writer.name("customerId")
            stringAdapter.toJson(writer, value_.customerId)
            writer.name("contractId")
            stringAdapter.toJson(writer, value_.contractId)
            writer.name("pelraDorName")
            stringAdapter.toJson(writer, value_.pelraDorName)
            writer.name("status")
            statusAdapter.toJson(writer, value_.status)
            writer.name("expiredCardUrl")
            stringAdapter.toJson(writer, value_.expiredCardUrl)
            writer.name("version")
            intAdapter.toJson(writer, value_.version)
            writer.name("description")
            // description and activatedAt may be null; whether a null still emits its name depends
            // on the writer's serializeNulls setting.
            descriptionAdapter.toJson(writer, value_.description)
            writer.name("activatedAt")
            offsetDateTimeAdapter.toJson(writer, value_.activatedAt)
            writer.endObject()
        }
    }
}
