/*
 * Reads and writes CreateContractRequestDto as a JSON object through Moshi. One String adapter
 * serves all four string properties, while payment and the optional card count have their own
 * adapters. fromJson collects values by name and records in mask0 whether countOfOrderedCards
 * appeared. It then calls either the primary constructor or the reflective defaults constructor
 * cached in constructorRef. toJson writes the six keys in the order of options.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateContractRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CreateContractRequestDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("providerId", "pelraDorId",
      "payment", "billingAddressId", "shippingAddressId", "countOfOrderedCards")

  /**
   * Shared by providerId, pelraDorId, billingAddressId and shippingAddressId. Each of them rejects
   * JSON null through the same kind of check in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "providerId")

  private val paymentAdapter: JsonAdapter<ContractPaymentDataDto> =
      moshi.adapter(ContractPaymentDataDto::class.java, emptySet(), "payment")

  /**
   * Boxed Int, so that a JSON null can be held as null.
   */
  private val countOfOrderedCardsAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "countOfOrderedCards")

  @Volatile
  private var constructorRef: Constructor<CreateContractRequestDto>? = null

  override fun fromJson(reader: JsonReader): CreateContractRequestDto {
    var providerId: String? = null
    var pelraDorId: String? = null
    var payment: ContractPaymentDataDto? = null
    var billingAddressId: String? = null
    var shippingAddressId: String? = null
    var countOfOrderedCards: Int? = null
    // Only bit 5 is ever cleared, for the sixth parameter countOfOrderedCards. The other set bits
    // have no effect because those parameters have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Non-null String: a JSON null fails at once with the property's name and path, while a
          // missing key is reported only after the loop.
          providerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerId",
              "providerId", reader)
        }
        1 -> {
          pelraDorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pelraDorId",
              "pelraDorId", reader)
        }
        2 -> {
          payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment",
              reader)
        }
        3 -> {
          billingAddressId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("billingAddressId", "billingAddressId", reader)
        }
        4 -> {
          shippingAddressId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shippingAddressId", "shippingAddressId", reader)
        }
        5 -> {
          countOfOrderedCards = countOfOrderedCardsAdapter.fromJson(reader)
          // 0xffffffdf is -1 with 0x20 cleared. The bit is cleared even for an explicit null,
          // which is then kept instead of the default.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned, so keys not in options
          // are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON with countOfOrderedCards set to 2 leaves mask0 at 0xffffffdf and takes the
    // direct call with 2. Without that key mask0 stays -1, and the reflective constructor supplies
    // the default.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CreateContractRequestDto(
          providerId = providerId ?: throw Util.missingProperty("providerId", "providerId", reader),
          pelraDorId = pelraDorId ?: throw Util.missingProperty("pelraDorId",
              "pelraDorId", reader),
          payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
          billingAddressId = billingAddressId ?: throw Util.missingProperty("billingAddressId",
              "billingAddressId", reader),
          shippingAddressId = shippingAddressId ?: throw Util.missingProperty("shippingAddressId",
              "shippingAddressId", reader),
          countOfOrderedCards = countOfOrderedCards)
    } else {
      // Reflectively invoke the synthetic defaults constructor (which applies the defaults)
      val localConstructor: Constructor<CreateContractRequestDto> =
          this.constructorRef ?: CreateContractRequestDto::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, ContractPaymentDataDto::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The six values come first, then mask0 and null for the marker parameter, in the order
      // given to getDeclaredConstructor.
      return localConstructor.newInstance(
          providerId ?: throw Util.missingProperty("providerId", "providerId", reader),
          pelraDorId ?: throw Util.missingProperty("pelraDorId", "pelraDorId", reader),
          payment ?: throw Util.missingProperty("payment", "payment", reader),
          billingAddressId ?: throw Util.missingProperty("billingAddressId", "billingAddressId", reader),
          shippingAddressId ?: throw Util.missingProperty("shippingAddressId", "shippingAddressId",
              reader),
          countOfOrderedCards,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CreateContractRequestDto?) {
    // A null value is rejected here. Wrapping the adapter with nullSafe writes a JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("providerId")
    stringAdapter.toJson(writer, value.providerId)
    writer.name("pelraDorId")
    stringAdapter.toJson(writer, value.pelraDorId)
    writer.name("payment")
    paymentAdapter.toJson(writer, value.payment)
    writer.name("billingAddressId")
    stringAdapter.toJson(writer, value.billingAddressId)
    writer.name("shippingAddressId")
    stringAdapter.toJson(writer, value.shippingAddressId)
    writer.name("countOfOrderedCards")
    countOfOrderedCardsAdapter.toJson(writer, value.countOfOrderedCards)
    writer.endObject()
  }

  /**
   * Capacity 46 is 21 prefix characters, plus the 24-character class name, plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append(
      "CreateContractRequestDto").append(')') }
}
