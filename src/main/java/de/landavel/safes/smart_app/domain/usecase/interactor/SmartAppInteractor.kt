/*
 * Gathers the smart-app use cases into one injectable holder, so a caller needs one constructor
 * dependency instead of fourteen. It has no logic of its own: each use case is a public read-only
 * property, and callers invoke it directly. Onboarding and smart-app use cases sit side by side
 * with no shared state, so the holder sets no order of calls.
 */
package de.landavel.safes.smart_app.domain.usecase.interactor

import de.landavel.safes.smart_app.domain.usecase.AddBlackWhiteList
import de.landavel.safes.smart_app.domain.usecase.AddBlackWhiteListCollection
import de.landavel.safes.smart_app.domain.usecase.AllSmartApps
import de.landavel.safes.smart_app.domain.usecase.CacheAllSmartApps
import de.landavel.safes.smart_app.domain.usecase.ChangeSmartAppSelectState
import de.landavel.safes.smart_app.domain.usecase.ConfirmSmartAppOnboarding
import de.landavel.safes.smart_app.domain.usecase.CreateSmartApp
import de.landavel.safes.smart_app.domain.usecase.DeleteBlackWhiteList
import de.landavel.safes.smart_app.domain.usecase.DeleteSmartAppRule
import de.landavel.safes.smart_app.domain.usecase.GetAllSelectedSmartApps
import de.landavel.safes.smart_app.domain.usecase.IsSmartAppOnboardingConfirmed
import de.landavel.safes.smart_app.domain.usecase.SelectSmartAppCollection
import de.landavel.safes.smart_app.domain.usecase.UnselectAllSmartApps
import de.landavel.safes.smart_app.domain.usecase.UpdateSmartApp

import javax.inject.Inject

/**
 * The javax.inject constructor lets the injection framework build this object. Any parameter added
 * here must be a type the injection graph can supply, or building the holder will fail.
 */
class SmartAppInteractor @Inject constructor(
    // onboarding
    val confirmOnboarding: ConfirmSmartAppOnboarding,
    val isOnboardingConfirmed: IsSmartAppOnboardingConfirmed,
    // smart app
    val cacheAllSmartApps: CacheAllSmartApps,
    val allSmartApps: AllSmartApps,
    val getAllSelectedSmartApps: GetAllSelectedSmartApps,
    val addBlackWhiteList: AddBlackWhiteList,
    val addBlackWhiteListCollection: AddBlackWhiteListCollection,
    val deleteBlackWhiteList: DeleteBlackWhiteList,
    val deleteSmartAppRule: DeleteSmartAppRule,
    val changeSmartAppSelectState: ChangeSmartAppSelectState,
    val unselectAllSmartApps: UnselectAllSmartApps,
    val selectSmartAppCollection: SelectSmartAppCollection,
    val createSmartApp: CreateSmartApp,
    val updateSmartApp: UpdateSmartApp,
)
