/*
 * Reads and writes ZallaRoDto as a flat JSON object of fourteen keys. fromJson walks the object
 * once and stores each recognized value in a local. For each of the ten optional keys it also
 * clears a bit in localMask. It then calls either the plain constructor or a reflective one that
 * takes the mask. The reflective constructor is looked up on first need and cached in
 * constructorRef for later calls. toJson writes all fourteen keys in declaration order.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.ZallaRoMode
import app.api.enums.ZallaRoStatusApi
import com.squareup.moshi.JsonReader.Options as JsonOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * Moshi adapter for ZallaRoDto. The first four fields are required and non-null. The other
 * ten are nullable and tracked in a bitmask, so an absent key can fall back to its constructor
 * default.
 */
class ZallaRoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZallaRoDto>() {
  /**
   * selectName returns an index into this list, and each index is a case number below. For the
   * optional keys the index is also the bit position in localMask: evseId, for example, is index 5
   * and bit 0x20.
   */
  private val options: JsonOptions = JsonOptions.of(
      "id", "type", "status", "createdDateTime", "directId", "evseId", "operatorBdewId",
      "contractData", "adhocData", "liveData", "message", "timeToLive", "chargingInitiatedDateTime",
      "chargingFinishedDateTime"
  )

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val typeAdapter: JsonAdapter<ZallaRoMode> =
      moshi.adapter(ZallaRoMode::class.java, emptySet(), "type")

  private val statusAdapter: JsonAdapter<ZallaRoStatusApi> =
      moshi.adapter(ZallaRoStatusApi::class.java, emptySet(), "status")

  /**
   * Kept apart from dateTimeAdapter because a null from this required field is rejected rather
   * than stored.
   */
  private val createdDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdDateTime")

