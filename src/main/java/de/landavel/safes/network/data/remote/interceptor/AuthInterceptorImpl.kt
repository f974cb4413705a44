/*
 * Gives AuthInterceptor its token by blocking the calling thread on the suspending repository
 * read; null when the repository returns no token.
 */
package de.landavel.safes.network.data.remote.interceptor

import de.landavel.safes.base.data.network.interceptor.AuthInterceptor
import de.landavel.safes.credential.domain.repository.CredentialRepository

import kotlinx.coroutines.runBlocking

class AuthInterceptorImpl(
    private val credentialRepository: CredentialRepository
) : AuthInterceptor() {

    override fun getToken() = runBlocking { credentialRepository.getAccessToken()?.token }
}
