/*
 * Converts TransactionResponseDto to and from JSON with Moshi. fromJson reads three required
 * fields, rejecting JSON null for them, and five optional ones, each of which clears its own mask
 * bit when its name appears. After the object ends, a mask showing every optional name leads to a
 * direct constructor call. Otherwise a defaults constructor found by reflection and cached in a
 * volatile field receives the mask, so the class supplies null for absent names. toJson writes all
 * eight names in options order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.api.enums.CalculationState
import app.api.enums.FeeType
import app.api.enums.SettlementStatus
import app.api.enums.TransactionStatus
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class TransactionResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponseDto>() {
    /**
     * Positions here are the branch numbers in fromJson and the constructor positions whose bits
     * the mask uses, so this order must stay in step with both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "createdDateTime", "providerId", "billingStatus", "priceStatus", "chargingStatus", "totalGrossPrice")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")

    private val typeAdapter: JsonAdapter<FeeType> = moshi.adapter(FeeType::class.java, emptySet<Annotation>(), "type")

    private val createdDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet<Annotation>(), "createdDateTime")

    /**
     * Used only for providerId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "providerId")

    private val settlementStatusAdapter: JsonAdapter<SettlementStatus> = moshi.adapter(SettlementStatus::class.java, emptySet<Annotation>(), "billingStatus")

    private val calculationStateAdapter: JsonAdapter<CalculationState> = moshi.adapter(CalculationState::class.java, emptySet<Annotation>(), "priceStatus")

    private val transactionStatusAdapter: JsonAdapter<TransactionStatus> = moshi.adapter(TransactionStatus::class.java, emptySet<Annotation>(), "chargingStatus")

    private val priceDtoAdapter: JsonAdapter<PriceDto> = moshi.adapter(PriceDto::class.java, emptySet<Annotation>(), "totalGrossPrice")

    /**
     * Caches the defaults constructor after its first reflective lookup; if two threads look it up
     * at the same time, the later write simply replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<TransactionResponseDto>? = null
    override fun fromJson(reader: JsonReader): TransactionResponseDto? {
        var id: String? = null
        var type: FeeType? = null
        var createdDateTime: OffsetDateTime? = null
        var providerId: String? = null
        var billingStatus: SettlementStatus? = null
        var priceStatus: CalculationState? = null
        var chargingStatus: TransactionStatus? = null
        var totalGrossPrice: PriceDto? = null
        // Bits 0x8 through 0x80 stand for constructor positions 3 to 7, providerId to
        // totalGrossPrice; the required fields at positions 0 to 2 have no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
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
                    createdDateTime = createdDateTimeAdapter.fromJson(reader)
                    if (createdDateTime == null) {
                        throw unexpectedNull("createdDateTime", "createdDateTime", reader)
                    }
                    continue
                }

                3 -> {
                    providerId = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, and since every
                    // optional default in TransactionResponseDto is null, the result is the same
                    // either way.
                    mask0 = mask0 and 0x8.inv()
                    continue
                }

                4 -> {
                    billingStatus = settlementStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                    continue
                }

                5 -> {
                    priceStatus = calculationStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                    continue
                }

                6 -> {
                    chargingStatus = transactionStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                    continue
                }

                7 -> {
                    totalGrossPrice = priceDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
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
        // Removing 0xF8 from all-ones gives 0xffffff07, so only a payload carrying all five
        // optional names takes this path; for example, only providerId and totalGrossPrice give
        // 0xffffff77, so billingStatus, priceStatus and chargingStatus get their null defaults
        // through the reflective path.
        if (mask0 == 0xffffff07.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            return TransactionResponseDto(
                id ?: throw missingProperty("id", "id", reader),
                type ?: throw missingProperty("type", "type", reader),
                createdDateTime ?: throw missingProperty(
                    "createdDateTime",
                    "createdDateTime",
                    reader
                ),
                providerId,
                billingStatus,
                priceStatus,
                chargingStatus,
                totalGrossPrice
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") var localConstructor: Constructor<TransactionResponseDto>? = this.constructorRef
            if (localConstructor == null) {
                // The lookup lists the eight field types, then the Int mask, then the marker type,
                // matching the Kotlin-generated defaults constructor.
                localConstructor = TransactionResponseDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    FeeType::class.java,
                    OffsetDateTime::class.java,
                    String::class.java,
                    SettlementStatus::class.java,
                    CalculationState::class.java,
                    TransactionStatus::class.java,
                    PriceDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // mask0 and the null marker fill the two extra slots, and the required fields are
            // checked here too so an absent one throws missingProperty.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                type ?: throw missingProperty("type", "type", reader),
                createdDateTime ?: throw missingProperty(
                    "createdDateTime",
                    "createdDateTime",
                    reader
                ),
                providerId,
                billingStatus,
                priceStatus,
                chargingStatus,
                totalGrossPrice,
                mask0,
                null,
            )
        }
    }

    /**
     * A null value throws NullPointerException unless the adapter is wrapped with nullSafe();
     * fields are written in options order, each through its own adapter.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("createdDateTime")
        createdDateTimeAdapter.toJson(writer, value_.createdDateTime)
        writer.name("providerId")
        stringAdapter.toJson(writer, value_.providerId)
        writer.name("billingStatus")
        settlementStatusAdapter.toJson(writer, value_.billingStatus)
        writer.name("priceStatus")
        calculationStateAdapter.toJson(writer, value_.priceStatus)
        writer.name("chargingStatus")
        transactionStatusAdapter.toJson(writer, value_.chargingStatus)
        writer.name("totalGrossPrice")
        priceDtoAdapter.toJson(writer, value_.totalGrossPrice)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target class.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TransactionResponseDto)"
    }
}
