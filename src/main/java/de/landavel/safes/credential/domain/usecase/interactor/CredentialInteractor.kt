/*
 * Groups the pin-code save and read use cases so callers inject one object instead of two.
 */
package de.landavel.safes.credential.domain.usecase.interactor

import de.landavel.safes.credential.domain.usecase.GetPinCode
import de.landavel.safes.credential.domain.usecase.SavePinCode
import javax.inject.Inject

class CredentialInteractor @Inject constructor(
	val savePinCode: SavePinCode,
	val getPinCode: GetPinCode,
)
