package app.mapper

import app.charging4.CompanyInfo
import app.charging4.UserAddress
import app.ui2.toAddress
import app.ui2.toLocalSalutation
import de.syletec.ladeapp.apimodel.model.UserAddressDto

/** Maps an account address of the API to the app's model. */
object UserAddressMapper {
    /** salutationV2 replaces the deprecated salutation, which is required and so cannot say "none". */
    fun toDomain(dto: UserAddressDto): UserAddress = UserAddress(
        id = dto.id,
        salutation = dto.salutationV2.toLocalSalutation(),
        providerId = dto.providerId,
        firstName = dto.firstName,
        lastName = dto.lastName,
        address = dto.address.toAddress(),
        usedByContract = dto.usedByContract,
        version = dto.version,
        company = dto.company?.let { CompanyInfo(it.name, it.vatId) },
        electricityReseller = dto.electricityReseller,
    )
}
