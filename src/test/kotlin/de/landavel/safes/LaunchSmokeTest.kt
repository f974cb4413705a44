package de.landavel.safes

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import de.landavel.safes.presentation.ui.main.MainActivity
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchSmokeTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test fun launches() {
        compose.waitForIdle()
        Thread.sleep(2000)
        compose.waitForIdle()
        println(compose.onRoot(useUnmergedTree = false).printToString(maxDepth = 30))
    }
}
