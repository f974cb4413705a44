/*
 * Streams paged call-log entries for the current child and device and rebuilds the stream whenever
 * ChildRepository emits a new pair. The CallLogParam stays fixed for the whole collection.
 */
package de.landavel.safes.amt.domain.usecase

import androidx.paging.PagingData

import de.landavel.safes.amt.domain.model.call.CallLogParam
import de.landavel.safes.amt.domain.model.call.CallReport
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class GetCallLog @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: AmtRepository,
) : FlowUseCase<CallLogParam, PagingData<CallReport>>(errorHandler) {
    override fun execute(param: CallLogParam): Flow<PagingData<CallReport>> {
        // filterNotNull holds back all output until a current child exists. On each new emission,
        // flatMapLatest cancels the previous paging flow, so pages from an earlier child are not
        // mixed in.
        return childRepository.currentChildAndDevice().filterNotNull().flatMapLatest {
            repository.getCallLog(it.toDefaultChildParam(), param)
        }
    }
}
