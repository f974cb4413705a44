/*
 * Bundles three retry callbacks into one no-argument function that runs them in a fixed order:
 * contacts, blocked contacts, then call report.
 */
package de.landavel.safes.amt.presentation.ui.content_report

private class RetryAll(
    private val retryGetContacts: () -> Unit,
    private val retryGetBlockedContacts: () -> Unit,
    private val retryGetCallReport: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        retryGetContacts()
        retryGetBlockedContacts()
        retryGetCallReport()
    }
}
