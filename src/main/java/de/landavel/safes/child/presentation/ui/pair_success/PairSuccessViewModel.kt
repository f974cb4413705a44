/*
 * Logs the child-added analytics event when the pairing-success view model is built.
 */
package de.landavel.safes.child.presentation.ui.pair_success

import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.presentation.BaseViewModel

import javax.inject.Inject

@HiltViewModel
class PairSuccessViewModel @Inject constructor(
    webEngageAnalytics: WebEngageAnalytics
) : BaseViewModel() {

    init {
        // This runs in init, so it fires once per view model instance, not on each recomposition.
        webEngageAnalytics.logEvent("child_added")
    }
}
