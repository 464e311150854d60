/*
 * Converts PaymentDetailsDto to and from JSON objects with Moshi. fromJson loops over the object's
 * keys. It rejects an explicit null for the two required fields on the spot and records each
 * optional field it sees by clearing a mask bit. After the object is closed, a missing required
 * field throws. If every optional key was present, the constructor is called directly. Otherwise
 * the mask goes to the cached, reflectively found defaults constructor. toJson always writes all
 * nine names in declaration order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader
import app.api.enums.CalculationState
import app.api.enums.PaymentMethod
import app.api.enums.SettlementStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

internal class PaymentDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDetailsDto>() {
  /**
   * Each option's index is the branch number in fromJson. Keys not listed here return -1 and are
   * skipped together with their value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "priceStatus",
        "paymentMethod",
        "billingStatus",
        "invoiceId",
        "refundId",
        "maskedCreditCard",
        "totalGrossPrice",
        "totalNetPrice",
        "attachments"
  )

  private val priceStatusAdapter: JsonAdapter<CalculationState> = moshi.adapter(CalculationState::class.java,
      emptySet(), "priceStatus")

  private val paymentMethodAdapter: JsonAdapter<PaymentMethod> = moshi.adapter(PaymentMethod::class.java,
      emptySet(), "paymentMethod")

  private val billingStatusAdapter: JsonAdapter<SettlementStatus?> = moshi.adapter(SettlementStatus::class.java,
      emptySet(), "billingStatus")

  /**
   * This one String adapter reads and writes invoiceId, refundId and maskedCreditCard.
   * priceDtoAdapter likewise serves both totalGrossPrice and totalNetPrice.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "invoiceId")

  private val priceDtoAdapter: JsonAdapter<PriceDto?> = moshi.adapter(PriceDto::class.java, emptySet(),
      "totalGrossPrice")

  /**
   * A parameterized List type is needed so that Moshi builds an adapter for the
   * InvoiceAttachmentDto elements.
   */
  private val attachmentsAdapter: JsonAdapter<List<InvoiceAttachmentDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InvoiceAttachmentDto::class.java),
      emptySet(), "attachments")

  /**
   * Volatile, so a constructor found by one thread is seen by others. Racing first calls may each
   * look it up and store it.
   */
  @Volatile
  private var cachedConstructor: Constructor<PaymentDetailsDto>? = null

  override fun fromJson(reader: JsonReader): PaymentDetailsDto? {
    var priceStatus: CalculationState? = null
    var paymentMethod: PaymentMethod? = null
    var billingStatus: SettlementStatus? = null
    var invoiceId: String? = null
    var refundId: String? = null
    var maskedCreditCard: String? = null
    var totalGrossPrice: PriceDto? = null
    var totalNetPrice: PriceDto? = null
    var attachments: List<InvoiceAttachmentDto>? = null
    // Bits 2 through 8 stand for billingStatus through attachments and are cleared as each key is
    // read. Bits 0 and 1 are never cleared, because priceStatus and paymentMethod have no
    // defaults.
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
          priceStatus = priceStatusAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails right away. A key that is absent
          // altogether is only detected after the loop.
          if (priceStatus == null) {
            throw Util.unexpectedNull("priceStatus", "priceStatus", reader)
          }
        }
        1 -> {
          paymentMethod = paymentMethodAdapter.fromJson(reader)
          if (paymentMethod == null) {
            throw Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
          }
        }
        2 -> {
          billingStatus = billingStatusAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          invoiceId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          refundId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          maskedCreditCard = stringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          totalGrossPrice = priceDtoAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          totalNetPrice = priceDtoAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          attachments = attachmentsAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
      }
    }
    reader.endObject()
    // -509 is the all-ones mask with bits 2 to 8 cleared, so every optional key was seen. For
    // example, if only priceStatus, paymentMethod and invoiceId arrive, mask0 is -9. Bits 2 and 4
    // to 8 stay set, and those fields get their defaults.
    if (mask0 == -509) {
      // All parameters with defaults are present, invoke the constructor directly.
      return PaymentDetailsDto(
          priceStatus = priceStatus ?: throw Util.missingProperty("priceStatus", "priceStatus", reader),
          paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod",
              reader),
          billingStatus = billingStatus,
          invoiceId = invoiceId,
          refundId = refundId,
          maskedCreditCard = maskedCreditCard,
          totalGrossPrice = totalGrossPrice,
          totalNetPrice = totalNetPrice,
          attachments = attachments
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes all parameters).
      val localConstructor: Constructor<PaymentDetailsDto> = this.cachedConstructor ?:
          PaymentDetailsDto::class.java.getDeclaredConstructor(CalculationState::class.java,
          PaymentMethod::class.java, SettlementStatus::class.java, String::class.java, String::class.java,
          String::class.java, PriceDto::class.java, PriceDto::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.cachedConstructor = it
        }
      // The required-field checks run as arguments are evaluated, before newInstance is called.
      // The trailing null fills the constructor-marker parameter.
      return localConstructor.newInstance(
          priceStatus ?: throw Util.missingProperty("priceStatus", "priceStatus", reader),
          paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod", reader),
          billingStatus,
          invoiceId,
          refundId,
          maskedCreditCard,
          totalGrossPrice,
          totalNetPrice,
          attachments,
          mask0,
          null
      )
    }
  }

  /**
   * Null optional fields are still passed to their adapters. Whether their names appear in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentDetailsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("priceStatus")
    priceStatusAdapter.toJson(writer, value_.priceStatus)
    writer.name("paymentMethod")
    paymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.name("billingStatus")
    billingStatusAdapter.toJson(writer, value_.billingStatus)
    writer.name("invoiceId")
    stringAdapter.toJson(writer, value_.invoiceId)
    writer.name("refundId")
    stringAdapter.toJson(writer, value_.refundId)
    writer.name("maskedCreditCard")
    stringAdapter.toJson(writer, value_.maskedCreditCard)
    writer.name("totalGrossPrice")
    priceDtoAdapter.toJson(writer, value_.totalGrossPrice)
    writer.name("totalNetPrice")
    priceDtoAdapter.toJson(writer, value_.totalNetPrice)
    writer.name("attachments")
    attachmentsAdapter.toJson(writer, value_.attachments)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 17 + 1: the prefix, the class name and the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("PaymentDetailsDto")
      .append(')').toString()
}
