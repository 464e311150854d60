/*
 * Reads and writes InvoiceResponseDto as a JSON object through Moshi, with one delegate adapter
 * per property type built when the adapter is created, including parameterized List adapters for
 * the status history and attachments. fromJson collects each known field into a nullable local and
 * skips unknown names. It fails on an explicit null for any of the eight required properties, and
 * on any of them missing once the object ends. A bit mask records whether originalInvoiceId was
 * present and chooses between the plain constructor and Kotlin's reflective defaults constructor,
 * which is looked up once and cached. toJson writes the nine names back in one fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.PaymentStatusKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class InvoiceResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InvoiceResponseDto>() {
    /**
     * The position of each name is the value selectName returns, matching the numbered branches in
     * fromJson; reordering this list without the branches would route values to the wrong fields.
     */
    private val options: JsonOptions = JsonOptions.of("id", "provider", "contractId", "status",
            "statusHistory", "attachments", "totalGrossPrice", "createdDateTime",
            "originalInvoiceId")

    /**
     * Used for both id and contractId, which are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val providerAdapter: JsonAdapter<ProviderDto> =
            moshi.adapter<ProviderDto>(ProviderDto::class.java, emptySet(), "provider")

    private val statusAdapter: JsonAdapter<PaymentStatusKind> =
            moshi.adapter<PaymentStatusKind>(PaymentStatusKind::class.java, emptySet(),
            "status")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
     * List<StatusHistoryDto> and decodes each element as StatusHistoryDto.
     */
    private val statusHistoryAdapter: JsonAdapter<List<StatusHistoryDto>> =
            moshi.adapter<List<StatusHistoryDto>>(Types.newParameterizedType(List::class.java, StatusHistoryDto::class.java),
            emptySet(), "statusHistory")

    /**
     * Built the same way for the attachments list; an empty JSON array is accepted, since only
     * null is rejected.
     */
    private val attachmentsAdapter: JsonAdapter<List<InvoiceAttachmentDto>> =
            moshi.adapter<List<InvoiceAttachmentDto>>(Types.newParameterizedType(List::class.java, InvoiceAttachmentDto::class.java),
            emptySet(), "attachments")

    private val totalGrossPriceAdapter: JsonAdapter<PriceDto> =
            moshi.adapter<PriceDto>(PriceDto::class.java, emptySet(), "totalGrossPrice")

    private val createdDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(),
            "createdDateTime")

    /**
     * Kept apart from stringAdapter because originalInvoiceId is nullable and its null result is
     * not rejected.
     */
    private val originalInvoiceIdAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "originalInvoiceId")

    @Volatile
    private var constructorCache: Constructor<InvoiceResponseDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InvoiceResponseDto)"

    /**
     * Required fields may arrive in any order; checks for absent fields wait until endObject, so
     * the whole object is consumed before a missing-property error is thrown.
     */
    override fun fromJson(reader: JsonReader): InvoiceResponseDto {
        var id: String? = null
        var provider: ProviderDto? = null
        var contractId: String? = null
        var status: PaymentStatusKind? = null
        var statusHistory: List<StatusHistoryDto>? = null
        var attachments: List<InvoiceAttachmentDto>? = null
        var totalGrossPrice: PriceDto? = null
        var createdDateTime: OffsetDateTime? = null
        var originalInvoiceId: String? = null
        // Every bit set means every defaulted parameter still takes its default; bit 8 (0x100)
        // belongs to originalInvoiceId, the ninth constructor parameter.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, nested or not, are consumed, so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                1 -> {
                    provider = providerAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("provider", "provider", reader)
                }
                2 -> {
                    contractId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("contractId", "contractId", reader)
                }
                3 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                4 -> {
                    // A null statusHistory fails immediately and reports the reader's JSON path;
                    // an empty array yields an empty list and passes.
                    statusHistory = statusHistoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusHistory", "statusHistory", reader)
                }
                5 -> {
                    attachments = attachmentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachments", "attachments", reader)
                }
                6 -> {
                    totalGrossPrice = totalGrossPriceAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("totalGrossPrice", "totalGrossPrice", reader)
                }
                7 -> {
                    createdDateTime =
                            createdDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDateTime", "createdDateTime", reader)
                }
                8 -> {
                    // An explicit null is stored as it is; clearing bit 8 marks the key as
                    // present, for example -1 and 0xfffffeff gives -257, and a repeated key leaves
                    // that unchanged.
                    originalInvoiceId = originalInvoiceIdAdapter.fromJson(reader)
                    // Null-Check übersprungen
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // When originalInvoiceId was present the mask is -257 and the regular constructor takes
        // its value, null or not; when it was absent the mask stays -1 and the reflective path
        // lets the declared default apply.
        if (mask == 0xfffffeff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InvoiceResponseDto(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    provider = provider ?:
                            throw Util.missingProperty("provider", "provider", reader),
                    contractId = contractId ?:
                            throw Util.missingProperty("contractId", "contractId", reader),
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    statusHistory = statusHistory ?:
                            throw Util.missingProperty("statusHistory", "statusHistory",
                            reader),
                    attachments = attachments ?:
                            throw Util.missingProperty("attachments", "attachments",
                            reader),
                    totalGrossPrice = totalGrossPrice ?:
                            throw Util.missingProperty("totalGrossPrice",
                            "totalGrossPrice", reader),
                    createdDateTime = createdDateTime ?:
                            throw Util.missingProperty("createdDateTime", "createdDateTime", reader),
                    originalInvoiceId = originalInvoiceId
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor. Use local variable
            // to enable smartcasts
            val localConstructor: Constructor<InvoiceResponseDto> = this.constructorCache ?:
                    InvoiceResponseDto::class.java.getDeclaredConstructor(String::class.java,
                    ProviderDto::class.java, String::class.java, PaymentStatusKind::class.java,
                    List::class.java, List::class.java, PriceDto::class.java,
                    OffsetDateTime::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // synthetic marker parameter; the required values are null-checked here just as in the
            // direct branch.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                provider ?: throw Util.missingProperty("provider", "provider", reader),
                contractId ?: throw Util.missingProperty("contractId", "contractId", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                statusHistory ?: throw Util.missingProperty("statusHistory", "statusHistory", reader),
                attachments ?: throw Util.missingProperty("attachments", "attachments", reader),
                totalGrossPrice ?: throw Util.missingProperty("totalGrossPrice", "totalGrossPrice", reader),
                createdDateTime ?: throw Util.missingProperty("createdDateTime", "createdDateTime", reader),
                originalInvoiceId,
                mask,
                null)
        }
    }

    /**
     * Throws on a null value rather than writing JSON null; wrap the adapter with nullSafe to
     * allow null.
     */
    override fun toJson(writer: JsonWriter, value_: InvoiceResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in declaration order, and each value goes through the same delegate
        // adapter that fromJson uses for that property.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("provider")
        providerAdapter.toJson(writer, value_.provider)
        writer.name("contractId")
        stringAdapter.toJson(writer, value_.contractId)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("statusHistory")
        statusHistoryAdapter.toJson(writer, value_.statusHistory)
        writer.name("attachments")
        attachmentsAdapter.toJson(writer, value_.attachments)
        writer.name("totalGrossPrice")
        totalGrossPriceAdapter.toJson(writer, value_.totalGrossPrice)
        writer.name("createdDateTime")
        createdDateTimeAdapter.toJson(writer, value_.createdDateTime)
        writer.name("originalInvoiceId")
        // originalInvoiceId is passed even when null; whether its name then appears in the output
        // depends on the writer's null handling.
        originalInvoiceIdAdapter.toJson(writer, value_.originalInvoiceId)
        writer.endObject()
    }
}
