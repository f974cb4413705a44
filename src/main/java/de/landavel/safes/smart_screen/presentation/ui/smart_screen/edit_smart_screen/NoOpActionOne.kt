/*
 * A single shared object that does nothing when it is invoked.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.edit_smart_screen

private object NoOpActionOne : () -> Unit {
    override fun invoke() = Unit
}
