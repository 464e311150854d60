package de.syletec.ladeapp.model

import kotlinx.serialization.Serializable

/** Whether a customer is a private person or a company. */
@Serializable
enum class CustomerType {
    PRIVATE,
    COMMERCIAL,
}
