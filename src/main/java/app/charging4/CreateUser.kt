package app.charging4

/* Provides the necessary infos for creating a user */
data class CreateUser(
    val email: String,
    val customer: CreateCustomer,
    val firstName: String,
    val lastName: String,
    val salutation: Salutation
)
