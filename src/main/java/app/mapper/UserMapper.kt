package app.mapper

import app.charging4.Customer
import app.charging4.Profile
import app.model.ProfileWithCustomers
import app.ui2.ProfileMappers.toCustomerModel
import app.ui2.ProfileMappers.toUserDetailsModel
import de.syletec.ladeapp.apimodel.model.CustomerDto
import de.syletec.ladeapp.apimodel.model.UserResponseDto
import app.ui2.ProfileMappers.toUserModel as userModelOf

/** Maps the user's profile between API, database and domain (the mappings live in app.ui2). */
object UserMapper {
    fun toUserModel(dto: UserResponseDto): Profile = userModelOf(dto)

    fun fromEntity(entity: ProfileWithCustomers): Profile = entity.toUserDetailsModel()

    fun toCustomerModel(dto: CustomerDto): Customer = dto.toCustomerModel()
}
