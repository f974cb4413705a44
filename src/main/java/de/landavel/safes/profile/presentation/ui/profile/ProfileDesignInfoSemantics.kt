/*
 * Attaches a constraint layout measurer to a node's semantics as its design info provider. The
 * suppressions let the file reach members that are not visible outside the constraintlayout
 * library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package de.landavel.safes.profile.presentation.ui.profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ProfileDesignInfoSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Set the DesignInfoProvider to the measurer
        semantics.designInfoProvider = measurer
    }
}
