/*
 * Renders the payment part of a checkout screen and resolves kotlinx serializers.
 * `PaymentMethodSection` stacks `ChargingSummaryCard` and `AddressSummaryRow` inside one clickable
 * card, and each row has its own tap handler. The summary falls back to a generic "select payment
 * method" row when no method, or an unsupported one, is chosen. Typography, colours and formatters
 * are read from composition locals. The serializer helpers find a class's generated or built-in
 * serializer, build container serializers from the serializers of their type arguments, and
 * resolve argument lists either strictly or by returning null at the first gap.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.syletec.ladeapp.R
import app.charging4.PaymentMethod
import app.invoice3.InvoiceAddress
import app.serialization.CollectionKindSerializer
import app.serialization.KeyValuePairSerializer
import app.serialization.MapKindSerializer
import app.serialization.ObjectArraySerializer
import app.serialization.TripleValueSerializer
import app.serialization.builtinSerializers
import app.serialization.failNotRegistered
import app.serialization.generatedSerializerOrNull
import app.serialization.serializerForTypeArguments
import app.serialization.toKClass
import app.serialization.resolveSerializer
import app.store.ErrorReporter
import app.theme.LocalFormatters
import app.theme.LocalAppTypography as Typography
import app.theme.colorLocal
import app.ui.components.MaterialComponentsKt.ClickableCard
import app.ui.components.MaterialComponentsKt.ImageIcon
import app.ui.components.MaterialComponentsKt.ImageIcon as LeadingIcon
import app.ui.components.ComposeComponents.StyledText
import app.ui3.addressIcon
import app.ui3.trailingArrowIcon
import java.util.ArrayList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KClass
import kotlin.reflect.KType
import app.theme.main

@Composable
fun LabeledTextRow(labelResId: Int, modifier: Modifier) {
    // Render a row with a label and an arrow icon indicating further actions
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1f lets the label take all the remaining width, which pushes the arrow to
        // the trailing edge.
        StyledText(
            text = stringResource(labelResId),
            modifier = Modifier.weight(1f),
            style = Typography.current.headlineStyle
        )
        ImageIcon(
            imageVector = trailingArrowIcon,
            contentDescription = null,
            tint = colorLocal.current.secondary.main
        )
    }
}

@Composable
internal fun AddressSummaryRow(address: InvoiceAddress, modifier: Modifier) {
    // Display the stored billing address in a compact summary row
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LeadingIcon(
            imageVector = addressIcon,
            contentDescription = null,
            modifier = Modifier.padding(end = 12.dp)
        )
        // The weighted column fills the space between the leading icon and the trailing arrow, so
        // long names or addresses stay within that space.
        Column(modifier = Modifier.weight(1f)) {
            val nameFormatter = LocalFormatters.current.nameFormatter
            val addressFormatter = LocalFormatters.current.addressFormatter
            StyledText(
                text = nameFormatter.formatFullName(
                    firstName = address.firstName,
                    lastName = address.lastName
                ),
                style = Typography.current.headlineStyle
            )
            val fullAddress = addressFormatter.formatFullAddress(
                streetName = address.address.streetName,
                houseNumber = address.address.houseNumber,
                zipCode = address.address.zipCode,
                city = address.address.city
            )
            // When the formatter yields a blank string, the second line is skipped and only the
            // name is shown.
            if (fullAddress.isNotBlank()) {
                StyledText(
                    text = fullAddress,
                    color = colorLocal.current.secondary.main,
                    style = Typography.current.headlineStyle
                )
            }
        }
        ImageIcon(
            imageVector = trailingArrowIcon,
            contentDescription = null,
            tint = colorLocal.current.secondary.main
        )
    }
}

@Composable
fun ChargingSummaryCard(paymentMethod: PaymentMethod?, creditCardNumber: String?, onClick: () -> Unit) {
    // Render a compact summary of the selected payment method
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null method shows the generic prompt row, which brings its own label and arrow.
        if (paymentMethod == null) {
            DefaultLabeledRow()
        } else {
            // Only `CREDIT_CARD` and `PAYPAL` get an icon, a label and the arrow drawn further
            // down. Any other enum value also lands on the prompt row.
            when (paymentMethod) {
                PaymentMethod.CREDIT_CARD, PaymentMethod.PAYPAL -> {
                    paymentMethod.PaymentIcon(modifier = Modifier.padding(end = 12.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        val paymentLabel = stringResource(
                            when (paymentMethod) {
                                PaymentMethod.CREDIT_CARD -> R.string.credit_card
                                PaymentMethod.PAYPAL -> R.string.paypal
                                else -> {
                                    val error = IllegalArgumentException(
                                        "Unsupported payment method in charging summary: $paymentMethod"
                                    )
                                    ErrorReporter.getInstance().report(error)
                                    throw error
                                }
                            }
                        )
                        StyledText(
                            text = paymentLabel,
                            style = Typography.current.headlineStyle
                        )
                        // The card number appears only for `CREDIT_CARD`, and only when it is
                        // non-null. A number passed along with `PAYPAL` is ignored.
                        if (creditCardNumber != null && paymentMethod == PaymentMethod.CREDIT_CARD) {
                            StyledText(
                                text = creditCardNumber,
                                color = colorLocal.current.secondary.main,
                                style = Typography.current.headlineStyle
                            )
                        }
                    }
                }

                else -> {
                    DefaultLabeledRow()
                }
            }
        }
        // The default row draws its own arrow, so this one is drawn only for the labelled methods;
        // the row always reads as tappable.
        if (paymentMethod == PaymentMethod.CREDIT_CARD || paymentMethod == PaymentMethod.PAYPAL) {
            ImageIcon(
                imageVector = trailingArrowIcon,
                contentDescription = null,
                tint = colorLocal.current.secondary.main
            )
        }
    }
}

@Composable
internal fun PaymentMethodSection(
    paymentMethod: PaymentMethod?,
    creditCardNumber: String?,
    onPaymentMethodClick: () -> Unit,
    onAddressClick: () -> Unit,
    address: InvoiceAddress,
    modifier: Modifier
) {
    ClickableCard(
        modifier = modifier,
    ) {
        // Both rows sit in the same card but take separate click lambdas, so tapping the address
        // never triggers the payment-method handler.
        ChargingSummaryCard(paymentMethod, creditCardNumber, onPaymentMethodClick)
        AddressSummaryRow(
            address = address,
            modifier = Modifier
                .clickable(onClick = onAddressClick)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        )
    }
}

@Composable
fun TitleRow(modifier: Modifier) {
    LabeledTextRow(R.string.payment_methods, modifier)
}

@Composable
fun DefaultLabeledRow(modifier: Modifier = Modifier) {
    LabeledTextRow(R.string.select_payment_method, modifier)
}

// Serializers for the standard collection, map, pair, triple and array classes;
// other classes fall back to a lookup with the given type argument serializers.
@Suppress("UNCHECKED_CAST")
fun KClass<*>.collectionSerializerFor(
    serializers: ArrayList<KSerializer<Any?>>,
    elementClassProvider: () -> KClass<*>?
): KSerializer<*>? {
    // Matching is by exact `KClass`, so for `List<String>` with serializers [String] this yields
    // `CollectionKindSerializer(serializers[0], 0)`. The list must hold one serializer per type
    // argument; too few throws `IndexOutOfBoundsException`.
    val serializer: KSerializer<*>? = when (this) {
        Collection::class, List::class, MutableList::class, ArrayList::class ->
            CollectionKindSerializer(serializers[0], 0)
        HashSet::class -> CollectionKindSerializer(serializers[0], 1)
        Set::class, MutableSet::class, LinkedHashSet::class -> CollectionKindSerializer(serializers[0], 2)
        HashMap::class -> MapKindSerializer(serializers[0], serializers[1], 0)
        Map::class, MutableMap::class, LinkedHashMap::class ->
            MapKindSerializer(serializers[0], serializers[1], 1)
        Map.Entry::class -> KeyValuePairSerializer(serializers[0], serializers[1], 0)
        Pair::class -> KeyValuePairSerializer(serializers[0], serializers[1], 1)
        Triple::class -> TripleValueSerializer(serializers[0], serializers[1], serializers[2])
        else -> if (java.isArray) {
            ObjectArraySerializer(elementClassProvider() as KClass<Any>, serializers[0])
        } else {
            null
        }
    }
    // Any class not matched above, including non-array classes that got null, is passed with all
    // argument serializers to the generic lookup.
    return serializer ?: serializerForTypeArguments(this, *serializers.toTypedArray())
}

/**
 * This call throws through `failNotRegistered` when neither the generated nor the built-in lookup
 * finds a serializer.
 */
