/*
 * Reads and writes CreateContractNewCustomerRequestDto as a JSON object, delegating nested objects
 * to adapters looked up from Moshi. fromJson demands the five required keys, both present and
 * non-null. It clears one mask bit for each of the two optional keys it meets. That mask decides
 * between a direct constructor call and the reflective default-arguments constructor, which is
 * resolved once and cached. toJson emits all seven keys in declaration order.
 */
package de.syletec.ladeapp.apimodel.model

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class CreateContractNewCustomerRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateContractNewCustomerRequestDto>() {
    /**
     * The positions 0 to 6 returned by selectName map to these names in this order, so reordering
     * them would misroute values in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "providerId",
        "pelraDorId",
        "customer",
        "payment",
        "billingAddress",
        "countOfOrderedCards",
        "shippingAddress"
    )

    /**
     * Also used for pelraDorId, since both are non-null strings and the name only labels lookup
     * errors.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "providerId")
    private val customerAdapter =
        moshi.adapter<CreateCustomerDto>(CreateCustomerDto::class.java, emptySet<Annotation>(), "customer")
    private val paymentAdapter =
        moshi.adapter<ContractPaymentDataDto>(ContractPaymentDataDto::class.java, emptySet<Annotation>(), "payment")
    /**
     * billingAddressAdapter and shippingAddressAdapter request the same type. They differ only in
     * how fromJson treats their results: billingAddress must not be null, while shippingAddress
     * may be.
     */
    private val billingAddressAdapter =
        moshi.adapter<CreateContractAddressDto>(
            CreateContractAddressDto::class.java,
            emptySet<Annotation>(),
            "billingAddress"
        )
    /**
     * The boxed Integer type lets an explicit null count value come through as null rather than
     * failing.
     */
    private val countOfOrderedCardsAdapter =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "countOfOrderedCards")
    private val shippingAddressAdapter = moshi.adapter<CreateContractAddressDto?>(
        CreateContractAddressDto::class.java,
        emptySet<Annotation>(),
        "shippingAddress"
    )

    /**
     * Caches the reflective lookup across calls. Volatile publishes it to other threads, and a
     * concurrent first use just repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CreateContractNewCustomerRequestDto>? = null

    override fun fromJson(reader: JsonReader): CreateContractNewCustomerRequestDto {
        var providerId: String? = null
        var pelraDorId: String? = null
        var customer: CreateCustomerDto? = null
        var payment: ContractPaymentDataDto? = null
        var billingAddress: CreateContractAddressDto? = null
        var countOfOrderedCards: Int? = null
        var shippingAddress: CreateContractAddressDto? = null
        // All bits start set. Only bit 5 (32, countOfOrderedCards) and bit 6 (64, shippingAddress)
        // are cleared, each when its key is read.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> providerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("providerId", "providerId", reader)

                1 -> pelraDorId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pelraDorId", "pelraDorId", reader)

                2 -> customer = customerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("customer", "customer", reader)

                3 -> payment = paymentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payment", "payment", reader)

                // A nested billing object that decodes to null is rejected here, before the
                // required-field checks at the end.
                4 -> billingAddress = billingAddressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("billingAddress", "billingAddress", reader)

                5 -> {
                    countOfOrderedCards = countOfOrderedCardsAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    shippingAddress = shippingAddressAdapter.fromJson(reader)
                    // Cleared even for an explicit null, so a JSON null overrides the default.
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -1 minus 32 minus 64 is -97, reached only when both optional keys appeared. If only
        // countOfOrderedCards was sent, the mask is -33, and the synthetic constructor then
        // supplies the default for shippingAddress.
        if (mask0 == -97) {
            if (providerId == null) throw Util.missingProperty("providerId", "providerId", reader)
            if (pelraDorId == null) throw Util.missingProperty("pelraDorId", "pelraDorId", reader)
            if (customer == null) throw Util.missingProperty("customer", "customer", reader)
            if (payment == null) throw Util.missingProperty("payment", "payment", reader)
            if (billingAddress == null) throw Util.missingProperty("billingAddress", "billingAddress", reader)
            return CreateContractNewCustomerRequestDto(
                providerId,
                pelraDorId,
                customer,
                payment,
                billingAddress,
                countOfOrderedCards,
                shippingAddress
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The Int primitive is the defaults mask, and the last parameter is the marker
                // that is passed as null.
                localConstructor =
                    CreateContractNewCustomerRequestDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        CreateCustomerDto::class.java,
                        ContractPaymentDataDto::class.java,
                        CreateContractAddressDto::class.java,
                        Int::class.javaObjectType,
                        CreateContractAddressDto::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructor
            }
            // The required checks repeat on this branch because the constructor path skips the
            // primary constructor's non-null parameters.
            if (providerId == null) throw Util.missingProperty("providerId", "providerId", reader)
            if (pelraDorId == null) throw Util.missingProperty("pelraDorId", "pelraDorId", reader)
            if (customer == null) throw Util.missingProperty("customer", "customer", reader)
            if (payment == null) throw Util.missingProperty("payment", "payment", reader)
            if (billingAddress == null) throw Util.missingProperty("billingAddress", "billingAddress", reader)
            return localConstructor.newInstance(
                providerId,
                pelraDorId,
                customer,
                payment,
                billingAddress,
                countOfOrderedCards,
                shippingAddress,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property in a fixed order. Null optional values are handed to their adapters
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value: CreateContractNewCustomerRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("providerId")
        stringAdapter.toJson(writer, value.providerId)
        writer.name("pelraDorId")
        stringAdapter.toJson(writer, value.pelraDorId)
        writer.name("customer")
        customerAdapter.toJson(writer, value.customer)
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
     * 57 is 21 for "GeneratedJsonAdapter(", 35 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString() = buildString(57) {
        append("GeneratedJsonAdapter(").append("CreateContractNewCustomerRequestDto").append(')')
    }
}
