/*
 * Reads an Int from an error object by kind. Kinds 0, 2, 4 and 6 take count from a DataCollection,
 * every other kind (including 8 and up) takes code from an ApiException, and a wrong type gives
 * null.
 */
package app.error2

import app.network.errors.ClientError as DataCollection

class IntExtractor(val kind: Int) : (Any) -> Int? {
    override fun invoke(it: Any): Int? {
        return when (this.kind) {
            0 -> if (it is DataCollection) it.count else null
            1 -> if (it is ApiException) it.code else null
            2 -> if (it is DataCollection) it.count else null
            3 -> if (it is ApiException) it.code else null
            4 -> if (it is DataCollection) it.count else null
            5 -> if (it is ApiException) it.code else null
            6 -> if (it is DataCollection) it.count else null
            else -> if (it is ApiException) it.code else null
        }
    }
}
