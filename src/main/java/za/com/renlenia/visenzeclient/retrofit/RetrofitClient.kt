/*
 * Builds a Retrofit instance whose OkHttp client carries basic auth credentials and logs traffic
 * at the given level. Gson converts bodies, and the RxJava2 adapter lets service interfaces return
 * Single.
 */
package za.com.renlenia.visenzeclient.retrofit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    fun getBasicHttpAuthClient(
        baseUrl: String,
        username: String,
        password: String,
        httpLoggingLevel: HttpLoggingInterceptor.Level
    ) : Retrofit {

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = httpLoggingLevel
        // OkHttp runs interceptors in the order they are added, so logging sees the request after
        // the auth interceptor has handled it.
        val client = OkHttpClient.Builder()
            .addInterceptor(BasicAuthInterceptor(username, password))
            .addInterceptor(loggingInterceptor)
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()


    }
}
