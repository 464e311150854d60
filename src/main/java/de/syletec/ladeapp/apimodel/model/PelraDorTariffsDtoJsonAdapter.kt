/*
 * Reads and writes PelraDorTariffsDto as a JSON object whose four properties are all required, so
 * no default mask or reflective constructor is needed. fromJson accepts keys in any order, skips
 * unknown ones, and builds the object directly once the closing brace is consumed. toJson writes
 * the keys in the same fixed order as options.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader.Options as JsonOptions

class PelraDorTariffsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PelraDorTariffsDto>() {

	private val options: JsonOptions = JsonOptions.of("providerId", "pelraDorId", "pelraDorName", "tariffNames")

	/**
	 * One String adapter serves providerId, pelraDorId and pelraDorName.
	 */
	private val providerIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "providerId")

	/**
	 * Built from a parameterized List<String> type so that Moshi resolves an adapter for the
	 * String elements rather than for a raw list.
	 */
	private val tariffNamesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tariffNames")

	override fun fromJson(reader: JsonReader): PelraDorTariffsDto {
		var providerId: String? = null
		var pelraDorId: String? = null
		var pelraDorName: String? = null
		var tariffNames: List<String>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// An explicit JSON null fails here with unexpectedNull, while a key that never
					// appears fails later with missingProperty. A repeated key simply overwrites
					// the earlier value.
					providerId = providerIdAdapter.fromJson(reader) ?: throw unexpectedNull("providerId", "providerId", reader)
				}
				1 -> {
					pelraDorId = providerIdAdapter.fromJson(reader) ?: throw unexpectedNull("pelraDorId", "pelraDorId",
						reader)
				}
				2 -> {
					pelraDorName = providerIdAdapter.fromJson(reader) ?: throw unexpectedNull("pelraDorName", "pelraDorName",
						reader)
				}
				3 -> {
					tariffNames = tariffNamesAdapter.fromJson(reader) ?: throw unexpectedNull("tariffNames", "tariffNames", reader)
				}
			}
		}
		reader.endObject()
		// Checks run in parameter order, so when several keys are missing, the error names the
		// first one, for example providerId before tariffNames.
		return PelraDorTariffsDto(
			providerId = providerId ?: throw missingProperty("providerId", "providerId", reader),
			pelraDorId = pelraDorId ?: throw missingProperty("pelraDorId", "pelraDorId", reader),
			pelraDorName = pelraDorName ?: throw missingProperty("pelraDorName", "pelraDorName", reader),
			tariffNames = tariffNames ?: throw missingProperty("tariffNames", "tariffNames", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: PelraDorTariffsDto?) {
		// Rejects null instead of writing JSON null; a nullSafe() wrapper handles null before this
		// method is reached.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("providerId")
		providerIdAdapter.toJson(writer, value_.providerId)
		writer.name("pelraDorId")
		providerIdAdapter.toJson(writer, value_.pelraDorId)
		writer.name("pelraDorName")
		providerIdAdapter.toJson(writer, value_.pelraDorName)
		writer.name("tariffNames")
		tariffNamesAdapter.toJson(writer, value_.tariffNames)
		writer.endObject()
	}

	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(").append("PelraDorTariffsDto").append(')')
	}
}
