/*
 * Keeps the content report screen's state as Compose snapshot state, so composables that read it
 * recompose on change. Init starts two collectors: one reloads the child name, contacts and
 * blocked contacts on every current-child change, and the other turns dialog results from the
 * universal event bus into block and unblock steps. Report flows are rebuilt from the start and
 * end range and cached in viewModelScope. Blocking runs in order: selectedItemChange, a toggle
 * result that raises a confirm event, then the confirm result that sends the request.
 */
package de.landavel.safes.amt.presentation.ui.content_report

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.amt.domain.PageType
import de.landavel.safes.amt.domain.model.AmtReportParam
import de.landavel.safes.amt.domain.model.Instagram
import de.landavel.safes.amt.domain.model.MediaType
import de.landavel.safes.amt.domain.model.TikTok
import de.landavel.safes.amt.domain.model.WhatsApp
import de.landavel.safes.amt.domain.model.YoutubeReport
import de.landavel.safes.amt.domain.model.call.BlockedContact
import de.landavel.safes.amt.domain.model.call.CallReport
import de.landavel.safes.amt.domain.model.call.Contact
import de.landavel.safes.amt.domain.model.call.ToggleContactBlockParam
import de.landavel.safes.amt.domain.model.sms.SmsReport
import de.landavel.safes.amt.domain.usecase.interactor.AmtInteractor
import de.landavel.safes.amt.presentation.ui.content_report.component.MediaItemData
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.analytics.webengage.WebEngageAnalyticsEvents
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Reports of the monitored apps of the current child. The date filter applies to the YouTube, call
 * and SMS reports alike; contacts and blocked contacts back the calls page and the block options.
 */
