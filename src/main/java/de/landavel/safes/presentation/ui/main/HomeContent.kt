package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.home.presentation.ui.home.HomeScreen

/**
 * Holds the callbacks and the dirty values from the enclosing screen so the home destination can
 * hand them on to HomeScreen.
 */
internal class HomeContent(
    private val navigateToPayment: () -> Unit,
    private val finish: () -> Unit,
    private val navigateToFamilyChat: () -> Unit,
    private val navigateToSchoolChat: () -> Unit,
    private val navigateToSchoolFamilyChat: () -> Unit,
    private val dirty: Int,
    private val dirty1: Int,
    private val mainNavController: NavHostController,
) : (NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // The trace start and end are each guarded by the same check, so they stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                -373828603,
                changed,
                -1,
                "de.landavel.safes.presentation.ui.main.MainContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:227)",
            )
        }
        // Fresh navigation callbacks are built on every call, all bound to the same main
        // controller.
        val navigateToLiveLocation = NavigateToLiveLocation(mainNavController)
        val navigateToSafeSearchActivityReport =
            NavigateToSafeSearchActivityReport(mainNavController)
        val navigateToWebActivity = NavigateToWebActivity(mainNavController)
        val navigateToContentReport = NavigateToContentReport(mainNavController)
        val navigateToSmartScreen = NavigateToSmartScreen(mainNavController)
        val navigateToPayment = this.navigateToPayment
        val finish = this.finish
        val navigateToFamilyChat = this.navigateToFamilyChat
        val navigateToSchoolChat = this.navigateToSchoolChat
        val navigateToSchoolFamilyChat = this.navigateToSchoolFamilyChat
        val dirty = this.dirty
        val dirty1 = this.dirty1
        // The changed value copies bit groups of dirty and dirty1 into new positions. For example,
        // a dirty of 0x2000 shifted left by 3 gives 0x10000, which passes the 0x70000 mask.
        HomeScreen(
            navigateToLiveLocation,
            navigateToSafeSearchActivityReport,
            navigateToWebActivity,
            navigateToContentReport,
            navigateToSmartScreen,
            navigateToPayment,
            finish,
            navigateToFamilyChat,
            navigateToSchoolChat,
            navigateToSchoolFamilyChat,
            null,
            composer,
            (dirty shl 3 and 0x70000) or
                (dirty1 shl 6 and 0x380000) or
                (dirty1 shl 21 and 0x1c00000) or
                (dirty1 shl 21 and 0xe000000) or
                (dirty1 shl 21 and 0x70000000),
            0,
            1024,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
