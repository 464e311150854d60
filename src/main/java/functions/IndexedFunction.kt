package functions

import java.security.MessageDigest

/**
 * Suppliers of the DI, picked by [index] (the release build merged them into one class).
 * 13: the digest that names cached invoice downloads (SyncState.messageDigest).
 */
class IndexedFunction(private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        13 -> MessageDigest.getInstance("SHA-256")
        else -> throw AssertionError(index)
    }
}
