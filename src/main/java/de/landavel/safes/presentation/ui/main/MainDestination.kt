package de.landavel.safes.presentation.ui.main

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

/**
 * Main screen host. It also sends the user to PIN creation whenever no PIN code is set.
 */
class MainDestination(
    private val viewModel: MainViewModel,
    private val navController: NavHostController,
    private val webEngageDeepLink: String?,
    private val onFinish: () -> Unit,
    private val context: Context
) {

    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Starts as true so the redirect below cannot fire before the view model's first real
        // value arrives.
        val hasPinCode by viewModel.hasPinCode.collectAsState(initial = true)

        // Without a PIN code, replace this screen with the PIN creation screen
        LaunchedEffect(hasPinCode) {
            // Keyed on hasPinCode, so this runs again whenever the value changes, not only on
            // first composition.
            if (!hasPinCode) {
                navController.popBackStack()
                navController.navigate(screen = AppScreen.Screen.createPinCode)
            }
        }

        // Starts as true so the link below is not followed before the lock's first real value:
        // main can show for a moment before the lock has loaded.
        val isAppLocked by viewModel.isAppLocked.collectAsState(initial = true)

        // A chat push's link (see MainActivity) opens its conversation over main, once unlocked.
        LaunchedEffect(isAppLocked, viewModel.conversationLink) {
            val link = viewModel.conversationLink
            if (!isAppLocked && link != null) {
                viewModel.conversationLink = null
                navController.navigate(link)
            }
        }

        MainScreen(
            appNavController = navController,
            onAddChildClicked = { },
            navigateToPayment = { navigateToPayment(context) },
            navigateToFamilyChat = { navController.navigate(screen = AppScreen.Screen.familyMessages) },
            navigateToSchoolChat = { navController.navigate(screen = AppScreen.Screen.schoolMessages) },
            navigateToSchoolFamilyChat = { navController.navigate(screen = AppScreen.Screen.familySchoolMessages) },
            webEngageDeepLink = webEngageDeepLink,
            finish = onFinish
        )
    }
}
