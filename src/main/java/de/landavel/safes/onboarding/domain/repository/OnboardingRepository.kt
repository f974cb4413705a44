package de.landavel.safes.onboarding.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * Onboarding repository interface
 */
interface OnboardingRepository {

    /**
     * Set onboarding state
     */
    suspend fun setOnboardingState(hasConfirmed: Boolean)

    /**
     * Get onboarding state
     */
    fun getOnboardingState(): Flow<Boolean>

}
