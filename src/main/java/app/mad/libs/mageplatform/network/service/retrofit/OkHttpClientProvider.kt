/*
 * Provides one shared OkHttp client whose requests pass first through a basic request logger and
 * then through an interceptor that attaches the stored bearer token. The client is built once,
 * when the provider is constructed, and reused by every caller. The token is looked up from the
 * settings repository on each request.
 */
package app.mad.libs.mageplatform.network.service.retrofit

import app.mad.libs.mageplatform.repositories.settings.SettingsRepository
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

@Singleton
class OkHttpClientProvider @Inject constructor(private val settingsRepository: SettingsRepository) {
    
    /**
     * Built once at construction, so changes to interceptors need a new provider instance.
     */
    val client: OkHttpClient = buildOkHttpClient()

    private fun buildOkHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor().also {
            it.setLevel(HttpLoggingInterceptor.Level.BASIC)
        }
        // Application interceptors run in the order added, so the logger sees each request before
        // the Authorization header is added.
        return OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(authInterceptor())
                .build()
    }

    // Adds a bearer token header when a non-empty token is stored.
    private fun authInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                // The token is read per request, so a token stored later applies without
                // rebuilding the client; a null or empty token falls through to the unchanged
                // request.
                settingsRepository.token?.let { token ->
                    if (!token.isEmpty()) {
                        val newRequest = request.newBuilder()
                                .addHeader("Authorization", "Bearer $token")
                                .build()
                        return chain.proceed(newRequest)
                    }
                }
                return chain.proceed(request)
            }
        }
    }
}
