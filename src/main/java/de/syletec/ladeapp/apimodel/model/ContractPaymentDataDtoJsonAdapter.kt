/*
 * Converts ContractPaymentDataDto to and from JSON objects, delegating each property to an adapter
 * obtained once from the Moshi instance in the constructor. fromJson collects properties into
 * locals in any key order and records in a bit mask which optional ones appeared. It then picks
 * between the plain constructor and a cached, reflectively found default-aware one. toJson writes
 * the four keys in a fixed order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.api.enums.PaymentMethod
import com.squareup.moshi.JsonReader.Options as JsonOptions
import java.lang.reflect.Constructor

class ContractPaymentDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ContractPaymentDataDto>() {

	/**
	 * selectName returns indices in this order, and the when branches in fromJson rely on them, so
	 * reordering here means renumbering the branches.
	 */
	private val options: JsonOptions = JsonOptions.of("paymentMethod", "redirectUrls", "creditCardSettings", "sepaSettings")

	private val paymentMethodAdapter: JsonAdapter<PaymentMethod> = moshi.adapter(PaymentMethod::class.java, emptySet(), "paymentMethod")

	private val redirectUrlsAdapter: JsonAdapter<PaymentRedirectUrlsDto> = moshi.adapter(PaymentRedirectUrlsDto::class.java, emptySet(),
		"redirectUrls")

	private val creditCardSettingsAdapter: JsonAdapter<CreditCardSettingsDto?> = moshi.adapter(CreditCardSettingsDto::class.java, emptySet(),
		"creditCardSettings")

	private val sepaSettingsAdapter: JsonAdapter<SepaSettingsDto?> = moshi.adapter(SepaSettingsDto::class.java, emptySet(), "sepaSettings")

	@Volatile
	private var constructorRef: Constructor<ContractPaymentDataDto>? = null

	override fun fromJson(reader: JsonReader): ContractPaymentDataDto {
		var paymentMethod: PaymentMethod? = null
		var redirectUrls: PaymentRedirectUrlsDto? = null
		var creditCardSettings: CreditCardSettingsDto? = null
		var sepaSettings: SepaSettingsDto? = null
		// All bits start set. Bits 2 and 3 are cleared when creditCardSettings and sepaSettings
		// are read, even as JSON null, so a bit still set means use the default.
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
					// A JSON null here throws at once, while an absent key is only reported after
					// the object ends; a repeated key keeps its last value.
					paymentMethod = paymentMethodAdapter.fromJson(reader) ?: throw unexpectedNull("paymentMethod", "paymentMethod", reader)
				}
				1 -> {
					redirectUrls = redirectUrlsAdapter.fromJson(reader) ?: throw unexpectedNull("redirectUrls", "redirectUrls", reader)
				}
				2 -> {
					creditCardSettings = creditCardSettingsAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000004).inv()
				}
				3 -> {
					sepaSettings = sepaSettingsAdapter.fromJson(reader)
					mask0 = mask0 and (0x00000008).inv()
				}
			}
		}
		reader.endObject()
		// With both optional keys present, the mask is -1 with bits 2 and 3 cleared, 0xfffffff3,
		// so the ordinary constructor is used. With only creditCardSettings present, the mask is
		// 0xfffffffb, and bit 3 makes the constructor default sepaSettings.
		if (mask0 == 0xfffffff3.toInt()) {
			@Suppress("UNCHECKED_CAST")
			return ContractPaymentDataDto(
				paymentMethod = paymentMethod ?: throw missingProperty("paymentMethod", "paymentMethod", reader),
				redirectUrls = redirectUrls ?: throw missingProperty("redirectUrls", "redirectUrls", reader),
				creditCardSettings = creditCardSettings,
				sepaSettings = sepaSettings
			)
		} else {
			// Some defaults are left unset: use the synthetic constructor that takes the mask of unset parameters.
			val localConstructor: Constructor<ContractPaymentDataDto> = this.constructorRef
				?: ContractPaymentDataDto::class.java.getDeclaredConstructor(PaymentMethod::class.java,
					PaymentRedirectUrlsDto::class.java, CreditCardSettingsDto::class.java, SepaSettingsDto::class.java,
					Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			return localConstructor.newInstance(paymentMethod ?: throw missingProperty("paymentMethod", "paymentMethod", reader),
				redirectUrls ?: throw missingProperty("redirectUrls", "redirectUrls", reader), creditCardSettings, sepaSettings,
				mask0.toInt(), null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: ContractPaymentDataDto?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("paymentMethod")
		paymentMethodAdapter.toJson(writer, value_.paymentMethod)
		writer.name("redirectUrls")
		redirectUrlsAdapter.toJson(writer, value_.redirectUrls)
		writer.name("creditCardSettings")
		creditCardSettingsAdapter.toJson(writer, value_.creditCardSettings)
		writer.name("sepaSettings")
		sepaSettingsAdapter.toJson(writer, value_.sepaSettings)
		writer.endObject()
	}

	override fun toString(): String = buildString(44) {
		append("GeneratedJsonAdapter(").append("ContractPaymentDataDto").append(')')
	}
}
