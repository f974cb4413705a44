/*
 * Implements AmtRepository against a remote API through a Ktor HttpClient, using two local DAOs
 * only for the child avatar and the device platform. Report and call log lists are returned as
 * Paging 3 flows, and their paging sources are built by factory lambdas. Call and SMS pages are
 * converted to domain models inside the flow, while the YouTube source receives childDao and
 * yields domain items itself. Every other method is a single suspend request: it builds a typed
 * AmtApi resource from DefaultChildParam, sends a JSON body where needed, decodes a response DTO
 * and converts it with a mapper extension.
 */
package de.landavel.safes.amt.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import de.landavel.safes.amt.data.remote.AmtApi
import de.landavel.safes.amt.data.remote.model.AddExceptionResponse
import de.landavel.safes.amt.data.remote.model.AmtBlockStatusResponse
import de.landavel.safes.amt.data.remote.model.AmtControlledAppsResponse
import de.landavel.safes.amt.data.remote.model.AmtRulesResponse
import de.landavel.safes.amt.data.remote.model.DeleteExceptionResponse
import de.landavel.safes.amt.data.remote.model.ToggleAmtBlockStatusResponse
import de.landavel.safes.amt.data.remote.model.ToggleCategoryBlockStateResponse
import de.landavel.safes.amt.data.remote.model.ToggleExceptionBlockStateResponse
import de.landavel.safes.amt.data.remote.model.YoutubeCommentResponse
import de.landavel.safes.amt.data.remote.model.YoutubeReportListResponse
import de.landavel.safes.amt.data.remote.model.YoutubeReportResponse
import de.landavel.safes.amt.data.remote.model.YoutubeSearchResponse
import de.landavel.safes.amt.data.remote.model.YoutubeWatchResponse
import de.landavel.safes.amt.data.remote.model.call.ContactsResponse
import de.landavel.safes.amt.data.remote.paging.CallLogPagingSource
import de.landavel.safes.amt.data.remote.paging.CallReportPagingSource
import de.landavel.safes.amt.data.remote.paging.SmsReportPagingSource
import de.landavel.safes.amt.data.remote.paging.YoutubeReportPagingSource
import de.landavel.safes.amt.data.repository.mapper.toAddException
import de.landavel.safes.amt.data.repository.mapper.toAddExceptionRequest
import de.landavel.safes.amt.data.repository.mapper.toAmtStatus
import de.landavel.safes.amt.data.repository.mapper.toBlockedContact
import de.landavel.safes.amt.data.repository.mapper.toCallReport
import de.landavel.safes.amt.data.repository.mapper.toContact
import de.landavel.safes.amt.data.repository.mapper.toDeleteException
import de.landavel.safes.amt.data.repository.mapper.toDeleteExceptionRequest
import de.landavel.safes.amt.data.repository.mapper.toGetAmtBlockStatus
import de.landavel.safes.amt.data.repository.mapper.toGetAmtRules
import de.landavel.safes.amt.data.repository.mapper.toGetControlledApps
import de.landavel.safes.amt.data.repository.mapper.toSmsReport
import de.landavel.safes.amt.data.repository.mapper.toToggleAmtBlockStatus
import de.landavel.safes.amt.data.repository.mapper.toToggleAmtBlockStatusRequest
import de.landavel.safes.amt.data.repository.mapper.toToggleCategoryBlockState
import de.landavel.safes.amt.data.repository.mapper.toToggleCategoryBlockStateRequest
import de.landavel.safes.amt.data.repository.mapper.toToggleContactBlockRequest
import de.landavel.safes.amt.data.repository.mapper.toToggleExceptionBlockState
import de.landavel.safes.amt.data.repository.mapper.toToggleExceptionBlockStateRequest
import de.landavel.safes.amt.data.repository.mapper.toYoutubeComment
import de.landavel.safes.amt.data.repository.mapper.toYoutubeSearch
import de.landavel.safes.amt.data.repository.mapper.toYoutubeWatch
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
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.child.data.local.dao.ChildDao
import de.landavel.safes.child.data.local.dao.ChildDeviceDao
import de.landavel.safes.child.data.repository.mapper.toDefaultChildRequest
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.network.util.TypeConverter
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds no mutable state, so its methods can be called in any order. Each one relies only on the
 * injected client and DAOs.
 */
