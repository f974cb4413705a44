/*
 * Two fixed priority levels an SMS report can carry.
 */
package de.landavel.safes.amt.domain.model.sms

sealed class SmsPriority {
    object Alert : SmsPriority()
    object Normal : SmsPriority()
}
