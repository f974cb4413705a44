/*
 * Tests the profile tab's jobs on a MainActivity started from the profile deep link: profile and
 * edit, plan, children and devices, pairing, security, parent sharing, help, support and sign-out.
 * Some tests tap through the screens, and others call view models from driver.vm and interactors
 * directly, checking results in the stub backend's store, which is always read under a lock on the
 * store. awaitLive waits on LiveData and pairAndAwait on a flow, while the stub pairs a device.
 * family and invite drive parent sharing in the order its screens call it.
 */
package de.landavel.safes.profile

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.child.domain.model.CreateChildParam
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.domain.model.GeneratePairCodeParam
import de.landavel.safes.payment.presentation.ui.payment.PaymentActivity
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.profile.domain.model.parentsharing.PermissionType
import de.landavel.safes.profile.presentation.ui.profile.child_management.ChildManagementViewModel
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.PlatformType
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.AddDeviceViewModel
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.GeneratePairCodeErrorType
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.add_a_device_by_qr_code.AddNDeviceByQrCodeViewModel
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.ChooseDownloadPreferenceViewModel
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.InstallIosFromMacOrWindowsViewModel
import de.landavel.safes.profile.presentation.ui.profile.edit_profile.EditProfileViewModel
import de.landavel.safes.profile.presentation.ui.profile.parent_sharing.ParentSharingViewModel
import de.landavel.safes.profile.presentation.ui.profile.parent_sharing.add_parent.AddParentViewModel
import de.landavel.safes.profile.presentation.ui.profile.security.component.SecurityViewModel
import de.landavel.safes.stubs.backend.Device
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** The profile jobs: profile, plan, children and devices, pairing, security, parent sharing, sign-out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileJobsTest {
    companion object {
        /**
         * Runs once for the class, before the rule launches the first activity.
         */
        @JvmStatic @BeforeClass fun host() { TestHost.install() }
    }

    /** Started from the WebEngage profile link, so the profile tab opens once the parent is signed in. */
    @get:Rule val compose = AndroidComposeTestRule(
        ActivityScenarioRule<MainActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("safes://web-engage/profile/false"), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        )
    ) { rule -> var activity: MainActivity? = null; rule.scenario.onActivity { activity = it }; activity!! }
    /**
     * Built on the compose rule declared above, so it has to stay below it.
     */
    private val driver = AppDriver(compose)
    /**
     * A getter, so every use reads the driver's current backend.
     */
    private val backend get() = driver.backend

    /**
     * Locks the store like every store access here. Tests then set fields such as fullName on the
     * returned account, and the app sees them on its next fetch. The !! fails if there is no
     * account.
     */
    private fun account(email: String) = synchronized(backend.store) { backend.store.accountByEmail(email)!! }

    /**
     * Exact text, counting nodes, so a missing text gives false instead of an exception.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Waits for the entry, taps it, then waits for a text of the screen it opens.
     */
    private fun open(item: String, until: String) {
        driver.idleUntil { shows(item) }
        tap(item)
        driver.idleUntil { shows(until) }
    }

    /**
     * The shadow of the activity's BiometricManager, so a test chooses what canAuthenticate
     * reports.
     */
    private fun biometrics() = Shadow.extract<ShadowBiometricManager>(compose.activity.getSystemService(BiometricManager::class.java))

    private fun tap(text: String) {
        val node = compose.onNodeWithText(text)
        // performScrollTo fails for nodes outside a scrollable container. runCatching ignores
        // that, and the tap still happens.
        runCatching { node.performScrollTo() }
        driver.tap(node)
    }

    /** The top bar's back arrow: the topmost clickable without a text. */
    private fun backArrow() = compose.onAllNodes(hasClickAction() and !hasText("", substring = true)).fetchSemanticsNodes()
        .minBy { it.boundsInRoot.top }.let { node -> compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }) }

    /**
     * Calls observeForever and removeObserver, which need the main thread; under Robolectric the
     * test runs on it.
     */
    private fun <T> awaitLive(liveData: LiveData<T>, until: (T) -> Boolean): T {
        var value: T? = null
        // Only values that satisfy until are kept, so earlier emissions don't end the wait.
        val observer = Observer<T> { if (until(it)) value = it }
        liveData.observeForever(observer)
        // The observer is removed in finally, so a timed-out wait leaves no observer on the
        // LiveData.
        try { driver.idleUntil { value != null } } finally { liveData.removeObserver(observer) }
        return value!!
    }

    /**
     * Creates the child through the interactor without the UI, born 2015 and a girl, and returns
     * its id.
     */
    private fun addChild(name: String): String = runBlocking {
        driver.app.childInteractor.createChild.execute(CreateChildParam(null, "2015", Gender.Girl, name)).id
    }

    /**
     * Asks the interactor for a new pair code for that child.
     */
    private fun pairCode(childId: String) = runBlocking {
        driver.app.childInteractor.generatePairCode.execute(GeneratePairCodeParam(childId)).pairCode
    }

    /**
     * The code as the backend stores it, for comparison with what a view model shows.
     */
    private fun pairCodeOnServer(childId: String) = synchronized(backend.store) { backend.store.child(childId)!!.pairCode }

    /** The kids app pairs with [code]; its `child_setup` is repeated until [flow] has it (the socket may still connect). */
    private fun <T> pairAndAwait(flow: Flow<T>, code: String): Pair<Device, T> {
        var value: T? = null
        // The collector starts before pairing and is run to its first suspension by idling the
        // looper. A child_setup sent before it subscribed would be missed.
        val job = CoroutineScope(Dispatchers.Main).launch { value = flow.first() }
        shadowOf(Looper.getMainLooper()).idle()
        val device = backend.pairDevice(code)
        var tries = 0
        driver.idleUntil {
            // Checks 100, 200, and so on each send child_setup again for this device and child, so
            // a socket that connected late still gets one.
            if (++tries % 100 == 0) backend.emit("child_setup", mapOf("device_id" to device.id, "child_id" to device.childId))
            value != null
        }
        // The collection stops after its first value or once the wait is over.
        job.cancel()
        return device to value!!
    }

    /** Parent sharing as its screen starts it. */
    private fun family(sharing: ParentSharingViewModel) = sharing.run {
        // Pending invitations are refreshed first, then members, as the screen starts. The call
        // then waits for the family.
        refreshPending()
        refreshMembers()
        driver.await(family)
    }

    /**
     * Sets family, email and permission, then sends the invitation. It returns the view model so
     * callers can read result or isEmailValid.
     */
    private fun invite(familyId: String, email: String, permission: PermissionType = PermissionType.Read) = driver.vm<AddParentViewModel>().run {
        setFamilyId(familyId)
        setEmailAddress(email)
        setPermissionValue(permission)
        inviteMember()
        this
    }

    // ---- one test per job ----------------------------------------------------------------

    @Test fun profileShowsNameAccountAndMenu() {
        val email = driver.signIn()
        // The name changes on the backend, then the parent data is fetched again so the profile
        // shows it.
        account(email).fullName = "Anna Berg"
        runBlocking { driver.app.parentInteractor.getMeAndStoreData.execute(Unit) }
        driver.idleUntil { shows("Anna Berg") }
        assertTrue(shows("@ $email"))
        // Each entry's own text is the assertion message, so a failure names the missing item.
        listOf("Child management", "Parent sharing", "Plan management", "Security", "Help center", "Support", "Sign out")
            .forEach { assertTrue(it, shows(it)) }
    }

    @Test fun editProfileSavesTheNewName() {
        val email = driver.signIn()
        account(email).fullName = "Anna Berg"
        runBlocking { driver.app.parentInteractor.getMeAndStoreData.execute(Unit) }
        val name = hasSetTextAction() and hasText("Anna Berg")
        open("Anna Berg", "Edit profile")
        // The edit screen fills the field asynchronously, so the test waits for a text field
        // holding the current name before replacing it.
        driver.idleUntil { compose.onAllNodes(name).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(name).performTextReplacement("Anna Lund")
        tap("Save")
        driver.idleUntil { shows("Anna Lund") && !shows("Edit profile") }
        assertEquals("Anna Lund", account(email).fullName)
    }

    @Test fun planManagementOpensThePaywallForAnUnpaidParent() {
        driver.signIn()
        driver.idleUntil { shows("Plan management") }
        tap("Plan management")
        // peek leaves the started intent in place, and the next line takes it to check the target
        // class.
        driver.idleUntil { shadowOf(compose.activity).peekNextStartedActivity() != null }
        assertEquals(PaymentActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component?.className)
    }

    @Test fun childManagementListsChildrenWithTheirDevices() {
        driver.signIn()
        // Open while the children are added, paired and refreshed, so the list follows each refresh.
        open("Child management", "Add new child")
        // Mia gets a paired device with a given name while Leo stays unpaired. fetchData then
        // refreshes the list the open screen shows.
        backend.pairDevice(pairCode(addChild("Mia")), deviceName = "Mia's tablet")
        addChild("Leo")
        runBlocking { driver.app.parentInteractor.fetchData.execute(Unit) }
        driver.idleUntil { shows("Mia's tablet") && shows("Leo") }
        assertTrue(shows("Mia"))
        assertTrue(shows("Not paired yet"))
    }

    @Test fun deletingAChildRemovesItOnTheServerAndInTheList() {
        driver.signIn()
        val childId = addChild("Mia")
        val management = driver.vm<ChildManagementViewModel>()
        // The list must be loaded before a child is chosen and its deletion confirmed.
        driver.await(management.children) { it.isNotEmpty() }
        management.setCurrentChildId(childId)
        // Sends the confirmation event as the delete dialog would.
        compose.activity.universalEventHandler.sendEvent("confirm_delete_child_device")
        driver.await(management.children) { it.isEmpty() }
        assertNull(synchronized(backend.store) { backend.store.child(childId) })
    }

    @Test fun addDeviceByPlatformShowsCodeLinkAndFeaturesAndFollowsThePairing() {
        driver.signIn()
        val childId = addChild("Mia")
        val add = driver.vm<AddDeviceViewModel>()
        // The platform is set before the child id, and the test then waits until both the pair
        // code and the features have loaded.
        add.setSelectedPlatform(PlatformType.Windows)
        add.setChildId(childId)
        driver.idleUntil { add.paircode.isNotEmpty() && !add.getFeaturesLoading }
        assertEquals(pairCodeOnServer(childId), add.paircode)
        assertEquals("https://download.example/windows", add.link)
        // The stub returns six features for this platform.
        assertEquals(6, add.deviceFeatures.size)
        // The child_setup that arrives for this device is checked to name the paired device.
        val (device, setup) = pairAndAwait(add.deviceAdd, add.paircode)
        assertEquals(device.id, setup.deviceId)
    }

    @Test fun addIphoneShowsAppStoreLinksFeaturesAndCode() {
        driver.signIn()
        val childId = addChild("Mia")
        val choose = driver.vm<ChooseDownloadPreferenceViewModel>()
        choose.getDeviceFeatures()
        val install = driver.vm<InstallIosFromMacOrWindowsViewModel>()
        install.getDeviceFeatures()
        install.setChildId(childId)
        // Features from the choose screen are awaited too, so both view models have loaded.
        driver.idleUntil { install.paircode.isNotEmpty() && !install.getFeaturesLoading && choose.deviceFeatures.isNotEmpty() }
        assertEquals("https://download.example/ios", install.downloadAppStoreLink)
        assertEquals("https://download.example/safesconnect-macos", install.safesConnectMacLink)
        assertEquals("https://download.example/safesconnect-windows", install.safesConnectWindowsLink)
        assertEquals(pairCodeOnServer(childId), install.paircode)
    }

    @Test fun qrCodeScreenLeavesWhenTheChildAppPairs() {
        driver.signIn()
        val code = pairCode(addChild("Mia"))
        // The QR screen's deviceAdd must report the child the device was paired to.
        val (device, setup) = pairAndAwait(driver.vm<AddNDeviceByQrCodeViewModel>().deviceAdd, code)
        assertEquals(device.childId, setup.childId)
    }

    @Test fun biometricUnlockTurnsOnWithThePinAndOff() {
        driver.signIn()
        biometrics().setCanAuthenticate(true)
        val security = driver.vm<SecurityViewModel>()
        // With the shadow able to authenticate, the view model reports biometrics as available.
        assertTrue(driver.await(security.isBiometricAvailable))
        // One collection through both writes, as the screen's switch keeps: a DataStore collection that starts while
        // a write runs can get the old value and miss that write.
        val enabled = security.toLiveData(security.isBiometricEnabled)
        security.savePinCodeAndEnableBiometric("654321")
        // Saving a PIN must turn the switch on, and disabling it must turn it off, both on the
        // same LiveData.
        awaitLive(enabled) { it }
        security.disableBiometric()
        awaitLive(enabled) { !it }
    }

    @Test fun securityResetsThePasswordAndThePin() {
        val email = driver.signIn()
        open("Security", "Reset password")
        // The back arrow must lead back to the profile, where Sign out shows, before Security is
        // opened again.
        driver.tap(backArrow())
        driver.idleUntil { shows("Sign out") }
        open("Security", "Reset password")
        open("Reset password", "Set up new password")
        // System back leaves the new-password screen, so the PIN reset is reached from Security.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        open("Reset PIN code", "Enter the code we sent to your email address.")
        // Resetting the PIN must make the backend send a code to this address.
        driver.idleUntil { backend.lastOtp(email) != null }
    }

    @Test fun parentSharingListsMembersAndManagesThem() {
        driver.signIn()
        val sharing = driver.vm<ParentSharingViewModel>()
        val familyId = family(sharing).familyId
        val invitee = AppDriver.newEmail()
        driver.await(invite(familyId, invitee).result) { it != null }
        // The backend accepts the invitation as the invitee, so the member list then holds one
        // member with Read.
        backend.acceptInvitation(invitee)
        sharing.refreshMembers()
        val member = awaitLive(sharing.memberList) { it.isNotEmpty() }.single()
        assertEquals(invitee, member.email)
        assertEquals(PermissionType.Read, member.permission)
        sharing.selectMember(member)
        // The role change is confirmed by waiting until the single member has FullAccess. That
        // refreshed member is selected before the family is deleted, which must empty the list.
        sharing.changeMemberRole()
        sharing.selectMember(awaitLive(sharing.memberList) { it.singleOrNull()?.permission == PermissionType.FullAccess }.single())
        sharing.deleteFamily()
        awaitLive(sharing.memberList) { it.isEmpty() }
    }

    @Test fun invitingAParentLeavesAPendingInvitation() {
        driver.signIn()
        val sharing = driver.vm<ParentSharingViewModel>()
        val familyId = family(sharing).familyId
        val invitee = AppDriver.newEmail()
        driver.await(invite(familyId, invitee, PermissionType.FullAccess).result) { it != null }
        sharing.refreshPending()
        // The invitation shows as pending, with the permission it was sent with.
        val pending = awaitLive(sharing.pendingUsers) { it.isNotEmpty() }.single()
        assertEquals(invitee, pending.email)
        assertEquals(PermissionType.FullAccess, pending.permission)
    }

    @Test fun signOutClearsTheSessionAndReturnsToSignIn() {
        driver.signIn()
        driver.idleUntil { shows("Sign out") }
        tap("Sign out")
        // Signing out must end with no stored parent and the profile menu gone.
        driver.await(driver.app.parentInteractor.hasParent(Unit)) { !it }
        driver.idleUntil { !shows("Plan management") }
    }

    @Test fun helpCenterOpensTheHelpSite() {
        driver.signIn()
        driver.idleUntil { shows("Help center") }
        tap("Help center")
        // Read straight after the tap, with no wait, so the tap starts the activity at once.
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://help.example/", intent.dataString)
    }

    @Test fun supportOpensIntercomAsTheParent() {
        val email = driver.signIn(name = "Anna Berg")
        driver.idleUntil { shows("Anna Berg") }
        tap("Support")
        driver.idleUntil { Intercom.client().messengersShown.isNotEmpty() }
        // The stub Intercom client records each messenger shown. Exactly one must carry the
        // account id, email and name.
        assertEquals(listOf(Intercom.Messenger(account(email).id, email, "Anna Berg")), Intercom.client().messengersShown)
    }

    // ---- rules, branches and error paths ---------------------------------------------------

    @Test fun planManagementTellsASubscriberTheyAlreadyHaveAPlan() {
        val email = driver.signIn()
        // An active subscription makes the entry show a message, and nothing must be started.
        backend.setSubscription(email, state = "active")
        runBlocking { driver.app.parentInteractor.getMeAndStoreData.execute(Unit) }
        driver.idleUntil { shows("Plan management") }
        tap("Plan management")
        driver.idleUntil { shows("You already have an active subscription.") }
        assertNull(shadowOf(compose.activity).nextStartedActivity)
    }

    @Test fun editProfileRejectsABlankName() {
        driver.signIn()
        val edit = driver.vm<EditProfileViewModel>()
        // Whitespace alone counts as blank, and the error is set at once when the name changes.
        edit.changeName("  ")
        assertTrue(edit.nameIsError)
        assertEquals(R.string.name_error_message, edit.nameErrorMessage)
        edit.changeName("Anna")
        assertFalse(edit.nameIsError)
    }

    @Test fun savingABlankNameKeepsTheStoredName() {
        val email = driver.signIn(name = "Anna Berg")
        val edit = driver.vm<EditProfileViewModel>()
        driver.idleUntil { edit.name == "Anna Berg" }
        edit.changeName("")
        edit.save()
        // Waits until progress is no longer true, then the backend name must be unchanged and
        // result false.
        driver.idleUntil { edit.progress.value != true }
        assertEquals("Anna Berg", account(email).fullName)
        assertFalse(edit.result)
    }

    @Test fun savingANameWithoutAnAvatarSendsNoAvatar() {
        val email = driver.signIn(name = "Anna Berg")
        val edit = driver.vm<EditProfileViewModel>()
        driver.idleUntil { edit.name == "Anna Berg" }
        edit.changeName("Anna B.")
        edit.save()
        driver.idleUntil { edit.result }
        assertEquals("Anna B.", account(email).fullName)
        // No avatar was chosen, so the account's avatar stays null.
        assertNull(account(email).avatar)
    }

    @Test fun pairCodeFailureAtTheDeviceLimitIsAMaxDeviceError() {
        driver.signIn()
        // One paired device for the one child.
        backend.pairDevice(pairCode(addChild("Mia")))
        runBlocking { driver.app.parentInteractor.fetchData.execute(Unit) }
        val add = driver.vm<AddDeviceViewModel>()
        // canAddDevice is awaited so the view model has its answer. An unknown child id then makes
        // code generation fail, and that failure is reported as MaxDeviceError.
        driver.await(add.canAddDevice)
        add.setChildId("no-such-child")
        driver.idleUntil { add.generatePairCodeError != null }
        assertEquals(GeneratePairCodeErrorType.MaxDeviceError, add.generatePairCodeError)
    }

    @Test fun pairCodeFailureBelowTheDeviceLimitIsAnOtherError() {
        driver.signIn()
        val install = driver.vm<InstallIosFromMacOrWindowsViewModel>()
        // canAddDevice is true here, so the same failure is reported as OtherError, and the pair
        // code stays empty.
        assertTrue(driver.await(install.canAddDevice))
        install.setChildId("no-such-child")
        driver.idleUntil { install.generatePairCodeError != null }
        assertEquals(GeneratePairCodeErrorType.OtherError, install.generatePairCodeError)
        assertEquals("", install.paircode)
    }

    @Test fun biometricSwitchIsOffOnADeviceWithoutBiometrics() {
        driver.signIn()
        biometrics().setCanAuthenticate(false)
        val security = driver.vm<SecurityViewModel>()
        assertFalse(driver.await(security.isBiometricAvailable))
        // Without biometrics, the description switches to the not-supported text.
        assertEquals(R.string.biometric_auth_description_not_supported, driver.await(security.biometricDescriptionId))
    }

    @Test fun openingParentSharingCreatesOneFamilyNamedAfterTheParent() {
        val email = driver.signIn()
        account(email).fullName = "Anna Berg"
        runBlocking { driver.app.parentInteractor.getMeAndStoreData.execute(Unit) }
        open("Parent sharing", "No parents have been added yet.")
        // Comparing whole lists checks that exactly one family is owned by this account, named
        // from the full name.
        val families = synchronized(backend.store) { backend.store.families.filter { it.ownerId == account(email).id }.map { it.name } }
        assertEquals(listOf("Anna Berg"), families)
    }

    @Test fun fullAccessRoleNeedsItInThePlan() {
        val email = driver.signIn()
        // Parent sharing is active in the plan, but its full_access_user_parent_sharing action is
        // not.
        backend.setSubscription(
            email, state = "active",
            features = listOf(mapOf("name" to "parent_sharing", "is_active" to true, "actions" to listOf(mapOf("name" to "full_access_user_parent_sharing", "is_active" to false)))),
        )
        runBlocking { driver.app.parentInteractor.getMeAndStoreData.execute(Unit) }
        open("Parent sharing", "No parents have been added yet.")
        open("Add new parent", "Full access")
        // Choosing Full access without that action must open the payment screen.
        tap("Full access")
        driver.idleUntil { shadowOf(compose.activity).peekNextStartedActivity() != null }
        assertEquals(PaymentActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component?.className)
    }

    @Test fun inviteWithAnInvalidEmailSendsNothing() {
        driver.signIn()
        val familyId = family(driver.vm<ParentSharingViewModel>()).familyId
        val add = invite(familyId, "not-an-email")
        assertFalse(add.isEmailValid)
        // Waits for the main looper to go idle, so any request the invite started has run before
        // the backend is checked.
        driver.idleUntil { shadowOf(Looper.getMainLooper()).isIdle }
        assertTrue(synchronized(backend.store) { backend.store.families.single { it.id == familyId }.pending.isEmpty() })
    }

    @Test fun pendingInvitationCanBeResentAndRemoved() {
        driver.signIn()
        val sharing = driver.vm<ParentSharingViewModel>()
        val familyId = family(sharing).familyId
        driver.await(invite(familyId, AppDriver.newEmail()).result) { it != null }
        sharing.refreshPending()
        sharing.selectPendingUser(awaitLive(sharing.pendingUsers) { it.isNotEmpty() }.single())
        sharing.resendInvitation()
        // resendInvitation must post a success message. getContentIfNotHandled returns it only to
        // the first reader.
        assertEquals(R.string.success, driver.await(sharing.messageStringId).getContentIfNotHandled())
        sharing.deletePendingUser()
        // Deleting the pending invitation must empty both the list and the family's pending
        // entries on the backend.
        awaitLive(sharing.pendingUsers) { it.isEmpty() }
        assertTrue(synchronized(backend.store) { backend.store.families.single { it.id == familyId }.pending.isEmpty() })
    }
}
