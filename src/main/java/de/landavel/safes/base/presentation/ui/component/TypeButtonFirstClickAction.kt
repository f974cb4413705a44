/*
 * Returns a click handler that forwards to onClick only if enabled was true when the handler was
 * built.
 */
package de.landavel.safes.base.presentation.ui.component

private fun TypeButtonFirstClickAction(
    enabled: Boolean,
    onClick: () -> Unit
): () -> Unit = {
    if (enabled)
        onClick()
}
