/*
 * Reads and writes CreditCardSettingsDto as a JSON object whose three keys are all required,
 * non-null strings. fromJson collects values by key index into locals, skips unknown keys, and
 * builds the object after the closing brace. toJson writes the keys in a fixed order through one
 * shared string adapter.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CreditCardSettingsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreditCardSettingsDto>() {
    /**
     * selectName returns the index in this list, so the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pseudoCardPan",
        "maskedCardPan",
        "validUntil"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pseudoCardPan"
    )

    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    public override fun fromJson(reader: JsonReader): CreditCardSettingsDto {
        var pseudoCardPan: String? = null

        var maskedCardPan: String? = null

        var validUntil: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails immediately and names the offending field.
                    pseudoCardPan = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "pseudoCardPan", "pseudoCardPan", reader)
                }

                1 -> {
                    maskedCardPan = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "maskedCardPan", "maskedCardPan", reader)
                }

                2 -> {
                    validUntil = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "validUntil", "validUntil", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped so the reader stays aligned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, once the whole object has been read; a repeated key
        // keeps its last value.
        return CreditCardSettingsDto(
            pseudoCardPan = pseudoCardPan ?: throw com.squareup.moshi.internal.Util.missingProperty("pseudoCardPan",
                "pseudoCardPan", reader),
            maskedCardPan = maskedCardPan ?: throw com.squareup.moshi.internal.Util.missingProperty("maskedCardPan",
                "maskedCardPan", reader),
            validUntil = validUntil ?: throw com.squareup.moshi.internal.Util.missingProperty("validUntil",
                "validUntil", reader)
        )
    }

    @Suppress("LocalVariableName")
    public override fun toJson(writer: JsonWriter, value_: CreditCardSettingsDto?) {
        // Null input throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pseudoCardPan")
        stringAdapter.toJson(writer, value_.pseudoCardPan)
        writer.name("maskedCardPan")
        stringAdapter.toJson(writer, value_.maskedCardPan)
        writer.name("validUntil")
        stringAdapter.toJson(writer, value_.validUntil)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, for example in logs or error messages.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(CreditCardSettingsDto)"
}
