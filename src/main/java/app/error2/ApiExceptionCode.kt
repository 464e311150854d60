package app.error2

/** The HTTP status code of a failed call, in the call form of retrofit2.HttpException.code(). */
fun ApiException.code(): Int = code
