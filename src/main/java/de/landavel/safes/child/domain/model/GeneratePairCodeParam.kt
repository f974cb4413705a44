/*
 * Input for pair code generation, naming the child by id.
 */
package de.landavel.safes.child.domain.model

data class GeneratePairCodeParam(
    val childId: String
)
