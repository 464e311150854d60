package app.results

import android.os.Bundle

/**
 * A screen that is opened for a result: [startScan] opens it with [I], the opened screen hands its
 * [O] back with [deliver] (into the previous entry under the "result_listener:" key), and the
 * waiting screen reads it out of the delivered bundle with [unpackResult].
 */
interface NavigatorContract<I, O> {
    /** Opens the destination that produces the result. */
    fun startScan(input: I)

    /** The result stored in [bundle], or null when there is none. */
    fun unpackResult(bundle: Bundle): O?

    /** Hands [result] back to the listener of the previous back-stack entry. */
    fun deliver(result: O)
}
