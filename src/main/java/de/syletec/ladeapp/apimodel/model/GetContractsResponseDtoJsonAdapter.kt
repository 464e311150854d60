/*
 * Reads and writes GetContractsResponseDto as a JSON object with a single contracts array, using a
 * list adapter obtained from Moshi at construction. fromJson collects the array and skips any
 * other keys, then builds the object only after endObject, once it has confirmed that contracts
 * appeared. toJson always writes that one key.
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
 * The generated JsonAdapter for [GetContractsResponseDto].
 * @see GetContractsResponseDto
 */
public class GetContractsResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetContractsResponseDto>() {
    private val options: JsonOptions = JsonOptions.of("contracts")

    /**
     * The parameterized List type lets Moshi choose the element conversion for ContractPreviewDto.
     * An empty array yields an empty list, which passes the null checks.
     */
    private val contractsAdapter: JsonAdapter<List<ContractPreviewDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ContractPreviewDto::class.java),
        emptySet(),
        "contracts"
    )

    override fun fromJson(reader: JsonReader): GetContractsResponseDto? {
        reader.beginObject()

        var contracts: List<ContractPreviewDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    contracts = contractsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contracts",
                        "contracts",
                        reader)
                }

                else -> {

                }
            }
        }

        reader.endObject()
        var result0: GetContractsResponseDto? = null

        // Reached only when the key never appeared, because an explicit null has already thrown
        // inside the loop; missingProperty reports the JSON name.
        if (contracts == null) {
            throw Util.missingProperty("contracts", "contracts", reader)
        } else {
            result0 = GetContractsResponseDto(
                contracts = contracts
            )

        }

        return result0

    }

    override fun toJson(writer: JsonWriter, value_: GetContractsResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contracts")
        contractsAdapter.toJson(writer, value_.contracts)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetContractsResponseDto)"
}
