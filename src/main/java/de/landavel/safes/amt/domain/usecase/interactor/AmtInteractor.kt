/*
 * Gathers the AMT use cases into one injectable holder, so a consumer takes a single dependency
 * instead of seventeen. Each use case is exposed as a public read-only property. The holder keeps
 * no state and has no logic of its own. It does not call the use cases or fix any order among
 * them. Callers pick the property they need and run it through the use case's own interface.
 */
package de.landavel.safes.amt.domain.usecase.interactor

import de.landavel.safes.amt.domain.usecase.AddException
import de.landavel.safes.amt.domain.usecase.BlockContact
import de.landavel.safes.amt.domain.usecase.DeleteException
import de.landavel.safes.amt.domain.usecase.GetAmtControlledApps
import de.landavel.safes.amt.domain.usecase.GetAmtRules
import de.landavel.safes.amt.domain.usecase.GetAmtStatus
import de.landavel.safes.amt.domain.usecase.GetBlockedContacts
import de.landavel.safes.amt.domain.usecase.GetCallLog
import de.landavel.safes.amt.domain.usecase.GetCallReport
import de.landavel.safes.amt.domain.usecase.GetContacts
import de.landavel.safes.amt.domain.usecase.GetSmsReport
import de.landavel.safes.amt.domain.usecase.GetYoutubeReport
import de.landavel.safes.amt.domain.usecase.GetYoutubeReportForHomePage
import de.landavel.safes.amt.domain.usecase.ToggleAmtBlockStatus
import de.landavel.safes.amt.domain.usecase.ToggleCategoryBlockState
import de.landavel.safes.amt.domain.usecase.ToggleExceptionBlockState
import de.landavel.safes.amt.domain.usecase.UnblockContact

import javax.inject.Inject

/**
 * The dependency-injection framework builds every property through this constructor. Adding a use
 * case means adding both an import and a constructor parameter here.
 */
class AmtInteractor @Inject constructor(
    val getYoutubeReport: GetYoutubeReport,
    val getCallReport: GetCallReport,
    val getYoutubeReportForHomePage: GetYoutubeReportForHomePage,
    val toggleAmtBlockStatus: ToggleAmtBlockStatus,
    val getAmtControlledApps: GetAmtControlledApps,
    val getAmtRules: GetAmtRules,
    val toggleCategoryBlockState: ToggleCategoryBlockState,
    val toggleExceptionBlockState: ToggleExceptionBlockState,
    val addException: AddException,
    val deleteException: DeleteException,
    val getAmtStatus: GetAmtStatus,
    val getContacts: GetContacts,
    val getBlockedContacts: GetBlockedContacts,
    val blockContact: BlockContact,
    val unblockContact: UnblockContact,
    val getCallLog: GetCallLog,
    val getSmsReport: GetSmsReport
)
