/*
 * Converts between JSON objects and GetPelraDorResponseDto. fromJson reads keys in any order into
 * fifteen locals, handing each value to a per-type adapter obtained once from the Moshi instance.
 * It also records in a bit mask which optional keys appeared. When all three optional keys were
 * seen, it builds the object with the plain constructor; otherwise it uses a cached reflective
 * constructor that fills in defaults for the missing ones. toJson writes the properties back under
 * the same names. The options list, the when branch numbers, the mask bits and the constructor
 * parameter order must stay aligned.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.api.enums.PaymentMethod
import app.api.enums.TerminationDateRule
import java.lang.reflect.Constructor

/**
 * Moshi adapter for GetPelraDorResponseDto. It reads and writes all fifteen properties under
 * their JSON names and rejects required values that are missing or null. The three optional ones
 * fall back to their constructor defaults when absent.
 */
class GetPelraDorResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPelraDorResponseDto>() {
    /**
     * selectName returns the position of a matched key in this list. Each index here must
     * therefore equal its when branch in fromJson and, for indices 12 to 14, the mask bit that
     * branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "pelraDorName",
        "setupFeeGross",
        "monthlyFeeList",
        "maxCountOfCards",
        "cardOrderFee",
        "monthlyCardBaseFee",
        "furtherContractInformationUrl",
        "initialDuration",
        "cancellationNoticePeriod",
        "cancellationTime",
        "paymentMethodList",
        "additionalInformation",
        "automaticRenewalDuration",
        "futurePelraDor",
    )

    /**
     * One adapter per type is shared by every property of that type, so stringAdapter also serves
     * pelraDorName and furtherContractInformationUrl. The name argument identifies the
     * property in errors raised while looking the adapter up.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * Serves setupFeeGross, cardOrderFee and monthlyCardBaseFee, and each branch that uses it
     * checks for null itself.
     */
    private val priceDtoAdapter: JsonAdapter<PriceDto> = moshi.adapter(
        PriceDto::class.java,
        emptySet(),
        "setupFeeGross",
    )

