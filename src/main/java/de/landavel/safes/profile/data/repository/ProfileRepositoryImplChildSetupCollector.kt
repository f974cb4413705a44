/*
 * Converts each parsed response to a domain ChildSetup with toChildSetup and passes it to the
 * wrapped collector.
 */
package de.landavel.safes.profile.data.repository

import de.landavel.safes.profile.data.model.ChildSetupStreamResponse
import de.landavel.safes.profile.data.repository.mapper.toChildSetup
import de.landavel.safes.profile.domain.model.ChildSetup
import kotlinx.coroutines.flow.FlowCollector

class ProfileRepositoryImplChildSetupCollector(
    private val collector: FlowCollector<ChildSetup>,
) : FlowCollector<ChildSetupStreamResponse?> {
    override suspend fun emit(value: ChildSetupStreamResponse?) {
        // A failed parse (null) produces no ChildSetup emission.
        val setup = value?.toChildSetup() ?: return
        // Suspends until the downstream collector has taken the value, so a slow consumer also
        // slows the source.
        collector.emit(setup)
    }
}
