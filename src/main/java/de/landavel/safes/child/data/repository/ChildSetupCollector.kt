/*
 * Maps each parsed setup response to a ChildSetup domain object and forwards it downstream. It is
 * the last stage after ChildSetupStreamResponseCollector.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.data.remote.model.ChildSetupStreamResponse
import de.landavel.safes.child.data.repository.mapper.toChildSetup

class ChildSetupCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<de.landavel.safes.child.domain.model.ChildSetup>,
) : kotlinx.coroutines.flow.FlowCollector<ChildSetupStreamResponse?> {
    override suspend fun emit(value: ChildSetupStreamResponse?) {
        // The non-null cast throws on a null value. Collection then ends with that exception,
        // including for payloads the parsing stage turned into null.
        collector.emit((value as ChildSetupStreamResponse).toChildSetup())
    }
}
