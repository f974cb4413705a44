/*
 * Turns a pair of epoch-millisecond bounds into display strings and writes them into two Compose
 * states, so any composable reading those states recomposes with the new range.
 */
package de.landavel.safes.location.presentation.ui.location.location_history

import androidx.compose.runtime.MutableState
import de.landavel.safes.base.date.util.DateFormat
import de.landavel.safes.base.date.util.DateUtil
import de.landavel.safes.base.util.DateUtils

internal class FormatDateRangeLambda(
    private val formattedDateStart: MutableState<String>,
    private val formattedDateEnd: MutableState<String>
) : (Long, Long) -> Unit {
    /**
     * Only exactly -1 counts as unset, so any other negative value is still parsed as a timestamp.
     */
    override fun invoke(dateRangeMillisStart: Long, dateRangeMillisEnd: Long) {
        // -1 marks an unset date, which is shown as an empty string
        val startDate = if (dateRangeMillisStart == -1L) null else {
            DateUtil.parseUnixDateTime(
                dateRangeMillisStart,
                DateFormat.SafesFormat
            ).date
        }
        formattedDateStart.value = DateUtils.safeFormatWithSpace(startDate.orEmpty())
        // Each bound is parsed separately, so for (start, -1) the start gets a formatted date
        // while the end is formatted from an empty value.
        val endDate = if (dateRangeMillisEnd == -1L) null else {
            DateUtil.parseUnixDateTime(dateRangeMillisEnd, DateFormat.SafesFormat).date
        }
        formattedDateEnd.value = DateUtils.safeFormatWithSpace(endDate.orEmpty())
    }
}
