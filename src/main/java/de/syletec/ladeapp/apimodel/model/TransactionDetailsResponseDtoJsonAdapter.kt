/*
 * Turns a JSON object into a TransactionDetailsResponseDto and back using Moshi. fromJson matches
 * each name against options and hands each value to a per-field adapter. It rejects null for the
 * four required fields, and for the five later fields it records in a bitmask which names
 * appeared. After the object ends it either calls the constructor directly or, when some optional
 * name was absent, uses a cached reflective constructor that lets the class fill in defaults.
 * toJson writes the nine names in the same fixed order that options uses.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.api.enums.FeeType
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class TransactionDetailsResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionDetailsResponseDto>() {
    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson and
     * the mask bit of each optional field depend on this order; reordering or inserting a name
     * means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "paymentDetails", "createdDateTime", "provider", "contractId", "billingAddress", "chargingData", "chargingCardId")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")

    private val typeAdapter: JsonAdapter<FeeType> = moshi.adapter(FeeType::class.java, emptySet<Annotation>(), "type")

    private val paymentDetailsAdapter: JsonAdapter<PaymentDetailsDto> = moshi.adapter(PaymentDetailsDto::class.java, emptySet<Annotation>(), "paymentDetails")

    private val createdDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet<Annotation>(), "createdDateTime")

    private val providerAdapter: JsonAdapter<ProviderDto> = moshi.adapter(ProviderDto::class.java, emptySet<Annotation>(), "provider")

    /**
     * This one adapter reads and writes both contractId and chargingCardId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "contractId")

    private val billingAddressAdapter: JsonAdapter<BillingAddressDto> = moshi.adapter(BillingAddressDto::class.java, emptySet<Annotation>(), "billingAddress")

    private val chargingDataAdapter: JsonAdapter<TransactionChargingDataDto> = moshi.adapter(TransactionChargingDataDto::class.java, emptySet<Annotation>(), "chargingData")

    /**
     * Holds the defaults constructor after the first object that needed it, so later calls skip
     * the reflective lookup; volatile makes a stored value visible to other threads, and if two
     * threads look it up at the same time the later write simply replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<TransactionDetailsResponseDto>? = null
    override fun fromJson(reader: JsonReader): TransactionDetailsResponseDto? {
        var id: String? = null
        var type: FeeType? = null
        var paymentDetails: PaymentDetailsDto? = null
        var createdDateTime: OffsetDateTime? = null
        var provider: ProviderDto? = null
        var contractId: String? = null
        var billingAddress: BillingAddressDto? = null
        var chargingData: TransactionChargingDataDto? = null
        var chargingCardId: String? = null
        // Starts with every bit set; reading the optional field at constructor position n clears
        // bit n, from provider clearing 0x10 (position 4) to chargingCardId clearing 0x100
        // (position 8), while the required fields at positions 0 to 3 never touch the mask.
        var mask0 = -1
        reader.beginObject()
        // A repeated name is read again and overwrites the earlier value, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // A JSON null for a required field fails at once here, while a name that never
                    // appears only fails after the object has ended.
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                    continue
                }

                1 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw unexpectedNull("type", "type", reader)
                    }
                    continue
                }

                2 -> {
                    paymentDetails = paymentDetailsAdapter.fromJson(reader)
                    if (paymentDetails == null) {
                        throw unexpectedNull("paymentDetails", "paymentDetails", reader)
                    }
                    continue
                }

                3 -> {
                    createdDateTime = createdDateTimeAdapter.fromJson(reader)
                    if (createdDateTime == null) {
                        throw unexpectedNull("createdDateTime", "createdDateTime", reader)
                    }
                    continue
                }

                4 -> {
                    provider = providerAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed to the constructor instead of that parameter's default.
                    mask0 = mask0 and 0x10.inv()
                    continue
                }

                5 -> {
                    contractId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                    continue
                }

                6 -> {
                    billingAddress = billingAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                    continue
                }

                7 -> {
                    chargingData = chargingDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                    continue
                }

                8 -> {
                    chargingCardId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                    continue
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Removing the five optional bits 0x1F0 from all-ones leaves 0xfffffe0f, so this branch
        // runs only when every optional name appeared; for example, with only provider and
        // contractId present the mask is 0xffffffcf and the reflective branch runs instead.
        if (mask0 == 0xfffffe0f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            return TransactionDetailsResponseDto(
                id ?: throw missingProperty("id", "id", reader),
                type ?: throw missingProperty("type", "type", reader),
                paymentDetails ?: throw missingProperty("paymentDetails", "paymentDetails", reader),
                createdDateTime ?: throw missingProperty(
                    "createdDateTime",
                    "createdDateTime",
                    reader
                ),
                provider,
                contractId,
                billingAddress,
                chargingData,
                chargingCardId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") var localConstructor: Constructor<TransactionDetailsResponseDto>? = this.constructorRef
            if (localConstructor == null) {
                // The lookup lists the nine field types, then the Int mask, then the marker type,
                // and it must match the Kotlin-generated defaults constructor exactly or it
                // throws.
                localConstructor = TransactionDetailsResponseDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    FeeType::class.java,
                    PaymentDetailsDto::class.java,
                    OffsetDateTime::class.java,
                    ProviderDto::class.java,
                    String::class.java,
                    BillingAddressDto::class.java,
                    TransactionChargingDataDto::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The bits still set in mask0 tell the Kotlin defaults constructor which optional
            // parameters get their defaults, and null fills the marker slot; required fields are
            // checked again so an absent one throws missingProperty before the call.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                type ?: throw missingProperty("type", "type", reader),
                paymentDetails ?: throw missingProperty("paymentDetails", "paymentDetails", reader),
                createdDateTime ?: throw missingProperty(
                    "createdDateTime",
                    "createdDateTime",
                    reader
                ),
                provider,
                contractId,
                billingAddress,
                chargingData,
                chargingCardId,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value throws NullPointerException, so callers that need null must wrap the adapter
     * with nullSafe(); otherwise each field's name is emitted in fixed order, and how a null
     * optional value appears is left to its adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionDetailsResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("paymentDetails")
        paymentDetailsAdapter.toJson(writer, value_.paymentDetails)
        writer.name("createdDateTime")
        createdDateTimeAdapter.toJson(writer, value_.createdDateTime)
        writer.name("provider")
        providerAdapter.toJson(writer, value_.provider)
        writer.name("contractId")

        // contractId goes through the shared string adapter, the same one used for chargingCardId
        // below.
        val contractId = value_.contractId
        val nullableStringAdapter = stringAdapter
        nullableStringAdapter.toJson(writer, contractId)
        writer.name("billingAddress")
        billingAddressAdapter.toJson(writer, value_.billingAddress)
        writer.name("chargingData")
        chargingDataAdapter.toJson(writer, value_.chargingData)
        writer.name("chargingCardId")
        stringAdapter.toJson(writer, value_.chargingCardId)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target class.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TransactionDetailsResponseDto)"
    }
}
