/*
 * Accepts any string and does nothing with it.
 */
package de.landavel.safes.base.presentation.ui.component

internal object BaseTextFieldPreview1 : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
