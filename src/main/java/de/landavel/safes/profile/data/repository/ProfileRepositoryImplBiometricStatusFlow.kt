/*
 * Exposes a Flow<Boolean> as a Flow<BiometricStatus>, handing each mapping step to
 * ProfileRepositoryImplBiometricStatusCollector together with the same repository.
 */
package de.landavel.safes.profile.data.repository

import de.landavel.safes.profile.domain.model.BiometricStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileRepositoryImplBiometricStatusFlow(
    private val sourceFlow: Flow<Boolean>,
    private val repository: ProfileRepositoryImpl,
) : Flow<BiometricStatus> {
    /**
     * Cold: each call collects the source anew with a fresh mapping collector, so nothing is
     * shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<BiometricStatus>) {
        sourceFlow.collect(
            ProfileRepositoryImplBiometricStatusCollector(
                collector = collector,
                repository = repository,
            ),
        )
    }
}
