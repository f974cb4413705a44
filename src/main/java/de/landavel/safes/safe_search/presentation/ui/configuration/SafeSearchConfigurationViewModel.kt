/*
 * Holds the safe search exception and category lists as Compose state for the current child. After
 * refresh() is called, the lists reload whenever the current child-and-device flow emits. Toggles
 * and deletions go through SafeSearchInteractor, and on success the lists are patched locally
 * instead of reloaded. Each patch clears and re-adds the list so observers see a change even when
 * only an element's field changed. Deletion takes two steps: the UI sets deleteCandidateItem, and
 * the request runs only when the universal event bus delivers the confirm event.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import de.landavel.safes.access.domain.model.SafeSearchAccess
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import de.landavel.safes.safe_search.domain.model.BlockState
import de.landavel.safes.safe_search.domain.model.Category
import de.landavel.safes.safe_search.domain.model.DeleteExceptionParam
import de.landavel.safes.safe_search.domain.model.Exception
import de.landavel.safes.safe_search.domain.model.SearchRule
import de.landavel.safes.safe_search.domain.model.ToggleCategoryBlockStateParam
import de.landavel.safes.safe_search.domain.model.ToggleExceptionBlockStateParam
import de.landavel.safes.safe_search.domain.usecase.interactor.SafeSearchInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class SafeSearchConfigurationViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val interactor: SafeSearchInteractor,
    private val eventHandler: UniversalEventHandler,
    private val webEngageAnalytics: WebEngageAnalytics
) : ChildAwareViewModel() {
    /**
     * Holds the collector started by refresh(). Cancelling it before relaunching keeps one
     * collection of the child flow alive; otherwise each call would add another collector, and
     * every emission would trigger getRules once per collector.
     */
    private var refreshJob: Job? = null

    val exceptions = mutableStateListOf<Exception>()
    val categories = mutableStateListOf<Category>()

    var categoryBlockChangeLoading: Boolean by mutableStateOf(false)
    var exceptionBlockChangeLoading: Boolean by mutableStateOf(false)
    /**
     * The UI sets this before confirmation. deleteException does nothing while it is null, and
     * nothing here clears it after a deletion.
     */
    var deleteCandidateItem: Exception? by mutableStateOf(null)
    var selectedTabIndex: Int by mutableStateOf(0)

    private val _currentChild: Flow<ChildAndDeviceId> = childInteractor.currentChildAndDevice(Unit)
    val safeSearchAccess: LiveData<SafeSearchAccess> = accessInteractor.safeSearchAccess(Unit).toLiveData()

    init {
        viewModelScope.launch {
            // This collector runs for the life of viewModelScope, and events with any other name
            // are ignored.
            eventHandler.universalEventBus.collect {
                when (it.name) {
                    "safe_search_delete_exception_confirm" -> deleteException()
                }
            }
        }
    }

    fun selectTab(index: Int) {
        selectedTabIndex = index
    }

    fun refresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // Each emission, such as a change of child, fetches the rules again. collect does not
            // return while the flow stays open.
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

    private fun onGetRuleResult(rule: SearchRule) {
        // Both lists are replaced wholesale, so items loaded for a previously selected child do
        // not survive.
        exceptions.clear()
        categories.clear()

        exceptions.addAll(rule.exceptions)
        categories.addAll(rule.categories)
    }

    fun exceptionLockChanged(item: Exception, blockState: BlockState) {
        interactor.toggleExceptionBlockState(
            ToggleExceptionBlockStateParam(item.word, blockState)
        ) {
            val found = exceptions.firstOrNull { it == item }

            if (found != null) {
                // The local item is set to the inverse of the blockState argument, so passing
                // Allowed leaves the item Blocked.
                val newBlockState = when (blockState) {
                    BlockState.Allowed -> BlockState.Blocked

                    BlockState.Blocked -> BlockState.Allowed
                }

                found.blockState = newBlockState
            }
            // Re-adding the items makes the state list notify its observers
            val newList = exceptions.toMutableList()
            exceptions.clear()
            exceptions.addAll(newList)
        }
            .onError()
            .onProgressChanged { exceptionBlockChangeLoading = it }
    }

    private fun deleteException() {
        val item = deleteCandidateItem ?: return

        interactor.deleteException(DeleteExceptionParam(item.word)) {
            exceptions.remove(item)
            val newList = exceptions.toMutableList()
            exceptions.clear()
            exceptions.addAll(newList)
        }
            .onError()
    }

    fun categoryLockChanged(item: Category, blocked: Boolean) {
        // Analytics is logged before the request, so the attempt is recorded even if the toggle
        // then fails.
        webEngageAnalytics.safeSearchCategoryBlockStatus(item.name, blocked)
        interactor.toggleCategoryBlockState(ToggleCategoryBlockStateParam(item.name, blocked)) {
            // Unlike exceptions, the category's new state follows the blocked argument directly:
            // true gives Blocked and false gives Allowed.
            categories.firstOrNull { it == item }
                ?.blockState = if (blocked) BlockState.Blocked else BlockState.Allowed
            val newList = categories.toMutableList()
            categories.clear()
            categories.addAll(newList)
        }
            .onError()
            .onProgressChanged { categoryBlockChangeLoading = it }
    }

    /**
     * This only logs the event; the deletion waits for the confirm event handled in init.
     */
    fun onDeleteExceptionClick(){
        webEngageAnalytics.logEvent("safe_search_remove_exception")
    }
}
