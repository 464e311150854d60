/*
 * A Retrofit call adapter factory that wraps the next adapter for Call return types in an
 * ErrorHandlingCallAdapter, giving it a logger and an error mapper. Failures are logged together
 * with a fixed set of response headers. HTTP errors have their body parsed as an ErrorResponseDto,
 * so its error code can be passed to MessageIdReader along with the original exception.
 */
package app.network.errors

import app.network.adapter.ErrorHandlingCallAdapter
import app.network.mapping.MessageIdReader
import com.squareup.moshi.Moshi
import de.syletec.ladeapp.apimodel.model.ErrorResponseDto
import okhttp3.Headers
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import timber.log.Timber as Logger
import java.lang.reflect.Type

class ErrorAdapterFactory(
    moshi: Moshi,
    private val errorMapper: MessageIdReader,
) : CallAdapter.Factory() {
    private val headerNames = listOf("content-type", "content-length", "x-trace-id", "x-azure-ref")

    private val errorResponseAdapter = moshi.adapter(ErrorResponseDto::class.java)

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val delegate = retrofit.nextCallAdapter(this, returnType, annotations)

        // Returning null lets Retrofit try the remaining factories for any return type that is not
        // Call.
        if (getRawType(returnType) != Call::class.java) return null

        // Wraps the next adapter so that failures are logged and mapped
        return ErrorHandlingCallAdapter(::logError, ::mapError, delegate, errorMapper)
    }

    private fun logError(headers: Headers, throwable: Throwable) {
        Logger.d(throwable)
        // Only headers whose names exactly match an entry in headerNames are logged, one line
        // each.
        headers.forEach { (name: String, value: String) ->
            if (name in headerNames) {
                Logger.d("$name: $value")
            }
        }
    }

    private fun mapError(original: Throwable): Throwable {
        // ClientError instances are returned as they are, without going through errorMapper.
        return when (original) {
            is ClientError -> original
            is HttpException -> {
                // A missing response or error body yields null here.
                val errorBody = original.response()?.errorBody()?.string()
                try {
                    val errorResponseDto = errorResponseAdapter.fromJson(errorBody.orEmpty())
                    errorMapper(
                        errorResponseDto?.errorCode?.name,
                        original,
                    )
                } catch (e: Throwable) {
                    // Any failure while parsing the body falls back to mapping with no error code.
                    errorMapper(
                        null,
                        original,
                    )
                }
            }

            else -> {
                // Non-HTTP failures, such as I/O errors, are mapped with no error code.
                errorMapper(
                    null,
                    original,
                )
            }
        }
    }

}
