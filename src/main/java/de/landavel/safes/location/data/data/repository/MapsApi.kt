/*
 * Holds the base endpoint used to request Google Maps Static API images.
 */
package de.landavel.safes.location.data.data.repository

object MapsApi {

    const val MapsStatic = "https://maps.googleapis.com/maps/api/staticmap"
}
