/*
 * Reads and writes AdhocPaymentDataDto as a JSON object through Moshi, handing each field to an
 * adapter fetched from the Moshi instance at construction. fromJson accepts keys in any order and
 * skips unknown ones. It records in a bit mask which optional fields appeared. After the object
 * closes it checks the two required fields. It then builds the DTO directly, or, when an optional
 * field was absent, through the default-argument constructor so the declared defaults apply.
 * toJson writes all six names in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import app.api.enums.PaymentMethod
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("KotlinRedundantDiagnosticSuppress")
class AdhocPaymentDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AdhocPaymentDataDto>() {

  /**
   * selectName returns the index into this list, so this order must match the when branches in
   * fromJson.
   */
  private val options: Options = Options.of(
      "paymentMethod",
      "redirectUrls",
      "pseudoCardPan",
      "description",
      "payoneUserId",
      "recurring"
  )

  private val paymentMethodAdapter: JsonAdapter<PaymentMethod> =
      moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentMethod")

  private val redirectUrlsAdapter: JsonAdapter<PaymentRedirectUrlsDto> =
      moshi.adapter(PaymentRedirectUrlsDto::class.java, emptySet(), "redirectUrls")

  /**
   * One String adapter serves both pseudoCardPan and description.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pseudoCardPan")

  private val longAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "payoneUserId")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "recurring")

  /**
   * Holds the default-argument constructor, which is looked up by reflection on the first read
   * that needs it and reused afterwards; concurrent first calls may each look it up before one is
   * stored.
   */
  @Volatile private var cachedConstructor: Constructor<AdhocPaymentDataDto>? = null

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(AdhocPaymentDataDto)") }
  override fun fromJson(reader: JsonReader): AdhocPaymentDataDto {
    // All bits start set. Reading optional field n (pseudoCardPan is 2 through recurring at 5)
    // clears bit n, so a bit still set tells the constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()

    var paymentMethod: PaymentMethod? = null
    var redirectUrls: PaymentRedirectUrlsDto? = null
    var pseudoCardPan: String? = null
    var description: String? = null
    var payoneUserId: Long? = null
    var recurring: Boolean? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          paymentMethod = paymentMethodAdapter.fromJson(reader)
          if (paymentMethod == null) {
            throw Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
          }
        }
        1 -> {
          redirectUrls = redirectUrlsAdapter.fromJson(reader)
          if (redirectUrls == null) {
            throw Util.unexpectedNull("redirectUrls", "redirectUrls", reader)
          }
        }
        2 -> {
          pseudoCardPan = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          payoneUserId = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          // An explicit JSON null still clears the bit, so recurring becomes null rather than its
          // default false.
          recurring = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    
    // -61 is -1 with bits 0x4, 0x8, 0x10 and 0x20 cleared, meaning all four optional fields
    // appeared. Example: input holding only description besides the required fields leaves mask0
    // at -9, so the else branch runs and pseudoCardPan and payoneUserId get null while recurring
    // gets false.
    return if (mask0 == -61) {
      paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod", reader)
      redirectUrls ?: throw Util.missingProperty("redirectUrls", "redirectUrls", reader)
      AdhocPaymentDataDto(
        
          paymentMethod,
          redirectUrls,
          pseudoCardPan,
          description,
          payoneUserId,
          recurring)
    } else {
      // The parameter types mirror the primary constructor, followed by the Int mask and the
      // marker type. The constructor is resolved before the required fields are checked.
      val localConstructor: Constructor<AdhocPaymentDataDto> = this.cachedConstructor
          ?: AdhocPaymentDataDto::class.java.getDeclaredConstructor(PaymentMethod::class.java,
          PaymentRedirectUrlsDto::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod", reader)
      redirectUrls ?: throw Util.missingProperty("redirectUrls", "redirectUrls", reader)
      localConstructor.newInstance(paymentMethod,
      redirectUrls,
      pseudoCardPan,
      description,
      payoneUserId,
      recurring,
      mask0,
      null
      )
      }
  }

  /**
   * Null input throws instead of writing JSON null; wrapping the adapter with nullSafe covers that
   * case.
   */
  override fun toJson(writer: JsonWriter, value: AdhocPaymentDataDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("paymentMethod")
    paymentMethodAdapter.toJson(writer, value.paymentMethod)

    writer.name("redirectUrls")
    redirectUrlsAdapter.toJson(writer, value.redirectUrls)

    writer.name("pseudoCardPan")
    stringAdapter.toJson(writer, value.pseudoCardPan)

    writer.name("description")
    stringAdapter.toJson(writer, value.description)

    writer.name("payoneUserId")
    longAdapter.toJson(writer, value.payoneUserId)

    writer.name("recurring")
    booleanAdapter.toJson(writer, value.recurring)

    writer.endObject()
  }
}
