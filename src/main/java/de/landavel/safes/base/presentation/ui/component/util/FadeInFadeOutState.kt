/*
 * Keeps mutable fields for a fade animation: a recompose scope, a current value and an item list.
 */
package de.landavel.safes.base.presentation.ui.component.util

import androidx.compose.runtime.RecomposeScope

internal class FadeInFadeOutState<T> {
    var scope: RecomposeScope? = null
    /**
     * A fresh Any() equals no other object, so the first comparison against it always differs,
     * even when a null value is compared.
     */
    var current: Any? = Any()
    var items: List<FadeInFadeOutAnimationItem<T>> = mutableListOf()
}