    /**
     * Types.newParameterizedType keeps the element type, so Moshi looks up an adapter for
     * MonthlyFeeDto items rather than for an untyped list.
     */
    private val monthlyFeeListAdapter: JsonAdapter<List<MonthlyFeeDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MonthlyFeeDto::class.java),
        emptySet(),
        "monthlyFeeList",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "maxCountOfCards",
    )

    /**
     * Serves both initialDuration and cancellationNoticePeriod.
     */
    private val durationDtoAdapter: JsonAdapter<DurationDto> = moshi.adapter(
        DurationDto::class.java,
        emptySet(),
        "initialDuration",
    )

    private val cancellationTimeAdapter: JsonAdapter<TerminationDateRule> = moshi.adapter(
        TerminationDateRule::class.java,
        emptySet(),
        "cancellationTime",
    )

    private val paymentMethodListAdapter: JsonAdapter<List<PaymentMethod>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
        emptySet(),
        "paymentMethodList",
    )

    /**
     * This is the same String lookup as stringAdapter, but typed as nullable. Branch 12 stores a
     * JSON null as is instead of throwing, so additionalInformation can be null even when its key
     * is present.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "additionalInformation",
    )

    /**
     * This is the same DurationDto lookup as durationDtoAdapter, typed nullable for the optional
     * automaticRenewalDuration.
     */
    private val nullableDurationDtoAdapter: JsonAdapter<DurationDto?> = moshi.adapter(
        DurationDto::class.java,
        emptySet(),
        "automaticRenewalDuration",
    )

    private val nullableFuturePelraDorDtoAdapter: JsonAdapter<FuturePelraDorDto?> = moshi.adapter(
        FuturePelraDorDto::class.java,
        emptySet(),
        "futurePelraDor",
    )

    @Volatile
    private var constructorRef: Constructor<GetPelraDorResponseDto>? = null

    override fun toString() = "GeneratedJsonAdapter(${"GetPelraDorResponseDto"})"

    /**
     * Reads one JSON object and throws on a missing or null required value. An unknown key is
     * skipped, and a repeated key overwrites the earlier value because each branch simply
     * reassigns its local.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader
    ): GetPelraDorResponseDto {
        // Each local stays null until its key is read. For a required property, null afterwards
        // means the key never appeared, because a JSON null already throws inside its branch.
        var arg0Ref: String? = null
        var arg1Ref: String? = null
        var arg2Ref: PriceDto? = null
        var arg3Ref: List<MonthlyFeeDto>? = null
        var arg4Ref: Int? = null
        var arg5Ref: PriceDto? = null
        var arg6Ref: PriceDto? = null
        var arg7Ref: String? = null
        var arg8Ref: DurationDto? = null
        var arg9Ref: DurationDto? = null
        var arg10Ref: TerminationDateRule? = null
        var arg11Ref: List<PaymentMethod>? = null
        var arg12Ref: String? = null
        var arg13Ref: DurationDto? = null
        var arg14Ref: FuturePelraDorDto? = null

        // All 32 bits start set. Branches 12 to 14 clear bit 12, 13 or 14 when their key is read,
        // whatever the value, so a sent null still counts as present.
        var mask = -1

        // with makes the reader the receiver, so the this passed to unexpectedNull and
        // missingProperty is the reader, and the errors can report its position.
        return with(reader) {
            beginObject()
            while (hasNext())
                when (selectName(options)) {
                    -1 -> {
                        // selectName returns -1 without consuming an unknown name, so skipName
                        // must run before skipValue to drop both the key and its whole value,
                        // nested content included.
                        skipName()
                        skipValue()
                    }

                    0 -> {
                        // Every required branch turns a JSON null into an error at once, naming
                        // the property and its JSON key.
                        arg0Ref = stringAdapter.fromJson(this) ?: throw unexpectedNull("id", "id", this)
                    }

                    1 -> {
                        arg1Ref = stringAdapter.fromJson(this)
                            ?: throw unexpectedNull("pelraDorName", "pelraDorName", this)
                    }

                    2 -> {
                        arg2Ref = priceDtoAdapter.fromJson(this)
                            ?: throw unexpectedNull("setupFeeGross", "setupFeeGross", this)
                    }

                    3 -> {
                        arg3Ref = monthlyFeeListAdapter.fromJson(this)
                            ?: throw unexpectedNull("monthlyFeeList", "monthlyFeeList", this)
                    }

                    4 -> {
                        arg4Ref = intAdapter.fromJson(this)
                            ?: throw unexpectedNull("maxCountOfCards", "maxCountOfCards", this)
                    }

                    5 -> {
                        arg5Ref = priceDtoAdapter.fromJson(this)
                            ?: throw unexpectedNull("cardOrderFee", "cardOrderFee", this)
                    }

                    6 -> {
                        arg6Ref = priceDtoAdapter.fromJson(this)
                            ?: throw unexpectedNull("monthlyCardBaseFee", "monthlyCardBaseFee", this)
                    }

                    7 -> {
                        arg7Ref = stringAdapter.fromJson(this)
                            ?: throw unexpectedNull("furtherContractInformationUrl", "furtherContractInformationUrl", this)
                    }

                    8 -> {
                        arg8Ref = durationDtoAdapter.fromJson(this)
                            ?: throw unexpectedNull("initialDuration", "initialDuration", this)
                    }

                    9 -> {
                        arg9Ref = durationDtoAdapter.fromJson(this)
                            ?: throw unexpectedNull("cancellationNoticePeriod", "cancellationNoticePeriod", this)
                    }

                    10 -> {
                        arg10Ref = cancellationTimeAdapter.fromJson(this)
                            ?: throw unexpectedNull("cancellationTime", "cancellationTime", this)
                    }

                    11 -> {
                        arg11Ref = paymentMethodListAdapter.fromJson(this)
                            ?: throw unexpectedNull("paymentMethodList", "paymentMethodList", this)
                    }

                    12 -> {
                        arg12Ref = nullableStringAdapter.fromJson(this)
                        // 0xffffffff.toInt() is -1, so the right side is -1 - 4096 = -4097, a
                        // value with only bit 12 clear; the and clears just that bit in mask.
                        mask = mask and (0xffffffff.toInt() - (1 shl 12))
                    }

                    13 -> {
                        arg13Ref = nullableDurationDtoAdapter.fromJson(this)
                        mask = mask and (0xffffffff.toInt() - (1 shl 13))
                    }

                    14 -> {
                        arg14Ref = nullableFuturePelraDorDtoAdapter.fromJson(this)
                        mask = mask and (0xffffffff.toInt() - (1 shl 14))
                    }
                }

            // Consumes the closing brace once hasNext reports no more names.
            endObject()

            // -28673 is -1 - 4096 - 8192 - 16384, the mask with bits 12, 13 and 14 all clear. That
            // means all three optional keys were read, every value is known, and the plain
            // constructor suffices without reflection.
            if (mask == -28673) {
                GetPelraDorResponseDto(
                    id = arg0Ref ?: throw missingProperty("id", "id", this),
                    pelraDorName = arg1Ref ?: throw missingProperty("pelraDorName", "pelraDorName", this),
                    setupFeeGross = arg2Ref ?: throw missingProperty("setupFeeGross", "setupFeeGross", this),
                    monthlyFeeList = arg3Ref ?: throw missingProperty("monthlyFeeList", "monthlyFeeList", this),
                    maxCountOfCards = arg4Ref ?: throw missingProperty("maxCountOfCards", "maxCountOfCards", this),
                    cardOrderFee = arg5Ref ?: throw missingProperty("cardOrderFee", "cardOrderFee", this),
                    monthlyCardBaseFee = arg6Ref ?: throw missingProperty("monthlyCardBaseFee", "monthlyCardBaseFee", this),
                    furtherContractInformationUrl = arg7Ref ?: throw missingProperty("furtherContractInformationUrl", "furtherContractInformationUrl", this),
                    initialDuration = arg8Ref ?: throw missingProperty("initialDuration", "initialDuration", this),
                    cancellationNoticePeriod = arg9Ref ?: throw missingProperty("cancellationNoticePeriod", "cancellationNoticePeriod", this),
                    cancellationTime = arg10Ref ?: throw missingProperty("cancellationTime", "cancellationTime", this),
                    paymentMethodList = arg11Ref ?: throw missingProperty("paymentMethodList", "paymentMethodList", this),
                    additionalInformation = arg12Ref,
                    automaticRenewalDuration = arg13Ref,
                    futurePelraDor = arg14Ref,
                )
            } else {
                // Reads the field once so the null check and the later call see the same
                // reference.
                var localConstructor = constructorRef
                if (localConstructor == null) {
                    // Looks up the data class's default-arguments constructor: the fifteen
                    // property types in declaration order, then an int mask, then a marker type.
                    // Int::class.javaPrimitiveType matches maxCountOfCards, which is a primitive
                    // int at runtime. Both List entries are erased, so element types are not
                    // checked here. Any change to the data class parameters must be mirrored here,
                    // or the lookup throws NoSuchMethodException.
                    @Suppress("UNCHECKED_CAST")
                    localConstructor = GetPelraDorResponseDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        PriceDto::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        PriceDto::class.java,
                        PriceDto::class.java,
                        String::class.java,
                        DurationDto::class.java,
                        DurationDto::class.java,
                        TerminationDateRule::class.java,
                        List::class.java,
                        String::class.java,
                        DurationDto::class.java,
                        FuturePelraDorDto::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this@GetPelraDorResponseDtoJsonAdapter.constructorRef = it }
                }

                // A set bit in mask makes this constructor ignore the value passed at that
                // position and use the declared default instead. Example: if only
                // automaticRenewalDuration is sent, the mask is -1 - 4096 - 16384 = -20481, so the
                // defaults for additionalInformation and futurePelraDor apply. The marker
                // argument is passed as null.
                localConstructor.newInstance(
                    arg0Ref ?: throw missingProperty("id", "id", this),
                    arg1Ref ?: throw missingProperty("pelraDorName", "pelraDorName", this),
                    arg2Ref ?: throw missingProperty("setupFeeGross", "setupFeeGross", this),
                    arg3Ref ?: throw missingProperty("monthlyFeeList", "monthlyFeeList", this),
                    arg4Ref ?: throw missingProperty("maxCountOfCards", "maxCountOfCards", this),
                    arg5Ref ?: throw missingProperty("cardOrderFee", "cardOrderFee", this),
                    arg6Ref ?: throw missingProperty("monthlyCardBaseFee", "monthlyCardBaseFee", this),
                    arg7Ref ?: throw missingProperty("furtherContractInformationUrl", "furtherContractInformationUrl", this),
                    arg8Ref ?: throw missingProperty("initialDuration", "initialDuration", this),
                    arg9Ref ?: throw missingProperty("cancellationNoticePeriod", "cancellationNoticePeriod", this),
                    arg10Ref ?: throw missingProperty("cancellationTime", "cancellationTime", this),
                    arg11Ref ?: throw missingProperty("paymentMethodList", "paymentMethodList", this),
                    arg12Ref,
                    arg13Ref,
                    arg14Ref,
                    mask,
                    null,
                )

            }
        }
    }

    /**
     * Writes all fifteen names in declaration order, each value through the same adapter fromJson
     * uses. For the three nullable properties, whether a null value and its name appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: GetPelraDorResponseDto?
    ) {
        // A null object is rejected rather than written as JSON null. Wrapping this adapter with
        // nullSafe() handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("id")
            stringAdapter.toJson(this, value_.id)
            name("pelraDorName")
            stringAdapter.toJson(this, value_.pelraDorName)
            name("setupFeeGross")
            priceDtoAdapter.toJson(this, value_.setupFeeGross)
            name("monthlyFeeList")
            monthlyFeeListAdapter.toJson(this, value_.monthlyFeeList)
            name("maxCountOfCards")
            intAdapter.toJson(this, value_.maxCountOfCards)
            name("cardOrderFee")
            priceDtoAdapter.toJson(this, value_.cardOrderFee)
            name("monthlyCardBaseFee")
            priceDtoAdapter.toJson(this, value_.monthlyCardBaseFee)
            name("furtherContractInformationUrl")
            stringAdapter.toJson(this, value_.furtherContractInformationUrl)
            name("initialDuration")
            durationDtoAdapter.toJson(this, value_.initialDuration)
            name("cancellationNoticePeriod")
            durationDtoAdapter.toJson(this, value_.cancellationNoticePeriod)
            name("cancellationTime")
            cancellationTimeAdapter.toJson(this, value_.cancellationTime)
            name("paymentMethodList")
            paymentMethodListAdapter.toJson(this, value_.paymentMethodList)
            name("additionalInformation")
            nullableStringAdapter.toJson(this, value_.additionalInformation)
            name("automaticRenewalDuration")
            nullableDurationDtoAdapter.toJson(this, value_.automaticRenewalDuration)
            name("futurePelraDor")
            nullableFuturePelraDorDtoAdapter.toJson(this, value_.futurePelraDor)
            endObject()
        }
    }
}
