/*
 * Converts ZallaRoDetailsDto to and from a JSON object. Each of its eight properties is handed to
 * a child adapter that Moshi supplies once, in the constructor. fromJson gathers the values by key
 * and records in a bitmask which optional keys appeared. It then uses either the primary
 * constructor or a defaults constructor found by reflection, and keeps that constructor in a field
 * for later calls. toJson writes the eight keys in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes ZallaRoDetailsDto as a JSON object. The first four keys are required and
 * non-null. The last four are nullable and fall back to the class's own defaults when absent.
 */
class ZallaRoDetailsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZallaRoDetailsDto>() {
    /**
     * The position of each name in this list is the index that selectName returns in fromJson.
     * Reordering the names means renumbering the when branches and their mask bits to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "zallaRo",
            "chargeStation",
            "chargeStationAddress",
            "operator",
            "provider",
            "appliedPricingBlock",
            "contractBillingAddress",
            "adhocBillingAddress",
        )

    /**
     * Each child adapter is looked up once, with no qualifier annotations. The final string names
     * the field in any error Moshi raises while finding the adapter.
     */
    private val zallaRoAdapter: JsonAdapter<ZallaRoDto> =
        moshi.adapter(
            ZallaRoDto::class.java,
            emptySet(),
            "zallaRo",
        )

    private val chargeStationAdapter: JsonAdapter<ChargeStationPreviewDto> =
        moshi.adapter(
            ChargeStationPreviewDto::class.java,
            emptySet(),
            "chargeStation",
        )

    private val chargeStationAddressAdapter: JsonAdapter<AddressDto> =
        moshi.adapter(
            AddressDto::class.java,
            emptySet(),
            "chargeStationAddress",
        )

    private val operatorAdapter: JsonAdapter<OperatorDto> =
        moshi.adapter(
            OperatorDto::class.java,
            emptySet(),
            "operator",
        )

    private val providerAdapter: JsonAdapter<ProviderDto> =
        moshi.adapter(
            ProviderDto::class.java,
            emptySet(),
            "provider",
        )

    private val appliedPricingBlockAdapter: JsonAdapter<PricingBlockDto> =
        moshi.adapter(
            PricingBlockDto::class.java,
            emptySet(),
            "appliedPricingBlock",
        )

    private val contractBillingAddressAdapter: JsonAdapter<BillingAddressDto> =
        moshi.adapter(
            BillingAddressDto::class.java,
            emptySet(),
            "contractBillingAddress",
        )

    private val adhocBillingAddressAdapter: JsonAdapter<AdhocBillingDataDto> =
        moshi.adapter(
            AdhocBillingDataDto::class.java,
            emptySet(),
            "adhocBillingAddress",
        )

    @Volatile
    private var constructor: Constructor<ZallaRoDetailsDto>? = null

