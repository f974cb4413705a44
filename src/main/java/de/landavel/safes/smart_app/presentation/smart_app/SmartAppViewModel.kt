/*
 * Backs the smart-app rules screen for the currently chosen child, keeping a searchable app list
 * and the device platform current and turning confirmation events into rule changes. Each emission
 * of the current-child flow, and each call to refresh, re-runs the app cache fetch and the
 * platform lookup. A collector on the universal event bus routes events by name to the interactor,
 * either acting on the app or collection saved earlier or storing the event in a Compose
 * navigation field for the UI. The UI must therefore save the target app or collection, or select
 * it, before the matching confirmation arrives, or that confirmation finds null and does nothing.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.domain.model.Platform
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.smart_app.domain.model.SmartApp
import de.landavel.safes.smart_app.domain.model.SmartAppBlackWhiteListParam
import de.landavel.safes.smart_app.domain.model.SmartAppCollection
import de.landavel.safes.smart_app.domain.model.SmartAppRuleType
import de.landavel.safes.smart_app.domain.model.SmartAppSingle
import de.landavel.safes.smart_app.domain.usecase.interactor.SmartAppInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * The child and access interactors override members of ChildAwareViewModel, whose invoke, onError
 * and onProgress helpers are used for every use-case call below.
 */
@HiltViewModel
class SmartAppViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    internal val smartAppInteractor: SmartAppInteractor,
    private val universalEventHandler: UniversalEventHandler,
    private val webEngageAnalytics: WebEngageAnalytics,
) : ChildAwareViewModel() {

    /**
     * Built once at construction by invoking the use case with Unit, so it is never rebuilt when
     * the child changes.
     */
    private val _isOnboardingConfirmed: Flow<Boolean> = smartAppInteractor.isOnboardingConfirmed.invoke(Unit)

    /**
     * The init block collects this, and each emitted child triggers a fresh fetch of the app cache
     * and the device platform.
     */
    private val _currentChild: Flow<ChildAndDeviceId> = childInteractor.currentChildAndDevice.invoke(Unit)

    /*========= Fields =========*/

    @Volatile
    private var _tempSmartAppSingle: SmartAppSingle? = null

    @Volatile
    private var _tempSmartAppCollection: SmartAppCollection? = null

    /**
     * Compose state, so changing it recomposes readers; both collection rule actions reset it to
     * false on success.
     */
    var isSelectMode by mutableStateOf(false)

    /**
     * Wraps each boolean in a one-value flow, so it emits the same values as the source.
     */
    val isOnboardingConfirmed = _isOnboardingConfirmed.flatMapLatest { flowOf(it) }

    /**
     * Starts empty, so the first app list is queried with "".
     */
    val searchQuery: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * flatMapLatest cancels the query for the previous text when new text arrives; typing "a" then
     * "ab" leaves only the "ab" stream running.
     */
    val smartApps: Flow<List<SmartApp>> = searchQuery.flatMapLatest {
        smartAppInteractor.allSmartApps.invoke(it)
    }

    /**
     * Stays Unknown until fetchCurrentDevice succeeds, and keeps its last value if a later lookup
     * fails.
     */
    var platform by mutableStateOf<Platform>(Platform.Unknown)

    /*========= Navigation command fields =========*/

    var navigateToEditUsageLimit: Event<Unit>? by mutableStateOf(null)

    var navigateToSelectedUsageLimit: Event<Unit>? by mutableStateOf(null)

    /**
     * Set directly from the "smart_app_delete_select" bus event; like the other navigation fields,
     * the event is stored unconsumed so the UI can take its content.
     */
    var navigateToDeleteConfirmSheet: Event<Unit>? by mutableStateOf(null)

    var navigateToCollectionEditUsageLimit: Event<Unit>? by mutableStateOf(null)

    /**
     * Written only by the single-app selectCollection overload and read by the delete confirmation
     * to get the rule id.
     */
    var selectedSmartApp by mutableStateOf<SmartAppSingle?>(null)

    /*========= INIT =========*/

    init {

        // Logged once per ViewModel instance, at construction.
        webEngageAnalytics.logEvent("smart_ar_select")
        // Runs for the ViewModel's lifetime, so switching child refetches without the UI calling
        // refresh.
        viewModelScope.launch {
            _currentChild.collect {
                fetchAllSmartApps()
                fetchCurrentDevice()
            }
        }

        viewModelScope.launch {
            // Bus names not listed below are ignored; the action cases run only when
            // getContentIfNotHandled returns non-null.
            universalEventHandler.universalEventBus.map { it.name to it.event }.collect { (uuid, event) ->
                when (uuid) {
                    "smart_app_always_allow_confirm" -> event.getContentIfNotHandled()?.let { _tempSmartAppSingle?.let { onAlwaysAllowStateChange(it) } }
                    "smart_app_always_block_confirm" -> event.getContentIfNotHandled()?.let { _tempSmartAppSingle?.let { onAlwaysBlockStateChange(it) } }
                    "smart_app_rule_confirm" -> event.getContentIfNotHandled()?.let { model -> }
                    "smart_app_delete_confirm" -> event.getContentIfNotHandled()?.let { selectedSmartApp?.let { onRuleDelete(it.ruleId) } }
                    "smart_app_edit_usage_limit_confirm" -> navigateToEditUsageLimit = event
                    "smart_app_always_allow_collection_confirm" -> event.getContentIfNotHandled()?.let { alwaysAllowCollection() }
                    "smart_app_always_block_collection_confirm" -> event.getContentIfNotHandled()?.let { alwaysBlockCollection() }
                    "smart_app_usage_limit_collection_confirm" -> navigateToSelectedUsageLimit = event
                    "smart_app_edit_collection_usage_limit_confirm" -> navigateToCollectionEditUsageLimit = event
                    "smart_app_collection_delete_confirm" -> event.getContentIfNotHandled()?.let { _tempSmartAppCollection?.let { onRuleCollectionDelete(it) } }
                    "smart_app_delete_select" -> navigateToDeleteConfirmSheet = event
                }
            }
        }
    }

    /*========= Public Functions =========*/

    fun refresh() {
        // Same pair of fetches the init block runs on each child change.
        fetchAllSmartApps()
        fetchCurrentDevice()
    }

    private fun fetchCurrentDevice() {
        // The platform field is only written in onSuccess.
        invoke(
            childInteractor.getCurrentDevicePlatform,
            Unit,
            onSuccess = { platform = it },
        )
    }

    /**
     * Records the tapped app in selectedSmartApp before sending its application id, so a later
     * delete confirmation knows which rule to remove.
     */
    fun selectCollection(smartAppSingle: SmartAppSingle) {
        selectedSmartApp = smartAppSingle
        invoke(
            smartAppInteractor.selectSmartAppCollection,
            smartAppSingle.application.id,
        )
    }

    /**
     * Unlike the single-app overload, this leaves selectedSmartApp untouched.
     */
    fun selectCollection(smartAppCollection: SmartAppCollection) {
        invoke(
            smartAppInteractor.selectSmartAppCollection,
            smartAppCollection.id,
        )
    }

    /**
     * MutableStateFlow drops a value equal to the current one, so setting the same text again does
     * not re-query smartApps.
     */
    fun setSearchQuery(query: String) {
        viewModelScope.launch {
            supervisorScope {
                searchQuery.emit(query)
            }
        }
    }

    /**
     * Sends the id with the negated flag, e.g. selected = true sends (id, false).
     */
    fun changeSelectState(smartAppSingle: SmartAppSingle) {
        invoke(
            smartAppInteractor.changeSmartAppSelectState,
            smartAppSingle.application.id to !smartAppSingle.selected,
        )
    }

    /**
     * Only logs analytics; the deletion itself runs on the bus confirmation.
     */
    fun onBundleDelete() {
        webEngageAnalytics.logEvent("smart_ar_remove_bundle")
    }

    /*========= Private Functions =========*/

    private fun fetchAllSmartApps() {
        // The invoke result is handed to onError, and that result to onProgress.
        onProgress(onError(invoke(smartAppInteractor.cacheAllSmartApps, Unit)))
    }

    /**
     * Toggles blocking: an app already AlwaysBlocked has its rule deleted, and any other rule
     * type, AlwaysAllowed included, gets an AlwaysBlocked rule added.
     */
    private fun onAlwaysBlockStateChange(smartAppSingle: SmartAppSingle) {
        if (smartAppSingle.ruleType == SmartAppRuleType.AlwaysBlocked) {
            invoke(
                smartAppInteractor.deleteBlackWhiteList,
                smartAppSingle.application.id,
            ).run { onError(this) }
        } else {
            invoke(
                smartAppInteractor.addBlackWhiteList,
                SmartAppBlackWhiteListParam(
                    ruleType = SmartAppRuleType.AlwaysBlocked,
                    appId = smartAppSingle.application.id,
                ),
            ).run { onError(this) }
        }
    }

    /**
     * Mirrors onAlwaysBlockStateChange: an AlwaysAllowed app has its rule deleted, and any other
     * gets an AlwaysAllowed rule added.
     */
    private fun onAlwaysAllowStateChange(smartAppSingle: SmartAppSingle) {
        if (smartAppSingle.ruleType == SmartAppRuleType.AlwaysAllowed) {
            invoke(
                smartAppInteractor.deleteBlackWhiteList,
                smartAppSingle.application.id,
            ).run { onError(this) }
        } else {
            invoke(
                smartAppInteractor.addBlackWhiteList,
                SmartAppBlackWhiteListParam(
                    ruleType = SmartAppRuleType.AlwaysAllowed,
                    appId = smartAppSingle.application.id,
                ),
            ).run { onError(this) }
        }
    }

    /**
     * Passes only the rule type, and leaves select mode once the rule is stored.
     */
    private fun alwaysAllowCollection() {
        webEngageAnalytics.logEvent("smart_ar_bundle_allow")
        onError(
            invoke(
                smartAppInteractor.addBlackWhiteListCollection,
                SmartAppRuleType.AlwaysAllowed,
                onSuccess = { setIsSelectMode(false) },
            ),
        )
    }

    private fun alwaysBlockCollection() {
        webEngageAnalytics.logEvent("smart_ar_bundle_block")
        onError(
            invoke(
                smartAppInteractor.addBlackWhiteListCollection,
                SmartAppRuleType.AlwaysBlocked,
                onSuccess = { setIsSelectMode(false) },
            ),
        )
    }

    /**
     * Uses the same delete use case as a single rule, keyed by the collection id.
     */
    private fun onRuleCollectionDelete(smartAppCollection: SmartAppCollection) {
        onError(
            invoke(
                smartAppInteractor.deleteSmartAppRule,
                smartAppCollection.id,
            ),
        )
    }

    /**
     * Receives the ruleId of selectedSmartApp, not its application id.
     */
    private fun onRuleDelete(smartAppId: String) {
        onError(
            invoke(
                smartAppInteractor.deleteSmartAppRule,
                smartAppId,
            ),
        )
    }

    /**
     * Leaves isSelectMode unchanged, so callers that exit selection set it separately.
     */
    fun unselectAll() {
        invoke(
            smartAppInteractor.unselectAllSmartApps,
            Unit,
        )
    }

    /**
     * Also used as the onSuccess callback of the collection rule actions.
     */
    fun setIsSelectMode(selectMode: Boolean) {
        isSelectMode = selectMode
    }

    /*========= Analytics events =========*/

    fun onUsageLimitCollection() {
        webEngageAnalytics.logEvent("smart_ar_bundle_limit")
    }

    /**
     * Forwards the app name to a dedicated analytics method rather than a fixed event name.
     */
    fun onSetLimit(name: String) {
        webEngageAnalytics.smartAppSetLimit(name)
    }

    fun onAlwaysBlock(name: String) {
        webEngageAnalytics.smartAppAlwaysBlock(name)
    }

    fun onAlwaysAllow(name: String) {
        webEngageAnalytics.smartAppAlwaysAllow(name)
    }

    fun onOnBoardingClick() {
        webEngageAnalytics.logEvent("smart_ar_tutorial")
    }

    /**
     * Must be called before an always-allow or always-block confirmation arrives; each call
     * overwrites the last, so the most recently saved app is the one toggled.
     */
    fun saveTempSmartApp(smartAppSingle: SmartAppSingle) {
        _tempSmartAppSingle = smartAppSingle
    }

    /**
     * Read only by the collection delete confirmation; later calls replace the earlier collection.
     */
    fun saveTempSmartAppCollection(smartAppCollection: SmartAppCollection) {
        _tempSmartAppCollection = smartAppCollection
    }
}
