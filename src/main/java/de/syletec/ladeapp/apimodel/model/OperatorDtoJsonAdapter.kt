/*
 * Converts OperatorDto to and from JSON, where id, bdewId and name are required strings and the
 * other four fields are nullable and defaulted in the data class. fromJson records in a bitmask
 * which optional keys appeared. When all four appeared it calls the constructor directly;
 * otherwise it calls Kotlin's synthetic default-arguments constructor through reflection, passing
 * the mask so that absent fields take their declared defaults. That reflected constructor is
 * looked up once and cached in constructorRef. toJson writes all seven keys in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [OperatorDto].
 */
public class OperatorDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OperatorDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "bdewId", "name", "logo",
      "contact", "legalDocuments", "reservationAmount")

  /**
   * One String adapter serves all three required string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val logoAdapter: JsonAdapter<ImageDto?> = moshi.adapter(ImageDto::class.java, emptySet(),
      "logo")

  private val contactAdapter: JsonAdapter<CustomerContactDto?> =
      moshi.adapter(CustomerContactDto::class.java, emptySet(), "contact")

  private val legalDocumentsAdapter: JsonAdapter<LegalDocumentsDto?> =
      moshi.adapter(LegalDocumentsDto::class.java, emptySet(), "legalDocuments")

  private val priceAdapter: JsonAdapter<PriceDto?> = moshi.adapter(PriceDto::class.java,
      emptySet(), "reservationAmount")

  /**
   * Cached reflective constructor; Volatile makes a value stored by one thread visible to others,
   * and a concurrent first call may simply look it up again.
   */
  @Volatile
  private var constructorRef: Constructor<OperatorDto>? = null

  public override fun fromJson(reader: JsonReader): OperatorDto {
    var id: String? = null
    var bdewId: String? = null
    var name: String? = null
    var logo: ImageDto? = null
    var contact: CustomerContactDto? = null
    var legalDocuments: LegalDocumentsDto? = null
    var reservationAmount: PriceDto? = null
    // Starts with all bits set, and each optional key that is read clears its own bit: bit 3 for
    // logo through bit 6 for reservationAmount, matching that parameter's position. A bit that
    // stays set tells the defaults constructor to use the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> bdewId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bdewId", "bdewId", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        3 -> {
          // An explicit JSON null is accepted here and still counts as present, so it clears the
          // bit.
          logo = logoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          contact = contactAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          legalDocuments = legalDocumentsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          reservationAmount = priceAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff87 is -1 with bits 3 to 6 cleared, meaning all four optional keys appeared, so no
    // defaults are needed.
    return if (mask0 == 0xffffff87.toInt()) {
      OperatorDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        bdewId = bdewId ?: throw Util.missingProperty("bdewId", "bdewId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        logo = logo,
        contact = contact,
        legalDocuments = legalDocuments,
        reservationAmount = reservationAmount
      )
    } else {
      // Example: an object with only id, bdewId, name and logo leaves mask0 as 0xfffffff7, so bits
      // 4 to 6 stay set and contact, legalDocuments and reservationAmount get their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OperatorDto> = this.constructorRef ?:
          OperatorDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, ImageDto::class.java, CustomerContactDto::class.java,
          LegalDocumentsDto::class.java, PriceDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields are still checked before the call, and the trailing null fills the marker
      // parameter.
      localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        bdewId ?: throw Util.missingProperty("bdewId", "bdewId", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        logo,
        contact,
        legalDocuments,
        reservationAmount,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: OperatorDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("bdewId")
    stringAdapter.toJson(writer, value.bdewId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("logo")
    logoAdapter.toJson(writer, value.logo)
    writer.name("contact")
    contactAdapter.toJson(writer, value.contact)
    writer.name("legalDocuments")
    legalDocumentsAdapter.toJson(writer, value.legalDocuments)
    writer.name("reservationAmount")
    priceAdapter.toJson(writer, value.reservationAmount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OperatorDto").append(')') }
}
