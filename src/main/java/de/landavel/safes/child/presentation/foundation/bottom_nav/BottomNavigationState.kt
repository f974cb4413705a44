/*
 * Holds the bottom bar's selected tab index as Compose state, plus an animated vertical offset.
 * hide and show slide the bar, and back derives the selection from the previous back stack route.
 */
package de.landavel.safes.child.presentation.foundation.bottom_nav

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

class BottomNavigationState(
    val navController: NavController,
    val screen1Name: String,
    val screen2Name: String,
    val screen3Name: String,
    val screen4Name: String,
) {
    /**
     * The converter lets Animatable animate Dp directly, so hide and show must run in a coroutine.
     */
    val offset = Animatable(
        0.dp,
        TwoWayConverter<Dp, AnimationVector1D>(
            { AnimationVector1D(it.value) },
            { Dp(it.value) }
        )
    )

    private val selectedState = mutableStateOf(0)
    val selected: Int
        get() = selectedState.value

    private fun setSelected(value: Int) {
        selectedState.value = value
    }

    suspend fun hide() {
        offset.animateTo(120.dp)
    }

    suspend fun show() {
        offset.animateTo(0.dp)
    }

    fun select(index: Int) {
        setSelected(index)
    }

    fun back() {
        // Reads the entry below the current one, so it finds the tab being returned to only if
        // called before popping.
        val route = navController.previousBackStackEntry?.destination?.route ?: ""
        // Prefixes are checked in order, so the first matching screen wins. With no match, the
        // selection is left unchanged.
        when {
            route.startsWith(screen1Name) -> select(0)
            route.startsWith(screen2Name) -> select(1)
            route.startsWith(screen3Name) -> select(2)
            route.startsWith(screen4Name) -> select(3)
        }
    }
}
