package de.landavel.safes.amt.presentation.ui.content_report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.compose.collectAsLazyPagingItems

import de.landavel.safes.amt.domain.model.call.BlockedContact
import de.landavel.safes.amt.domain.model.call.CallReport
import de.landavel.safes.amt.domain.model.call.Contact
import de.landavel.safes.amt.domain.model.sms.SmsReport

internal class ContentReportScreenLambda(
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
    @Composable
    override fun invoke() {
        // The navigation wrappers call `isBlocked` when the item is tapped, not when this is
        // composed, so each sheet opens with the blocked status current at that moment. `unblock`
        // passes only the id from `getUnblockId`, not the contact.
        ContentReportContent(
            selectedMedia = viewModel.selectedMedia,
            controlledApps = viewModel.controlledApps,
            getControlledApps = viewModel::getControlledApps,
            youtubeReports = viewModel.youtubeReport.collectAsLazyPagingItems(),
            instagramReports = viewModel.instagramReports,
            tikTokReports = viewModel.tikTokReports,
            whatsAppReports = viewModel.whatsAppReports,
            callReports = viewModel.callReport.collectAsLazyPagingItems(),
            smsReports = viewModel.smsReport.collectAsLazyPagingItems(),
            controlledAppsLoading = viewModel.getControlledAppsLoading,
            hasError = hasError.value,
            getInstagramContentReport = viewModel::getReportsByContent,
            getTikTokContentReport = viewModel::getTikTokReportsByContent,
            getWhatsAppContentReport = viewModel::getWhatsAppReportsByContent,
            currentChildName = viewModel.currentChildName,
            getUnblocks = viewModel::getUnblockings,
            unblockings = viewModel.blockedContacts,
            unblock = { blockedContact: BlockedContact ->
                navigateToUnblockConfirm(viewModel.getUnblockId(blockedContact))
            },
            unblockingsError = viewModel.blockedContactsError,
            unblockingLoading = viewModel.blockedContactsLoading,
            navigateToCallLog = { callReport: CallReport ->
                navigateToCallLog(callReport, viewModel.isBlocked(callReport))
            },
            contacts = viewModel.contacts,
            contactsLoading = viewModel.contactsLoading,
            contactsError = viewModel.contactsError,
            setSmsBlockedStatus = viewModel::setSmsReportsBlockedStatus,
            setCallBlockedStatus = viewModel::setBlockedContactStatus,
            navigateToMessageOptionsSheet = { smsReport: SmsReport ->
                navigateToMessageOptionsSheet(smsReport, viewModel.isBlocked(smsReport))
            },
            navigateToContactOptionsSheet = { contact: Contact ->
                navigateToContactOptionsSheet(contact, viewModel.isBlocked(contact))
            }
        )
    }
}
