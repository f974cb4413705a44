/*
 * Shows a pairing code for a child and counts down its validity. initChild stores the child id,
 * loads the child's name and avatar, and requests a code, so it must run before generatePairCode
 * is used on its own. Each successful code restarts a 120-second countdown written to
 * remainingTime, and any earlier timer is cancelled first. addDevice exposes the interactor's
 * setup flow for the screen to collect.
 */
package de.landavel.safes.child.presentation.ui.add_device

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.child.domain.model.ChildParam
import de.landavel.safes.child.domain.model.ChildSetup
import de.landavel.safes.child.domain.model.GeneratePairCodeParam
import de.landavel.safes.child.domain.usecase.interactor.ChildInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class AddDeviceViewModel @Inject constructor(
    private val childInteractor: ChildInteractor
) : BaseViewModel() {

    private var countDownTimerJob: Job? = null
    companion object {
        /**
         * Seconds. The countdown emits 121 values, from 120 down to 0.
         */
        private const val ExpirationDuration = 120
    }

    var remainingTime by mutableStateOf(ExpirationDuration)
    /**
     * Stays empty until initChild runs, so earlier calls would send an empty id.
     */
    private var _childId: String = ""

    /**
     * Placeholder shown until the first code arrives.
     */
    var pairCode: String by mutableStateOf("------")
    var childName: String by mutableStateOf("")
    var childAvatar: String? by mutableStateOf(null)

    val addDevice: Flow<ChildSetup> = childInteractor.childSetup(Unit)

    fun initChild(childId: String) {
        _childId = childId
        getChildInfo()
        generatePairCode()
    }

    private fun getChildInfo() {
        childInteractor.getChildByChildId(ChildParam(_childId)) {
            // A missing child yields an empty name and a null avatar.
            childName = it?.name.orEmpty()
            childAvatar = it?.avatar
        }
    }

    fun generatePairCode() {
        childInteractor.generatePairCode(GeneratePairCodeParam(_childId)) {
            pairCode = it.pairCode
            // Starting the timer on each new code resets remainingTime to 120 when the user
            // regenerates.
            startCountDownTimer()
        }
            .onError()
            .onProgress()
    }

    private fun startCountDownTimer() {
        val countDownFlow = flow {
            for (timeDecrement in ExpirationDuration downTo 0) {
                emit(timeDecrement)
                delay(1000)
            }
        }
        // Cancelling first keeps two timers from writing remainingTime at the same time.
        countDownTimerJob?.cancel()

        // The job is a child of the viewModelScope job, so the timer is cancelled when the
        // ViewModel is cleared.
        val job = Job(viewModelScope.coroutineContext[Job])
        countDownTimerJob = job

        CoroutineScope(viewModelScope.coroutineContext + job).launch {
            countDownFlow.collect {
                remainingTime = it
            }
        }
    }
}
