/*
 * Holds the Compose-observable state for a screen that lists a child's app-monitoring categories
 * and word exceptions. It sends block/allow changes and exception deletions through AmtInteractor.
 * getAmtRules collects the current child flow and reloads both lists on each emission. On success,
 * the toggle and delete methods change one item, then clear and refill the list so observers see a
 * structural change. Deletion runs only when the universal event bus delivers an event named
 * "amt_delete_exception_confirm", and it acts on deleteCandidateItem, which must be set before
 * that event arrives.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.amt.domain.model.AmtRules
import de.landavel.safes.amt.domain.model.BlockState
import de.landavel.safes.amt.domain.model.Category
import de.landavel.safes.amt.domain.model.DeleteExceptionParam
import de.landavel.safes.amt.domain.model.Exception
import de.landavel.safes.amt.domain.model.ToggleCategoryBlockStateParam
import de.landavel.safes.amt.domain.model.ToggleExceptionBlockStateParam
import de.landavel.safes.amt.domain.usecase.interactor.AmtInteractor
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class AppMonitoringConfigurationViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val interactor: AmtInteractor,
    private val webEngageAnalytics: WebEngageAnalytics,
    private val universalEventHandler: UniversalEventHandler
) : ChildAwareViewModel() {

    /**
     * Compose observes additions and removals on these snapshot lists, so each blockState write
     * below is followed by a clear-and-refill to notify readers.
     */
    var categories = mutableStateListOf<Category>()
    var exceptions = mutableStateListOf<Exception>()
    var selectedTabIndex by mutableStateOf(0)

    var categoryBlockChangeLoading: Boolean by mutableStateOf(false)
    var exceptionBlockChangeLoading: Boolean by mutableStateOf(false)

    /**
     * Read by deleteException when the confirm event arrives. If it is still null at that point,
     * no delete request is made.
     */
    var deleteCandidateItem by mutableStateOf<Exception?>(null)

    private val _currentChild: Flow<ChildAndDeviceId> = childInteractor.currentChildAndDevice(Unit)

    init {
        viewModelScope.launch {
            // Deletion proceeds only when getContentIfNotHandled yields non-null content, because
            // of the cast to Unit? and the null-safe run.
            universalEventHandler.universalEventBus.collect { dialogResult ->
                if (dialogResult.name == "amt_delete_exception_confirm") {
                    (dialogResult.event.getContentIfNotHandled() as Unit?)?.run { deleteException() }
                }
            }
        }
    }

    fun selectTab(index: Int) {
        selectedTabIndex = index
    }

    private var refreshJob: Job? = null
    fun getAmtRules() {
        // Cancelling the previous job stops its collection of the child flow, so repeated calls
        // leave one collector instead of several, each reloading rules.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // Each emission of the current child starts a new rules request, so a change of child
            // reloads both lists.
            _currentChild.collect {
                interactor.getAmtRules
                    .invoke(Unit) { rules -> onAmtRuleResult(rules) }
                    .onError()
            }
        }
    }

    private fun onAmtRuleResult(rules: AmtRules) {
        // Clearing before adding makes the lists hold exactly the latest response rather than
        // accumulating entries across reloads.
        exceptions.clear()
        categories.clear()
        exceptions.addAll(rules.exceptions)
        categories.addAll(rules.categories)
    }

    fun categoryLockChange(item: Category, isBlocked: Boolean) {
        webEngageAnalytics.amtCategoryBlockStatus(item.name, isBlocked)

        interactor.toggleCategoryBlockState
            .invoke(
                ToggleCategoryBlockStateParam(name = item.name, isBlocked = isBlocked)
            ) {
                // The item is found by equality. If none matches, no state changes, but the list
                // is still refilled.
                categories.firstOrNull { it == item }?.blockState =
                    if (isBlocked) BlockState.Blocked else BlockState.Allowed

                // The MutableList used by mutableStateListOf() does not come with a
                // setList() method: Workaround
                val tmpList = categories.toMutableList()
                categories.clear()
                categories.addAll(tmpList)
            }
            .onProgressChanged { categoryBlockChangeLoading = it }
    }

    fun exceptionLockChange(item: Exception, blockState: BlockState) {
        interactor.toggleExceptionBlockState
            .invoke(
                ToggleExceptionBlockStateParam(
                    word = item.word,
                    blockState = blockState
                )
            ) {
                // The stored state is the opposite of the passed blockState: passing Allowed
                // stores Blocked, and passing Blocked stores Allowed.
                exceptions.firstOrNull { it == item }?.blockState = when (blockState) {
                    BlockState.Allowed -> BlockState.Blocked
                    BlockState.Blocked -> BlockState.Allowed
                }
                // The MutableList used by mutableStateListOf() does not come with a
                // setList() method: Workaround
                val tmpList = exceptions.toMutableList()
                exceptions.clear()
                exceptions.addAll(tmpList)
            }
            .onProgressChanged { exceptionBlockChangeLoading = it }
    }

    private fun deleteException() {
        // Logged for every confirm event, before the null check on deleteCandidateItem.
        webEngageAnalytics.logEvent("app_monitor_remove_exception")
        deleteCandidateItem?.run {
            interactor.deleteException.invoke(DeleteExceptionParam(word = word)) {
                // Inside run, this is deleteCandidateItem. remove drops the first element equal to
                // it.
                exceptions.remove(this)
                val tmpList = exceptions.toMutableList()
                exceptions.clear()
                exceptions.addAll(tmpList)
            }.onError()
        }
    }
}
