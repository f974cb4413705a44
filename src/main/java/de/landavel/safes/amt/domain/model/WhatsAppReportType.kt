/*
 * A closed set of three WhatsApp report kinds, each a singleton object.
 */
package de.landavel.safes.amt.domain.model

sealed class WhatsAppReportType {
    object Saw : WhatsAppReportType()
    object SeeForFirstTime : WhatsAppReportType()
    object Sent : WhatsAppReportType()
}
