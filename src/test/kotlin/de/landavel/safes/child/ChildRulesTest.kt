/*
 * Robolectric tests of the rules behind the child flows: the add-child form's checks, photo avatar
 * upload, the plan's device limit (where students do not count), keeping or moving the current
 * device, and server errors while editing. They share one setup with ChildJobsTest: TestHost is
 * installed once per class, MainActivity is launched per test, and AppDriver reaches the app and
 * the stub backend. Most tests call view models and interactors directly and compare the result
 * with the backend store. Only the device-limit tests tap the UI, where they check that
 * PaymentActivity is started.
 */
package de.landavel.safes.child

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.child.domain.model.ChildAndDeviceId
import de.landavel.safes.child.domain.model.CreateChildParam
import de.landavel.safes.child.domain.model.DeleteChildParam
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.presentation.ui.add_child.AddChildViewModel
import de.landavel.safes.child.presentation.ui.crop.CropChildAvatarViewModel
import de.landavel.safes.child.presentation.ui.edit_device.EditDeviceViewModel
import de.landavel.safes.payment.presentation.ui.payment.PaymentActivity
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.presentation.ui.main.MainScreenViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The rules the child jobs rest on: form checks, photo upload, the plan's device limit, the current device, errors. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChildRulesTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    /**
     * A new driver per test instance, tied to that test's activity.
     */
    private val driver = AppDriver(compose)

    @Test fun addChildFormStopsAtTheFirstMissingField() {
        val email = driver.signIn()
        val form = driver.vm<AddChildViewModel>()
        val messages = mutableListOf<Int>()
        // Each message is an event; getContentIfNotHandled!! records the resource id and fails the
        // test if the event was already consumed.
        form.messageStringId.observeForever { messages += it.getContentIfNotHandled()!! }
        // A two-letter name is too short and gives the length error.
        form.setChildName("Mi")
        form.confirm()
        assertTrue(form.childNameError)
        form.setChildName("Mia")
        // With a valid name, the first missing field is the birth year.
        form.confirm()
        form.setChildBirthYear("2015")
        // With name and year set, the gender is the one left missing.
        form.confirm()
        // One message per confirm, in the order the form checks its fields.
        assertEquals(listOf(R.string.device_name_length_error, R.string.select_birth_year, R.string.select_gender), messages)
        assertFalse(form.childNameError)
        driver.idleUntil { form.progress.value == null }
        // After the progress state clears, no child has reached the backend.
        assertNull(driver.childOf(email))
    }

    @Test fun photoAvatarIsUploadedWithTheNewChild() {
        val email = driver.signIn()
        val form = driver.vm<AddChildViewModel>()
        form.fill("Mia", Gender.Girl)
        form.cacheDataAndNavigateToChooseAvatar()
        driver.idleUntil { form.navigateToChooseAvatar != null }
        val crop = driver.vm<CropChildAvatarViewModel>()
        // Any small bitmap works; the test compares bytes, not pixels.
        crop.saveImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // savedPhoto carries a content URI string for the stored image.
        val photo = driver.await(crop.savedPhoto)
        form.setIsFromCrop(true)
        driver.idleUntil { form.childAvatar == photo }
        form.confirm()
        // The avatar becomes a "/files/" URL only once the upload has finished.
        driver.idleUntil { driver.childOf(email)?.avatar?.contains("/files/") == true }
        // The stub keeps uploads keyed by the last path segment of the avatar URL.
        val uploaded = synchronized(driver.backend.store) { driver.backend.store.files[driver.childOf(email)!!.avatar!!.substringAfterLast('/')] }
        assertArrayEquals(driver.app.contentResolver.openInputStream(Uri.parse(photo))!!.readBytes(), uploaded)
    }

    @Test fun plansDeviceLimitSendsAddingToPaymentAndStudentsDoNotCount() {
        val email = driver.signIn()
        compose.until { shows("Home") }
        val main = driver.vm<MainScreenViewModel>()
        // The student brings two devices of its own.
        driver.backend.addStudent(email, "Sam", "Lee", mapOf("Sam's tablet" to "android", "Sam's laptop" to "windows"))
        runBlocking { driver.app.parentInteractor.fetchData.execute(Unit) }
        // Even with the student's two devices, adding is still allowed, so student devices do not
        // count toward the limit.
        assertTrue(driver.await(main.deviceAccess).canCreate)
        driver.pairedChild("Mia")
        // One paired child is enough to reach the limit of the signed-in plan.
        driver.idleUntil { main.deviceAccess.value?.canCreate == false }
        compose.actionButton().performClick()
        compose.until { shows("Add new device") }
        compose.onNodeWithText("Add new device").performClick()
        // At the limit, "Add new device" starts PaymentActivity instead of the add-child sheet.
        assertEquals(PaymentActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity?.component?.className)
    }

    @Test fun childManagementsAddChildAtTheDeviceLimitOpensPayment() {
        driver.signIn()
        compose.until { shows("Home") }
        val main = driver.vm<MainScreenViewModel>()
        driver.pairedChild("Mia")
        driver.idleUntil { main.deviceAccess.value?.canCreate == false }
        // The "Profile" text sits below the tab node, so the match runs on the unmerged tree.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab) and hasAnyDescendant(hasText("Profile")), useUnmergedTree = true).performClick()
        compose.until { shows("Child management") }
        compose.onNodeWithText("Child management").performSemanticsAction(SemanticsActions.OnClick)
        compose.until { shows("Add new child") }
        compose.onNodeWithText("Add new child").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(PaymentActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity?.component?.className)
        // The add-child sheet did not open.
        assertFalse(compose.shows("Enter your child's name"))
    }

    @Test fun currentDeviceStaysOnRefreshAndMovesOnWhenItsChildIsDeleted() {
        driver.signIn()
        val (miaId, miaPhone) = driver.pairedChild("Mia")
        val (noahId, noahPhone) = driver.pairedChild("Noah")
        val main = driver.vm<MainScreenViewModel>()
        // Selects Noah's phone as the current device.
        main.selectDevice(ChildAndDeviceId(noahId, noahPhone.id, false))
        // Waits until the current choice actually reports Noah's phone.
        driver.await(driver.app.childInteractor.currentChildAndDevice(Unit)) { it.deviceId == noahPhone.id }
        // A refresh must not reset the choice.
        runBlocking { driver.app.parentInteractor.fetchData.execute(Unit) }
        assertEquals(noahId, runBlocking { driver.app.childInteractor.getCurrentChild.execute(Unit) }?.childId)
        runBlocking { driver.app.childInteractor.deleteChild.execute(DeleteChildParam(noahId)) }
        // Deleting the current child moves the current choice to the remaining child.
        val current = driver.await(driver.app.childInteractor.currentChildAndDevice(Unit)) { it.childId == miaId }
        assertEquals(miaPhone.id, current.deviceId)
    }

    @Test fun editOfAChildTheServerNoLongerHasShowsItsMessage() {
        driver.signIn()
        val edit = driver.vm<EditDeviceViewModel>()
        edit.childEditionResult.observeForever {}
        // No child with this id exists on the server.
        edit.childId = "gone"
        edit.setChildName("Lena")
        edit.birthYear = "2014"
        edit.confirm()
        // The server's error text reaches the message event unchanged.
        assertEquals("Child not found", driver.await(edit.message).getContentIfNotHandled())
    }
}
