/*
 * Groups the three update use cases into one injectable holder, so callers get status checks and
 * optional-update flag access through a single dependency.
 */
package de.landavel.safes.update.domain.usecase.interactor

import de.landavel.safes.update.domain.usecase.GetUpdateStatus
import de.landavel.safes.update.domain.usecase.IsOptionalUpdateShowed
import de.landavel.safes.update.domain.usecase.SetOptionalUpdateShowed

import javax.inject.Inject

class UpdateInteractor @Inject constructor(
    val getUpdateStatus: GetUpdateStatus,
    val setOptionalUpdateShowed: SetOptionalUpdateShowed,
    val isOptionalUpdateShowed: IsOptionalUpdateShowed,
)
