/*
 * Declares the signed-in user's account calls as suspending Retrofit methods. They cover the
 * profile and its deletion, tariffs, charging cards and addresses. The list reads take providerIds
 * and send each element as a repeated parameter. The card and address changes address one item by
 * its id in the path.
 */
package app.api3

import de.syletec.ladeapp.apimodel.model.ChargingCardDto
import de.syletec.ladeapp.apimodel.model.CreateUserAddressRequestDto
import de.syletec.ladeapp.apimodel.model.CreateUserAddressResponseDto
import de.syletec.ladeapp.apimodel.model.DeleteUserRequestDto
import de.syletec.ladeapp.apimodel.model.GetChargingCardsResponseDto
import de.syletec.ladeapp.apimodel.model.GetTariffsResponseDto
import de.syletec.ladeapp.apimodel.model.GetUserAddressesResponseDto
import de.syletec.ladeapp.apimodel.model.LockUnlockChargingCardRequestDto
import de.syletec.ladeapp.apimodel.model.UpdateChargingCardRequestDto
import de.syletec.ladeapp.apimodel.model.UserResponseDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    @GET("api/v1/users/self")
    suspend fun getSelf(): UserResponseDto

    /**
     * The deletion is a POST with a DeleteUserRequestDto body to the same path that getSelf reads
     * with GET. Only the method tells the two apart.
     */
    @POST("api/v1/users/self")
    suspend fun deleteUser(@Body request: DeleteUserRequestDto)

    /**
     * Tariffs, cards and addresses all take a non-null list, and an empty list sends the request
     * with no providerIds filter parameter.
     */
    @GET("api/v1/users/tariffs")
    suspend fun getTariffs(@Query("providerIds") providerIds: List<String>): GetTariffsResponseDto

    @GET("api/v1/users/charging-cards")
    suspend fun getChargingCards(@Query("providerIds") providerIds: List<String>): GetChargingCardsResponseDto

    /**
     * This POST and updateChargingCardLock's PATCH share one path. Swapping the annotations would
     * route a lock request to the general update, or the reverse. Both return the updated
     * ChargingCardDto.
     */
    @POST("api/v1/users/charging-cards/{chargingCardId}")
    suspend fun updateChargingCard(
        @Path("chargingCardId") chargingCardId: String,
        @Body request: UpdateChargingCardRequestDto,
    ): ChargingCardDto

    @PATCH("api/v1/users/charging-cards/{chargingCardId}")
    suspend fun updateChargingCardLock(
        @Path("chargingCardId") chargingCardId: String,
        @Body request: LockUnlockChargingCardRequestDto,
    ): ChargingCardDto

    /**
     * Creation returns CreateUserAddressResponseDto rather than the full address list.
     */
    @POST("api/v1/users/addresses")
    suspend fun createUserAddress(@Body request: CreateUserAddressRequestDto): CreateUserAddressResponseDto

    @GET("api/v1/users/addresses")
    suspend fun getUserAddresses(@Query("providerIds") providerIds: List<String>): GetUserAddressesResponseDto

    /**
     * The delete returns Unit, so success is only the absence of an exception.
     */
    @DELETE("api/v1/users/addresses/{addressId}")
    suspend fun deleteUserAddress(@Path("addressId") addressId: String)
}
