/*
 * Converts GetContractResponseDto to and from JSON through the Moshi JsonAdapter contract.
 * fromJson matches each key against a fixed name table, decodes the value with a per-type delegate
 * adapter, and records which of the four defaulted properties appeared in a bit mask. The mask
 * then decides whether the data-class constructor is called directly or the Kotlin defaults
 * constructor is called reflectively. toJson writes all seventeen keys in declaration order using
 * the same delegate adapters. The only state kept between calls is the delegate adapters and a
 * lazily cached constructor.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.api.enums.ContractStatus
import app.api.enums.PaymentMethod
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * Every delegate adapter is resolved once from the supplied Moshi instance at construction, so
 * each fromJson/toJson call reuses them.
 */
class GetContractResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetContractResponseDto>() {
  /**
   * The position of each name here is the case number that selectName returns in fromJson. For
   * example, "version" is at index 12, so reordering or inserting names requires renumbering the
   * when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contractId", "status",
      "startedDateTime", "billingAddress", "shippingAddress", "paymentMethod",
      "countOfAssignedCards", "countOfOrderedCards", "nextPossibleCancellations", "isRevocable",
      "pelraDor", "provider", "version", "endDateTime", "paymentDescription",
      "futurePelraDor", "futureContract")

  /**
   * This adapter serves only the non-null contractId. paymentDescription uses the separate
   * nullable String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contractId")

  private val statusAdapter: JsonAdapter<ContractStatus> = moshi.adapter(ContractStatus::class.java,
      emptySet(), "status")

  private val startedDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "startedDateTime")

  /**
   * This adapter also reads and writes shippingAddress, because both properties are of type
   * UserAddressDto.
   */
  private val billingAddressAdapter: JsonAdapter<UserAddressDto> =
      moshi.adapter(UserAddressDto::class.java, emptySet(), "billingAddress")

  private val paymentMethodAdapter: JsonAdapter<PaymentMethod> =
      moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentMethod")

  /**
   * This single primitive Int adapter is shared by countOfAssignedCards, countOfOrderedCards and
   * version.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "countOfAssignedCards")

  private val nextPossibleCancellationsAdapter:
      JsonAdapter<List<PossibleCancellationDto>> = moshi.adapter(Types.newParameterizedType(List::
      class.java, PossibleCancellationDto::class.java), emptySet(), "nextPossibleCancellations")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isRevocable")

  private val pelraDorAdapter: JsonAdapter<GetPelraDorResponseDto> =
      moshi.adapter(GetPelraDorResponseDto::class.java, emptySet(), "pelraDor")

  private val providerAdapter: JsonAdapter<ProviderDto> = moshi.adapter(ProviderDto::class.java,
      emptySet(), "provider")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "endDateTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentDescription")

  /**
   * Both futurePelraDor and futureContract use this adapter because they share the
   * FutureContractDto type.
   */
  private val nullableFutureContractDtoAdapter: JsonAdapter<FutureContractDto?> =
      moshi.adapter(FutureContractDto::class.java, emptySet(), "futurePelraDor")

  @Volatile
  private var constructorRef: Constructor<GetContractResponseDto>? = null

