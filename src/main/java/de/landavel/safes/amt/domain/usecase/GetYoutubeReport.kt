/*
 * Streams paged YouTube reports that follow the current child. Each new child-and-device value
 * (nulls are dropped) replaces the running repository flow with one built from that child's
 * default parameter and the date range.
 */
package de.landavel.safes.amt.domain.usecase

import androidx.paging.PagingData

import de.landavel.safes.amt.domain.model.AmtReportParam
import de.landavel.safes.amt.domain.model.YoutubeReport
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class GetYoutubeReport @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: AmtRepository,
) : FlowUseCase<AmtReportParam?, PagingData<YoutubeReport>>(errorHandler) {
    override fun execute(param: AmtReportParam?): Flow<PagingData<YoutubeReport>> {
        // A null param is handed to the repository unchanged; this use case adds no default range.
        return childRepository.currentChildAndDevice().filterNotNull().flatMapLatest {
            repository.getYoutubeReport(it.toDefaultChildParam(), param)
        }
    }
}
