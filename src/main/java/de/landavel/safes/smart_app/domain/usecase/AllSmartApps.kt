/*
 * Passes the given string to the smart-app repository and returns its Flow of smart-app lists
 * unchanged. As a FlowUseCase, execute is not a suspend function and hands the Flow straight back.
 */
package de.landavel.safes.smart_app.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.smart_app.domain.model.SmartApp
import de.landavel.safes.smart_app.domain.repository.SmartAppRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class AllSmartApps @Inject constructor(
    errorHandler: ErrorHandler,
    private val smartAppRepository: SmartAppRepository,
) : FlowUseCase<String, List<SmartApp>>(errorHandler) {
    override fun execute(param: String): Flow<List<SmartApp>> =
        smartAppRepository.allSmartApps(param)
}
