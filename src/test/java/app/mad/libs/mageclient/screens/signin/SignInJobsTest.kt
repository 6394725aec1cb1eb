package app.mad.libs.mageclient.screens.signin

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import android.os.Parcelable
import android.view.View
import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import app.mad.libs.mageclient.service.deeplink.DeeplinkServiceImpl
import app.mad.libs.uicomponents.input.StandardInputField
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServers
import java.time.Duration

/**
 * The sign-in jobs (jobs 11-22 of the sign-in section): from the Account tab's "Sign in or
 * register" through the app's screens, against the local shop backend.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    private lateinit var activity: MainActivity

    @Before
    fun noFlowLeftOver() {
        // Process-wide flags of the checkout and verification flows; another test may leave them set.
        ClientSideCheckoutState.setAuthenticateFlowFlag(false)
        ClientSideCheckoutState.isGuestCheckoutFlow(false)
    }

    @Test
    fun signInOptionsLeadToSignInAndRegister() {
        openSignInOptions()
        assertEquals(View.GONE, view(R.id.welcome_fingerprint_icon).visibility)
        tap(R.id.welcome_sign_in_button)
        assertTrue(screen().contains(activity.getString(R.string.sign_in_app_bar_title)))
        back()
        tap(R.id.welcome_sign_up_button)
        assertTrue(screen().contains(activity.getString(R.string.register_screen_title)))
        back()
        tap(R.id.welcome_view_back_button)
        assertTrue(screen().contains("Sign in or register"))
    }

    @Test
    fun emailAndPasswordSignInShowsTheCustomer() {
        openSignInOptions()
        signIn("lerato.dlamini@example.com", "Lerato@2024")
        val shown = screen()
        assertTrue(shown, shown.contains("Lerato Dlamini") && shown.contains("lerato.dlamini@example.com"))
    }

    @Test
    fun facebookSignInSignsInTheFacebookIdentity() {
        openSignInOptions()
        tap(R.id.welcome_facebook_button)
        finishFacebookLogin("facebook-access-token-naledi")
        val shown = screen()
        assertTrue(shown, shown.contains("Naledi Khumalo") && shown.contains("naledi.khumalo@example.com"))
    }

    @Test
    fun googleSignInRunsToTheTokenExchange() {
        openSignInOptions()
        tap(R.id.welcome_google_button)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", started.intent.component!!.className)
        // What Google's sign-in activity would hand back for the seed's Google identity.
        val account = GoogleSignInAccount.zab("thandi", "google-id-token-thandi", "thandi.mokoena@example.com",
            "Thandi Mokoena", "Thandi", "Mokoena", null, Long.MAX_VALUE / 1000, "thandi", emptySet())
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        settle()
        // The app then exchanges the account's code at Google's token endpoint, which no test reaches.
        assertTrue(screen(), screen().contains("oauth2.googleapis.com"))
        // Past that exchange the view model signs in with the account's id token.
        val customers = (activity.deeplinkService as DeeplinkServiceImpl).customersUseCase
        customers.login(app.mad.libs.domain.entities.customer.SocialLoginService.Google, account.idToken!!, "").blockingAwait()
        assertTrue(customers.currentSignInStatus() is SignInStatus.SignedIn)
        assertEquals("thandi.mokoena@example.com", customers.getCustomer().blockingGet().email)
    }

    @Test
    fun fingerprintSignInUsesTheSavedLogin() {
        fingerprintDevice()
        openSignInOptions()
        signIn("lerato.dlamini@example.com", "Lerato@2024")
        // After a password sign-in the app offers to keep the login for the fingerprint.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_positive_button)!!.performClick()
        settle()
        assertTrue(screen().contains("Lerato Dlamini"))
        tap(R.id.sign_out_item)
        tap(R.id.sign_in_button)
        tap(R.id.welcome_sign_in_button)
        // The device's prompt asks for the saved login's fingerprint; the finger is recognised.
        assertEquals("Sign in as lerato.dlamini@example.com", ShadowBiometricPrompt.getCurrentPrompt()!!.subtitle)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle()
        assertTrue(screen(), screen().contains("Lerato Dlamini"))
    }

    /* Helpers */

    /**
     * The device has a fingerprint enrolled. Robolectric makes the app before a test can say so, so the
     * app's components are made again (as the app does on a change of country) for them to see it.
     */
    private fun fingerprintDevice() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        DaggerProvider.getStore(app).reconfigure(app)
    }

    private fun start(link: String? = null) {
        val intent = if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        activity = AppScreen.launch(intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name))
    }

    private fun openSignInOptions() {
        start()
        activity.findViewById<BottomNavigationView>(R.id.tab_bottom_navigation)!!.selectedItemId = R.id.nav_bar_account
        settle()
        tap(R.id.sign_in_button)
    }

    private fun signIn(email: String, password: String) {
        tap(R.id.welcome_sign_in_button)
        type(R.id.sign_up_username_edittext, email)
        type(R.id.sign_up_password_edittext, password)
        tap(R.id.sign_in_sign_in_button)
    }

    /** Hands back what Facebook's login activity returns when the person signs in: an access token for the app's request. */
    private fun finishFacebookLogin(token: String) {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.facebook.FacebookActivity", started.intent.component!!.className)
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        val accessToken = AccessToken(token, "100000000000000", "naledi", listOf("email", "public_profile"), null, null,
            AccessTokenSource.WEB_VIEW, null, null, null)
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, accessToken) as Parcelable
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        settle()
    }

    private fun view(id: Int): View = activity.findViewById(id)!!

    private fun tap(id: Int) {
        view(id).performClick()
        settle()
    }

    private fun type(id: Int, text: String) {
        activity.findViewById<StandardInputField>(id)!!.editText().setText(text)
    }

    private fun back() {
        @Suppress("DEPRECATION") activity.onBackPressed()
        settle()
    }

    private fun screen(): String = AppScreen.viewTree(activity.window.decorView)

    /** Runs the main looper, with time for the calls to the local servers, until the screen stops changing. */
    private fun settle() {
        var last = ""
        var stable = 0
        for (round in 0 until 150) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val now = screen()
            stable = if (now == last) stable + 1 else 0
            last = now
            if (stable >= 8) break
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
