/*
 * Declares the data operations for the Amt feature, each scoped to a child through a
 * DefaultChildParam. One-shot reads and toggles are suspend functions that return a single result.
 * The report and call log methods are not suspend: they return a Flow of PagingData at once, and
 * pages load only as the Flow is collected. Use cases in this package build the DefaultChildParam
 * from the current child and device before each call. The companion object holds shared paging
 * numbers.
 */
package de.landavel.safes.amt.domain.repository

import androidx.paging.PagingData
import de.landavel.safes.amt.domain.model.AddException
import de.landavel.safes.amt.domain.model.AddExceptionParam
import de.landavel.safes.amt.domain.model.AmtBlockStatus
import de.landavel.safes.amt.domain.model.AmtControlledApps
import de.landavel.safes.amt.domain.model.AmtReportParam
import de.landavel.safes.amt.domain.model.AmtRules
import de.landavel.safes.amt.domain.model.AmtStatus
import de.landavel.safes.amt.domain.model.DeleteException
import de.landavel.safes.amt.domain.model.DeleteExceptionParam
import de.landavel.safes.amt.domain.model.ToggleAmtBlockStatus
import de.landavel.safes.amt.domain.model.ToggleAmtBlockStatusParam
import de.landavel.safes.amt.domain.model.ToggleCategoryBlockState
import de.landavel.safes.amt.domain.model.ToggleCategoryBlockStateParam
import de.landavel.safes.amt.domain.model.ToggleExceptionBlockState
import de.landavel.safes.amt.domain.model.ToggleExceptionBlockStateParam
import de.landavel.safes.amt.domain.model.YoutubeReport
import de.landavel.safes.amt.domain.model.call.BlockedContact
import de.landavel.safes.amt.domain.model.call.CallLogParam
import de.landavel.safes.amt.domain.model.call.CallReport
import de.landavel.safes.amt.domain.model.call.Contact
import de.landavel.safes.amt.domain.model.call.ToggleContactBlockParam
import de.landavel.safes.amt.domain.model.sms.SmsReport
import de.landavel.safes.child.domain.model.DefaultChildParam
import kotlinx.coroutines.flow.Flow

/**
 * Implementations receive the child scope on every call, so the interface itself keeps no
 * per-child state.
 */
interface AmtRepository {
    suspend fun getAmtStatus(parameter: DefaultChildParam): AmtStatus
    suspend fun getAmtBlockStatus(parameter: DefaultChildParam): AmtBlockStatus

    /**
     * Takes the child scope first and the desired state second, and returns the server's answer as
     * a ToggleAmtBlockStatus.
     */
    suspend fun toggleAmtBlockStatus(
        parameter: DefaultChildParam,
        status: ToggleAmtBlockStatusParam
    ): ToggleAmtBlockStatus

    suspend fun getAmtControlledApps(parameter: DefaultChildParam): AmtControlledApps
    suspend fun getAmtRules(parameter: DefaultChildParam): AmtRules
    /**
     * The exception, category and exception-state methods take the request object first and the
     * child scope second. Because both arguments are positional, swapping them only compiles if
     * the types happen to match.
     */
    suspend fun deleteException(
        param: DeleteExceptionParam,
        parameter: DefaultChildParam
    ): DeleteException

    suspend fun addException(
        param: AddExceptionParam,
        parameter: DefaultChildParam
    ): AddException

    suspend fun toggleCategoryBlockState(
        param: ToggleCategoryBlockStateParam,
        parameter: DefaultChildParam
    ): ToggleCategoryBlockState

    suspend fun toggleExceptionBlockState(
        param: ToggleExceptionBlockStateParam,
        parameter: DefaultChildParam
    ): ToggleExceptionBlockState

    suspend fun getBlockedContacts(parameter: DefaultChildParam): List<BlockedContact>
    /**
     * Unlike the exception methods, the contact methods take the child scope first. They return
     * Unit, so success is signalled only by returning without throwing.
     */
    suspend fun blockContact(parameter: DefaultChildParam,param: ToggleContactBlockParam)
    suspend fun unblockContact(parameter: DefaultChildParam,param: ToggleContactBlockParam)
    suspend fun getContacts(parameter: DefaultChildParam): List<Contact>
    suspend fun getYoutubeReportForHome(parameter: DefaultChildParam): List<YoutubeReport>
    /**
     * A null params value is accepted for the report streams, while getCallLog requires a non-null
     * CallLogParam.
     */
    fun getYoutubeReport(
        parameter: DefaultChildParam,
        params: AmtReportParam?,
    ): Flow<PagingData<YoutubeReport>>

    fun getCallReport(
        parameter: DefaultChildParam,
        params: AmtReportParam?,
    ): Flow<PagingData<CallReport>>

    fun getCallLog(
        parameter: DefaultChildParam,
        params: CallLogParam,
    ): Flow<PagingData<CallReport>>

    fun getSmsReport(
        parameter: DefaultChildParam,
        params: AmtReportParam?,
    ): Flow<PagingData<SmsReport>>

    /**
     * These are const val, so their values are inlined into every caller at compile time. Changing
     * one means rebuilding everything that reads it.
     */
    companion object {
        const val AmtReportPageSize = 50
        const val CallLogPageSize = 1000
        const val RemotePrefetchDistance = 3
    }

}
