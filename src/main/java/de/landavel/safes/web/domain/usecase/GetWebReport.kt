/*
 * Streams paged web report entries for whichever child and device is current, and restarts the
 * paging stream when that selection changes. The optional param is passed to the repository
 * unchanged, including when it is null.
 */
package de.landavel.safes.web.domain.usecase

import androidx.paging.PagingData

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.web.domain.model.WebReport
import de.landavel.safes.web.domain.model.WebReportParam
import de.landavel.safes.web.domain.repository.WebRepository

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class GetWebReport @Inject constructor(
    errorHandler: ErrorHandler,
    val childRepository: ChildRepository,
    val repository: WebRepository,
) : FlowUseCase<WebReportParam?, PagingData<WebReport>>(errorHandler) {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun execute(param: WebReportParam?): Flow<PagingData<WebReport>> {
        // Null emissions are dropped, so no report is requested until a child and device exist.
        // flatMapLatest cancels the previous report flow when a new child and device arrive, so
        // paging data from an earlier selection stops being emitted.
        return childRepository
            .currentChildAndDevice()
            .filterNotNull()
            .flatMapLatest { childAndDevice ->
                repository.getWebReport(
                    defaultChildParam = childAndDevice.toDefaultChildParam(),
                    param = param
                )
            }
    }
}
