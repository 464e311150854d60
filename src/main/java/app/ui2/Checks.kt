/*
 * Converts user and customer data, either from API DTOs or from stored ProfileWithCustomers
 * entities, into the Profile, Customer and Provider models, and supplies precondition helpers. The
 * helpers throw IllegalArgumentException, IllegalStateException, IndexOutOfBoundsException or
 * NullPointerException when a check fails. Their messages come from Guava's lenientFormat, which
 * replaces each %s with the next argument. The two conversion paths differ: the DTO path
 * translates enums and sorts documents, while the entity path copies stored values and keeps their
 * order.
 */
package app.ui2

import app.api.enums.CustomerStatusDto
import app.api.enums.CustomerType2 as CustomerTypeDto
import app.api.enums.DocumentCategory as DocumentTypeDto
import app.charging4.ColorPair
import app.charging4.CompanyInfo
import app.charging4.ContactInfo
import app.charging4.Customer
import app.charging4.CustomerStatus
import app.charging4.DocumentCategory
import app.charging4.DocumentToAccept
import app.charging4.Profile
import app.charging4.Provider
import app.charging4.ProviderColors
import app.charging4.ProviderLinks
import app.charging4.ProviderLogo
import app.charging4.ProviderName
import app.charging4.ProviderNotice
import app.charging4.ProviderShortName
import app.model.ProfileWithCustomers
import app.model.ProviderEntity
import de.syletec.ladeapp.apimodel.model.CustomerDto
import de.syletec.ladeapp.apimodel.model.UserResponseDto
import de.syletec.ladeapp.model.CustomerType
import java.io.Serializable
import com.google.common.base.Strings.lenientFormat

/**
 * Each CustomerDto is converted through toCustomerModel, and the list keeps the DTO order.
 */
fun toUserModel(dto: UserResponseDto) = Profile(
    id = dto.id,
    firstName = dto.firstName,
    lastName = dto.lastName,
    salutation = dto.salutation.fromPlaceCategory(),
    emailAddress = dto.emailAddress,
    customers = dto.customers.map { it.toCustomerModel() },
    primaryProviderId = dto.primaryProviderId
)


/**
 * Customer type and status are copied as stored, with no enum translation, and documents keep
 * their stored order, unlike the sorted list built by toCustomerModel. Providers go through
 * toRecordModel, and company info is built only when the stored customer has one.
 */
fun ProfileWithCustomers.toUserDetailsModel(): Profile =
    Profile(
        id = profile.id,
        firstName = profile.firstName,
        lastName = profile.lastName,
        salutation = profile.salutation,
        emailAddress = profile.emailAddress,
        customers = customers.map { cl ->
            Customer(
                id = cl.customer.id,
                provider = cl.provider.toRecordModel(),
                customerType = cl.customer.customerType,
                statusType = cl.customer.status,
                version = cl.customer.version,
                phoneNumber = cl.customer.phoneNumber,
                company = cl.customer.company?.let { ci -> CompanyInfo(ci.name, ci.vatId) },
                emailChangeUrl = cl.customer.emailChangeUrl,
                orderCardUrl = cl.customer.orderCardUrl,
                documentsToAccept = cl.documents.map { doc ->
                    DocumentToAccept(
                        url = doc.url,
                        category = doc.category,
                        documentId = doc.documentId,
                        activationDate = doc.activationDate,
                        reminderDate = doc.reminderDate,
                    )
                },
            )
        },
        primaryProviderId = profile.primaryProviderId,
    )

/**
 * The message is formatted only on failure, so a passing check costs no string work; for example
 * template "limit %s" with l = 7 throws "limit 7".
 */
fun checkArgumentWithLong(
    l: Long,
    e: String,
    b: Boolean,
) {
    if (!b) {
        throw IllegalArgumentException(lenientFormat(e, l))
    }

}

/**
 * The message is passed through unchanged, so a null message gives an exception whose message is
 * null.
 */
fun checkArgumentWithMessage(message: String?, b: Boolean) {
    if (!b) {
        throw IllegalArgumentException(message)
    }
}

fun checkArgumentWithInt(
    e: String,
    b: Boolean,
    i: Int,
) {

    if (!b) {
        throw IllegalArgumentException(lenientFormat(e, i))
    }
}

/**
 * Throws with no message at all, for callers that need no detail.
 */
fun checkArgumentFlag(b: Boolean) {
    if (!b) {
        throw IllegalArgumentException()
    }

}

/**
 * Both values are substituted in order; if the template has fewer %s placeholders, lenientFormat
 * appends the leftover values in square brackets.
 */
fun checkArgumentWithTwoValues(
    b: Boolean,
    e: String,
    a: Serializable?,
    b1: Serializable?,
) {
    if (!b) {
        throw IllegalArgumentException(lenientFormat(e, a, b1))
    }

}

/**
 * Takes Number arguments so callers can mix Int, Long and Double values in one message.
 */
fun checkArgumentWithThreeNumbers(
    b: Boolean,
    errorMessageTemplate: String,
    errorMessageArgA: Number?,
    errorMessageArgB: Number?,
    errorMessageArgC: Number?,
) {
    if (!b) {
        throw IllegalArgumentException(
            lenientFormat(
                errorMessageTemplate,
                errorMessageArgA, errorMessageArgB, errorMessageArgC
            )
        )
    }
}

fun checkArgumentWithObject(
    b: Boolean,
    e: String,
    a: Any?,
) {
    if (!b) {
        throw IllegalArgumentException(lenientFormat(e, a))
    }

}

