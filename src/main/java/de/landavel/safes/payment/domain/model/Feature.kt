/*
 * Sealed marker shared by feature models, allowing an exhaustive when over them.
 */
package de.landavel.safes.payment.domain.model

sealed interface Feature
