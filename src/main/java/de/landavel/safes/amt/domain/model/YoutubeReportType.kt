/*
 * A closed set of three YouTube report kinds, each a singleton object.
 */
package de.landavel.safes.amt.domain.model

sealed class YoutubeReportType {
    object Comment : YoutubeReportType()
    object Search : YoutubeReportType()
    object Watch : YoutubeReportType()
}
