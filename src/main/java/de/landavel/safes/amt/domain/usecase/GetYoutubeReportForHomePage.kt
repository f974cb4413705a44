/*
 * Resolves the current child and device, maps them to the default child parameter, and returns the
 * repository's home YouTube list in one suspending call.
 */
package de.landavel.safes.amt.domain.usecase

import de.landavel.safes.amt.domain.model.YoutubeReport
import de.landavel.safes.amt.domain.repository.AmtRepository
import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository

import javax.inject.Inject

/**
 * The latest few YouTube entries of the current child, for the home card.
 */
class GetYoutubeReportForHomePage @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: AmtRepository,
) : UseCase<Unit, List<YoutubeReport>>(errorHandler) {
    override suspend fun execute(param: Unit): List<YoutubeReport> {
        // The child is read once per call rather than observed, so showing another child's list
        // needs a new call.
        val params = childRepository.getCurrentChildAndDevice().toDefaultChildParam()
        return repository.getYoutubeReportForHome(params)
    }
}
