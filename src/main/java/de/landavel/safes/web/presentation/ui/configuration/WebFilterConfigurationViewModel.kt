/*
 * Holds the web filter screen's state for the current child: exceptions and categories as Compose
 * snapshot lists, plus loading flags, the pending delete candidate and the selected tab. refresh()
 * subscribes to the current child flow and reloads the rule on each emission, replacing both
 * lists. Toggle and delete calls go through WebInteractor; on success they change the local item
 * and then re-insert the list contents. Deletion runs only when the shared event bus delivers the
 * "web_filter_delete_exception_confirm" event, and it acts on whatever deleteCandidateItem holds
 * at that moment.
 */
package de.landavel.safes.web.presentation.ui.configuration

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import de.landavel.safes.access.domain.model.WebFilterAccess
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.web.domain.model.BlockState
import de.landavel.safes.web.domain.model.DeleteWebExceptionParam
import de.landavel.safes.web.domain.model.ToggleCategoryBlockStateParam
import de.landavel.safes.web.domain.model.ToggleWebExceptionBlockStateParam
import de.landavel.safes.web.domain.model.WebCategory
import de.landavel.safes.web.domain.model.WebException
import de.landavel.safes.web.domain.model.WebRule
import de.landavel.safes.web.domain.usecase.interactor.WebInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebFilterConfigurationViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val interactor: WebInteractor,
    private val eventHandler: UniversalEventHandler,
    private val webEngageAnalytics: WebEngageAnalytics
) : ChildAwareViewModel() {

    val exceptions = mutableStateListOf<WebException>()
    val categories = mutableStateListOf<WebCategory>()
    var categoryBlockChangeLoading by mutableStateOf(false)
    var exceptionBlockChangeLoading by mutableStateOf(false)
    /**
     * Must be set before the confirm event arrives; while it is null, deleteException does
     * nothing.
     */
    var deleteCandidateItem: WebException? by mutableStateOf(null)
    var selectedTabIndex by mutableStateOf(0)

    private val _currentChild: Flow<ChildAndDeviceId> = childInteractor.currentChildAndDevice(Unit)

    val webFilterAccess: LiveData<WebFilterAccess> = accessInteractor.webFilterAccess(Unit).toLiveData()

    init {
        viewModelScope.launch {
            // This collection lasts as long as viewModelScope; any event whose name is not the
            // delete confirmation is ignored.
            eventHandler.universalEventBus.collect {
                when (it.name) {
                    "web_filter_delete_exception_confirm" -> { deleteException() }
                }
            }
        }
    }

    fun selectTab(index: Int) {
        this.selectedTabIndex = index
    }

    private var refreshJob: Job? = null
    fun refresh() {
        // Cancelling the previous collection stops repeated refresh calls from stacking
        // subscriptions, which would fetch the rule several times per child change.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            _currentChild.collect {
                getRules()
            }
        }
    }

    private fun getRules() {
        interactor.getRule(Unit) { onGetRuleResult(it) }
            .onProgress()
            .onError()
    }

    private fun onGetRuleResult(rule: WebRule) {
        // Clearing before adding replaces the contents wholesale, so a rule with no exceptions or
        // categories leaves the matching list empty.
        exceptions.clear()
        categories.clear()
        exceptions.addAll(rule.exceptionWebs)
        categories.addAll(rule.categories)
    }

    fun exceptionLockChanged(item: WebException, blockState: BlockState) {
        interactor.toggleExceptionBlockState(
            ToggleWebExceptionBlockStateParam(
                item.domain, blockState
            )
        ) {
            // Matching uses equals, so whether an item is found depends on WebException equality;
            // if none matches, only the re-insert below runs.
            exceptions.firstOrNull { it == item }?.let {
                // The stored state becomes the opposite of the blockState argument: passing
                // Allowed stores Blocked, and passing Blocked stores Allowed.
                it.blockState = when (blockState) {
                    BlockState.Allowed -> BlockState.Blocked
                    BlockState.Blocked -> BlockState.Allowed
                }
            }
            // Re-insert the items so observers pick up the changed block state
            val list = exceptions.toMutableList()
            exceptions.clear()
            exceptions.addAll(list)
        }.onError().onProgressChanged {
            exceptionBlockChangeLoading = it
        }
    }

    private fun deleteException() {
        // The candidate is read when the event is handled, not when it was chosen.
        deleteCandidateItem?.let { item ->
            interactor.deleteDomainException(DeleteWebExceptionParam(item.domain)) {
                // Removal goes by equality, and only after the server call succeeds.
                exceptions.remove(item)
                val list = exceptions.toMutableList()
                exceptions.clear()
                exceptions.addAll(list)
            }.onError()
        }
    }

    fun categoryLockChanged(item: WebCategory, blocked: Boolean) {
        // The analytics event is recorded before the request, whether or not the toggle later
        // succeeds.
        webEngageAnalytics.webFilterCategoryBlockStatus(item.name, blocked)
        interactor.toggleCategoryBlockState(
            ToggleCategoryBlockStateParam(
                item.name, blocked
            )
        ) {
            categories.firstOrNull { it == item }?.let {
                // Unlike the exception toggle, this maps the argument directly: true stores
                // Blocked and false stores Allowed.
                it.blockState = if (blocked) {
                    BlockState.Blocked
                } else {
                    BlockState.Allowed
                }
            }
            // Re-insert the items so observers pick up the changed block state
            val list = categories.toMutableList()
            categories.clear()
            categories.addAll(list)
        }.onError().onProgressChanged {
            categoryBlockChangeLoading = it
        }
    }

}
