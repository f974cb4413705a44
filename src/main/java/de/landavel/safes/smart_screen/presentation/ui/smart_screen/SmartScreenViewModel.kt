/*
 * Holds the Compose state for the smart screen page of the current child: the instant block
 * status, the rule list and the usage report, plus the flows for toggling and deleting rules. On
 * construction it collects the current child flow, and each emission reloads all three. refresh
 * runs the same three loads on demand. Rule reloads and deletions can also be started by named
 * events on the shared event bus. Deletion acts on deleteCandidateItem, so the UI must set it
 * before the delete event arrives.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.smart_screen.domain.model.RuleState
import de.landavel.safes.smart_screen.domain.model.smart_screen.DeleteSmartScreenParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.InstantBlockStatus
import de.landavel.safes.smart_screen.domain.model.smart_screen.SmartScreenRule
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleInstantBlockStatusParam
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleSmartScreenRuleStatusParam
import de.landavel.safes.smart_screen.domain.usecase.interactor.SmartScreenInteractor

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@HiltViewModel
class SmartScreenViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val interactor: SmartScreenInteractor,
    private val universalEventHandler: UniversalEventHandler,
    private val webEngageAnalytics: WebEngageAnalytics,
) : ChildAwareViewModel() {

    /**
     * Set by the last successful instant block load and null until then, so
     * toggleInstantBlockStatus does nothing before a load succeeds.
     */
    private var _instantBlockSmartScreenId: String? = null

    var schoolLimited by mutableStateOf(false)
        private set
    var instantBlockStatus by mutableStateOf<InstantBlockStatus>(InstantBlockStatus.Deactivated)
    var instantBlockIsLoading by mutableStateOf(false)
    var deleteCandidateItem by mutableStateOf<SmartScreenRule?>(null)
    var deleteRuleLoading by mutableStateOf(false)
    var smartScreenRules = mutableStateListOf<SmartScreenRule>()
    var gettingRulesError by mutableStateOf(false)
    var gettingRulesLoading by mutableStateOf(false)
    var smartScreenReport = mutableStateListOf<Pair<String, Float>>()
    var smartScreenReportAvg by mutableStateOf("0s")
    var changeRuleBlockLoading by mutableStateOf(false)
    var deleteMessage by mutableStateOf("")
    var getReportLoading by mutableStateOf(false)
    private val _currentChild = childInteractor.currentChildAndDevice(Unit)
    private val _isOnboardingConfirmed =
        interactor.isOnboardingConfirmed(Unit)

    /**
     * flatMapLatest with flowOf re-emits each value unchanged, so the exposed flow carries the
     * same values as the interactor's flow.
     */
    private val isOnboardingConfirmed =
        _isOnboardingConfirmed.flatMapLatest { flowOf(it) }

    init {
        with(viewModelScope) {
            launch {
                // Takes the first default child in each emitted list. For example, if the default
                // child has student true, the result is true; if no child is default, it is false.
                childInteractor.childrenAndDevicesOnDefaultChanged(Unit).collect { result ->
                    schoolLimited = result.firstOrNull { it.child.default }?.child?.student ?: false
                }
            }
            launch {
                // Every emission, including the first, starts three independent loads, so
                // switching child refreshes the whole page.
                _currentChild.collect {
                    loadInstantBlockStatus()
                    getSmartScreenRules()
                    getUsageReport()
                }
            }
            // react to rule updates and delete confirmations sent over the event bus
            launch {
                // Each action runs only when getContentIfNotHandled returns non-null, so an event
                // whose content is already consumed triggers nothing here.
                universalEventHandler.universalEventBus.collect { universalEvent ->
                    with(universalEvent) {
                        if (name == "update_smart_screens")
                            event.getContentIfNotHandled()?.let { getSmartScreenRules() }
                        if (name == "smart_screen_delete")
                            event.getContentIfNotHandled()?.let { deleteScreenRule() }
                    }
                }
            }
        }
    }

    fun refresh() {
        loadInstantBlockStatus()
        getSmartScreenRules()
        getUsageReport()
    }

    private fun getUsageReport() {
        // The report is cleared and then refilled, so it is replaced rather than appended to. The
        // average stays "0s" until the first success.
        interactor.getUsageReport(Unit) {
            smartScreenReport.clear()
            smartScreenReport.addAll(it.report)
            smartScreenReportAvg = it.formattedAvg
        }.onError().onProgress().onProgressChanged {
            getReportLoading = it
        }
    }

    /**
     * A failure sets gettingRulesError, and a later success clears it again before the list is
     * replaced.
     */
    fun getSmartScreenRules() {
        interactor.getSmartScreenRules(
            Unit,
            onError = {
                gettingRulesError = true
            }
        ) {
            gettingRulesError = false
            smartScreenRules.clear()
            smartScreenRules.addAll(it.smartScreens)
        }.onProgress().onProgressChanged {
            gettingRulesLoading = it
        }
    }

    private fun loadInstantBlockStatus() {
        interactor.getInstantBlockStatus(
            Unit,
            onError = {
                gettingRulesError = true
            }
        ) {
            _instantBlockSmartScreenId = it.smartScreenId
            instantBlockStatus = it.instantBlockStatus
        }.onProgress().onProgressChanged {
            instantBlockIsLoading = it
        }
    }

    fun toggleInstantBlockStatus(isActive: Boolean) {
        // Analytics is logged before the id check, so the event is recorded even when no toggle
        // request is sent.
        webEngageAnalytics.smartScreenInstantBlockStatus(block = isActive)
        _instantBlockSmartScreenId?.let {
            interactor.toggleInstantBlockStatus(
                ToggleInstantBlockStatusParam(
                    it,
                    isActive
                )
            ) {
                instantBlockIsLoading = false
                // The status is taken from the requested value, not reloaded from the server.
                instantBlockStatus =
                    if (isActive) InstantBlockStatus.Activated else InstantBlockStatus.Deactivated
            }.onProgressChanged {
                // Progress is mirrored here, so loading is set back to false on success or failure.
                instantBlockIsLoading = it
            }
        }
    }

    fun ruleBlockChanged(item: SmartScreenRule, checked: Boolean) {
        interactor.toggleSmartScreenRuleStatus(
            ToggleSmartScreenRuleStatusParam(
                item.id,
                checked
            )
        ) {
            // Only the matching element's state field changes here. If no rule has this id, the
            // list stays as it is.
            smartScreenRules.find { it.id == item.id }?.let {
                it.state = if (checked) RuleState.Activated else RuleState.Deactivated
            }
            // Changing a field of an element is not a change to the list, so copying, clearing and
            // refilling rewrites the list's contents and counts as a list change for its
            // observers.
            val list = smartScreenRules.toMutableList()
            smartScreenRules.clear()
            smartScreenRules.addAll(list)
        }.onError().onProgressChanged {
            changeRuleBlockLoading = it
        }
    }

    private fun deleteScreenRule() {
        // Does nothing when no candidate is set. The candidate is not cleared after a successful
        // delete.
        deleteCandidateItem?.let { itemToDelete ->
            interactor.deleteSmartScreenRule(
                DeleteSmartScreenParam(
                    itemToDelete.id
                )
            ) {
                smartScreenRules.find { it.id == itemToDelete.id }?.let {
                    smartScreenRules.remove(it)
                }
                // Rebuilds the list the same way ruleBlockChanged does after an in-place change.
                val list = smartScreenRules.toMutableList()
                smartScreenRules.clear()
                smartScreenRules.addAll(list)
                deleteMessage = it.message
            }.onError().onProgress()
        }
    }

    /**
     * Only logs an analytics event. The deletion itself comes later through the
     * "smart_screen_delete" bus event.
     */
    fun onDeleteSmartScreenClick() = webEngageAnalytics.logEvent("smart_screen_remove_rule")

    /**
     * Returns the flow itself, so callers must collect it to get the value.
     */
    fun isOnboardingConfirmed() = isOnboardingConfirmed
}