@HiltViewModel
class ContentReportViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val interactor: AmtInteractor,
    private val webEngageAnalytics: WebEngageAnalytics,
    private val universalEventHandler: UniversalEventHandler
) : ChildAwareViewModel() {

    /**
     * This is a plain field, not state. getControlledApps reads it only to mark the starting
     * selection, so changing it later moves nothing until the apps reload.
     */
    var selectedMediaType: MediaType = MediaType.Youtube
    var controlledApps = mutableStateListOf<MediaItemData>()
    var selectedMedia: MediaItemData? by mutableStateOf(null)
    var getControlledAppsLoading: Boolean by mutableStateOf(false)
    var getControlledAppsError: Boolean by mutableStateOf(false)
    var currentChildName: String by mutableStateOf("")

    /**
     * Only filterByDate assigns it, setting FilteredPage; nothing in this class sets MainPage
     * again.
     */
    var pageType: PageType by mutableStateOf(PageType.MainPage)
    private var start = ""
    private var end = ""

    /**
     * The empty flowOf() is replaced when init calls getYoutubeReport; later reassignments are
     * state changes that make the screen collect the new flow.
     */
    var youtubeReport by mutableStateOf<Flow<PagingData<YoutubeReport>>>(flowOf())
    var callReport by mutableStateOf<Flow<PagingData<CallReport>>>(flowOf())
    var smsReport by mutableStateOf<Flow<PagingData<SmsReport>>>(flowOf())

    // No data source exists for these apps yet, so their pages show the no-data view.
    var instagramReports = mutableStateListOf<Instagram>()
    var tikTokReports = mutableStateListOf<TikTok>()
    var whatsAppReports = mutableStateListOf<WhatsApp>()

    var contacts = mutableStateListOf<Contact>()
    var contactsLoading: Boolean by mutableStateOf(false)
    var contactsError: Boolean by mutableStateOf(false)
    var blockedContacts = mutableStateListOf<BlockedContact>()
    var blockedContactsLoading: Boolean by mutableStateOf(false)
    var blockedContactsError: Boolean by mutableStateOf(false)

    /**
     * The contact, call or message sender the options sheet was opened for.
     */
    private var selectedItem: BlockedContact? = null
    /**
     * Computed only in selectedItemChange; reloading blockedContacts afterwards does not update
     * it.
     */
    var selectedItemIsBlocked: Boolean by mutableStateOf(false)

    /**
     * The toggle stores the item here and the confirm result reads it, so it must be set before
     * the matching confirm event arrives.
     */
    var blockCandidateItem: BlockedContact? by mutableStateOf(null)
    var unblockCandidateItem: BlockedContact? by mutableStateOf(null)
    var navigateToBlockConfirm: Event<Unit>? by mutableStateOf(null)
    var navigateToUnblockConfirm: Event<Unit>? by mutableStateOf(null)

    init {
        viewModelScope.launch {
            // Every change of the current child reloads the lists that belong to it.
            childInteractor.currentChildAndDevice(Unit).filterNotNull().collect {
                childInteractor.getCurrentChild(Unit) { child ->
                    currentChildName = child?.name.orEmpty()
                }
                // Both lists reload for each non-null emission, so a child switch replaces the
                // former child's contacts and blocked numbers once the loads succeed.
                getBlockedContacts()
                getContacts()
            }
        }
        viewModelScope.launch {
            // Only results whose getContentIfNotHandled returns non-null are acted on; names other
            // than the three below are ignored.
            universalEventHandler.universalEventBus.collect { dialogResult ->
                when (dialogResult.name) {
                    // The options sheet asks to switch the block state of the selected item.
                    "amt_toggle_block_state" -> dialogResult.event.getContentIfNotHandled()?.run {
                        toggleSelectedItemBlockState()
                    }

                    "amt_block_contact_confirm" -> dialogResult.event.getContentIfNotHandled()?.run {
                        // Works only if an earlier toggle set blockCandidateItem; otherwise
                        // blockContact does nothing.
                        blockContact()
                    }

                    "amt_unblock_contact_confirm" -> dialogResult.event.getContentIfNotHandled()?.run {
                        unblockContact()
                    }
                }
            }
        }
        // At this point start and end are still empty, so getParam returns null and the first
        // reports carry no date range.
        getYoutubeReport()
        getCallReport()
        getSmsReport()
    }

    /**
     * Init does not call it; retry does. The loading flag follows onProgressChanged, and a failure
     * only sets the error flag, leaving the current list in place.
     */
    fun getControlledApps() {
        interactor.getAmtControlledApps(
            param = Unit,
            onError = {
                getControlledAppsError = true
            }
        ) {
            getControlledAppsError = false
            controlledApps.clear()
            // Every app gets the same devicePlatform from the response, and is marked selected
            // when its type equals selectedMediaType.
            it.apps.forEach { app ->
                controlledApps.add(
                    MediaItemData(
                        name = app.name,
                        isSelected = app.type == selectedMediaType,
                        type = app.type,
                        appInstallStatus = app.appInstallStatus,
                        platform = it.devicePlatform
                    )
                )
            }
            // The app the report was opened for is shown first; without it, the first app.
            selectedMedia = controlledApps.find { item -> item.isSelected } ?: controlledApps.firstOrNull()
            // This line is needed for the fallback. If selectedMediaType is Youtube but the apps
            // are Calls and SMS, nothing matched, so Calls is chosen and marked here. With no
            // apps, selectedMedia stays null.
            selectedMedia?.isSelected = true
        }.onProgressChanged {
            getControlledAppsLoading = it
        }
    }

    fun retry() {
        getControlledApps()
    }

    /**
     * Choosing an item that is already selected does nothing, so exactly one item stays selected.
     */
    fun mediaItemSelectedChanged(item: MediaItemData) {
        if (!item.isSelected) {
            controlledApps.forEach { it.isSelected = it == item }
            // Clearing and re-adding the same items is a structural change of the state list, so
            // readers recompose even though only the items' isSelected fields changed.
            val newList = controlledApps.toMutableList()// to refresh view
            controlledApps.clear()
            controlledApps.addAll(newList)
            selectedMedia = item
        }
    }

    /**
     * With start set and end empty the result is null; only both non-empty values yield an
     * AmtReportParam.
     */
    private fun getParam(): AmtReportParam? {
        // Without a complete range, the reports are not limited by date.
        if (start.isEmpty() || end.isEmpty())
            return null

        return AmtReportParam(start, end)
    }

    fun getYoutubeReport() {
        // cachedIn(viewModelScope) lets the paged data be collected again without reloading while
        // the view model lives; each call replaces the flow with a new one.
        youtubeReport = interactor.getYoutubeReport(getParam()).cachedIn(viewModelScope)
    }

    fun getCallReport() {
        callReport = interactor.getCallReport(getParam()).cachedIn(viewModelScope)
    }

    fun getSmsReport() {
        smsReport = interactor.getSmsReport(getParam()).cachedIn(viewModelScope)
    }

    fun onFilterClick() {
        webEngageAnalytics.logEvent(WebEngageAnalyticsEvents.AMTFilter)
    }

    /**
     * The strings are not checked: filterByDate("", end) still sets FilteredPage, yet getParam
     * then returns null, so all three reports reload unfiltered.
     */
    fun filterByDate(startDate: String, endDate: String) {
        pageType = PageType.FilteredPage
        start = startDate
        end = endDate

        getYoutubeReport()
        getCallReport()
        getSmsReport()
    }

    /**
     * On failure only contactsError is set, so the previous contacts stay shown; a success clears
     * the flag and replaces the whole list.
     */
    fun getContacts() {
        interactor.getContacts(
            param = Unit,
            onError = {
                contactsError = true
            }
        ) {
            contactsError = false
            contacts.clear()
            contacts.addAll(it)
        }.onProgressChanged {
            contactsLoading = it
        }
    }

    fun getBlockedContacts() {
        interactor.getBlockedContacts(
            param = Unit,
            onError = {
                blockedContactsError = true
            }
        ) {
            blockedContactsError = false
            blockedContacts.clear()
            blockedContacts.addAll(it)
        }.onProgressChanged {
            blockedContactsLoading = it
        }
    }

    /**
     * Blocked state is matched by mobile only, so a blocked entry with a different name but the
     * same number counts as blocked.
     */
    fun selectedItemChange(selectedItemName: String?, selectedItemPhoneNumber: String) {
        selectedItem = BlockedContact(selectedItemName, selectedItemPhoneNumber)
        selectedItemIsBlocked = blockedContacts.any { it.mobile == selectedItemPhoneNumber }
    }

    /**
     * Without a selected item nothing happens; otherwise the stored flag decides whether the
     * unblock or the block confirmation is raised.
     */
    private fun toggleSelectedItemBlockState() {
        val item = selectedItem ?: return
        if (selectedItemIsBlocked) {
            unblockCandidateItem = item
            navigateToUnblockConfirm = Event(Unit)
        } else {
            blockCandidateItem = item
            navigateToBlockConfirm = Event(Unit)
        }
    }

    private fun blockContact() {
        blockCandidateItem?.run {
            interactor.blockContact(ToggleContactBlockParam(name, mobile)) {
                getBlockedContacts()
            }
        }
    }

    private fun unblockContact() {
        unblockCandidateItem?.run {
            interactor.unblockContact(ToggleContactBlockParam(name, mobile)) {
                getBlockedContacts()
            }
        }
    }
}
