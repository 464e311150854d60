/*
 * A reflective property reference to Provider.name. get casts its receiver to Provider, so any
 * other receiver throws, and nameReference holds one shared instance.
 */
package app.address

import app.charging4.Provider
import kotlin.jvm.internal.PropertyReference1Impl

class NamePropertyReference(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as Provider).name
    }

    companion object {
        @JvmField
        val nameReference = NamePropertyReference(Provider::class.java, "name", "getName()Ljava/lang/String;", 0)
    }
}
