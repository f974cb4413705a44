/*
 * Use case that reads the stored pin code and decrypts it with the injected CryptoUtil, reversing
 * what SavePinCode stores.
 */
package de.landavel.safes.credential.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.security.crypto.CryptoUtil
import javax.inject.Inject

class GetPinCode @Inject constructor(
	errorHandler: ErrorHandler,
	private val repository: CredentialRepository,
	private val cryptoUtil: CryptoUtil,
) : UseCase<Unit, String?>(
	errorHandler = errorHandler,
) {
	override suspend fun execute(param: Unit): String? =
		runCatching {
			// A missing pin returns null from execute directly, and any exception from reading or
			// decrypting is caught and also gives null.
			cryptoUtil.decrypt(repository.getPinCode() ?: return null)
		}.getOrNull()
}
