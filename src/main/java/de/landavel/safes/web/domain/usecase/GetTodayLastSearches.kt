/*
 * Builds a short feed of recent web activity for the current child and device. It asks the web
 * repository for recent URL reports and recent search reports, turns up to five of each into
 * WebActivity rows, and returns those rows together with the two totals. The child and device are
 * looked up once and reused for both repository calls, which run one after the other.
 */
package de.landavel.safes.web.domain.usecase

import de.landavel.safes.base.domain.error.ErrorHandler
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.child.data.repository.mapper.toDefaultChildParam
import de.landavel.safes.child.domain.repository.ChildRepository
import de.landavel.safes.web.domain.model.LatestWebActivity
import de.landavel.safes.web.domain.model.SearchWebActivityDetail
import de.landavel.safes.web.domain.model.UrlWebActivityDetail
import de.landavel.safes.web.domain.model.WebActivity
import de.landavel.safes.web.domain.model.WebActivityType
import de.landavel.safes.web.domain.repository.WebRepository

import javax.inject.Inject

/**
 * Returns the last 5 searches and URLs
 */
class GetTodayLastSearches @Inject constructor(
    errorHandler: ErrorHandler,
    private val childRepository: ChildRepository,
    private val repository: WebRepository,
) : UseCase<Unit, LatestWebActivity>(errorHandler) {
    override suspend fun execute(param: Unit): LatestWebActivity {
        val mappedList = mutableListOf<WebActivity>()
        val currentChildAndDevice = childRepository.getCurrentChildAndDevice()
        // Each report call is destructured into a list and a count, so the count is kept apart
        // from the rows and can be larger than the five shown.
        val (urls, urlsCount) = repository.last10UrlWebActivityReport(currentChildAndDevice.toDefaultChildParam())
        val (searches, searchCount) = repository.last10SearchWebActivityReport(currentChildAndDevice.toDefaultChildParam())

        // URLs are added before searches, so the list holds up to five URL rows followed by up to
        // five search rows. For example, 8 URLs and 3 searches give 5 URL rows and then 3 search
        // rows.
        urls.take(5).forEach { urlWebActivity: UrlWebActivityDetail ->
            mappedList.add(
                WebActivity(
                    title = urlWebActivity.url,
                    blocked = urlWebActivity.blocked,
                    type = WebActivityType.Url,
                )
            )
        }
        // Search words go into the title field and are told apart only by type.
        searches.take(5).forEach { searchWebActivity: SearchWebActivityDetail ->
            mappedList.add(
                WebActivity(
                    title = searchWebActivity.word,
                    blocked = searchWebActivity.blocked,
                    type = WebActivityType.Search,
                )
            )
        }

        // The totals come from the repository counts, not from mappedList, so they are not capped
        // at five.
        return LatestWebActivity(
            list = mappedList,
            totalSearch = searchCount.toInt(),
            totalUrl = urlsCount.toInt(),
        )
    }
}
