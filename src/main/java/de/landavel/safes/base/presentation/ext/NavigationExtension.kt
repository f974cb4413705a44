package de.landavel.safes.base.presentation.ext

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import de.landavel.safes.base.presentation.AppScreen
import de.landavel.safes.base.presentation.Arg

private val AppScreen<*>.screenName: String
    get() = when (this) {
        is AppScreen.Screen -> name
        is AppScreen.Dialog -> name
        is AppScreen.BottomSheet -> name
    }

private val AppScreen<*>.screenArgs: Array<out Arg<*>>
    get() = when (this) {
        is AppScreen.Screen -> args
        is AppScreen.Dialog -> args
        is AppScreen.BottomSheet -> args
    }

/**
 * The route pattern: the name, then every argument as an optional query parameter, e.g.
 * "location?type={type}". A screen without arguments is routed by its bare name.
 */
private val AppScreen<*>.route: String
    get() = screenName + screenArgs.joinToString("&", prefix = "?") { "${it.key}={${it.key}}" }
        .takeIf { screenArgs.isNotEmpty() }.orEmpty()

private val AppScreen<*>.navArguments
    get() = screenArgs.map { arg ->
        navArgument(arg.key) {
            type = arg.type
            // String arguments may come as the text "null", which Navigation reads as a null value.
            nullable = arg.type.isNullableAllowed
            defaultValue = arg.defaultValue
        }
    }

/**
 * The values fill the screen's arguments in their declared order; a null or missing value leaves
 * the argument at its default.
 */
fun NavController.navigate(
    screen: AppScreen<*>,
    vararg args: Any?,
    navOptionsBuilder: NavOptionsBuilder.() -> Unit = {},
) {
    val query = screen.screenArgs.zip(args)
        .filter { (_, value) -> value != null }
        .joinToString("&") { (arg, value) -> "${arg.key}=${Uri.encode(value.toString())}" }
    navigate(screen.screenName + if (query.isEmpty()) "" else "?$query", navOptionsBuilder)
}

fun NavController.navigate(screen: AppScreen<*>, navOptionsBuilder: NavOptionsBuilder.() -> Unit) =
    navigate(screen, args = emptyArray(), navOptionsBuilder = navOptionsBuilder)

fun NavOptionsBuilder.popUpTo(screen: AppScreen<*>, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) =
    popUpTo(screen.route, popUpToBuilder)

fun NavGraphBuilder.composable(
    screen: AppScreen.Screen,
    deepLinks: List<String> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = composable(
    route = screen.route,
    arguments = screen.navArguments,
    deepLinks = deepLinks.map { navDeepLink { uriPattern = it } },
    content = content,
)

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.bottomSheet(
    route: AppScreen.BottomSheet,
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) = bottomSheet(route = route.route, arguments = route.navArguments, content = content)

/**
 * Hands data back to the previous entry, read there through observeData.
 */
fun <T> NavController.setData(key: String, data: T) {
    previousBackStackEntry?.savedStateHandle?.set(key, data)
}

fun <T> NavController.observeData(key: String): LiveData<T>? =
    currentBackStackEntry?.savedStateHandle?.getLiveData(key)
