/*
 * Models one WhatsApp report entry and picks its action text resource from the report type. A
 * single message goes in message and a batch in messages, and both default to null, as categories
 * does. actionNameId is derived from reportType unless passed explicitly. FakeList builds sample
 * entries through the same defaults.
 */
package de.landavel.safes.amt.domain.model

import de.landavel.safes.amt.R

data class WhatsApp(
    val reportType: WhatsAppReportType,
    val fromTo: String,
    val message: String? = null,
    val messages: List<String>? = null,
    val time: String,
    val categories: List<String>? = null,
    val avatar: String?,
    val actionNameId: Int = when (reportType) {
        /**
         * The when covers every sealed subtype, so it needs no else branch; adding a subtype stops
         * compilation until it is mapped here.
         */
        WhatsAppReportType.Saw -> R.string.saw_a_message_from
        WhatsAppReportType.SeeForFirstTime -> R.string.see_a_message_for_first_time
        WhatsAppReportType.Sent -> R.string.sent_a_message
    }
) {
    companion object {
        /**
         * Sample entries: two identical single-message reports, then one multi-message report with
         * no categories; every avatar is null.
         */
        val FakeList = listOf(
            WhatsApp(
                reportType = WhatsAppReportType.Saw,
                fromTo = "Nani Momo",
                message = "I'm going to kill him",
                time = "25 mins ago",
                categories = listOf("Disrespectful"),
                avatar = null,
            ),
            WhatsApp(
                reportType = WhatsAppReportType.Saw,
                fromTo = "Nani Momo",
                message = "I'm going to kill him",
                time = "25 mins ago",
                categories = listOf("Disrespectful"),
                avatar = null,
            ),
            WhatsApp(
                reportType = WhatsAppReportType.SeeForFirstTime,
                fromTo = "Nani Momo",
                messages = listOf(
                    "Hello Sara I’m Mimi from School",
                    "Sara : Hi Mimi how r u?",
                    "Good, do you know tomrrow’s assignment",
                    "Sara : Yes, we have to do page 44 homework"
                ),
                time = "25 mins ago",
                avatar = null,
            )
        )
    }
}
