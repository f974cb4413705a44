/*
 * Use case that passes a child notification config parameter straight to the repository's
 * child-status update, with the ErrorHandler going to the base UseCase.
 */
package de.landavel.safes.notification.domain

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.notification.domain.model.NotificationChildConfigParam
import de.landavel.safes.notification.domain.repository.NotificationRepository
import javax.inject.Inject

class UpdateFilterDeviceStatus @Inject constructor(
	errorHandler: ErrorHandler,
	private val repository: NotificationRepository
) : UseCase<NotificationChildConfigParam, Unit>(errorHandler) {
	/**
	 * No logic of its own: the result and any failure come from the repository call alone.
	 */
	override suspend fun execute(param: NotificationChildConfigParam) {
		repository.updateChildNotificationStatus(param)
	}
}
