package de.landavel.safes.parent.data.repository

import androidx.datastore.preferences.core.MutablePreferences

import de.landavel.safes.parent.data.remote.model.ParentResponse
import de.landavel.safes.parent.domain.repository.ParentRepository

/**
 * Persists the family-plan "allowed extra groups" count from [response] into DataStore preferences.
 *
 * @param response the response whose `account.paymentPlan.allowedExtraGroups`
 *                 supplies the value; null is treated as 0.
 */
internal fun MutablePreferences.storeAllowedExtraGroupsCount(
    response: ParentResponse,
) {
    // Null is stored as 0 instead of removing the key, so any previously stored count is always
    // overwritten.
    this[ParentRepository.allowedFamilyExtraGroupsCount] =
        response.account?.paymentPlan?.allowedExtraGroups ?: 0
}
