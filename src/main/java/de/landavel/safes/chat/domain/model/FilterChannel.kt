/*
 * Closed set of two singleton filters, so a when over them needs no else branch.
 */
package de.landavel.safes.chat.domain.model

sealed class FilterChannel {
    object Family : FilterChannel()
    object School : FilterChannel()
}
