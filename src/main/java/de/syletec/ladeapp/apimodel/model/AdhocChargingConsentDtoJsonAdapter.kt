/*
 * Converts AdhocChargingConsentDto to and from JSON with Moshi. It reads both flags in one pass
 * over the object and builds the instance only after endObject. Both properties share one adapter
 * for the primitive boolean type. Neither property has a default, so no mask or reflective
 * constructor is involved.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class AdhocChargingConsentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdhocChargingConsentDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("acceptedTermsAndConditions", "acceptedTemporaryCharge")

    /**
     * Boolean::class.javaPrimitiveType is the primitive boolean class, so the !! never fails; both
     * flags reuse this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "acceptedTermsAndConditions")

    public override fun fromJson(reader: JsonReader): AdhocChargingConsentDto {
        var acceptedTermsAndConditions: Boolean? = null
        var acceptedTemporaryCharge: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a flag given twice keeps the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> acceptedTermsAndConditions = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "acceptedTermsAndConditions",
                    "acceptedTermsAndConditions",
                    reader
                )
                1 -> acceptedTemporaryCharge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "acceptedTemporaryCharge",
                    "acceptedTemporaryCharge",
                    reader
                )
            }
        }
        reader.endObject()
        // A flag absent from the JSON throws a missing-property error rather than defaulting to
        // false; for example, {"acceptedTermsAndConditions":true} on its own fails on
        // acceptedTemporaryCharge.
        return AdhocChargingConsentDto(
            acceptedTermsAndConditions = acceptedTermsAndConditions ?: throw
            Util.missingProperty("acceptedTermsAndConditions", "acceptedTermsAndConditions", reader),
            acceptedTemporaryCharge = acceptedTemporaryCharge ?: throw Util.missingProperty("acceptedTemporaryCharge",
                    "acceptedTemporaryCharge", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AdhocChargingConsentDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("acceptedTermsAndConditions")
        booleanAdapter.toJson(writer, value_.acceptedTermsAndConditions)
        writer.name("acceptedTemporaryCharge")
        booleanAdapter.toJson(writer, value_.acceptedTemporaryCharge)
        writer.endObject()
    }

    /**
     * 45 is the length of "GeneratedJsonAdapter(AdhocChargingConsentDto)": 21 + 23 + 1.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AdhocChargingConsentDto").append(')')
    }
}
