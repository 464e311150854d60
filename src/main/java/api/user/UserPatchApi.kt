/*
 * Declares Retrofit PATCH calls that partially update the signed-in user, one of the user's
 * addresses and one customer record. Each call sends its request DTO as the body and suspends
 * until the server returns the updated object. The interface extends UserApi, so a single
 * Retrofit-created instance serves both sets of calls.
 */
package api.user

import app.api3.UserApi
import de.syletec.ladeapp.apimodel.custom.model.CustomPatchCustomerRequestDto
import de.syletec.ladeapp.apimodel.custom.model.CustomPatchUserAddressRequestDto
import de.syletec.ladeapp.apimodel.custom.model.CustomPatchUserRequestDto
import de.syletec.ladeapp.apimodel.model.CustomerDto
import de.syletec.ladeapp.apimodel.model.UserAddressDto
import de.syletec.ladeapp.apimodel.model.UserResponseDto
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

interface UserPatchApi : UserApi {

    @PATCH("api/v1/users/self")
    suspend fun patchUser(
        @Body request: CustomPatchUserRequestDto
    ): UserResponseDto

    /**
     * The addressId argument is placed into the {addressId} path segment; patchCustomer fills
     * {customerId} the same way.
     */
    @PATCH("api/v1/users/addresses/{addressId}")
    suspend fun patchUserAddress(
        @Path("addressId") addressId: String,
        @Body request: CustomPatchUserAddressRequestDto
    ): UserAddressDto

    @PATCH("api/v1/users/customers/{customerId}")
    suspend fun patchCustomer(
        @Path("customerId") customerId: String,
        @Body request: CustomPatchCustomerRequestDto
    ): CustomerDto
}
