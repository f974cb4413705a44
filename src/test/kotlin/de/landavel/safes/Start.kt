/*
 * The launched activity drives everything: the empty compose rule only finds whatever Compose
 * content that activity sets. The optional sign-in calls the view models directly, with local
 * helpers in place of AppDriver. The run then waits, dumps the semantics tree and draws the window
 * into a bitmap.
 */
package de.landavel.safes

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import de.landavel.safes.authentication.presentation.ui.sign_in.check_password.CheckPasswordViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.create_pin_code.CreatePinCodeViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, its host here (not part of the test run; see README):
 * starts the backend stand-in, launches MainActivity from its launcher intent (or from the deep
 * link in -Dstart.link) with the real App, prints what the first screen shows and saves a
 * screenshot to target/start.png. -Dstart.parent=true first signs a parent in (password and PIN).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class Start {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    /**
     * The empty rule launches no activity of its own; the ActivityScenario below supplies the one
     * it inspects.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun start() {
        val backend = TestHost.backend
        val context = ApplicationProvider.getApplicationContext<App>()
        // A blank property counts as absent, so an empty -Dstart.link falls back to the launcher
        // intent.
        val link = System.getProperty("start.link")?.takeIf { it.isNotBlank() }
        // The !! fails if the package has no launcher activity. A deep link gets the app's package
        // set, so it resolves only inside the app.
        val intent = if (link == null) context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        // ComponentActivity is only the type parameter; the intent decides which activity actually
        // starts.
        val scenario = ActivityScenario.launch<ComponentActivity>(intent)
        if (System.getProperty("start.parent") == "true") {
            lateinit var activity: ComponentActivity
            scenario.onActivity { activity = it }
            fun <T : ViewModel> vm(type: Class<T>) = ViewModelProvider(activity)[type]
            // Unlike AppDriver.idleUntil, this helper stops quietly at 30 seconds instead of
            // failing, so the run still reports whatever screen it reached.
            fun idleUntil(done: () -> Boolean) {
                val end = System.currentTimeMillis() + 30_000
                while (!done() && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
            }
            backend.addAccount("parent@example.com", "Secret123")
            val signIn = vm(CheckPasswordViewModel::class.java)
            signIn.verificationType = VerificationType.Email
            signIn.email = "parent@example.com"
            signIn.passwordChanged("Secret123")
            var signedIn = false
            // Registered before checkPassword so no emission is missed. Any result, success or
            // not, ends the wait.
            signIn.emailCheckPasswordResult.observeForever { signedIn = true }
            signIn.checkPassword()
            idleUntil { signedIn }
            val pin = vm(CreatePinCodeViewModel::class.java)
            var pinSet = false
            pin.result.observeForever { pinSet = true }
            pin.pinCodeChanged("123456")
            pin.setPinCode()
            idleUntil { pinSet }
        }
        compose.waitForIdle()
        // The sleep gives time-based work a chance to fire, and the second waitForIdle then
        // settles what it posted.
        Thread.sleep(1500)
        compose.waitForIdle()
        // Int.MAX_VALUE sets no depth limit, so the whole semantics tree is printed.
        println("First screen:\n" + compose.onRoot().printToString(Int.MAX_VALUE))
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            // The bitmap takes the decor view's size, set by the w411dp-h891dp qualifiers. Native
            // graphics mode makes draw produce real pixels.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The path is relative to the working directory, so the folder is created first.
            File("target").mkdirs()
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: " + File("target/start.png").absolutePath)
        }
    }
}
