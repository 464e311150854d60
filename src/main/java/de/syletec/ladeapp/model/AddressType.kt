package de.syletec.ladeapp.model

import kotlinx.serialization.Serializable

/** Which address of a contract a form edits. */
@Serializable
enum class AddressType {
    BILLING,
    SHIPPING,
}
