package app.api

import app.network.errors.ErrorAdapterFactory
import app.network.mapping.MessageIdReader
import com.squareup.moshi.Moshi
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the app's Retrofit services: JSON goes through [moshi], failures are mapped by
 * ErrorAdapterFactory, and calls run on the OkHttp client of [okHttpClientProvider], which is
 * fetched only when a call is made.
 */
class ApiServiceFactoryBase(
    private val okHttpClientProvider: Provider<*>,
    private val moshi: Moshi,
    private val messageIdReader: MessageIdReader,
) {
    fun create(serviceClass: Class<*>, baseUrl: String): Any =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .callFactory { request -> (okHttpClientProvider.get() as OkHttpClient).newCall(request) }
            .addCallAdapterFactory(ErrorAdapterFactory(moshi, messageIdReader))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(serviceClass)
}
