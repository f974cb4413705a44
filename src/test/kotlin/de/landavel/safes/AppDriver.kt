package de.landavel.safes

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import androidx.test.platform.app.InstrumentationRegistry
import de.landavel.safes.authentication.presentation.ui.sign_in.check_password.CheckPasswordViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.create_pin_code.CreatePinCodeViewModel
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.di.AppModule
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Drives the app as its user and its host would: the activity under test, the view models that
 * Hilt gives it, and the backend stand-in.
 */
class AppDriver<A : ComponentActivity>(val compose: AndroidComposeTestRule<ActivityScenarioRule<A>, A>) {
    init {
        // The app's preferences store is one object per class loader, and Robolectric keeps the
        // class loader from test to test: empty it before the activity starts, as a new install.
        runBlocking { AppModule.provideDataStore(ApplicationProvider.getApplicationContext()).edit { it.clear() } }
    }

    val backend get() = TestHost.backend
    val app: App get() = compose.activity.application as App

    inline fun <reified T : ViewModel> vm(): T = ViewModelProvider(compose.activity)[T::class.java]

    /** Runs the main looper until [condition] holds (the app's work runs on IO and posts back). */
    fun idleUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun <T> await(liveData: LiveData<T>, timeoutMs: Long = 15_000): T {
        var value: Any? = NONE
        val observer = Observer<T> { value = it }
        liveData.observeForever(observer)
        try { idleUntil(timeoutMs) { value !== NONE } } finally { liveData.removeObserver(observer) }
        @Suppress("UNCHECKED_CAST") return value as T
    }

    fun <T> await(flow: Flow<T>, timeoutMs: Long = 15_000, until: (T) -> Boolean = { true }): T {
        var value: Any? = NONE
        // a condition that throws on a value not yet complete (e.g. single { }) counts as not met
        val job = CoroutineScope(Dispatchers.Main).launch { value = flow.first { runCatching { until(it) }.getOrDefault(false) } }
        try { idleUntil(timeoutMs) { value !== NONE } } finally { job.cancel() }
        @Suppress("UNCHECKED_CAST") return value as T
    }

    /** The items a list would show of a paged report, once [until] holds. */
    fun <T : Any> items(flow: Flow<PagingData<T>>, until: (List<T>) -> Boolean = { it.isNotEmpty() }): List<T> {
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        val job = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { differ.submitData(it) } }
        try { idleUntil { until(differ.snapshot().items) } } finally { job.cancel() }
        return differ.snapshot().items
    }

    /**
     * A user's tap at the centre of [node], through hit testing, once the centre lies on the app's
     * screen (a screen may still be sliding in): a finger reaches nothing outside it.
     */
    fun tap(node: SemanticsNodeInteraction) {
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            compose.waitForIdle()
            // Unclipped: bounds in root are clipped to the screen, and to zero when wholly off it.
            val coordinates = node.fetchSemanticsNode().layoutInfo.coordinates
            val centre = coordinates.positionInRoot() + Offset(coordinates.size.width / 2f, coordinates.size.height / 2f)
            val screen = coordinates.findRootCoordinates().size
            if (centre.x in 0f..screen.width.toFloat() && centre.y in 0f..screen.height.toFloat()) break
            check(System.currentTimeMillis() < end) { "$centre lies off the screen" }
            Thread.sleep(10)
        }
        node.performClick()
    }

    /** A link handed to the running app (a tapped link or WebEngage push), as Android delivers it. */
    fun openLink(link: String) =
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(compose.activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /**
     * A parent account that exists on the backend, signed in through the app's own password sign-in
     * and with the app's PIN set up, as a returning parent would leave the app.
     */
    fun signIn(email: String = newEmail(), password: String = "Secret123", pin: String = "123456", name: String? = null): String {
        backend.addAccount(email, password).fullName = name
        signInExisting(email, password)
        val createPin = vm<CreatePinCodeViewModel>()
        createPin.pinCodeChanged(pin)
        createPin.setPinCode()
        await(createPin.result)
        return email
    }

    /** The app's own password sign-in of an account the backend holds. */
    fun signInExisting(email: String, password: String) {
        val signIn = vm<CheckPasswordViewModel>()
        signIn.verificationType = VerificationType.Email
        signIn.email = email
        signIn.passwordChanged(password)
        signIn.checkPassword()
        await(signIn.emailCheckPasswordResult)
    }

    companion object {
        private val NONE = Any()
        private val count = AtomicInteger()
        fun newEmail() = "parent${System.nanoTime()}-${count.incrementAndGet()}@example.com"
    }
}
