/*
 * Converts GetContractTariffsResponseDto to and from a JSON object with the keys basicTariff and
 * specificTariffs, handing each value to a Moshi adapter resolved once in the constructor.
 * fromJson reads the fields in any key order into nullable locals, matching names through the
 * options table, whose positions are the indices used by the when branches. Only after endObject
 * does it check that both fields were present. toJson writes both keys in a fixed order. A JSON
 * null in either field, or a missing field, ends in an exception rather than a null result.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The generated JsonAdapter for [GetContractTariffsResponseDto].
 * @see GetContractTariffsResponseDto
 */
public class GetContractTariffsResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetContractTariffsResponseDto>() {
    /**
     * The position of each name in this list is the index that selectName returns, so reordering
     * the names here means renumbering the when branches in fromJson.
     */
    private val options: JsonOptions = JsonOptions.of(
        "basicTariff",
        "specificTariffs"
    )

    private val basicTariffAdapter: JsonAdapter<ContractTariffDto> =
        moshi.adapter<ContractTariffDto>(
            ContractTariffDto::class.java,
            emptySet(),
            "basicTariff"
        )

    /**
     * Built with Types.newParameterizedType so that Moshi resolves an adapter for
     * List<ContractTariffDto> that keeps its element type, rather than one for a raw List.
     */
    private val specificTariffsAdapter: JsonAdapter<List<ContractTariffDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ContractTariffDto::class.java),
        emptySet(),
        "specificTariffs"
    )

    override fun fromJson(reader: JsonReader): GetContractTariffsResponseDto? {
        reader.beginObject()

        var basicTariff: ContractTariffDto? = null
        var specificTariffs: List<ContractTariffDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped by skipping both the name and its value, which
                    // leaves the reader positioned at the next field.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here. If the key appears twice, the last value
                    // wins, because each match overwrites the local.
                    basicTariff = basicTariffAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "basicTariff",
                        "basicTariff",
                        reader)
                }

                1 -> {
                    specificTariffs = specificTariffsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                                "specificTariffs",
                                "specificTariffs",
                                reader)
                }

                else -> {

                }
            }
        }

        reader.endObject()
        var result0: GetContractTariffsResponseDto? = null

        if (basicTariff == null) {
            throw Util.missingProperty("basicTariff", "basicTariff", reader)
        } else {
            if (specificTariffs == null) {
                throw Util.missingProperty("specificTariffs",
                    "specificTariffs", reader)
            } else {
                result0 = GetContractTariffsResponseDto(
                    basicTariff = basicTariff,
                        specificTariffs = specificTariffs
                )

            }

        }

        return result0

    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetContractTariffsResponseDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("basicTariff")
        basicTariffAdapter.toJson(writer, value_.basicTariff)

        writer.name("specificTariffs")
        specificTariffsAdapter.toJson(writer, value_.specificTariffs)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetContractTariffsResponseDto)"
}