  /**
   * The capacity of 44 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 22
   * for the class name, and 1 for ")".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetContractResponseDto").append(')') }

  /**
   * A key with an explicit JSON null throws unexpectedNull for required properties as soon as it
   * is read. A key that is absent throws missingProperty only after the whole object has been
   * consumed.
   */
  override fun fromJson(reader: JsonReader): GetContractResponseDto {
    // Every local starts as null, so after the loop a null required value means its key never
    // appeared.
    var contractId: String? = null
    var status: ContractStatus? = null
    var startedDateTime: OffsetDateTime? = null
    var billingAddress: UserAddressDto? = null
    var shippingAddress: UserAddressDto? = null
    var paymentMethod: PaymentMethod? = null
    var countOfAssignedCards: Int? = null
    var countOfOrderedCards: Int? = null
    var nextPossibleCancellations: List<PossibleCancellationDto>? = null
    var isRevocable: Boolean? = null
    var pelraDor: GetPelraDorResponseDto? = null
    var provider: ProviderDto? = null
    var version: Int? = null
    var endDateTime: OffsetDateTime? = null
    var paymentDescription: String? = null
    var futurePelraDor: FutureContractDto? = null
    var futureContract: FutureContractDto? = null
    // All 32 bits start set. Bits 13 to 16 correspond to constructor parameters 13 to 16, the four
    // properties with defaults, and each bit is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, its branch runs again and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          contractId = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("contractId", "contractId", reader)
        }
        1 -> {
          status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
              reader)
        }
        2 -> {
          startedDateTime = startedDateTimeAdapter.fromJson(reader) ?: throw
              unexpectedNull("startedDateTime", "startedDateTime", reader)
        }
        3 -> {
          billingAddress = billingAddressAdapter.fromJson(reader) ?: throw
              unexpectedNull("billingAddress", "billingAddress", reader)
        }
        4 -> {
          // This branch reuses billingAddressAdapter because shippingAddress has the same
          // UserAddressDto type.
          shippingAddress = billingAddressAdapter.fromJson(reader) ?: throw
              unexpectedNull("shippingAddress", "shippingAddress", reader)
        }
        5 -> {
          paymentMethod = paymentMethodAdapter.fromJson(reader) ?: throw
              unexpectedNull("paymentMethod", "paymentMethod", reader)
        }
        6 -> {
          countOfAssignedCards = intAdapter.fromJson(reader) ?: throw
              unexpectedNull("countOfAssignedCards", "countOfAssignedCards", reader)
        }
        7 -> {
          countOfOrderedCards = intAdapter.fromJson(reader) ?: throw
              unexpectedNull("countOfOrderedCards", "countOfOrderedCards", reader)
        }
        8 -> {
          nextPossibleCancellations = nextPossibleCancellationsAdapter.fromJson(reader) ?:
                  throw unexpectedNull("nextPossibleCancellations", "nextPossibleCancellations",
              reader)
        }
        9 -> {
          isRevocable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isRevocable",
              "isRevocable", reader)
        }
        10 -> {
          pelraDor = pelraDorAdapter.fromJson(reader) ?: throw unexpectedNull(
              "pelraDor", "pelraDor", reader)
        }
        11 -> {
          provider = providerAdapter.fromJson(reader) ?: throw unexpectedNull("provider",
              "provider", reader)
        }
        12 -> {
          version = intAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version",
              reader)
        }
        13 -> {
          endDateTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null. This means an explicit null
          // counts as supplied, and the constructor's default is not used.
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          paymentDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          futurePelraDor = nullableFutureContractDtoAdapter.fromJson(reader)
          // futurePelraDor is parameter 15, so its bit is 0x8000. The deprecated key is still
          // read and written alongside futureContract.
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          futureContract = nullableFutureContractDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject requires that the reader consumed every member of the object, so it is called only
    // after the loop ends.
    reader.endObject()
    // 0xfffe1fff is -1 with bits 13 to 16 cleared. It matches only when endDateTime,
    // paymentDescription, futurePelraDor and futureContract all appeared as keys. For example, if
    // paymentDescription and futurePelraDor are absent, bits 14 and 15 stay set, mask0 becomes
    // 0xfffedfff, and the reflective branch runs.
    if (mask0 == 0xfffe1fff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetContractResponseDto(
        contractId = contractId ?: throw missingProperty("contractId", "contractId", reader),
        status = status ?: throw missingProperty("status", "status", reader),
        startedDateTime = startedDateTime ?: throw missingProperty("startedDateTime",
            "startedDateTime", reader),
        billingAddress = billingAddress ?: throw missingProperty("billingAddress",
            "billingAddress", reader),
        shippingAddress = shippingAddress ?: throw missingProperty("shippingAddress",
            "shippingAddress", reader),
        paymentMethod = paymentMethod ?: throw missingProperty("paymentMethod", "paymentMethod",
            reader),
        countOfAssignedCards = countOfAssignedCards ?: throw missingProperty("countOfAssignedCards",
            "countOfAssignedCards", reader),
        countOfOrderedCards = countOfOrderedCards ?: throw missingProperty("countOfOrderedCards",
            "countOfOrderedCards", reader),
        nextPossibleCancellations = nextPossibleCancellations ?: throw missingProperty(
            "nextPossibleCancellations", "nextPossibleCancellations", reader),
        isRevocable = isRevocable ?: throw missingProperty("isRevocable", "isRevocable", reader),
        pelraDor = pelraDor ?: throw missingProperty("pelraDor", "pelraDor",
            reader),
        provider = provider ?: throw missingProperty("provider", "provider", reader),
        version = version ?: throw missingProperty("version", "version", reader),
        endDateTime = endDateTime,
        paymentDescription = paymentDescription,
        futurePelraDor = futurePelraDor,
        futureContract = futureContract
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (which invokes the actual
      // constructor)
      val localConstructor: Constructor<GetContractResponseDto> = this.constructorRef ?:
          GetContractResponseDto::class.java.getDeclaredConstructor(String::class.java,
              ContractStatus::class.java, OffsetDateTime::class.java,
              UserAddressDto::class.java, UserAddressDto::class.java, PaymentMethod::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, List::class.java, Boolean::class.javaPrimitiveType,
              GetPelraDorResponseDto::class.java, ProviderDto::class.java,
              Int::class.javaPrimitiveType, OffsetDateTime::class.java, String::class.java,
              FutureContractDto::class.java, FutureContractDto::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is stored so that later calls skip the getDeclaredConstructor lookup.
        this.constructorRef = it }
      // Arguments follow the property declaration order, followed by mask0 and a null marker. Each
      // bit still set in mask0 tells the defaults constructor to ignore the passed value and apply
      // the declared default for that parameter instead.
      return localConstructor.newInstance(
        contractId ?: throw missingProperty("contractId", "contractId", reader),
        status ?: throw missingProperty("status", "status", reader),
        startedDateTime ?: throw missingProperty("startedDateTime", "startedDateTime", reader),
        billingAddress ?: throw missingProperty("billingAddress", "billingAddress", reader),
        shippingAddress ?: throw missingProperty("shippingAddress", "shippingAddress", reader),
        paymentMethod ?: throw missingProperty("paymentMethod", "paymentMethod", reader),
        countOfAssignedCards ?: throw missingProperty("countOfAssignedCards",
            "countOfAssignedCards", reader),
        countOfOrderedCards ?: throw missingProperty("countOfOrderedCards", "countOfOrderedCards",
            reader),
        nextPossibleCancellations ?: throw missingProperty("nextPossibleCancellations",
            "nextPossibleCancellations", reader),
        isRevocable ?: throw missingProperty("isRevocable", "isRevocable", reader),
        pelraDor ?: throw missingProperty("pelraDor", "pelraDor", reader),
        provider ?: throw missingProperty("provider", "provider", reader),
        version ?: throw missingProperty("version", "version", reader),
        endDateTime,
        paymentDescription,
        futurePelraDor,
        futureContract,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GetContractResponseDto?) {
    // A null value is rejected because this adapter always writes a JSON object. Wrapping the
    // adapter with nullSafe() writes null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the constructor parameters, regardless of the order in
    // which they were read.
    writer.beginObject()
    writer.name("contractId")
    stringAdapter.toJson(writer, value.contractId)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("startedDateTime")
    startedDateTimeAdapter.toJson(writer, value.startedDateTime)
    writer.name("billingAddress")
    billingAddressAdapter.toJson(writer, value.billingAddress)
    writer.name("shippingAddress")
    // shippingAddress is written with the adapter that also writes billingAddress, since both are
    // UserAddressDto.
    billingAddressAdapter.toJson(writer, value.shippingAddress)
    writer.name("paymentMethod")
    paymentMethodAdapter.toJson(writer, value.paymentMethod)
    writer.name("countOfAssignedCards")
    intAdapter.toJson(writer, value.countOfAssignedCards)
    writer.name("countOfOrderedCards")
    intAdapter.toJson(writer, value.countOfOrderedCards)
    writer.name("nextPossibleCancellations")
    nextPossibleCancellationsAdapter.toJson(writer, value.nextPossibleCancellations)
    writer.name("isRevocable")
    booleanAdapter.toJson(writer, value.isRevocable)
    writer.name("pelraDor")
    pelraDorAdapter.toJson(writer, value.pelraDor)
    writer.name("provider")
    providerAdapter.toJson(writer, value.provider)
    writer.name("version")
    intAdapter.toJson(writer, value.version)
    writer.name("endDateTime")
    // The key is written even when endDateTime is null. Whether the name and its null value are
    // emitted depends on the writer's serializeNulls setting.
    nullableOffsetDateTimeAdapter.toJson(writer, value.endDateTime)
    writer.name("paymentDescription")
    nullableStringAdapter.toJson(writer, value.paymentDescription)
    writer.name("futurePelraDor")
    // Both the deprecated futurePelraDor and futureContract are always written, each with the
    // shared FutureContractDto adapter. This keeps both keys present in the output.
    nullableFutureContractDtoAdapter.toJson(writer, value.futurePelraDor)
    writer.name("futureContract")
    nullableFutureContractDtoAdapter.toJson(writer, value.futureContract)
    writer.endObject()
  }
}
