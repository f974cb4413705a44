/*
 * Use case that encrypts the given pin with the shared CryptoUtil before handing it to the
 * repository, so storage receives ciphertext.
 */
package de.landavel.safes.credential.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.security.crypto.CryptoUtil
import javax.inject.Inject

class SavePinCode @Inject constructor(
	errorHandler: ErrorHandler,
	private val repository: CredentialRepository,
	private val cryptoUtil: CryptoUtil,
) : UseCase<String, Boolean>(
	errorHandler = errorHandler,
) {
	/**
	 * Unlike GetPinCode, nothing is caught here, so encryption or storage failures propagate out
	 * of execute.
	 */
	override suspend fun execute(param: String): Boolean =
		repository.savePinCode(
			pinCode = cryptoUtil.encrypt(param),
		)
}
