/*
 * Declares the typed DataStore keys for parent account data: string keys for policy edition, trial
 * date, and subscription state and type, plus int keys for the trial and introductory day counts.
 */
package de.landavel.safes.parent.data.repository

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import de.landavel.safes.parent.domain.repository.ParentRepository

/**
 * DataStore keys that getMeAndStoreData fills from GET parent/me.
 */
internal object Keys {
    val childGrantPolicyEdition = stringPreferencesKey("child_grant_policy_edition")
    val parentTrialDaysLeft = intPreferencesKey("parent_trial_days_left")
    val parentIntroductoryDaysLeft = intPreferencesKey("parent_introductory_days_left")
    val parentDateOfTrialDaysLeft = stringPreferencesKey("parent_date_of_trial_days_left")
    val parentSubscriptionState = stringPreferencesKey("parent_subscription_state")
    val parentSubscriptionType = stringPreferencesKey("parent_subscription_type")
    /**
     * Reuses the key ParentRepository exposes, so both read and write the same preference entry.
     */
    val setupPinCodeCompleted = ParentRepository.setupCompletedPreferenceKey
}
