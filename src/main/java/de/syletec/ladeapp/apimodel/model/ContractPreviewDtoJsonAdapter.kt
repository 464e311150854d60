/*
 * Maps ContractPreviewDto to and from JSON objects, reusing one adapter per value type across
 * properties of that type. fromJson reads keys in any order into nullable locals and throws for a
 * null or missing required string or status. It also tracks the four optional properties in a bit
 * mask. When all four appeared, the plain constructor runs; otherwise a reflectively found
 * default-aware constructor, cached in constructorRef, fills in the absent ones. toJson always
 * emits the eight keys in declaration order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.api.enums.ContractStatus
import com.squareup.moshi.JsonReader.Options as JsonOptions
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class ContractPreviewDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ContractPreviewDto>() {

	/**
	 * selectName returns the position in this list, which equals the constructor parameter
	 * position and, for indices 4 to 7, the bit cleared in mask0.
	 */
	private val options: JsonOptions = JsonOptions.of("providerId",
		"contractId",
		"status",
		"pelraDorName",
		"startedDateTime",
		"endDateTime",
		"futurePelraDor",
		"futureContract")

	/**
	 * Shared by providerId, contractId and pelraDorName.
	 */
	private val providerIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "providerId")

	private val statusAdapter: JsonAdapter<ContractStatus> = moshi.adapter(ContractStatus::class.java, emptySet(), "status")

	/**
	 * Also reads and writes endDateTime. futurePelraDorAdapter likewise serves
	 * futureContract.
	 */
	private val startedDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java,
		emptySet(),
		"startedDateTime")

	private val futurePelraDorAdapter: JsonAdapter<FutureContractDto?> = moshi.adapter(FutureContractDto::class.java,
		emptySet(),
		"futurePelraDor")

	/**
	 * Filled on the first decode that lacks any optional key and reused afterwards; concurrent
	 * first calls may each look it up, storing the same constructor.
	 */
	@Volatile
	private var constructorRef: Constructor<ContractPreviewDto>? = null

	override fun fromJson(reader: JsonReader): ContractPreviewDto {
		var providerId: String? = null
		var contractId: String? = null
		var status: ContractStatus? = null
		var pelraDorName: String? = null
		var startedDateTime: OffsetDateTime? = null
		var endDateTime: OffsetDateTime? = null
		var futurePelraDor: FutureContractDto? = null
		var futureContract: FutureContractDto? = null
		// Bit n stands for constructor parameter n. Only bits 4 to 7 are ever cleared, one per
		// optional property read, including one read as JSON null.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// The same String adapter decodes contractId and pelraDorName below; each
					// branch passes its own name to unexpectedNull so that the error names the
					// right key.
					providerId = providerIdAdapter.fromJson(reader) ?: throw unexpectedNull("providerId", "providerId", reader)
				}
				1 -> {
					contractId = providerIdAdapter.fromJson(reader) ?: throw unexpectedNull("contractId", "contractId", reader)
				}
				2 -> {
					status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
				}
				3 -> {
					pelraDorName = providerIdAdapter.fromJson(reader) ?: throw unexpectedNull("pelraDorName",
						"pelraDorName",
						reader)
				}
				4 -> {
					startedDateTime = startedDateTimeAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000010).inv()
				}
				5 -> {
					endDateTime = startedDateTimeAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000020).inv()
				}
				6 -> {
					futurePelraDor = futurePelraDorAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000040).inv()
				}
				7 -> {
					futureContract = futurePelraDorAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000080).inv()
				}
			}
		}
		reader.endObject()
		// 0xffffff0f is -1 with bits 4 to 7 cleared, meaning every optional key appeared. For
		// example, if only startedDateTime is present, the mask is 0xffffffef, so bits 5, 6 and 7
		// tell the constructor to default endDateTime, futurePelraDor and futureContract.
		if (mask0 == 0xffffff0f.toInt()) {
			@Suppress("UNCHECKED_CAST")
			return ContractPreviewDto(
				providerId = providerId ?: throw missingProperty("providerId", "providerId", reader),
				contractId = contractId ?: throw missingProperty("contractId", "contractId", reader),
				status = status ?: throw missingProperty("status", "status", reader),
				pelraDorName = pelraDorName ?: throw missingProperty("pelraDorName", "pelraDorName", reader),
				startedDateTime = startedDateTime,
				endDateTime = endDateTime,
				futurePelraDor = futurePelraDor,
				futureContract = futureContract
			)
		} else {
			// Some defaults are left unset: use the synthetic constructor that takes the mask of unset parameters.
			val localConstructor: Constructor<ContractPreviewDto> = this.constructorRef
				?: ContractPreviewDto::class.java.getDeclaredConstructor(String::class.java,
					String::class.java,
					ContractStatus::class.java,
					String::class.java,
					OffsetDateTime::class.java,
					OffsetDateTime::class.java,
					FutureContractDto::class.java,
					FutureContractDto::class.java,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// Required values are checked before the call, so missingProperty is thrown rather
			// than a reflective failure; the trailing null fills the marker parameter.
			return localConstructor.newInstance(
				providerId ?: throw missingProperty("providerId", "providerId", reader),
				contractId ?: throw missingProperty("contractId", "contractId", reader),
				status ?: throw missingProperty("status", "status", reader),
				pelraDorName ?: throw missingProperty("pelraDorName", "pelraDorName", reader),
				startedDateTime,
				endDateTime,
				futurePelraDor,
				futureContract,
				mask0.toInt(),
				null
			)
		}
	}

	/**
	 * When an optional value is null, what ends up in the output depends on its adapter and on the
	 * writer's serializeNulls setting.
	 */
	override fun toJson(writer: JsonWriter, value_: ContractPreviewDto?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("providerId")
		providerIdAdapter.toJson(writer, value_.providerId)
		writer.name("contractId")
		providerIdAdapter.toJson(writer, value_.contractId)
		writer.name("status")
		statusAdapter.toJson(writer, value_.status)
		writer.name("pelraDorName")
		providerIdAdapter.toJson(writer, value_.pelraDorName)
		writer.name("startedDateTime")
		startedDateTimeAdapter.toJson(writer, value_.startedDateTime)
		writer.name("endDateTime")
		startedDateTimeAdapter.toJson(writer, value_.endDateTime)
		writer.name("futurePelraDor")
		futurePelraDorAdapter.toJson(writer, value_.futurePelraDor)
		writer.name("futureContract")
		futurePelraDorAdapter.toJson(writer, value_.futureContract)
		writer.endObject()
	}

	override fun toString(): String = buildString(40) {
		append("GeneratedJsonAdapter(").append("ContractPreviewDto").append(')')
	}
}
