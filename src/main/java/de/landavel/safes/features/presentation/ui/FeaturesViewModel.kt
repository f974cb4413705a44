/*
 * Supplies the features screen with access state and device presence derived from child data. The
 * access flow watches default-child changes and records in Compose state whether that child is a
 * student. It then forwards the features access flow and restarts it on each change. schoolLimited
 * only updates while access is being collected.
 */
package de.landavel.safes.features.presentation.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.access.domain.model.FeatureAccess
import de.landavel.safes.access.domain.usecase.interactor.AccessInteractor
import de.landavel.safes.analytics.mixpanel.MixPanelAnalyticsUtil
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.child.presentation.ChildAwareViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class FeaturesViewModel @Inject constructor(
    override val childInteractor: ChildInteractor,
    override val accessInteractor: AccessInteractor,
    private val mixPanelAnalyticsUtil: MixPanelAnalyticsUtil,
) : ChildAwareViewModel() {
    /**
     * Compose snapshot state, so UI that reads it recomposes on change; only this class can write
     * it.
     */
    var schoolLimited by mutableStateOf(false)
        private set

    // Updates schoolLimited from the default child, then switches to the features access flow
    val access: Flow<FeatureAccess> = childInteractor.childrenAndDevicesOnDefaultChanged(Unit).onEach { entries ->
        val childAndDevice = entries.firstOrNull { it.child.default }

        // False when the list is empty or no child is marked default; true only for an explicit
        // student flag.
        schoolLimited = childAndDevice?.child?.student == true
    }.transformLatest {
        emitAll(accessInteractor.featuresAccess(Unit))
    }

    /**
     * Emits true once any child has a linked device; an empty list gives false.
     */
    val hasDevice = childInteractor.childrenAndDevices(Unit).map { entries ->
        entries.any { childAndDevice ->
            childAndDevice.device != null
        }
    }

    init {
        mixPanelAnalyticsUtil.logEvent("feature_page")
    }
}