fun KClass<*>.requireSerializer(): KSerializer<*> =
    findSerializer() ?: failNotRegistered(this)

fun SerializersModule.serializerForType(type: KType): KSerializer<*>? =
    resolveSerializer(this, type, false)

/**
 * A generated serializer takes precedence; the `builtinSerializers` map is consulted only when
 * none exists.
 */
fun KClass<*>.findSerializer(): KSerializer<*>? =
    generatedSerializerOrNull(this) ?: builtinSerializers[this]

fun SerializersModule.serializersForArguments(
    typeArguments: List<KType>,
    failOnMissing: Boolean
): ArrayList<KSerializer<*>>? {
    // In strict mode each argument is resolved with the flag set to true, and the first one that
    // cannot be resolved aborts with that type's class.
    if (failOnMissing) {
        val serializers = ArrayList<KSerializer<*>>(typeArguments.size)
        for (type in typeArguments) {
            val serializer = resolveSerializer(this, type, true)
                ?: failNotRegistered(type.toKClass())
            serializers.add(serializer)
        }
        return serializers
    }
    // In lenient mode one missing serializer discards the whole list. For example, [Int, an
    // unresolvable type] returns null instead of a one-element list.
    val serializers = ArrayList<KSerializer<*>>(typeArguments.size)
    for (type in typeArguments) {
        val serializer = serializerForType(type) ?: return null
        serializers.add(serializer)
    }
    return serializers
}
