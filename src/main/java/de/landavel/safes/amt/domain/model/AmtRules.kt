/*
 * Bundles category rules and exception rules as two read-only lists.
 */
package de.landavel.safes.amt.domain.model

data class AmtRules(val categories: List<Category>, val exceptions: List<Exception>)
