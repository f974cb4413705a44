/*
 * Pairs an event name with a String payload wrapped in an Event.
 */
package de.landavel.safes.base.presentation.handler

import de.landavel.safes.base.domain.event.Event

class UniversalEventWithData(val name: String, val event: Event<String>)
