/*
 * Serves as a Lazy initializer: invoke builds the value for caseIndex, and a caller reading it
 * gets Any and has to cast to the type of that case, so an index and its cast must agree. Most
 * cases construct a new object on every call, such as preview profiles and providers, opening
 * hours, a SHA-256 digest, kotlinx serialization serializers for navigation routes and enums, a
 * network client and map options. The file-level suppression lets the code call
 * kotlinx.serialization's internal serializer and descriptor classes directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.charging4

import app.charging4.Image as Image2

import kotlinx.collections.immutable.persistentListOf
import app.ui3.ListFactory.listOf as listOfValues
import app.creditcard.NavRouteCreditCardFrom
import coil3.network.CacheStrategy as ChargePointRoute
import app.dispatch2.NavRouteInvoice
import app.dispatch2.NavRouteInvoiceFilter
import app.transactions2.TransactionFiltersRoute as NavRouteTransactionFilters
import app.transactions2.TransactionsAuthRoute as NavRouteTransactionsAuth
import app.favorites.ui.NavRouteFavorites
import app.nav.creditcard.CreditCardStatus
import com.google.android.gms.maps.GoogleMapOptions
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import de.syletec.ladeapp.model.AddressType
import coil3.network.okhttp.asNetworkClient
import kotlinx.serialization.internal.EnumSerializer
import java.security.MessageDigest
import java.time.DayOfWeek
import java.time.LocalTime
import java.util.UUID
import okhttp3.OkHttpClient
import app.favorites.NavRouteFavoritesGraph
import app.transactions.unauth.TransactionsUnauthRoute as NavRouteTransactionsUnauth
import app.filter.NavRouteFilterGraph
import androidx.compose.runtime.mutableStateOf

// Creates sample data, route serializers and other lazily built values, selected by caseIndex.
class ValueSupplier(
    @JvmField val caseIndex: Int,
) : () -> Any {
    /**
     * No result is cached here, so sharing one instance relies on the Lazy wrapping this supplier;
     * any index not matched below, negative ones included, falls through to the
     * NavRouteFilterGraph serializer.
     */
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> return ParkingSpotInfo(restrictions = persistentListOf(), floorLevel = "4", parkingSpotNumber = "153")
            // The id comes from UUID.randomUUID, so two calls for case 1 give profiles that differ
            // in id.
            1 -> return Profile(
                id = UUID.randomUUID().toString(),
                firstName = "Max",
                lastName = "Mustermann",
                salutation = Salutation.MX,
                email = "email-which-is-quite-long@test.com",
                customers = listOfValues(Customer.COMMERCIAL_SAMPLE, Customer.PRIVATE_SAMPLE),
                primaryProviderId = "ID-12345"
            )
            // Differs from case 1 in last name, salutation, customer order and provider id.
            2 -> return Profile(
                id = UUID.randomUUID().toString(),
                firstName = "Max",
                lastName = "Mustermann 2",
                salutation = Salutation.OTHER,
                email = "email-which-is-quite-long@test.com",
                customers = listOfValues(
                    Customer.PRIVATE_SAMPLE,
                    Customer.COMMERCIAL_SAMPLE
                ),
                primaryProviderId = "ID-23456"
            )
            // Cases 3 to 5 share image, contact, legal documents and the final true argument; only
            // the id strings, name and branding colours change.
            3 -> return Provider(
                "ID-1111", "BDE", "BDE", "Provider Name",
                Image2.LAZY_IMAGE_1.value,
                Contact.DEFAULT,
                ProviderTheme(BrandingColors(-65536, -16776961), BrandingColors(-65536, -16776961)),
                LegalDocuments.DEFAULT,
                true
            )
            4 -> return Provider(
                "ID-2222", "BDE-2", "BDEW22", "Provider Name 2",
                Image2.LAZY_IMAGE_1.value,
                Contact.DEFAULT,
                ProviderTheme(BrandingColors(-16711936, -65536), BrandingColors(-256, -16776961)),
                LegalDocuments.DEFAULT,
                true
            )
            5 -> return Provider(
                "ID-3333", "BDE-3", "BDEW33", "Provider Name 3",
                Image2.LAZY_IMAGE_1.value,
                Contact.DEFAULT,
                ProviderTheme(BrandingColors(-16711681, -16711936), BrandingColors(-65281, -3355444)),
                LegalDocuments.DEFAULT,
                true
            )
            // Cases 6 to 8 differ only in the first rating value; the other two stay null.
            6 -> return RatingsType(22.0, null, null)
            7 -> return RatingsType(60.0, null, null)
            8 -> return RatingsType(150.0, null, null)
            9 -> return RegularHours(
                weekday = DayOfWeek.MONDAY,
                periodBegin = LocalTime.of(8, 0),
                periodEnd = LocalTime.of(20, 0)
            )
            10 -> return RegularHours(
                weekday = DayOfWeek.TUESDAY,
                periodBegin = LocalTime.of(8, 0),
                periodEnd = LocalTime.of(20, 0)
            )
            // Cases 11 and 12 both fall on Wednesday, 10:00 to 12:00 and 13:00 to 17:00, so one
            // weekday can carry several periods with a gap between them.
            11 -> return RegularHours(
                weekday = DayOfWeek.WEDNESDAY,
                periodBegin = LocalTime.of(10, 0),
                periodEnd = LocalTime.of(12, 0)
            )
            12 -> return RegularHours(
                weekday = DayOfWeek.WEDNESDAY,
                periodBegin = LocalTime.of(13, 0),
                periodEnd = LocalTime.of(17, 0)
            )
            // getInstance returns a new digest object, which keeps update state between calls; a
            // lazily shared instance shares that state among its users.
            13 -> return MessageDigest.getInstance("SHA-256")
            // ObjectSerializer pairs a fixed serial name with the single object instance; the
            // name, not the Kotlin class, identifies the value in serialized form.
            14 -> return ObjectSerializer(
                "de.syletec.ladeapp.screens.transactions.impl.auth.invoice.NavRouteInvoice",
                NavRouteInvoice.INSTANCE,
                arrayOf<Annotation>()
            )
            15 -> return ObjectSerializer(
                "de.syletec.ladeapp.screens.transactions.impl.auth.invoice.NavRouteInvoiceFilter",
                NavRouteInvoiceFilter.INSTANCE,
                arrayOf<Annotation>()
            )
            16 -> return mutableStateOf(null)
            // Returns an existing constant rather than a new object.
            17 -> return ChargePointRoute.DEFAULT
            18 -> return ObjectSerializer(
                "de.syletec.ladeapp.screens.transactions.impl.auth.transactions.NavRouteTransactionFilters",
                NavRouteTransactionFilters.INSTANCE,
                arrayOf<Annotation>()
            )
            19 -> return ObjectSerializer(
                "de.syletec.ladeapp.screens.transactions.impl.auth.transactions.NavRouteTransactionsAuth",
                NavRouteTransactionsAuth.INSTANCE,
                arrayOf<Annotation>()
            )
            // Builds a fresh OkHttpClient, with its own connection pool, and adapts it as a Coil
            // network client.
            20 -> return OkHttpClient().asNetworkClient()
            // Builds the enum serializer by hand: one descriptor element per CreditCardStatus
            // constant, named by position from names and falling back to the constant's own name
            // once the index passes the array, e.g. a fourth constant would keep its own name.
            // Names are matched by position, so values() must list VALID, INVALID, UNKNOWN in that
            // order.
            21 -> {
                val statuses = CreditCardStatus.values()
                val names = arrayOf("VALID", "INVALID", "UNKNOWN")
                val entryAnnotations = arrayOf<Array<Annotation>?>(null, null, null)
                // Enum descriptor carrying each entry's serial name and annotations
                val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor("de.syletec.ladeapp.screens.creditcardform.CreditCardStatus", statuses.size)
                statuses.forEachIndexed { index, status ->
                    descriptor.addElement(names.getOrNull(index) ?: status.name, false)
                    // All three annotation slots are null, so no annotations are pushed.
                    entryAnnotations.getOrNull(index)?.forEach { annotation ->
                        descriptor.pushAnnotation(annotation)
                    }
                }
                val serializer = EnumSerializer("de.syletec.ladeapp.screens.creditcardform.CreditCardStatus", statuses, descriptor)
                return serializer
            }
            22 -> return ObjectSerializer(
                "de.syletec.ladeapp.screens.creditcardform.impl.NavRouteCreditCardFrom",
                NavRouteCreditCardFrom,
                arrayOf<Annotation>()
            )
            // Turns off toolbar, compass, scrolling and zooming; gestures not listed here, such as
            // rotate and tilt, keep their defaults.
            23 -> return GoogleMapOptions().apply {
                mapToolbarEnabled(false)
                compassEnabled(false)
                scrollGesturesEnabled(false)
                zoomControlsEnabled(false)
                zoomGesturesEnabled(false)
            }
            24 -> return true
            25 -> return ObjectSerializer(
                "de.syletec.ladeapp.screens.favorites.NavRouteFavoritesGraph",
                NavRouteFavoritesGraph,
                arrayOf<Annotation>()
            )
            26 -> return ObjectSerializer(
                "de.syletec.ladeapp.screens.favorites.impl.NavRouteFavorites",
                NavRouteFavorites,
                arrayOf<Annotation>()
            )
            27 -> return ObjectSerializer(
                "de.syletec.ladeapp.screens.transactions.impl.unauth.NavRouteTransactionsUnauth",
                NavRouteTransactionsUnauth,
                arrayOf<Annotation>()
            )
            // Without an explicit descriptor the serializer takes each AddressType constant's name
            // as its serial name.
            28 -> return EnumSerializer("de.syletec.ladeapp.model.AddressType", AddressType.values())
            else -> return ObjectSerializer(
                "de.syletec.ladeapp.screens.filter.NavRouteFilterGraph",
                NavRouteFilterGraph,
                arrayOf<Annotation>()
            )
        }
    }
}
