/*
 * Pairs an event name with an Event wrapper that carries no payload.
 */
package de.landavel.safes.base.presentation.handler

import de.landavel.safes.base.domain.event.Event

class UniversalEvent(val name: String, val event: Event<Unit>)
