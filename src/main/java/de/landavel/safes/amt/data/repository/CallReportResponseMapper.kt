/*
 * Exposes the call report response conversion as a suspending function object, so it can be passed
 * where a suspend mapper is expected.
 */
package de.landavel.safes.amt.data.repository

import de.landavel.safes.amt.data.remote.model.call.CallReportResponse
import de.landavel.safes.amt.data.repository.mapper.toCallReport
import de.landavel.safes.amt.domain.model.call.CallReport

internal class CallReportResponseMapper : suspend ((CallReportResponse) -> CallReport) {

    override suspend fun invoke(p1: CallReportResponse): CallReport {
        return p1.toCallReport()
    }
}
