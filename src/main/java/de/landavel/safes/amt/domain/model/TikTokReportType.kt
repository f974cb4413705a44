/*
 * Direction of a TikTok entry, either Received or Sent; neither carries any data.
 */
package de.landavel.safes.amt.domain.model

sealed class TikTokReportType {
    object Received : TikTokReportType()
    object Sent : TikTokReportType()
}
