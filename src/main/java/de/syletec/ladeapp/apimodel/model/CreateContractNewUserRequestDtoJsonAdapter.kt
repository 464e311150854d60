/*
 * Converts CreateContractNewUserRequestDto to and from a JSON object with Moshi. Each property is
 * handled by a sub-adapter that is fetched once from the Moshi instance when this adapter is
 * built. fromJson reads the object's names into locals and records in a bit mask which of the two
 * optional properties appeared. It then builds the result with the plain constructor, or with the
 * Kotlin defaults constructor, which is found by reflection and cached in constructorRef. toJson
 * writes all seven keys in a fixed order. The order of names in options must match the when
 * branches, because selectName returns the index into that list.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateContractNewUserRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CreateContractNewUserRequestDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "providerId", "pelraDorId", "user", "payment",
      "billingAddress", "countOfOrderedCards", "shippingAddress")

  /**
   * This String adapter also reads and writes pelraDorId.
   */
  private val providerIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "providerId")

  private val userAdapter: JsonAdapter<CreateUserDto> = moshi.adapter(CreateUserDto::class.java,
      emptySet(), "user")

  private val paymentAdapter: JsonAdapter<ContractPaymentDataDto> =
      moshi.adapter(ContractPaymentDataDto::class.java, emptySet(), "payment")

  private val billingAddressAdapter: JsonAdapter<CreateContractAddressDto> =
      moshi.adapter(CreateContractAddressDto::class.java, emptySet(), "billingAddress")

  /**
   * Boxed Int type, so the adapter can return null. A JSON null for countOfOrderedCards is
   * accepted instead of failing as it does for the required properties.
   */
  private val countOfOrderedCardsAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "countOfOrderedCards")

  /**
   * Nullable type, so a JSON null for shippingAddress is kept as it is. billingAddress uses the
   * same DTO type but rejects null.
   */
  private val shippingAddressAdapter: JsonAdapter<CreateContractAddressDto?> =
      moshi.adapter(CreateContractAddressDto::class.java, emptySet(), "shippingAddress")

  /**
   * Volatile, so a constructor looked up on one thread is visible to others. Concurrent first
   * calls may each look it up before one of them stores it.
   */
  @Volatile
  private var constructorRef: Constructor<CreateContractNewUserRequestDto>? = null

  override fun fromJson(reader: JsonReader): CreateContractNewUserRequestDto {
    // Locals stay null until their key is seen. Required ones are checked only after the whole
    // object has been read.
    var providerId: String? = null
    var pelraDorId: String? = null
    var user: CreateUserDto? = null
    var payment: ContractPaymentDataDto? = null
    var billingAddress: CreateContractAddressDto? = null
    var countOfOrderedCards: Int? = null
    var shippingAddress: CreateContractAddressDto? = null
    // Bit i set means constructor parameter i should take its default. Starting at -1 marks every
    // parameter this way, and only bits 5 and 6 are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a null value fails here at once. An absent key leaves the
          // local null, and that fails later through missingProperty.
          providerId = providerIdAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("providerId", "providerId", reader)
        }
        1 -> {
          pelraDorId = providerIdAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pelraDorId", "pelraDorId", reader)
        }
        2 -> {
          user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
              reader)
        }
        3 -> {
          payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "payment",
              reader)
        }
        4 -> {
          billingAddress = billingAddressAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("billingAddress", "billingAddress", reader)
        }
        5 -> {
          countOfOrderedCards = countOfOrderedCardsAdapter.fromJson(reader)
          // Bit 5 is cleared even when the value read is null. An explicit null is therefore
          // passed on as it is, instead of the declared default.
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          shippingAddress = shippingAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next name, so extra keys
          // in the JSON are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both optional keys present, -1 has bits 5 (0x20) and 6 (0x40) cleared, giving
    // 0xffffff9f, so the direct call is taken. With only countOfOrderedCards present the mask is
    // 0xffffffdf, so the reflective path runs and shippingAddress gets its default.
    if (mask0 == 0xffffff9f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CreateContractNewUserRequestDto(
          providerId = providerId ?: throw Util.missingProperty("providerId", "providerId", reader),
          pelraDorId = pelraDorId ?: throw Util.missingProperty("pelraDorId",
              "pelraDorId", reader),
          user = user ?: throw Util.missingProperty("user", "user", reader),
          payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
          billingAddress = billingAddress ?: throw Util.missingProperty("billingAddress",
              "billingAddress", reader),
          countOfOrderedCards = countOfOrderedCards,
          shippingAddress = shippingAddress)
    } else {
      // Reflectively invoke the synthetic defaults constructor (which applies the defaults)
      val localConstructor: Constructor<CreateContractNewUserRequestDto> =
          this.constructorRef ?: CreateContractNewUserRequestDto::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, CreateUserDto::class.java,
              ContractPaymentDataDto::class.java, CreateContractAddressDto::class.java,
              Int::class.javaObjectType, CreateContractAddressDto::class.java,
              Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then come mask0 and null for the marker
      // parameter, matching the getDeclaredConstructor signature. Absent required properties still
      // throw here.
      return localConstructor.newInstance(
          providerId ?: throw Util.missingProperty("providerId", "providerId", reader),
          pelraDorId ?: throw Util.missingProperty("pelraDorId", "pelraDorId", reader),
          user ?: throw Util.missingProperty("user", "user", reader),
          payment ?: throw Util.missingProperty("payment", "payment", reader),
          billingAddress ?: throw Util.missingProperty("billingAddress", "billingAddress", reader),
          countOfOrderedCards,
          shippingAddress,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CreateContractNewUserRequestDto?) {
    // A null value is rejected here. Wrapping the adapter with nullSafe writes a JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("providerId")
    providerIdAdapter.toJson(writer, value.providerId)
    writer.name("pelraDorId")
    providerIdAdapter.toJson(writer, value.pelraDorId)
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.name("payment")
    paymentAdapter.toJson(writer, value.payment)
    writer.name("billingAddress")
    billingAddressAdapter.toJson(writer, value.billingAddress)
    writer.name("countOfOrderedCards")
    countOfOrderedCardsAdapter.toJson(writer, value.countOfOrderedCards)
    writer.name("shippingAddress")
    shippingAddressAdapter.toJson(writer, value.shippingAddress)
    writer.endObject()
  }

  /**
   * Capacity 53 is the exact length: the 21-character prefix, the 31-character class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(").append(
      "CreateContractNewUserRequestDto").append(')') }
}
