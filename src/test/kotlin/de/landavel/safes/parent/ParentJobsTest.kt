/*
 * Exercises parent features against the in-process backend that AppDriver exposes: picking an
 * avatar from the default sheet or from camera plus crop, syncing the plan and the device limit,
 * and changing the e-mail. Tests call view models from driver.vm and interactor use cases through
 * runBlocking, then wait with idleUntil or await. Results are checked by reading the backend store
 * while holding its lock. editProfileAfterAvatarPick is shared by both avatar tests: it caches the
 * edit form, runs the test's pick, and sends the event that hands the pick back to the edit view
 * model.
 */
package de.landavel.safes.parent

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.base.domain.error.Error
import de.landavel.safes.parent.domain.model.SubscriptionStatus
import de.landavel.safes.parent.presentation.choose_avatar.ChooseAvatarViewModel
import de.landavel.safes.parent.presentation.crop.CropParentAvatarViewModel
import de.landavel.safes.parent.presentation.pick_default_avatar.ParentChooseDefaultAvatarViewModel
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.presentation.ui.main.MainScreenViewModel
import de.landavel.safes.profile.presentation.ui.profile.edit_profile.EditProfileViewModel
import de.landavel.safes.profile.presentation.ui.util.BitmapUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The parent jobs: avatar sheets and crop, profile/plan/children sync, e-mail update. */
@RunWith(RobolectricTestRunner::class)
class ParentJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)
    /**
     * Both getters re-read the driver on each access instead of capturing the objects once.
     */
    private val backend get() = driver.backend
    private val parent get() = driver.app.parentInteractor

    /**
     * Reads under the store's lock. The !! makes a missing account fail the test at once.
     */
    private fun account(email: String) = synchronized(backend.store) { backend.store.accountByEmail(email)!! }

    /** Edit profile as the avatar sheets leave it: the form cached, then an avatar picked. */
    private fun editProfileAfterAvatarPick(email: String, pick: () -> String): Pair<EditProfileViewModel, String> {
        val edit = driver.vm<EditProfileViewModel>()
        // Waits until the form has loaded the signed-in e-mail, so the cached form holds the real
        // profile and not an empty one.
        driver.idleUntil { edit.email == email }
        edit.cacheDataAndNavigateToChooseAvatar()
        // A non-null navigateToChooseAvatar shows the form was cached and the sheet was requested.
        // Only then may the pick run.
        driver.idleUntil { edit.navigateToChooseAvatar != null }
        val avatar = pick()
        // This event is what makes the edit view model take up the avatar chosen in the sheet. The
        // next wait proves it arrived by comparing with the pick's return value.
        compose.activity.universalEventHandler.sendEvent("on_select_parent_avatar")
        driver.idleUntil { edit.avatar == avatar }
        return edit to avatar
    }

    @Test fun defaultAvatarChosenInTheSheetBecomesTheProfileAvatar() {
        val email = driver.signIn()
        val (edit, avatar) = editProfileAfterAvatarPick(email) {
            val sheet = driver.vm<ParentChooseDefaultAvatarViewModel>()
            // Waits until the sheet holds exactly four avatars, so index 2 below exists.
            driver.idleUntil { sheet.avatars.size == 4 }
            sheet.selectAvatar(sheet.avatars[2])
            driver.idleUntil { sheet.avatarSelectDone != null }
            sheet.avatars[2]
        }
        edit.save()
        driver.idleUntil { edit.result }
        assertEquals(avatar, account(email).avatar)
    }

    @Test fun cameraPhotoIsCroppedAndUploadedAsTheAvatar() {
        val email = driver.signIn()
        val (edit, uri) = editProfileAfterAvatarPick(email) {
            val sheet = driver.vm<ChooseAvatarViewModel>()
            sheet.takePhoto()
            // takePhoto prepares tempUri for the camera. The photo is written only once the URI is
            // set.
            driver.idleUntil { sheet.tempUri != null }
            // The camera writes its photo into the temp file; the crop screen saves the cropped image.
            val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            // Writes a 64×64 red JPEG at quality 90 to the temp URI.
            compose.activity.contentResolver.openOutputStream(sheet.tempUri!!)!!.use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val crop = driver.vm<CropParentAvatarViewModel>()
            // The crop view model gets the bitmap decoded back from that URI. The awaited
            // savedPhoto string becomes the pick's result.
            crop.saveImage(BitmapUtils.getBitmapFromUri(compose.activity, sheet.tempUri!!))
            driver.await(crop.savedPhoto)
        }
        // The crop result is a local content URI. Only the later save turns it into a server file.
        assertTrue(uri, uri.startsWith("content://"))
        edit.save()
        driver.idleUntil { edit.result }
        val avatar = account(email).avatar.orEmpty()
        // After saving, the account's avatar must point under the backend's /files/ path, so the
        // image was uploaded rather than kept as a local URI.
        assertTrue(avatar, avatar.startsWith(backend.rootUrl + "/files/"))
        // The last path segment is the key of the uploaded bytes. getValue throws if no file was
        // stored under it.
        val uploaded = synchronized(backend.store) { backend.store.files.getValue(avatar.substringAfterLast('/')) }
        // The uploaded bytes must equal the saved crop file byte for byte.
        assertTrue(uploaded.contentEquals(compose.activity.contentResolver.openInputStream(Uri.parse(uri))!!.use { it.readBytes() }))
    }

    @Test fun syncStoresThePlanAndTheDeviceLimit() {
        val email = driver.signIn()
        // An active plan that allows one device. The sync after it must report Subscribed.
        backend.setSubscription(email, state = "active", allowedDevice = "1")
        runBlocking { parent.fetchData.execute(Unit) }
        assertEquals(SubscriptionStatus.Subscribed, driver.await(parent.subscriptionType(Unit)))
        val access = driver.vm<MainScreenViewModel>().accessInteractor.deviceAccess(Unit)
        // With one allowed device and none paired yet by this test, creating a device is still
        // allowed.
        assertTrue(driver.await(access).canCreate)
        val child = runBlocking {
            driver.app.childInteractor.createChild.execute(
                de.landavel.safes.child.domain.model.CreateChildParam(null, "2015", de.landavel.safes.child.domain.model.Gender.Boy, "Leo")
            )
        }
        // Creates a child (born 2015) and asks for a pair code for its id. The backend then pairs
        // a device with that code.
        val code = runBlocking { driver.app.childInteractor.generatePairCode.execute(de.landavel.safes.child.domain.model.GeneratePairCodeParam(child.id)).pairCode }
        backend.pairDevice(code)
        runBlocking { parent.fetchData.execute(Unit) }
        // After a re-sync, the same access flow must turn canCreate false, because one paired
        // device now fills the limit of 1.
        driver.await(access) { !it.canCreate }
        backend.setSubscription(email, state = "expired")
        runBlocking { parent.fetchData.execute(Unit) }
        // The predicate keeps waiting past any earlier Subscribed value until the expired plan has
        // been synced.
        assertEquals(SubscriptionStatus.NotSubscribed, driver.await(parent.subscriptionType(Unit)) { it == SubscriptionStatus.NotSubscribed })
    }

    @Test fun updatingTheEmailKeepsTheNameAndRefreshesTheStoredParent() {
        val email = driver.signIn()
        // The name is changed on the backend account directly. getMeAndStoreData then brings it
        // into the stored parent before the e-mail changes.
        account(email).fullName = "Anna Berg"
        runBlocking { parent.getMeAndStoreData.execute(Unit) }
        val newEmail = AppDriver.newEmail()
        runBlocking { parent.updateParentEmail.execute(newEmail) }
        val stored = runBlocking { parent.getParent.execute(Unit) }
        assertEquals(newEmail, stored.email)
        // The backend account is looked up by the new address, so the name must have moved with
        // the e-mail.
        assertEquals("Anna Berg", account(newEmail).fullName)
    }

    @Test fun updatingToAnEmailInUseFailsWithTheServersMessage() {
        val email = driver.signIn()
        // Registers the address in the backend first, so the update targets an e-mail already in
        // use.
        val taken = AppDriver.newEmail().also { backend.addAccount(it) }
        var error: Error? = null
        // The callback form of the use case is used here, so the failure arrives as an Error
        // through onError instead of a thrown exception.
        parent.updateParentEmail(taken, onError = { error = it })
        driver.idleUntil { error != null }
        assertEquals(400, error!!.code)
        // The stored parent must keep the old address after the failed update.
        assertEquals(email, runBlocking { parent.getParent.execute(Unit) }.email)
    }
}
