/*
 * Describes one web activity: its type, the searched text, and whether it was blocked.
 */
package de.landavel.safes.home.presentation.ui.home.model

import de.landavel.safes.web.domain.model.WebActivityType

data class WebActivityInfo(
    val type: WebActivityType,
    val searchedContent: String,
    val blocked: Boolean
)
