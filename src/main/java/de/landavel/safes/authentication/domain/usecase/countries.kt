/*
 * Exposes the country code list as a Flow by passing the String parameter straight to the auth
 * repository's getCountries. This use case adds no filtering or mapping of its own, so the Flow's
 * emissions come entirely from the repository.
 */
package de.landavel.safes.authentication.domain.usecase

import de.landavel.safes.authentication.domain.repository.AuthRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class countries @Inject constructor(
    errorHandler: ErrorHandler,
    private val repository: AuthRepository
) : FlowUseCase<String, List<CountryCode>>(errorHandler) {
    override fun execute(param: String): Flow<List<CountryCode>> {
        return repository.getCountries(param)
    }
}
