/*
 * Reads and writes GetChargingCardsResponseDto as an object with the single key chargingCardList,
 * delegating the array to a List<ChargingCardDto> adapter from Moshi. Other keys are skipped on
 * reading. The key is required and must not be null.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.syletec.ladeapp.apimodel.AdapterStrings

class GetChargingCardsResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GetChargingCardsResponseDto>() {

    private val options: JsonOptions = JsonOptions.of("chargingCardList")

    /**
     * Built from a parameterized List type, so Moshi decodes each element with its ChargingCardDto
     * adapter.
     */
    private val listAdapter: JsonAdapter<List<ChargingCardDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChargingCardDto::class.java), emptySet(), "chargingCardList")

    override fun fromJson(reader: JsonReader): GetChargingCardsResponseDto {

        reader.beginObject()

        var chargingCardList: List<ChargingCardDto>? = null

        while (reader.hasNext()) {
            // For {"x":[1],"chargingCardList":[]}, the first key returns -1 and is skipped, and
            // the second gives an empty list.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> chargingCardList = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargingCardList", "chargingCardList", reader)
            }
        }
        reader.endObject()
        // A body such as {} reaches this point with chargingCardList still null and fails via
        // missingProperty.
        return GetChargingCardsResponseDto(
            chargingCardList = chargingCardList ?: throw Util.missingProperty("chargingCardList", "chargingCardList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetChargingCardsResponseDto?) {
        // Null values are refused rather than serialized as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chargingCardList")
        listAdapter.toJson(writer, value.chargingCardList)
        writer.endObject()
    }

    override fun toString(): String = AdapterStrings.buildString(49, "GeneratedJsonAdapter(GetChargingCardsResponseDto)")
}
