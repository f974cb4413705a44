/*
 * Bundles the child location use cases into one holder that injection builds, so a consumer needs
 * only this one dependency.
 */
package de.landavel.safes.location.domain.usecase.interactor

import de.landavel.safes.location.domain.usecase.ActivateChildLiveLocation
import de.landavel.safes.location.domain.usecase.ChildLastLocationStream
import de.landavel.safes.location.domain.usecase.CurrentChildLatestLocation
import de.landavel.safes.location.domain.usecase.GetChildLastLocation
import de.landavel.safes.location.domain.usecase.GetChildLocationHistory

import javax.inject.Inject

/**
 * Use cases are exposed directly rather than wrapped, so adding one means adding a constructor
 * parameter, which the injector then supplies.
 */
class LocationInteractor @Inject constructor(
    val activateChildLiveLocation: ActivateChildLiveLocation,
    val getChildLocationHistory: GetChildLocationHistory,
    val getChildLastLocation: GetChildLastLocation,
    val childLastLocationStream: ChildLastLocationStream,
    val currentChildLatestLocation: CurrentChildLatestLocation,
)
