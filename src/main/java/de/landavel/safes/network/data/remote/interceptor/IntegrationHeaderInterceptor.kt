package de.landavel.safes.network.data.remote.interceptor

import dagger.Lazy
import de.landavel.safes.network.domain.repository.NetworkRepository

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

// Todo Maybe We can handle this in another way
class IntegrationHeaderInterceptor(
    // Lazy: the repository needs the HttpClient this interceptor is part of
    private val networkRepository: Lazy<NetworkRepository>
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // runBlocking bridges the suspend lookup into OkHttp's synchronous intercept and blocks
        // the calling thread. Without the flag, the request goes out unchanged.
        runBlocking { if (networkRepository.get().getIntegrationHeaderPresence()) request.addHeader("integration", "true") }
        return chain.proceed(request.build())
    }
}
