/*
 * Groups avatar strings into two separate lists, keyed boy and girl.
 */
package de.landavel.safes.child.data.remote.model

data class GetAvatarsResponse(
    val boy: List<String>,
    val girl: List<String>
)
