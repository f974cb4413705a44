/*
 * Callback contract with one hook for the app opening and one for it closing.
 */
package de.landavel.safes

interface AppLifecycleListener {
    fun onAppOpen()
    fun onAppClose()
}
