/*
 * Use case that passes a filter-type parameter straight to the repository's filter-type status
 * update, with the ErrorHandler going to the base UseCase.
 */
package de.landavel.safes.notification.domain

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.notification.domain.model.UpdateFilterTypeParam
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject

class UpdateFilterTypeStatus @Inject constructor(
	errorHandler: ErrorHandler,
	private val repository: NotificationRepository
) : UseCase<UpdateFilterTypeParam, Unit>(errorHandler) {
	/**
	 * No logic of its own: the result and any failure come from the repository call alone.
	 */
	override suspend fun execute(param: UpdateFilterTypeParam) {
		repository.updateFilterTypeStatus(param)
	}
}
