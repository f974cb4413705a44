/*
 * Wraps the single map image use case as an injectable dependency.
 */
package de.landavel.safes.location.domain.usecase.interactor

import de.landavel.safes.location.domain.usecase.GetMapImage

import javax.inject.Inject

class MapsInteractor @Inject constructor(
    val getMapImage: GetMapImage,
)
