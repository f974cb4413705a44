/*
 * Gathers eleven smart screen use cases into one object built by constructor injection. It adds no
 * logic of its own: callers reach each use case through its public property, so any needed call
 * order comes from the use cases themselves.
 */
package de.landavel.safes.smart_screen.domain.usecase.interactor

import de.landavel.safes.smart_screen.domain.usecase.ConfirmSmartScreenOnboarding
import de.landavel.safes.smart_screen.domain.usecase.CreateSmartScreenRule
import de.landavel.safes.smart_screen.domain.usecase.DeleteSmartScreenRule
import de.landavel.safes.smart_screen.domain.usecase.GetInstantBlockStatus
import de.landavel.safes.smart_screen.domain.usecase.GetSmartScreenRules
import de.landavel.safes.smart_screen.domain.usecase.GetUsageReport
import de.landavel.safes.smart_screen.domain.usecase.GetWeekUsageOfMostUsedAppsReport
import de.landavel.safes.smart_screen.domain.usecase.IsSmartScreenOnboardingConfirmed
import de.landavel.safes.smart_screen.domain.usecase.ToggleInstantBlockStatus
import de.landavel.safes.smart_screen.domain.usecase.ToggleSmartScreenRuleStatus
import de.landavel.safes.smart_screen.domain.usecase.UpdateSmartScreenRule

import javax.inject.Inject

/**
 * Each parameter is a read-only public property, so the injector must supply all eleven use cases
 * before an instance exists. They cover onboarding confirmation, creating, editing, deleting and
 * toggling rules, instant block status, and usage reports.
 */
class SmartScreenInteractor @Inject constructor(
    val confirmOnboarding: ConfirmSmartScreenOnboarding,
    val isOnboardingConfirmed: IsSmartScreenOnboardingConfirmed,

    val getSmartScreenRules: GetSmartScreenRules,
    val deleteSmartScreenRule: DeleteSmartScreenRule,
    val updateSmartScreenRule: UpdateSmartScreenRule,
    val createSmartScreenRule: CreateSmartScreenRule,
    val toggleSmartScreenRuleStatus: ToggleSmartScreenRuleStatus,

    val getInstantBlockStatus: GetInstantBlockStatus,
    val toggleInstantBlockStatus: ToggleInstantBlockStatus,

    val getUsageReport: GetUsageReport,
    val getWeekUsageOfMostUsedAppReport: GetWeekUsageOfMostUsedAppsReport
)
