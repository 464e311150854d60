/*
 * Serializes GetUserAddressesResponseDto as a JSON object with a single addressList array and
 * parses it back, handing the elements to a Moshi-resolved List<UserAddressDto> adapter. Parsing
 * skips unrecognized keys and keeps the last addressList if the key repeats. It constructs the DTO
 * only after endObject has consumed the closing brace.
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
 * The generated JsonAdapter for [GetUserAddressesResponseDto].
 * @see GetUserAddressesResponseDto
 */
public class GetUserAddressesResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetUserAddressesResponseDto>() {
    private val options: JsonOptions = JsonOptions.of("addressList")

    private val addressListAdapter: JsonAdapter<List<UserAddressDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, UserAddressDto::class.java),
        emptySet(),
        "addressList"
    )

    override fun fromJson(reader: JsonReader): GetUserAddressesResponseDto? {
        reader.beginObject()

        var addressList: List<UserAddressDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws JsonDataException at once, which is separate from
                    // the missing-key error raised after the loop.
                    addressList = addressListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "addressList",
                        "addressList",
                        reader)
                }

                else -> {}
            }
        }

        reader.endObject()
        var result0: GetUserAddressesResponseDto? = null

        if (addressList == null) {
            // Example: {"other":1} leaves addressList null after the skip, so parsing fails here
            // and names addressList.
            throw Util.missingProperty("addressList", "addressList", reader)
        } else {
            result0 = GetUserAddressesResponseDto(
                addressList = addressList
            )

        }

        return result0

    }

    override fun toJson(writer: JsonWriter, value_: GetUserAddressesResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writing opens an object and names the key, then lets the list adapter emit the array, so
        // each address is written by the adapter Moshi resolved for UserAddressDto.
        writer.beginObject()
        writer.name("addressList")
        addressListAdapter.toJson(writer, value_.addressList)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetUserAddressesResponseDto)"
}
