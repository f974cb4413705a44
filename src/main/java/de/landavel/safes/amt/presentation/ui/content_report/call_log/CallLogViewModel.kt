/*
 * Holds the phone number and the paged call report flow that a Compose screen reads. loadCallLog
 * replaces callLog with a new flow from the interactor for the current number, and retry runs it
 * again. While mobile is null, loading does nothing, and callLog keeps its previous flow, which
 * starts as an empty flow.
 */
package de.landavel.safes.amt.presentation.ui.content_report.call_log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.PagingData

import de.landavel.safes.amt.domain.model.call.CallLogParam
import de.landavel.safes.amt.domain.model.call.CallReport
import de.landavel.safes.amt.domain.usecase.interactor.AmtInteractor
import de.landavel.safes.base.presentation.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@HiltViewModel
class CallLogViewModel @Inject constructor(
    private val interactor: AmtInteractor
) :
    BaseViewModel() {

    var mobile by mutableStateOf<String?>(null)

    var callLog by mutableStateOf<Flow<PagingData<CallReport>>>(flowOf())

    fun retry() {
        loadCallLog()
    }

    fun loadCallLog() {
        // The local copy is needed because mobile is a delegated var, so Kotlin cannot smart cast
        // it to non-null.
        val mobile = mobile
        if (mobile != null) {
            callLog =
                interactor.getCallLog(CallLogParam(mobile))
        }
    }
}
