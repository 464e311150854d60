/*
 * Builds the domain Profile from two sources. The API's UserResponseDto goes through toUserModel,
 * with each CustomerDto passed through toCustomerModel. The database's ProfileWithCustomers goes
 * through toUserDetailsModel, with each stored provider passed through toRecordModel. API enums
 * are translated to domain enums here, while the stored rows' type, status and category are
 * assigned as they are. Both paths build the same Customer, CompanyInfo and DocumentToAccept
 * shapes, so a field added to Customer must be filled in both.
 */
package app.ui2

import app.api.enums.CustomerType2
import app.api.enums.DocumentCategory as DocumentCategoryDto
import app.api.enums.ResourceStatus
import app.charging4.BrandingColors
import app.charging4.CompanyInfo
import app.charging4.Contact
import app.charging4.Customer
import app.charging4.CustomerStatus
import app.charging4.DocumentCategory
import app.charging4.DocumentToAccept
import app.charging4.Image
import app.charging4.LegalDocuments
import app.charging4.Profile
import app.charging4.Provider
import app.charging4.ProviderTheme
import app.charging4.UpcomingLegalDocument
import app.model.ProfileWithCustomers
import app.model.ProviderEntity
import app.ui2.ProviderMapper.toProviderProfile
import de.syletec.ladeapp.apimodel.model.CustomerDto
import de.syletec.ladeapp.apimodel.model.UserResponseDto
import de.syletec.ladeapp.model.CustomerType

/**
 * The user's profile from the API and from the profile database to the domain model (the mappers
 * that stood in Checks.kt next to a copy of Guava's Preconditions).
 */
object ProfileMappers {

    /**
     * Customers keep the API's list order. The salutation is the only profile field that is
     * converted; the others are copied.
     */
    fun toUserModel(dto: UserResponseDto) = Profile(
        id = dto.id,
        firstName = dto.firstName,
        lastName = dto.lastName,
        salutation = dto.salutation.toLocalSalutation(),
        email = dto.email,
        customers = dto.customerList.map { it.toCustomerModel() },
        primaryProviderId = dto.primaryProviderId
    )

    /**
     * Unlike the API path, this path does not reorder the pending document acceptances; they keep
     * the order of the stored relation. Its provider comes from the stored row through
     * toRecordModel.
     */
    fun ProfileWithCustomers.toUserDetailsModel(): Profile =
        Profile(
            id = profile.id,
            firstName = profile.firstName,
            lastName = profile.lastName,
            salutation = profile.salutation,
            email = profile.email,
            customers = customers.map { cl ->
                Customer(
                    id = cl.customer.customerId,
                    provider = cl.provider.toRecordModel(),
                    type = cl.customer.type,
                    status = cl.customer.status,
                    version = cl.customer.version,
                    phoneNumber = cl.customer.phoneNumber,
                    company = cl.customer.company?.let { ci -> CompanyInfo(ci.name, ci.vatId) },
                    changeEmailUrl = cl.customer.changeEmailUrl,
                    orderCardUrl = cl.customer.orderCardUrl,
                    pendingDocumentAcceptances = cl.pendingDocumentAcceptances.map { doc ->
                        DocumentToAccept(
                            id = doc.documentId,
                            category = doc.category,
                            documentUrl = doc.documentUrl,
                            validFrom = doc.validFrom,
                            reminder = doc.reminder,
                        )
                    },
                )
            },
            primaryProviderId = profile.primaryProviderId,
        )

    fun CustomerDto.toCustomerModel(): Customer {
        // API providers are converted by ProviderMapper.toProviderProfile, not by toRecordModel,
        // so the two paths can fill a Provider differently, for example the logo thumbnail.
        val providerModel = provider.toProviderProfile()
        // No else branch, so a new CustomerType2 value stops compilation here until it is mapped.
        val customerType = when (type) {
            CustomerType2.PRIVATE -> CustomerType.PRIVATE
            CustomerType2.COMMERCIAL -> CustomerType.COMMERCIAL
        }
        // A status the app does not know yet counts as active.
        val customerStatus = when (status) {
            ResourceStatus.ACTIVE -> CustomerStatus.ACTIVE
            ResourceStatus.BLOCKED -> CustomerStatus.BLOCKED
            ResourceStatus.ARCHIVED -> CustomerStatus.ARCHIVED
            ResourceStatus.UNKNOWN_API_VALUE -> CustomerStatus.ACTIVE
        }
        // The phone number comes from contactPhoneNumber, and a missing company stays null. The
        // pending documents are sorted by the domain DocumentCategory's declaration order. The
        // sort is stable, so two documents of the same category keep their API order: with API
        // order [DATA_PROTECTION a, TERMS_OF_SERVICE b, DATA_PROTECTION c], a still precedes c
        // wherever TERMS_OF_SERVICE falls.
        return Customer(
            id = id,
            provider = providerModel,
            type = customerType,
            status = customerStatus,
            version = version,
            phoneNumber = contactPhoneNumber,
            company = company?.let { ci -> CompanyInfo(ci.name, ci.vatId) },
            changeEmailUrl = changeEmailUrl,
            orderCardUrl = orderCardUrl,
            pendingDocumentAcceptances = pendingDocumentAcceptances.map { doc ->
                DocumentToAccept(
                    id = doc.documentId,
                    category = when (doc.category) {
                        // This category mapping has no else branch either, so a category added to
                        // the API enum must be mapped here before the code compiles.
                        DocumentCategoryDto.TERMS_OF_SERVICE -> DocumentCategory.TERMS_OF_SERVICE
                        DocumentCategoryDto.DATA_PROTECTION -> DocumentCategory.DATA_PROTECTION
                        DocumentCategoryDto.RIGHT_OF_WITHDRAWAL -> DocumentCategory.RIGHT_OF_WITHDRAWAL
                    },
                    documentUrl = doc.documentUrl,
                    validFrom = doc.validFrom,
                    reminder = doc.reminder,
                )
            }.sortedWith(compareBy { it.category }),
        )
    }

    /** A stored provider row back to the domain provider; the row keeps no logo thumbnail. */
    fun ProviderEntity.toRecordModel(): Provider =
        Provider(
            id = providerId,
            bdewId = bdewId,
            operatorBdewId = operatorBdewId,
            name = name,
            logo = Image(logoUri, null),
            contact = Contact(contact.email, contact.phoneNumber),
            brandingColors = ProviderTheme(
                light = BrandingColors(theme.light.primary, theme.light.secondary),
                dark = BrandingColors(theme.dark.primary, theme.dark.secondary),
            ),
            legalConfig = LegalDocuments(
                legalDocuments.termsUrl,
                legalDocuments.privacyUrl,
                legalDocuments.rightOfWithdrawal,
                legalDocuments.upcomingTermsOfService?.let {
                    // A missing upcoming terms document stays null. The arguments here and in
                    // LegalDocuments are positional, so they must follow the constructors'
                    // parameter order.
                    UpcomingLegalDocument(it.url, it.validFrom, it.consentRequired, it.reminder)
                },
            ),
            electricityResellEnabled = electricityResellEnabled,
        )
}
