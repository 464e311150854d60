/*
 * IllegalArgumentException subtype for invalid input, built from a message plus an optional code
 * or cause.
 */
package app.errors

open class InputException : IllegalArgumentException {
    constructor(message: String) : super(message)

    constructor(message: String, code: Int) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
