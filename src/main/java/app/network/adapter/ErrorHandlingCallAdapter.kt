/*
 * Wraps each call that the delegate adapter receives so that failures reach callers as mapped
 * errors. adapt hands the delegate an ErrorHandlingCall. Its enqueue and execute forward to the
 * wrapped call: a non-2xx response becomes an HttpException, which logError sees with the headers
 * before mapError replaces it. A transport failure goes through errorMapper with no message id.
 * The other Call methods pass straight through.
 */
package app.network.adapter

import app.network.mapping.MessageIdReader
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Headers
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Wraps the calls of [delegate] so that a non-2xx response fails with [mapError]'s result (after
 * [logError] has seen its headers) and a transport failure with [errorMapper]'s.
 */
class ErrorHandlingCallAdapter(
    private val logError: (Headers, Throwable) -> Unit,
    private val mapError: (Throwable) -> Throwable,
    private val delegate: CallAdapter<*, *>,
    private val errorMapper: MessageIdReader,
) : CallAdapter<Any?, Any?> {

    override fun responseType(): Type = delegate.responseType()

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<Any?>): Any? =
        (delegate as CallAdapter<Any?, Any?>).adapt(ErrorHandlingCall(call))

    private inner class ErrorHandlingCall(private val call: Call<Any?>) : Call<Any?> {

        /** The error a non-2xx [response] fails with. */
        private fun failure(response: Response<Any?>): Throwable {
            val error = HttpException(response)
            // Logging comes before mapping, so logError gets the raw HttpException and response
            // headers, not the mapped error.
            logError(response.headers(), error)
            return mapError(error)
        }

        override fun enqueue(callback: Callback<Any?>) {
            call.enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    if (response.isSuccessful) {
                        // Callbacks get the wrapper rather than the inner call, so a callback that
                        // clones or cancels keeps the error handling.
                        callback.onResponse(this@ErrorHandlingCall, response)
                    } else {
                        callback.onFailure(this@ErrorHandlingCall, failure(response))
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    // Given MessageIdReader's rules, a plain transport failure such as an
                    // IOException comes back unchanged here.
                    callback.onFailure(this@ErrorHandlingCall, errorMapper(null, t))
                }
            })
        }

        override fun execute(): Response<Any?> {
            val response = try {
                call.execute()
            } catch (e: IOException) {
                // Only IOException is mapped; other exceptions from execute propagate as they are.
                throw errorMapper(null, e)
            }
            if (!response.isSuccessful) throw failure(response)
            return response
        }

        // Cloning wraps the inner clone, so the copy maps errors the same way.
        override fun clone(): Call<Any?> = ErrorHandlingCall(call.clone())

        override fun isExecuted(): Boolean = call.isExecuted

        override fun cancel() = call.cancel()

        override fun isCanceled(): Boolean = call.isCanceled

        override fun request(): Request = call.request()

        override fun timeout(): Timeout = call.timeout()
    }
}
