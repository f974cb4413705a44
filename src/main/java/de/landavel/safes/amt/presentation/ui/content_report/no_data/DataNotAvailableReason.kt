/*
 * Enumerates three reasons why data may be unavailable, as a closed set.
 */
package de.landavel.safes.amt.presentation.ui.content_report.no_data

sealed class DataNotAvailableReason {
    object OsLimitation : DataNotAvailableReason()
    object NoData : DataNotAvailableReason()
    object AppIsNotInstalled : DataNotAvailableReason()
}
