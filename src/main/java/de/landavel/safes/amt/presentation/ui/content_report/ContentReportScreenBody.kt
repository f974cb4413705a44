/*
 * Binds the content report screen to ContentReportViewModel. An instance is a composable function
 * object: its invoke reads the view model's snapshot state and collects the YouTube, call and SMS
 * paging flows. It also wraps view-model methods and the four navigation lambdas in small action
 * objects handed to ContentReportContent. The controlled-apps error shown on screen comes from the
 * hasError holder passed in, not from the view model's getControlledAppsError field.
 */
package de.landavel.safes.amt.presentation.ui.content_report

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.compose.collectAsLazyPagingItems

import de.landavel.safes.amt.domain.model.call.CallReport
import de.landavel.safes.amt.domain.model.call.Contact
import de.landavel.safes.amt.domain.model.sms.SmsReport

/**
 * youtubeReport, callReport and smsReport are mutable state in the view model. A filterByDate or
 * get…Report call that assigns a new flow therefore recomposes this body, and
 * collectAsLazyPagingItems then collects the new flow. The instance keeps its constructor values
 * for its whole life, so a different view model or different navigation lambdas need a new
 * instance.
 */
internal class ContentReportScreenBody(
    private val viewModel: ContentReportViewModel,
    private val hasError: MutableState<Boolean>,
    private val navigateToUnblockConfirm: (id: String) -> Unit,
    private val navigateToCallLog: (CallReport, Boolean) -> Unit,
    private val navigateToMessageOptionsSheet: (SmsReport, Boolean) -> Unit,
    private val navigateToContactOptionsSheet: (Contact, Boolean) -> Unit
) : @Composable () -> Unit {

    /**
     * Paging flows are collected here, inside composition, because `collectAsLazyPagingItems` is
     * itself composable. `hasError.value` is read here too, so changing it recomposes this screen.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        // The row callbacks record the selected item first, so each sheet opens with the blocked
        // status of that item. Unblocking from the blocked list passes the contact's name, or its
        // number when it has none.
        ContentReportContent(
            data = viewModel.selectedMedia,
            controlledApps = viewModel.controlledApps,
            onMediaItemSelectedChanged = MediaItemSelectedAction(viewModel),
            youtubeReports = viewModel.youtubeReport.collectAsLazyPagingItems(),
            instagramReports = viewModel.instagramReports,
            tikTokReports = viewModel.tikTokReports,
            whatsAppReports = viewModel.whatsAppReports,
            callsReport = viewModel.callReport.collectAsLazyPagingItems(),
            smsReport = viewModel.smsReport.collectAsLazyPagingItems(),
            getControlledAppsLoading = viewModel.getControlledAppsLoading,
            controlledAppsError = hasError.value,
            retryGetControlledApps = RetryAction(viewModel),
            retryGetYoutubeReport = YoutubeReportAction(viewModel),
            retryGetCallReport = CallReportAction(viewModel),
            currentChildName = viewModel.currentChildName,
            blockedContacts = viewModel.blockedContacts,
            unblockSelectedContact = BlockedContactSelected(viewModel, navigateToUnblockConfirm),
            blockContactsError = viewModel.blockedContactsError,
            blockContactsLoading = viewModel.blockedContactsLoading,
            retryGetBlockedContacts = BlockedContactsAction(viewModel),
            navigateToCallLogSheet = CallReportSelected(viewModel, navigateToCallLog),
            contacts = viewModel.contacts,
            contactsLoading = viewModel.contactsLoading,
            contactsHasError = viewModel.contactsError,
            retryGetContacts = ContactsAction(viewModel),
            retryGetSmsReport = SmsReportAction(viewModel),
            onMessageOptionsClick = SmsReportSelected(viewModel, navigateToMessageOptionsSheet),
            onContactOptionsClick = ContactSelected(viewModel, navigateToContactOptionsSheet)
        )
    }
}