class AmtRepositoryImpl @Inject constructor(
    private val client: HttpClient,
    private val childDao: ChildDao,
    private val deviceDao: ChildDeviceDao
) : AmtRepository {

    /**
     * Returns the pager flow without a map step, because YoutubeReportPagingSource already emits
     * YoutubeReport items. It is the only paging source given childDao, presumably for the avatar
     * lookup that getYoutubeReportForHome does inline.
     */
    override fun getYoutubeReport(
        defaultChildParam: DefaultChildParam,
        param: AmtReportParam?
    ): Flow<PagingData<YoutubeReport>> {
        // pagingSourceFactory must build a new source on each call, because Paging asks for a
        // fresh one after every invalidation and a PagingSource cannot be reused.
        return Pager(
            config = PagingConfig(pageSize = AmtRepository.AmtReportPageSize, prefetchDistance = AmtRepository.RemotePrefetchDistance),
            pagingSourceFactory = {
                YoutubeReportPagingSource(client, defaultChildParam, param, childDao)
            }
        ).flow
    }

    /**
     * The outer map is Flow.map and the inner one is PagingData.map. Each loaded page is therefore
     * converted item by item with toCallReport as it arrives, without collecting the whole list.
     */
    override fun getCallReport(
        defaultChildParam: DefaultChildParam,
        param: AmtReportParam?
    ): Flow<PagingData<CallReport>> {
        return Pager(
            config = PagingConfig(pageSize = AmtRepository.AmtReportPageSize, prefetchDistance = AmtRepository.RemotePrefetchDistance),
            pagingSourceFactory = {
                CallReportPagingSource(client, defaultChildParam, param)
            }
        ).flow.map { pagingData -> pagingData.map { it.toCallReport() } }
    }

    /**
     * Same pager shape as getCallReport, with SMS items converted by toSmsReport.
     */
    override fun getSmsReport(
        defaultChildParam: DefaultChildParam,
        param: AmtReportParam?
    ): Flow<PagingData<SmsReport>> {
        return Pager(
            config = PagingConfig(pageSize = AmtRepository.AmtReportPageSize, prefetchDistance = AmtRepository.RemotePrefetchDistance),
            pagingSourceFactory = {
                SmsReportPagingSource(client, defaultChildParam, param)
            }
        ).flow.map { pagingData -> pagingData.map { it.toSmsReport() } }
    }

    /**
     * The response is read as Unit and nothing is returned. The caller learns only whether the
     * call completed or threw.
     */
    override suspend fun blockContact(
        defaultChildParam: DefaultChildParam,
        param: ToggleContactBlockParam
    ) {
        client.post(AmtApi.BlockContact(defaultChildParam.toDefaultChildRequest())) {
            // Marks the body as JSON so the mapped request object is sent in that format.
            contentType(ContentType.Application.Json)
            setBody(param.toToggleContactBlockRequest())
        }.body<Unit>()
    }

    /**
     * Uses CallLogPageSize rather than AmtReportPageSize. It reuses toCallReport, so call log
     * entries and call report entries share the CallReport domain type.
     */
    override fun getCallLog(
        defaultChildParam: DefaultChildParam,
        param: CallLogParam
    ): Flow<PagingData<CallReport>> {
        return Pager(
            config = PagingConfig(pageSize = AmtRepository.CallLogPageSize, prefetchDistance = AmtRepository.RemotePrefetchDistance),
            pagingSourceFactory = {
                CallLogPagingSource(client, defaultChildParam, param)
            }
        ).flow.map { pagingData -> pagingData.map { it.toCallReport() } }
    }

    /**
     * Mirrors blockContact with the same request mapper and differs only in the AmtApi endpoint.
     */
    override suspend fun unblockContact(
        defaultChildParam: DefaultChildParam,
        param: ToggleContactBlockParam
    ) {
        client.post(AmtApi.UnblockContact(defaultChildParam.toDefaultChildRequest())) {
            contentType(ContentType.Application.Json)
            setBody(param.toToggleContactBlockRequest())
        }.body<Unit>()
    }

    /**
     * Fetches a short list for the home screen in one request instead of paging. It passes the
     * fixed arguments 1 and 5 to GetYoutubeReport and filters by app_name "youtube".
     */
    override suspend fun getYoutubeReportForHome(defaultChildParam: DefaultChildParam): List<YoutubeReport> {
        val response = client.get(
            AmtApi.GetYoutubeReport(
                defaultChildParam.toDefaultChildRequest(),
                1,
                5
            )
        ) {
            parameter("app_name", "youtube")
        }.body<YoutubeReportListResponse>()

        // docs holds raw JSON entries that are decoded one by one below, because their shape
        // depends on each entry's report type.
        val items = response.docs
        // The avatar is read once and passed to every mapped entry, so one database query serves
        // the whole list.
        val childAvatar = childDao.getChildAvatar(defaultChildParam.childId)

        // Each entry is parsed according to its reportType; unknown or unparsable entries are skipped.
        return buildList {
            items.forEach { item ->
                val base = runCatching {
                    TypeConverter.gson.fromJson(item, YoutubeReportResponse::class.java)
                }.getOrNull()

                // Entries are parsed twice, once for their type and once into the concrete DTO.
                // For example, a doc with reportType "YOUTUBE_WATCH" becomes a
                // YoutubeWatchResponse, which toYoutubeWatch maps with the avatar. buildList keeps
                // the server order of the entries that pass.
                when (base?.reportType) {
                    "YOUTUBE_SEARCH" -> runCatching {
                        TypeConverter.gson.fromJson(item, YoutubeSearchResponse::class.java)
                    }.getOrNull()?.toYoutubeSearch(childAvatar)?.let { add(it) }

                    "YOUTUBE_COMMENT" -> runCatching {
                        TypeConverter.gson.fromJson(item, YoutubeCommentResponse::class.java)
                    }.getOrNull()?.toYoutubeComment(childAvatar)?.let { add(it) }

                    "YOUTUBE_WATCH" -> runCatching {
                        TypeConverter.gson.fromJson(item, YoutubeWatchResponse::class.java)
                    }.getOrNull()?.toYoutubeWatch(childAvatar)?.let { add(it) }
                }
            }
        }
    }

    /**
     * Posts the new block status as JSON and returns the server's reply converted to the domain
     * model.
     */
    override suspend fun toggleAmtBlockStatus(
        defaultChildParam: DefaultChildParam,
        param: ToggleAmtBlockStatusParam
    ): ToggleAmtBlockStatus {
        val response = client.post(
            AmtApi.ToggleAmtBlockStatus(
                defaultChildParam.toDefaultChildRequest()
            )
        ) {
            contentType(ContentType.Application.Json)
            setBody(param.toToggleAmtBlockStatusRequest())
        }.body<ToggleAmtBlockStatusResponse>()
        return response.toToggleAmtBlockStatus()
    }

    /**
     * Plain GET with no body, decoded as AmtBlockStatusResponse and mapped by toGetAmtBlockStatus.
     */
    override suspend fun getAmtBlockStatus(defaultChildParam: DefaultChildParam): AmtBlockStatus {
        val response = client.get(AmtApi.GetAmtBlockStatus(defaultChildParam.toDefaultChildRequest()))
            .body<AmtBlockStatusResponse>()
        return response.toGetAmtBlockStatus()
    }

    /**
     * Reads the device platform locally, keyed by deviceId, before the request. The mapper
     * receives it, so the same server response can map differently for different device platforms.
     */
    override suspend fun getAmtControlledApps(defaultChildParam: DefaultChildParam): AmtControlledApps {
        val devicePlatform = deviceDao.getChildDevicePlatform(defaultChildParam.deviceId)
        val response = client.get(AmtApi.GetControlledApps(defaultChildParam.toDefaultChildRequest()))
            .body<AmtControlledAppsResponse>()
        return response.toGetControlledApps(devicePlatform)
    }

    /**
     * Calls the GetAmtRule endpoint. getAmtStatus decodes the same endpoint and DTO but maps them
     * with toAmtStatus, so each method makes its own request for a different view of one response.
     */
    override suspend fun getAmtRules(defaultChildParam: DefaultChildParam): AmtRules {
        val response = client.get(AmtApi.GetAmtRule(defaultChildParam.toDefaultChildRequest()))
            .body<AmtRulesResponse>()
        return response.toGetAmtRules()
    }

    /**
     * Unlike the contact and status methods above, this one and the three methods below take the
     * action param first and defaultChildParam second. Check the argument order when calling them.
     * It uses PUT rather than POST.
     */
    override suspend fun toggleCategoryBlockState(
        param: ToggleCategoryBlockStateParam,
        defaultChildParam: DefaultChildParam
    ): ToggleCategoryBlockState {
        val response = client.put(AmtApi.ToggleCategoryBlockState(defaultChildParam.toDefaultChildRequest())) {
            contentType(ContentType.Application.Json)
            setBody(param.toToggleCategoryBlockStateRequest())
        }.body<ToggleCategoryBlockStateResponse>()
        return response.toToggleCategoryBlockState()
    }

    /**
     * PUT with the toggle request as JSON, mirroring toggleCategoryBlockState but for a single
     * exception.
     */
    override suspend fun toggleExceptionBlockState(
        param: ToggleExceptionBlockStateParam,
        defaultChildParam: DefaultChildParam
    ): ToggleExceptionBlockState {
        val response = client.put(AmtApi.ToggleExceptionBlockState(defaultChildParam.toDefaultChildRequest())) {
            contentType(ContentType.Application.Json)
            setBody(param.toToggleExceptionBlockStateRequest())
        }.body<ToggleExceptionBlockStateResponse>()
        return response.toToggleExceptionBlockState()
    }

    /**
     * POST rather than PUT. The mapped AddExceptionResponse is returned, so callers get the
     * server's view of the created exception.
     */
    override suspend fun addException(
        param: AddExceptionParam,
        defaultChildParam: DefaultChildParam
    ): AddException {
        val response = client.post(AmtApi.AddException(defaultChildParam.toDefaultChildRequest())) {
            contentType(ContentType.Application.Json)
            setBody(param.toAddExceptionRequest())
        }.body<AddExceptionResponse>()
        return response.toAddException()
    }

    /**
     * Sends no body. The exception is identified by the mapped request inside the
     * AmtApi.DeleteException resource, which becomes part of the request URL.
     */
    override suspend fun deleteException(
        param: DeleteExceptionParam,
        defaultChildParam: DefaultChildParam
    ): DeleteException {
        val response = client.delete(
            AmtApi.DeleteException(
                defaultChildParam.toDefaultChildRequest(),
                param.toDeleteExceptionRequest()
            )
        ).body<DeleteExceptionResponse>()
        return response.toDeleteException()
    }

    /**
     * Same request and DTO as getAmtRules, reduced by toAmtStatus to the status alone.
     */
    override suspend fun getAmtStatus(defaultChildParam: DefaultChildParam): AmtStatus {
        val response = client.get(AmtApi.GetAmtRule(defaultChildParam.toDefaultChildRequest()))
            .body<AmtRulesResponse>()
        return response.toAmtStatus()
    }

    /**
     * Decodes ContactsResponse and uses only its contacts field. An empty field gives an empty
     * list.
     */
    override suspend fun getContacts(defaultChildParam: DefaultChildParam): List<Contact> {
        val response = client.get(AmtApi.GetContacts(defaultChildParam.toDefaultChildRequest()))
            .body<ContactsResponse>()
        return response.contacts.map { it.toContact() }
    }

    /**
     * Decodes the same ContactsResponse type from a different endpoint and reads its blocked field
     * instead, mapping each entry with toBlockedContact.
     */
    override suspend fun getBlockedContacts(defaultChildParam: DefaultChildParam): List<BlockedContact> {
        val response = client.get(AmtApi.GetBlockedContacts(defaultChildParam.toDefaultChildRequest()))
            .body<ContactsResponse>()
        return response.blocked.map { it.toBlockedContact() }
    }

}