    override fun fromJson(reader: JsonReader): ZallaRoDetailsDto? {
        var zallaRo: ZallaRoDto? = null
        var chargeStation: ChargeStationPreviewDto? = null
        var chargeStationAddress: AddressDto? = null
        var operator_: OperatorDto? = null
        var provider: ProviderDto? = null
        var appliedPricingBlock: PricingBlockDto? = null
        var contractBillingAddress: BillingAddressDto? = null
        var adhocBillingAddress: AdhocBillingDataDto? = null
        // Starts with every bit set. Branches 4 to 7 clear bits 4 to 7 (0x10, 0x20, 0x40, 0x80)
        // when their key is read. A bit still set later tells the defaults constructor to use the
        // class default for that parameter. Bits 0 to 3 belong to the required parameters and are
        // never cleared.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1. A key that appears twice is read again, and its last
            // value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required key fails here through unexpectedNull.
                    // A required key that never appears fails later, through missingProperty.
                    zallaRo =
                        zallaRoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "zallaRo",
                                "zallaRo",
                                reader,
                            )
                }

                1 -> {
                    chargeStation =
                        chargeStationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "chargeStation",
                                "chargeStation",
                                reader,
                            )
                }

                2 -> {
                    chargeStationAddress =
                        chargeStationAddressAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "chargeStationAddress",
                                "chargeStationAddress",
                                reader,
                            )
                }

                3 -> {
                    // The first argument is the local variable name operator_ and the second is
                    // the JSON key, so the error can mention both.
                    operator_ =
                        operatorAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "operator_",
                                "operator",
                                reader,
                            )
                }

                4 -> {
                    provider = providerAdapter.fromJson(reader)
                    // Bit 4 is cleared even when the value was JSON null. An explicit null is
                    // therefore passed to the constructor rather than replaced by the default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    appliedPricingBlock = appliedPricingBlockAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    contractBillingAddress = contractBillingAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    adhocBillingAddress =
                        adhocBillingAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff0f is the starting mask with bits 4 to 7 cleared, so this branch runs only when
        // all four optional keys were read. Example: if provider is the only optional key read,
        // the mask is 0xffffffef, which fails this test and takes the reflective path.
        if (mask0 == 0xffffff0f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            return ZallaRoDetailsDto(
                zallaRo =
                    zallaRo ?: throw Util.missingProperty(
                        "zallaRo",
                        "zallaRo",
                        reader,
                    ),
                chargeStation =
                    chargeStation ?: throw Util.missingProperty(
                        "chargeStation",
                        "chargeStation",
                        reader,
                    ),
                chargeStationAddress =
                    chargeStationAddress ?: throw Util.missingProperty(
                        "chargeStationAddress",
                        "chargeStationAddress",
                        reader,
                    ),
                operator =
                    operator_ ?: throw Util.missingProperty(
                        "operator_",
                        "operator",
                        reader,
                    ),
                provider = provider,
                appliedPricingBlock = appliedPricingBlock,
                contractBillingAddress = contractBillingAddress,
                adhocBillingAddress = adhocBillingAddress,
            )
        } else {
            // Some defaults are missing, use the synthetic defaults constructor with the mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ZallaRoDetailsDto> =
                this.constructor ?: ZallaRoDetailsDto::class.java.getDeclaredConstructor(
                    ZallaRoDto::class.java,
                    ChargeStationPreviewDto::class.java,
                    AddressDto::class.java,
                    OperatorDto::class.java,
                    ProviderDto::class.java,
                    PricingBlockDto::class.java,
                    BillingAddressDto::class.java,
                    AdhocBillingDataDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructor = it }

            // The mask argument tells the synthetic constructor which of the last four arguments
            // to replace with their defaults. The final null fills the DefaultConstructorMarker
            // slot. The required values are still checked first, so a missing one throws before
            // anything is constructed.
            return localConstructor.newInstance(
                zallaRo ?: throw Util.missingProperty(
                    "zallaRo",
                    "zallaRo",
                    reader,
                ),
                chargeStation ?: throw Util.missingProperty(
                    "chargeStation",
                    "chargeStation",
                    reader,
                ),
                chargeStationAddress ?: throw Util.missingProperty(
                    "chargeStationAddress",
                    "chargeStationAddress",
                    reader,
                ),
                operator_ ?: throw Util.missingProperty(
                    "operator_",
                    "operator",
                    reader,
                ),
                provider,
                appliedPricingBlock,
                contractBillingAddress,
                adhocBillingAddress,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ZallaRoDetailsDto?,
    ) {
        // A null top-level value is rejected here rather than written. Wrapping this adapter with
        // nullSafe() makes it emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every optional name is written even when its value is null. Whether a null pair shows up
        // in the output depends on the child adapter and on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("zallaRo")
        zallaRoAdapter.toJson(writer, value_.zallaRo)

        writer.name("chargeStation")
        chargeStationAdapter.toJson(writer, value_.chargeStation)

        writer.name("chargeStationAddress")
        chargeStationAddressAdapter.toJson(writer, value_.chargeStationAddress)

        writer.name("operator")
        operatorAdapter.toJson(writer, value_.operator)

        writer.name("provider")
        providerAdapter.toJson(writer, value_.provider)

        writer.name("appliedPricingBlock")
        appliedPricingBlockAdapter.toJson(writer, value_.appliedPricingBlock)

        writer.name("contractBillingAddress")
        contractBillingAddressAdapter.toJson(writer, value_.contractBillingAddress)

        writer.name("adhocBillingAddress")
        adhocBillingAddressAdapter.toJson(writer, value_.adhocBillingAddress)

        writer.endObject()
    }

    /**
     * 45 is only the builder's starting capacity. The result is
     * GeneratedJsonAdapter(ZallaRoDetailsDto).
     */
    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("ZallaRoDetailsDto").append(')')
        }
}
