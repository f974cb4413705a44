/*
 * Closed set of call kinds as singleton objects, so a when over CallType can be exhaustive.
 */
package de.landavel.safes.amt.domain.model.call

sealed class CallType {
    object Outgoing : CallType()
    object Incoming : CallType()
    object Missed : CallType()
    object Declined : CallType()
    object Blocked : CallType()
    object LocalBlocked : CallType()
}
