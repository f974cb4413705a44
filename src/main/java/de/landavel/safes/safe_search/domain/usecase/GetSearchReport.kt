/*
 * Streams paged search reports for whichever child and device is current, and follows selection
 * changes over time. The same param is reused for every child, so a different filter needs a new
 * execute call and a new flow.
 */
package de.landavel.safes.safe_search.domain.usecase

import androidx.paging.PagingData
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.FlowUseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.safe_search.domain.model.SearchReport
import de.landavel.safes.safe_search.domain.model.SearchReportParam
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

class GetSearchReport @Inject constructor(
    errorHandler: ErrorHandler,
    val childRepository: ChildRepository,
    val repository: SafeSearchRepository,
) : FlowUseCase<SearchReportParam?, PagingData<SearchReport>>(errorHandler) {

    // Restarts the report paging whenever the current child/device changes.
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun execute(param: SearchReportParam?): Flow<PagingData<SearchReport>> {
        // filterNotNull holds back all output until a child is selected. transformLatest cancels
        // the previous repository flow when a new child arrives, so pages from the old child stop
        // instead of mixing with the new ones.
        return childRepository.currentChildAndDevice()
            .filterNotNull()
            .transformLatest { emitAll(repository.getSearchReport(defaultChildParam = it.toDefaultChildParam(), param = param)) }
    }
}
