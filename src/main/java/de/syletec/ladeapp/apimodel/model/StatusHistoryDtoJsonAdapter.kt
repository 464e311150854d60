/*
 * Converts StatusHistoryDto to and from a JSON object with the keys status and changeDateTime,
 * both required. The enum value and the timestamp are each read and written by the adapter that
 * the given Moshi instance supplies for their type, so their exact encoding is set there. fromJson
 * matches the incoming names against options, stores each decoded value, and checks for absent
 * keys only after the object ends. toJson writes both keys in fixed order. Each property has its
 * own sub-adapter, held as a field for the life of this adapter.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.PaymentStatusKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class StatusHistoryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StatusHistoryDto>() {
    /**
     * The list order defines the when indices: 0 is status and 1 is changeDateTime.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status",
            "changeDateTime",
        )
    /**
     * An enum name not known to PaymentStatusKind is handled, or rejected, by this delegated
     * adapter rather than by this class.
     */
    private val statusAdapter: JsonAdapter<PaymentStatusKind> =
        moshi.adapter<PaymentStatusKind>(
            PaymentStatusKind::class.java,
            emptySet(),
            "status",
        )
    /**
     * The offset timestamp format depends entirely on the OffsetDateTime adapter registered with
     * Moshi.
     */
    private val changeDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter<OffsetDateTime>(
            OffsetDateTime::class.java,
            emptySet(),
            "changeDateTime",
        )

    override fun fromJson(reader: JsonReader): StatusHistoryDto {
        var status: PaymentStatusKind? = null
        var changeDateTime: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. A duplicate key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for status throws here, before the loop continues.
                    status =
                        statusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "status",
                                "status",
                                reader,
                            )
                }

                1 -> {
                    changeDateTime =
                        changeDateTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "changeDateTime",
                                "changeDateTime",
                                reader,
                            )
                }

                -1 -> {
                    // The unknown name is consumed first, then its value is skipped in full.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status":...} alone leaves changeDateTime null, so this throws a
        // missing-property error for changeDateTime.
        return StatusHistoryDto(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            changeDateTime = changeDateTime ?: throw Util.missingProperty("changeDateTime", "changeDateTime", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StatusHistoryDto?,
    ): Unit {
        // Writing a null DTO is refused here; nullSafe() is needed for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("changeDateTime")
        changeDateTimeAdapter.toJson(writer, value.changeDateTime)
        writer.endObject()
    }

    /**
     * The capacity argument is only an initial builder size.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("StatusHistoryDto").append(')') }
}