/**
 * A valid element index lies in 0 until size; for example index 3 with size 3 fails with "index
 * (3) must be less than size (3)".
 */
fun checkElementIndex(index: Int, size: Int) {

    if (index < 0 || index >= size) {


        throw IndexOutOfBoundsException(
            if (index < 0) {
                lenientFormat(
                    "%s (%s) must not be negative",
                    "index",
                    index
                )
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else { // index >= size
                lenientFormat(
                    "%s (%s) must be less than size (%s)",
                    "index",
                    index,
                    size
                )
            }
        )
    }
}

fun checkNotNull(reference: Any?, errorMessage: String?) {
    if (reference == null) {
        // Kotlin's toString on a null String? yields "null", so a missing message becomes the text
        // "null".
        throw NullPointerException(errorMessage.toString())
    }
}


/* -------------------------------------------- checkPositionIndex & friends */
fun checkPositionIndex(index: Int, size: Int) {
    // A position index may equal size, one past the last element, so index 3 with size 3 passes
    // here but fails checkElementIndex.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndexes("index", index, size))
    }
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // Checks the half-open range start until end inside 0..size. The message blames start first,
    // then end, and only then their order; for example start 2, end 1, size 5 gives "end index (1)
    // must not be less than start index (2)".
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start < 0 || start > size) {
                badPositionIndexes("start index", start, size)
            } else if (end < 0 || end > size) {
                badPositionIndexes("end index", end, size)
            } else {
                lenientFormat(
                    "end index (%s) must not be less than start index (%s)",
                    end,
                    start
                )
            }
        )
    }
}

/**
 * Called only after a range check has failed, so when the index is not negative it must exceed
 * size, which the last message states.
 */
fun badPositionIndexes(name: String, index: Int, size: Int): String = when {
    index < 0 -> lenientFormat("%s (%s) must not be negative", name, index)
    size < 0 -> throw IllegalArgumentException("negative size: $size")
    else -> lenientFormat("%s (%s) must not be greater than size (%s)", name, index, size)
}


/* ---------------------------------------------------- checkState family */
fun checkState(errorMessage: String?, condition: Boolean) {
    // This family mirrors the argument checks but signals a bad object state with
    // IllegalStateException; a null message again becomes "null".
    if (!condition) throw IllegalStateException(errorMessage.toString())
}

fun checkStateWithInt(e: String, b: Boolean, i: Int) {
    if (!b) {
        throw IllegalStateException(lenientFormat(e, i))
    }
}

fun checkStateFlag(b: Boolean) {
    if (!b) {
        throw IllegalStateException()
    }
}

fun checkStateWithObject(b: Boolean, e: String, a: Any?) {
    if (!b) {
        throw IllegalStateException(lenientFormat(e, a))
    }
}

/**
 * The when blocks are exhaustive over the DTO enums, so a new remote enum constant stops this from
 * compiling until it is mapped.
 */
fun CustomerDto.toCustomerModel(): Customer {
    val providerModel = provider.toProviderModel()
    val type = when (customerType) {
        CustomerTypeDto.PRIVATE -> CustomerType.PRIVATE
        CustomerTypeDto.COMMERCIAL -> CustomerType.COMMERCIAL
    }
    // Every remote status except BLOCKED counts as active
    val statusType = when (status) {
        CustomerStatusDto.ACTIVE -> CustomerStatus.ACTIVE
        CustomerStatusDto.BLOCKED -> CustomerStatus.BLOCKED
        CustomerStatusDto.PENDING -> CustomerStatus.ACTIVE
        CustomerStatusDto.VERIFIED -> CustomerStatus.ACTIVE
    }
    return Customer(
        id = id,
        provider = providerModel,
        customerType = type,
        statusType = statusType,
        version = version,
        phoneNumber = phoneNumber,
        company = company?.let { ci -> CompanyInfo(ci.name, ci.vatId) },
        emailChangeUrl = emailChangeUrl,
        orderCardUrl = orderCardUrl,
        documentsToAccept = documentsToAccept.map { doc ->
            DocumentToAccept(
                url = doc.url,
                category = when (doc.type) {
                    DocumentTypeDto.TERMS_OF_SERVICE -> DocumentCategory.TERMS_OF_SERVICE
                    DocumentTypeDto.DATA_PROTECTION -> DocumentCategory.DATA_PROTECTION
                    DocumentTypeDto.RIGHT_OF_WITHDRAWAL -> DocumentCategory.RIGHT_OF_WITHDRAWAL
                },
                documentId = doc.documentId,
                activationDate = doc.activationDate,
                reminderDate = doc.reminderDate,
            )
        }.sortedWith(compareBy { it.category }),
    )
}

/**
 * Arguments are positional, so their order must match the Provider constructor. The logo gets no
 * second value, and a ProviderNotice is built only when the entity has a notice.
 */
fun ProviderEntity.toRecordModel(): Provider =
    Provider(
        id,
        ProviderName(name),
        ProviderShortName(shortName),
        description,
        ProviderLogo(logoUrl, null),
        ContactInfo(contact.phone, contact.email),
        ProviderColors(
            ColorPair(colors.light.primary, colors.light.onPrimary),
            ColorPair(colors.dark.primary, colors.dark.onPrimary),
        ),
        ProviderLinks(
            links.website,
            links.termsUrl,
            links.privacyUrl,
            links.notice?.let { notice ->
                ProviderNotice(notice.message, notice.validFrom, notice.dismissible, notice.validUntil)
            },
        ),
        enabled,
    )
