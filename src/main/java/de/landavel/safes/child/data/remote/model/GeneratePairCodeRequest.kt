/*
 * Holds the child identifier for which a pairing code is requested.
 */
package de.landavel.safes.child.data.remote.model

data class GeneratePairCodeRequest(
    val childId: String
)
