/*
 * Loads the safe search rule for whichever child and device ChildRepository reports as current. It
 * fetches that pair, converts it with toDefaultChildParam, and passes the result to
 * SafeSearchRepository.getRule, returning that SearchRule as is.
 */
package de.landavel.safes.safe_search.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.safe_search.domain.model.SearchRule
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository

import javax.inject.Inject

class GetSearchRule @Inject constructor(errorHandler: ErrorHandler,
                                        private val repository: SafeSearchRepository,
                                        private val childRepository: ChildRepository): UseCase<Unit, SearchRule>(errorHandler) {

    /**
     * The parameter is Unit because the target child is looked up on each call instead of being
     * supplied by the caller.
     */
    override suspend fun execute(param: Unit): SearchRule {
        return childRepository.getCurrentChildAndDevice()
            .toDefaultChildParam()
            .let { repository.getRule(it) }
    }
}
