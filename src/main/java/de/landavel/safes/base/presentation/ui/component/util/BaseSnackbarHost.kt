/*
 * Shows one snackbar at a time: BaseSnackbarHost reads the current data, runs a timer that
 * dismisses it after its duration, and hands it to FadeInFadeOutWithScale. That function keeps a
 * keyed list of items with their own alpha and scale animations, so a leaving snackbar fades out
 * while the new one fades in after it.
 */
package de.landavel.safes.base.presentation.ui.component.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * With these values a new snackbar waits out the fade-out, 75 plus 0 ms, before its 150 ms
 * fade-in.
 */
private const val SnackbarFadeInMillis = 150
private const val SnackbarFadeOutMillis = 75
private const val SnackbarInBetweenDelayMillis = 0

/**
 * Shows the current snackbar of hostState with the given content, fading and scaling it in and
 * out, and dismisses it when its duration has passed (Indefinite stays until dismissed).
 */
@Composable
fun BaseSnackbarHost(
    hostState: BaseSnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (BaseSnackbarData) -> Unit,
) {
    val currentSnackbarData = hostState.currentSnackbarData
    // Keyed on the data, so a new snackbar cancels the previous timer and starts its own.
    LaunchedEffect(currentSnackbarData) {
        if (currentSnackbarData != null) {
            delay(currentSnackbarData.duration.toMillis())
            currentSnackbarData.dismiss()
        }
    }
    FadeInFadeOutWithScale(
        current = currentSnackbarData,
        modifier = modifier,
        content = snackbar
    )
}

private fun SnackbarDuration.toMillis(): Long = when (this) {
    SnackbarDuration.Short -> 4000L
    SnackbarDuration.Long -> 10000L
    SnackbarDuration.Indefinite -> Long.MAX_VALUE
}

internal data class FadeInFadeOutAnimationItem<T>(
    val key: T,
    val transition: @Composable (content: @Composable () -> Unit) -> Unit
)

/**
 * The leaving snackbar fades out while the new one waits, then fades and scales in.
 */
@Composable
private fun FadeInFadeOutWithScale(
    current: BaseSnackbarData?,
    modifier: Modifier,
    content: @Composable (BaseSnackbarData) -> Unit
) {
    val state = remember { FadeInFadeOutState<BaseSnackbarData?>() }
    if (current != state.current) {
        state.current = current
        // Keys of items still on screen, plus the new data if absent; nulls are dropped, so
        // clearing the snackbar leaves only fading-out items.
        val keys = state.items.map { it.key }.toMutableList()
        if (!keys.contains(current)) {
            keys.add(current)
        }
        state.items = keys.filterNotNull().map { key ->
            FadeInFadeOutAnimationItem<BaseSnackbarData?>(key) { children ->
                val isVisible = key == current
                val duration = if (isVisible) SnackbarFadeInMillis else SnackbarFadeOutMillis
                // The delay applies only when another item is present: the first snackbar on an
                // empty host fades in at once, while one replacing another starts 75 ms later.
                val animationDelay = if (isVisible && keys.filterNotNull().size != 1) {
                    SnackbarFadeOutMillis + SnackbarInBetweenDelayMillis
                } else {
                    0
                }
                // Starting values match the direction, so a new item animates from alpha 0 and
                // scale 0.8 to full, and a leaving one from full down.
                val alpha = remember { Animatable(if (isVisible) 0f else 1f) }
                val scale = remember { Animatable(if (isVisible) 0.8f else 1f) }
                LaunchedEffect(isVisible) {
                    launch {
                        scale.animateTo(
                            if (isVisible) 1f else 0.8f,
                            tween(duration, animationDelay, FastOutSlowInEasing)
                        )
                    }
                    alpha.animateTo(if (isVisible) 1f else 0f, tween(duration, animationDelay, LinearEasing))
                    // Once faded out, only the current snackbar stays in the list
                    if (key != state.current) {
                        // Invalidating the scope stored by the Box recomposes it, so the removed
                        // item leaves the screen.
                        state.items = state.items.filterNot { it.key == key }
                        state.scope?.invalidate()
                    }
                }
                Box(
                    Modifier.graphicsLayer(
                        scaleX = scale.value,
                        scaleY = scale.value,
                        alpha = alpha.value
                    )
                ) {
                    children()
                }
            }
        }
    }
    Box(modifier) {
        // Stores the Box's recompose scope for the removal above; it is refreshed on each
        // composition.
        state.scope = currentRecomposeScope
        state.items.forEach { (item, transition) ->
            key(item) {
                transition {
                    // Null keys are filtered out when the list is built, so item is not null here.
                    content(item!!)
                }
            }
        }
    }
}