  /**
   * Shared by the four nullable string keys directId, evseId, operatorBdewId and message.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "directId")

  private val contractDataAdapter: JsonAdapter<ZallaRoContractDataDto?> =
      moshi.adapter(ZallaRoContractDataDto::class.java, emptySet(), "contractData")

  private val adhocDataAdapter: JsonAdapter<ZallaRoAdhocDataDto?> =
      moshi.adapter(ZallaRoAdhocDataDto::class.java, emptySet(), "adhocData")

  private val liveDataAdapter: JsonAdapter<ZallaRoLiveDataDto?> =
      moshi.adapter(ZallaRoLiveDataDto::class.java, emptySet(), "liveData")

  /**
   * Shared by timeToLive, chargingInitiatedDateTime and chargingFinishedDateTime, all nullable
   * OffsetDateTime values.
   */
  private val dateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "timeToLive")

  @Volatile
  private var constructorRef: Constructor<ZallaRoDto>? = null

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ZallaRoDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ZallaRoDto {
    // Starts with all 32 bits set. Each optional key that is present clears its bit, so a bit
    // still set after the loop marks an absent key.
    var localMask = -1
    reader.beginObject()
    var id: String? = null
    var type: ZallaRoMode? = null
    var status: ZallaRoStatusApi? = null
    var createdDateTime: OffsetDateTime? = null
    var directId: String? = null
    var evseId: String? = null
    var operatorBdewId: String? = null
    var contractData: ZallaRoContractDataDto? = null
    var adhocData: ZallaRoAdhocDataDto? = null
    var liveData: ZallaRoLiveDataDto? = null
    var message: String? = null
    var timeToLive: OffsetDateTime? = null
    var chargingInitiatedDateTime: OffsetDateTime? = null
    var chargingFinishedDateTime: OffsetDateTime? = null

    while (reader.hasNext()) {
      // Unknown keys (index -1) are skipped together with their values. A repeated known key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit null for a required key throws here, even if the same key appeared earlier
          // with a value.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        1 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          continue
        }

        2 -> {
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        }

        3 -> {
          // Same rule as id: a null throws at once, while an absent key is found only after
          // endObject.
          createdDateTime = createdDateTimeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("createdDateTime", "createdDateTime", reader)
        }

        4 -> {
          directId = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit JSON null is
          // passed on as null instead of being replaced by the constructor default. The same
          // pattern holds for each optional key below, with bits 0x20 through 0x2000.
          localMask = localMask and 0x00000010.inv()
        }

        5 -> {
          evseId = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x00000020.inv()
        }

        6 -> {
          operatorBdewId = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x00000040.inv()
        }

        7 -> {
          contractData = contractDataAdapter.fromJson(reader)
          localMask = localMask and 0x00000080.inv()
        }

        8 -> {
          adhocData = adhocDataAdapter.fromJson(reader)
          localMask = localMask and 0x00000100.inv()
        }

        9 -> {
          liveData = liveDataAdapter.fromJson(reader)
          localMask = localMask and 0x00000200.inv()
        }

        10 -> {
          message = nullableStringAdapter.fromJson(reader)
          localMask = localMask and 0x00000400.inv()
        }

        11 -> {
          timeToLive = dateTimeAdapter.fromJson(reader)
          localMask = localMask and 0x00000800.inv()
        }

        12 -> {
          chargingInitiatedDateTime = dateTimeAdapter.fromJson(reader)
          localMask = localMask and 0x00001000.inv()
        }

        13 -> {
          chargingFinishedDateTime = dateTimeAdapter.fromJson(reader)
          localMask = localMask and 0x00002000.inv()
        }
      }
    }
    reader.endObject()
    // The fast path is taken only when all ten optional bits 4 to 13 (0x3ff0) were cleared,
    // meaning every optional key was present. For example, with evseId absent, bit 0x20 stays set
    // and the reflective path runs.
    if (localMask == 0x00003ff0.inv()) {
      // Every optional value is passed directly here, so no constructor defaults apply on this
      // path.
      return ZallaRoDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          createdDateTime = createdDateTime
            ?: throw Util.missingProperty("createdDateTime", "createdDateTime", reader),
          directId = directId,
          evseId = evseId,
          operatorBdewId = operatorBdewId,
          contractData = contractData,
          adhocData = adhocData,
          liveData = liveData,
          message = message,
          timeToLive = timeToLive,
          chargingInitiatedDateTime = chargingInitiatedDateTime,
          chargingFinishedDateTime = chargingFinishedDateTime,
      )
    } else {
      // These types must match ZallaRoDto's declared parameter order exactly, followed by
      // the entries paired with localMask and the trailing null below. Adding or reordering a DTO
      // field requires updating this list.
      @Suppress("UNCHECKED_CAST")
      val constructorLocal: Constructor<ZallaRoDto> = this.constructorRef
          ?: ZallaRoDto::class.java.getDeclaredConstructor(
              String::class.java,
              ZallaRoMode::class.java,
              ZallaRoStatusApi::class.java,
              OffsetDateTime::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              ZallaRoContractDataDto::class.java,
              ZallaRoAdhocDataDto::class.java,
              ZallaRoLiveDataDto::class.java,
              String::class.java,
              OffsetDateTime::class.java,
              OffsetDateTime::class.java,
              OffsetDateTime::class.java,
              Int::class.javaPrimitiveType!!,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Arguments follow the constructor's declared order, then the mask, in which a set bit means
      // "use the default", then a null marker. The required fields are checked while the arguments
      // are evaluated, so a missing one throws missingProperty before any instance is created.
      return constructorLocal.newInstance(
          /* id */
          id ?: throw Util.missingProperty("id", "id", reader),
          /* type */
          type ?: throw Util.missingProperty("type", "type", reader),
          /* status */
          status ?: throw Util.missingProperty("status", "status", reader),
          /* createdDateTime */
          createdDateTime ?: throw Util.missingProperty(
              "createdDateTime",
              "createdDateTime",
              reader
          ),
          /* directId */
          directId,
          /* evseId */
          evseId,
          /* operatorBdewId */
          operatorBdewId,
          /* contractData */
          contractData,
          /* adhocData */
          adhocData,
          /* liveData */
          liveData,
          /* message */
          message,
          /* timeToLive */
          timeToLive,
          /* chargingInitiatedDateTime */
          chargingInitiatedDateTime,
          /* chargingFinishedDateTime */
          chargingFinishedDateTime,
          /* localMask */
          localMask,
          /* localDefaultConstructorMarker */
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ZallaRoDto?): Unit {
    // Throws before beginObject, so nothing is written for a null DTO.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all fourteen keys in a fixed order whatever their values. How nulls appear is left to
    // the field adapters and the writer.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("createdDateTime")
    createdDateTimeAdapter.toJson(writer, value_.createdDateTime)
    writer.name("directId")
    nullableStringAdapter.toJson(writer, value_.directId)
    writer.name("evseId")
    nullableStringAdapter.toJson(writer, value_.evseId)
    writer.name("operatorBdewId")
    nullableStringAdapter.toJson(writer, value_.operatorBdewId)
    writer.name("contractData")
    contractDataAdapter.toJson(writer, value_.contractData)
    writer.name("adhocData")
    adhocDataAdapter.toJson(writer, value_.adhocData)
    writer.name("liveData")
    liveDataAdapter.toJson(writer, value_.liveData)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("timeToLive")
    dateTimeAdapter.toJson(writer, value_.timeToLive)
    writer.name("chargingInitiatedDateTime")
    dateTimeAdapter.toJson(writer, value_.chargingInitiatedDateTime)
    writer.name("chargingFinishedDateTime")
    dateTimeAdapter.toJson(writer, value_.chargingFinishedDateTime)
    writer.endObject()
  }
}
