/*
 * Abstract exception base that turns a nullable CharSequence message into a String message,
 * keeping null as null.
 */
package app.errors2

abstract class TypedFailureException(message: CharSequence?, type: String): Exception(message?.toString())
