/*
 * Holds an optional function, cast to Lambda when given through the secondary constructor.
 */
package app.functions

import kotlin.jvm.internal.Lambda

class LambdaWrapper() {
    var function: Lambda<*>? = null

    constructor(function: Function1<*, *>?) : this() {
        this.function = function as Lambda<*>?
    }
}
