/*
 * Reflective property reference for Customer.id. get casts the receiver to Customer and returns
 * its id, throwing on any other receiver, and INSTANCE is the shared reference.
 */
package app.screen

import app.charging4.Customer
import kotlin.jvm.internal.PropertyReference1Impl

class ProviderIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as Customer).id
    }

    companion object {
        @JvmField
        val INSTANCE = ProviderIdProperty(Customer::class.java, "id", "getId()Ljava/lang/String;", 0)
    }
}
