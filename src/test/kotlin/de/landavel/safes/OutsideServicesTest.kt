/*
 * Checks that a WebEngage push, once received and clicked, starts an ACTION_VIEW intent carrying
 * its cta_action link, and that the link resolves to MainActivity. Robolectric's shadow of the
 * application records the started activity instead of running it.
 */
package de.landavel.safes

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.webengage.sdk.android.WebEngage
import de.landavel.safes.presentation.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Outside services as the app joins them: a WebEngage push click reaches the app's deep-link handling. */
@RunWith(RobolectricTestRunner::class)
class OutsideServicesTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)

    @Test fun webEngagePushClickOpensItsDeepLinkInTheApp() {
        // Lets the activity and app start-up settle before the push arrives.
        compose.waitForIdle()
        WebEngage.get().receive(mapOf("source" to "webengage", "id" to "n1", "title" to "Report", "message" to "Ready",
            "cta_action" to "safes://web-engage/amt"))
        assertTrue(WebEngage.get().clickNotification(driver.app, "n1"))
        val opened = shadowOf(driver.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("safes://web-engage/amt", opened.dataString)
        // Resolving through the package manager checks that the manifest's intent filters route
        // this link to MainActivity.
        assertEquals(MainActivity::class.java.name, driver.app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }
}
