package de.syletec.ladeapp.apimodel.model

import Q3.e_2
import j8.JsonAdapter
import j8.JsonReader
import j8.JsonWriter
import j8.Moshi
import java.lang.reflect.Constructor

public class UpdateContractRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateContractRequestDto>() {
  /**
   * Index 0 is version and 1 is addresses; the branches below depend on this order.
   */
  private val options: e_2 = e_2.t(
      "version",
      "addresses",
  )

  private val intAdapter: JsonAdapter<Int> = moshi.b<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "version")

  private val nullableContractAddressesDtoAdapter: JsonAdapter<ContractAddressesDto?> =
      moshi.b<ContractAddressesDto?>(ContractAddressesDto::class.java, emptySet(), "addresses")

  /**
   * 46 is the exact length of "GeneratedJsonAdapter(UpdateContractRequestDto)": 21 + 24 + 1.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdateContractRequestDto").append(')')
  }

  @Volatile
  private var constructorRef: Constructor<UpdateContractRequestDto>? = null

  public override fun fromJson(reader: JsonReader): UpdateContractRequestDto {
    var version: Int? = null
    var addresses: ContractAddressesDto? = null
    // Only addresses, parameter index 1, has a default. A set bit 1 (value 2) after the loop means
    // the key never appeared.
    var mask1 = -1
    reader.j()
    while (reader.t()) {
      when (reader.V(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.Y()
          reader.a0()
        }
        0 -> {
          // A null or absent version throws, since the primitive Int has no default to fall back
          // on.
          version = intAdapter.fromJson(reader) ?: throw l8.e_2.l("version", "version", reader)
        }
        1 -> {
          // annotation value can be null
          addresses = nullableContractAddressesDtoAdapter.fromJson(reader)
          // -1 and 0xfffffffd gives 0xfffffffd. The bit is cleared even for an explicit null, so
          // that null is passed through as given.
          mask1 = mask1 and 0xfffffffd.toInt()
        }
      }
    }
    reader.r()
    // This is true exactly when the addresses key was read. Otherwise the synthetic constructor
    // supplies the default.
    if (mask1 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly

      @Suppress("UNCHECKED_CAST")
      return UpdateContractRequestDto(
          version = version ?: throw l8.e_2.f("version", "version", reader),
          addresses = addresses
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<UpdateContractRequestDto> = this.constructorRef ?:
          UpdateContractRequestDto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              ContractAddressesDto::class.java, Int::class.javaPrimitiveType, l8.e_2.c).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
              version ?: throw l8.e_2.f("version", "version", reader),
              addresses,
              mask1,
              null
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateContractRequestDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.j()
      writer.s("version")
      intAdapter.toJson(writer, value_.version)
      writer.s("addresses")
      nullableContractAddressesDtoAdapter.toJson(writer, value_.addresses)
      writer.k()
  }
}
