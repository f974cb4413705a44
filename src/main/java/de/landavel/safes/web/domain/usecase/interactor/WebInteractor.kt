/*
 * Groups the web feature's use cases into one injectable object, so a caller can take a single
 * dependency and reach onboarding, rules, recent searches, blocking, domain exceptions and report
 * calls. The class adds no logic or shared state, and each use case is built and supplied by the
 * injector.
 */
package de.landavel.safes.web.domain.usecase.interactor

import de.landavel.safes.web.domain.usecase.AddDomainException
import de.landavel.safes.web.domain.usecase.ConfirmOnboarding
import de.landavel.safes.web.domain.usecase.DeleteDomainException
import de.landavel.safes.web.domain.usecase.GetLastWeekWebReportSummery
import de.landavel.safes.web.domain.usecase.GetTodayLastSearches
import de.landavel.safes.web.domain.usecase.GetWebReport
import de.landavel.safes.web.domain.usecase.GetWebReportCount
import de.landavel.safes.web.domain.usecase.GetWebRule
import de.landavel.safes.web.domain.usecase.IsOnboardingConfirmed
import de.landavel.safes.web.domain.usecase.ToggleCategoryBlockState
import de.landavel.safes.web.domain.usecase.ToggleExceptionBlockState

import javax.inject.Inject

/**
 * All eleven use cases are public properties, and callers invoke them directly. The property
 * lastUrlWebActivityDetail holds a GetTodayLastSearches instance, so searching by type name will
 * not find that property name.
 */
class WebInteractor @Inject constructor(
    val confirmOnboarding: ConfirmOnboarding,
    val isOnboardingConfirmed: IsOnboardingConfirmed,
    val getRule: GetWebRule,
    val lastUrlWebActivityDetail: GetTodayLastSearches,
    val toggleCategoryBlockState: ToggleCategoryBlockState,
    val toggleExceptionBlockState: ToggleExceptionBlockState,
    val addDomainException: AddDomainException,
    val deleteDomainException: DeleteDomainException,
    val getWebReportCount: GetWebReportCount,
    val getLastWeekWebReportSummery: GetLastWeekWebReportSummery,
    val getWebReport: GetWebReport
)
