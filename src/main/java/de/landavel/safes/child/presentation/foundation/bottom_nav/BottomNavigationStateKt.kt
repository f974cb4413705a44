/*
 * Creates a BottomNavigationState once per composition position. remember has no keys, so later
 * changes to the controller or screen names are ignored.
 */
package de.landavel.safes.child.presentation.foundation.bottom_nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController

@Composable
fun rememberBottomNavigationState(
    navController: NavController,
    screen1Name: String,
    screen2Name: String,
    screen3Name: String,
    screen4Name: String,
): BottomNavigationState {
    return remember {
        BottomNavigationState(
            navController,
            screen1Name,
            screen2Name,
            screen3Name,
            screen4Name,
        )
    }
}
