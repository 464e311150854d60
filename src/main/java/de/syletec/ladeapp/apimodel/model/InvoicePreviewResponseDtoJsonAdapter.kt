/*
 * Converts InvoicePreviewResponseDto to and from JSON objects with Moshi, handing each property to
 * an adapter obtained once from the Moshi instance when this adapter is built. fromJson reads
 * fields in any order into nullable locals and fails on an explicit null or a missing value for
 * any of the five required properties. It also records in a bit mask whether originalInvoiceId
 * appeared, and that mask picks between the regular constructor and the reflective defaults
 * constructor, whose lookup is cached across calls. toJson writes all six names in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.PaymentStatusKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class InvoicePreviewResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InvoicePreviewResponseDto>() {
    /**
     * selectName returns the index of a matched name in this list, so this order must match the
     * numbered branches in fromJson; any name not listed yields -1.
     */
    private val options: JsonOptions = JsonOptions.of("id", "providerId", "status",
            "createdDateTime", "totalGrossPrice", "originalInvoiceId")

    /**
     * Shared by id and providerId, which both map to non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val statusAdapter: JsonAdapter<PaymentStatusKind> =
            moshi.adapter<PaymentStatusKind>(PaymentStatusKind::class.java, emptySet(),
            "status")

    private val createdDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(),
            "createdDateTime")

    private val totalGrossPriceAdapter: JsonAdapter<PriceDto> =
            moshi.adapter<PriceDto>(PriceDto::class.java, emptySet(), "totalGrossPrice")

    /**
     * A separate String adapter for the nullable originalInvoiceId; its null result is not
     * rejected.
     */
    private val originalInvoiceIdAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "originalInvoiceId")

    @Volatile
    private var constructorCache: Constructor<InvoicePreviewResponseDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InvoicePreviewResponseDto)"

    override fun fromJson(reader: JsonReader): InvoicePreviewResponseDto {
        var id: String? = null
        var providerId: String? = null
        var status: PaymentStatusKind? = null
        var createdDateTime: OffsetDateTime? = null
        var totalGrossPrice: PriceDto? = null
        var originalInvoiceId: String? = null
        // All bits start set, meaning every defaulted parameter still takes its default; bit 5
        // (0x20) stands for originalInvoiceId, the sixth constructor parameter.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required value that is present but null fails here at once, while an
                    // absent one only fails after the object is closed.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    providerId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("providerId", "providerId", reader)
                }
                2 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                3 -> {
                    createdDateTime =
                            createdDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDateTime", "createdDateTime", reader)
                }
                4 -> {
                    totalGrossPrice = totalGrossPriceAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("totalGrossPrice", "totalGrossPrice", reader)
                }
                5 -> {
                    // An explicit JSON null is kept, and clearing bit 5 records the key as
                    // present: -1 and 0xffffffdf gives -33, and a repeated key leaves that
                    // unchanged.
                    originalInvoiceId = originalInvoiceIdAdapter.fromJson(reader)
                    // Null-Check übersprungen
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // This holds only when originalInvoiceId was seen, so its parsed value, even null, goes
        // straight to the constructor; otherwise the mask stays -1 and bit 5 tells the defaults
        // constructor to use the declared default.
        if (mask == 0xffffffdf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InvoicePreviewResponseDto(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    providerId = providerId ?: throw Util.missingProperty("providerId",
                            "providerId", reader),
                    status = status ?: throw Util.missingProperty("status", "status",
                            reader),
                    createdDateTime = createdDateTime ?:
                            throw Util.missingProperty("createdDateTime", "createdDateTime", reader),
                    totalGrossPrice = totalGrossPrice ?:
                            throw Util.missingProperty("totalGrossPrice",
                            "totalGrossPrice", reader),
                    originalInvoiceId = originalInvoiceId
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor. Use local variable
            // to enable smartcasts
            val localConstructor: Constructor<InvoicePreviewResponseDto> = this.constructorCache ?:
                    InvoicePreviewResponseDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, PaymentStatusKind::class.java,
                    OffsetDateTime::class.java, PriceDto::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorCache = it }
            // The trailing mask tells Kotlin's synthetic defaults constructor which parameters to
            // replace with their defaults, and null fills the marker parameter of that signature.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                providerId ?: throw Util.missingProperty("providerId", "providerId", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                createdDateTime ?: throw Util.missingProperty("createdDateTime", "createdDateTime", reader),
                totalGrossPrice ?: throw Util.missingProperty("totalGrossPrice", "totalGrossPrice", reader),
                originalInvoiceId,
                mask,
                null
            )
        }
    }

    /**
     * Rejects null, so callers must wrap the adapter with nullSafe to handle nullable values; each
     * property is written through the same adapter that reads it, in the options order.
     */
    override fun toJson(writer: JsonWriter, value_: InvoicePreviewResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("providerId")
        stringAdapter.toJson(writer, value_.providerId)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("createdDateTime")
        createdDateTimeAdapter.toJson(writer, value_.createdDateTime)
        writer.name("totalGrossPrice")
        totalGrossPriceAdapter.toJson(writer, value_.totalGrossPrice)
        writer.name("originalInvoiceId")
        originalInvoiceIdAdapter.toJson(writer, value_.originalInvoiceId)
        writer.endObject()
    }
}
