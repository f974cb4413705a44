/*
 * Declares a class with no members, state or behaviour.
 */
package de.landavel.safes.base.date.util

class TimeUtil
