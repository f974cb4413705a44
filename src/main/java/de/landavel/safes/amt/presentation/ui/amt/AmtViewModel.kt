/*
 * Backs a Compose screen with observable state for an app-blocking feature of the currently
 * selected child. Initialization starts a pipeline: each non-null emission of the current child
 * flow reloads the child name, device platform, blocking status and controlled-app list, each call
 * writing its own state fields. The refresh counter restarts that pipeline on demand. The UI reads
 * the state fields and calls the public methods for selecting an app, toggling blocking and
 * refreshing.
 */
package de.landavel.safes.amt.presentation.ui.amt

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.amt.domain.model.ToggleAmtBlockStatusParam
import de.landavel.safes.amt.domain.usecase.interactor.AmtInteractor
import de.landavel.safes.amt.presentation.ui.content_report.component.MediaItemData
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.child.domain.model.Platform
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class AmtViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val interactor: AmtInteractor,
    private val webEngageAnalytics: WebEngageAnalytics
) : ChildAwareViewModel() {

    var amtEnabled: Boolean by mutableStateOf(false)
    var toggleBlockStateLoading: Boolean by mutableStateOf(false)
    var controlledApps = mutableStateListOf<MediaItemData>()
    var selectedMedia: MediaItemData? by mutableStateOf(null)
    var getControlledAppsError: Boolean by mutableStateOf(false)
    var currentChildDevicePlatform: Platform? by mutableStateOf(null)
    var gettingCurrentChildDevicePlatformLoading: Boolean by mutableStateOf(false)
    var currentChildName: String by mutableStateOf("")
    var getAmtStateError: Boolean by mutableStateOf(false)

    /**
     * Only its changes matter, not its value; a state flow drops a value equal to the current one,
     * so refresh() increments it to guarantee a new emission.
     */
    private val _refresh = MutableStateFlow(0)

    private val _currentChild = childInteractor.currentChildAndDevice(Unit)

    init {
        viewModelScope.launch {
            // flatMapLatest drops the previous subscription to the child flow on each refresh
            // tick, so the child flow is collected afresh from its current value.
            _refresh.flatMapLatest {
                _currentChild
                    .filterNotNull()
            }.collect {
                childInteractor.getCurrentChild(Unit) {
                    currentChildName = it?.name.orEmpty()
                }
                // These loads are started one after another without waiting, so their results can
                // arrive in any order.
                loadCurrentChildDevicePlatform()

                getAmtStatus()
                getControlledApps()
            }
        }
    }

    private fun loadCurrentChildDevicePlatform() {
        childInteractor.getCurrentDevicePlatform(Unit) {
            currentChildDevicePlatform = it
        } onProgressChanged {
            gettingCurrentChildDevicePlatformLoading = it
        }
    }

    private fun getAmtStatus() {
        // The success lambda clears a previous error before storing the status, so a retry after a
        // failure hides the error state.
        onProgress(
            interactor.getAmtStatus(
                param = Unit,
                onError = {
                    getAmtStateError = true
                }
            ) {
                getAmtStateError = false
                amtEnabled = it.enabled
            })
    }

    fun mediaItemSelectedChanged(item: MediaItemData) {
        // Tapping an already selected item does nothing, so there is always at most one selected
        // item.
        if (!item.isSelected) {
            // make this item the only selected one
            controlledApps.find { it == item }?.isSelected = !item.isSelected
            controlledApps
                .filter {
                    it != item
                }.forEach {
                    it.isSelected = false
                }

            val newList = controlledApps.toMutableList()// to refresh view
            controlledApps.clear()
            controlledApps.addAll(newList)
            // The fallback to the first element throws if the list is empty.
            selectedMedia = controlledApps.find { it.isSelected } ?: controlledApps[0]
        }
    }

    private fun getControlledApps() {
        onProgress(
            onError(
                interactor.getAmtControlledApps(
                    param = Unit,
                    onError = {
                        getControlledAppsError = true
                    }
                ) {
                    getControlledAppsError = false

                    // Each app becomes a new item. For apps [A, B, C], A is selected and shown,
                    // and B and C are unselected.
                    with(controlledApps) {
                        clear()
                        // With an empty result the list is left cleared, and selectedMedia keeps
                        // whatever it held before.
                        if (it.apps.isNotEmpty()) {
                            it.apps.forEachIndexed { index, app ->
                                add(
                                    MediaItemData(
                                        name = app.name,
                                        isSelected = index == 0,
                                        type = app.type,
                                        appInstallStatus = app.appInstallStatus,
                                        platform = it.devicePlatform
                                    )
                                )
                            }

                            selectedMedia = controlledApps[0]
                        }
                    }
                })
        )
    }

    fun toggleAmtBlockStatus(isActive: Boolean) {
        // The analytics event is sent before the request, whatever the request's outcome.
        webEngageAnalytics.amtActivation(isActive)
        interactor
            .toggleAmtBlockStatus(param = ToggleAmtBlockStatusParam(isActive)) {
                // On success this flips the local flag instead of assigning isActive, so it relies
                // on the flag matching the screen's state when the toggle was made.
                amtEnabled = !amtEnabled
            } onProgressChanged {
                toggleBlockStateLoading = it
            }
    }

    fun refresh() {
        _refresh.value += 1
    }
}
