/*
 * Hilt singleton wiring for HTTP and socket access. Interceptors are built once and fed into two
 * NetworkFactory instances. The unqualified factory gets the base URL and all four interceptors;
 * the @GeneralNetworkFactory one gets only Chucker. Each factory's client is exposed as an
 * HttpClient under the matching qualifier, and NetworkRepositoryImpl receives the Chucker-only
 * one. A separate OkHttpClient carries auth with long timeouts. On the socket side, one
 * SocketEventManager's handler is passed into SocketFactory, so socket events land in its flows.
 */
package de.landavel.safes.network.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Lazy
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.base.data.network.NetworkFactory
import de.landavel.safes.base.data.network.interceptor.AuthInterceptor
import de.landavel.safes.base.data.socket.SocketEventEmitter
import de.landavel.safes.base.data.socket.SocketFactory
import de.landavel.safes.base.data.socket.SocketManager
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.network.data.LanguageInterceptor
import de.landavel.safes.network.data.remote.interceptor.AuthInterceptorImpl
import de.landavel.safes.network.data.remote.interceptor.IntegrationHeaderInterceptor
import de.landavel.safes.network.data.repository.NetworkRepositoryImpl
import de.landavel.safes.network.data.socket.SocketEventManager
import de.landavel.safes.network.domain.repository.NetworkRepository
import de.landavel.safes.network.util.ServerUrls
import io.ktor.client.HttpClient
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideNetworkRepository(
        socketManager: SocketManager,
        credentialRepository: CredentialRepository,
        @GeneralHttpClient client: HttpClient,
        dataStore: DataStore<Preferences>,
    ): NetworkRepository = NetworkRepositoryImpl(socketManager, credentialRepository, client, dataStore)

    @Provides
    @Singleton
    fun provideAuthInterceptor(credentialRepository: CredentialRepository): AuthInterceptor =
        AuthInterceptorImpl(credentialRepository)

    /**
     * Lazy defers building the repository until the interceptor first calls get(), so creating the
     * interceptor does not pull in the repository's socket, credential and data store
     * dependencies.
     */
    @Provides
    @Singleton
    fun provideIntegrationHeaderInterceptor(
        networkRepository: Lazy<NetworkRepository>,
    ): IntegrationHeaderInterceptor =
        IntegrationHeaderInterceptor(networkRepository)

    /**
     * alwaysReadResponseBody(true) makes Chucker capture response bodies even when the caller does
     * not consume them.
     */
    @Provides
    @Singleton
    fun provideChuckerInterceptor(@ApplicationContext context: Context): ChuckerInterceptor =
        ChuckerInterceptor.Builder(context)
            .alwaysReadResponseBody(true)
            .build()

    @Provides
    @Singleton
    fun provideLanguageInterceptor(@ApplicationContext context: Context): LanguageInterceptor =
        LanguageInterceptor(context)

    /**
     * Default factory behind provideHttpClient. It targets ServerUrls.baseUrl and receives all
     * four interceptors in the order listed.
     */
    @Provides
    @Singleton
    fun provideNetworkFactory(
        authInterceptor: AuthInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        languageInterceptor: LanguageInterceptor,
        integrationHeaderInterceptor: IntegrationHeaderInterceptor,
    ): NetworkFactory = NetworkFactory(
        baseUrl = ServerUrls.baseUrl,
        interceptors = listOf(
            authInterceptor,
            chuckerInterceptor,
            languageInterceptor,
            integrationHeaderInterceptor,
        ),
    )

    /**
     * No baseUrl is passed, so NetworkFactory's default applies. Requests through this client get
     * no auth, language or integration headers from this module.
     */
    @Provides
    @Singleton
    @GeneralNetworkFactory
    fun provideGeneralNetworkFactory(
        chuckerInterceptor: ChuckerInterceptor,
    ): NetworkFactory = NetworkFactory(
        interceptors = listOf(
            chuckerInterceptor,
        ),
    )

    /**
     * The factory is a singleton and this method is too, so every unqualified HttpClient injection
     * shares one client.
     */
    @Provides
    @Singleton
    fun provideHttpClient(networkFactory: NetworkFactory): HttpClient = networkFactory.client

    @Provides
    @Singleton
    @GeneralHttpClient
    fun provideGeneralHttpClient(@GeneralNetworkFactory networkFactory: NetworkFactory): HttpClient =
        networkFactory.client

    /**
     * OkHttp runs application interceptors in the order added, so auth runs before Chucker and
     * Chucker records the request with the auth header. The 60-second read, connect and write
     * timeouts allow long transfers, and retryOnConnectionFailure lets OkHttp retry after a
     * connection failure.
     */
    @Provides
    @Singleton
    @UploadOkHttpClient
    fun provideHttp1HttpClient(
        authInterceptor: AuthInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(chuckerInterceptor)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()

    /**
     * Returns the injected SocketFactory unchanged, typed as SocketEventEmitter.
     */
    @Provides
    @Singleton
    fun provideSocketEventEmitter(socketFactory: SocketFactory): SocketEventEmitter = socketFactory

    /**
     * Single instance, so the flows that collectors inject are the same ones fed by the handler
     * given to the socket below.
     */
    @Provides
    @Singleton
    fun provideSocketEventManager(): SocketEventManager = SocketEventManager()

    /**
     * Passes the singleton manager's eventHandler, so every event the socket receives is routed
     * into that manager's flows.
     */
    @Provides
    @Singleton
    fun provideSocketManager(
        @ApplicationContext context: Context,
        socketEventManager: SocketEventManager,
    ): SocketManager = SocketFactory(context, ServerUrls.socketUrl, socketEventManager.eventHandler)
}
