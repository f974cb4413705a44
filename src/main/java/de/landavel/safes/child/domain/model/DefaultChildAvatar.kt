/*
 * Holds avatar strings in two separate lists, boyAvatars and girlAvatars.
 */
package de.landavel.safes.child.domain.model

data class DefaultChildAvatar(
    val boyAvatars: List<String>,
    val girlAvatars: List<String>,
)
