/*
 * Groups the safe-search use cases into one object that the dependency injector builds, so a
 * screen or view model can take one dependency instead of nine. Every use case is a public
 * property except the onboarding check, which is private and reached through a function.
 */
package de.landavel.safes.safe_search.domain.usecase.interactor

import de.landavel.safes.safe_search.domain.usecase.AddException
import de.landavel.safes.safe_search.domain.usecase.ConfirmOnboarding
import de.landavel.safes.safe_search.domain.usecase.DeleteException
import de.landavel.safes.safe_search.domain.usecase.GetLastWeekSearchReportSummery
import de.landavel.safes.safe_search.domain.usecase.GetSearchReport
import de.landavel.safes.safe_search.domain.usecase.GetSearchRule
import de.landavel.safes.safe_search.domain.usecase.IsOnboardingConfirmed
import de.landavel.safes.safe_search.domain.usecase.ToggleCategoryBlockState
import de.landavel.safes.safe_search.domain.usecase.ToggleExceptionBlockState

import javax.inject.Inject

class SafeSearchInteractor @Inject constructor(
    val confirmOnboarding: ConfirmOnboarding,
    private val isOnboardingConfirmed: IsOnboardingConfirmed,
    val getRule: GetSearchRule,
    val toggleCategoryBlockState: ToggleCategoryBlockState,
    val toggleExceptionBlockState: ToggleExceptionBlockState,
    val addException: AddException,
    val deleteException: DeleteException,
    val getLastWeekSearchReportSummery: GetLastWeekSearchReportSummery,
    val getSearchReport: GetSearchReport
) {

    /**
     * Returns the use case object itself, not a confirmed flag, so the caller still has to run the
     * check on what it gets back.
     */
    fun isOnboardingConfirmed(): IsOnboardingConfirmed = isOnboardingConfirmed
}
