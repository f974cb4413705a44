/*
 * Marker interface with no members for tagging domain model types.
 */
package de.landavel.safes.base.domain.model

interface DomainModel
