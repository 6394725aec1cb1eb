package app.mad.libs.mageclient.screens.signin

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import android.os.Parcelable
import android.text.InputType
import android.util.Base64
import android.view.View
import app.mad.libs.domain.entities.catalog.ProductConfiguration
import app.mad.libs.domain.entities.customer.Customer
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.AppScreen
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState
import app.mad.libs.mageclient.service.cart.DivisionalCartUseCaseProvider
import app.mad.libs.mageclient.service.deeplink.DeeplinkServiceImpl
import app.mad.libs.mageplatform.usecases.CustomersUseCase
import app.mad.libs.uicomponents.input.StandardInputField
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServers
import stubs.server.shop.Customers
import stubs.server.shop.MoneyServices
import java.time.Duration

/**
 * The sign-in jobs: from the Account tab's "Sign in or
 * register", or from the links the shop e-mails, through the app's screens against the local
 * shop backend. Google's and Facebook's sign-in activities and the fingerprint sensor are devices
 * and services no test has: each test hands back what they would return.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    private lateinit var activity: MainActivity

    @Before
    fun freshProcessState() {
        // Each test starts a new app in the same process: what the app keeps in static state (the last
        // customer read, the checkout and verification flows' flags) would carry over from another test.
        CustomersUseCase.customerSubject.onNext("Reset Customer" to Customer(email = "", firstname = ""))
        ClientSideCheckoutState.setAuthenticateFlowFlag(false)
        ClientSideCheckoutState.isGuestCheckoutFlow(false)
    }

    /* 11. Choose a sign-in method */

    @Test
    fun signInOptionsLeadToSignInAndRegister() {
        openSignInOptions()
        assertEquals(View.GONE, view<View>(R.id.welcome_fingerprint_icon).visibility)
        tap(R.id.welcome_sign_in_button)
        assertShows(activity.getString(R.string.sign_in_app_bar_title))
        back()
        tap(R.id.welcome_sign_up_button)
        assertShows(activity.getString(R.string.register_screen_title))
        back()
        tap(R.id.welcome_view_back_button)
        assertShows("Sign in or register")
    }

    /* 12. Sign in with Google */

    @Test
    fun googleSignInSignsInTheGoogleIdentity() {
        openSignInOptions()
        tap(R.id.welcome_google_button)
        val started = startedForResult("com.google.android.gms.auth.api.signin.internal.SignInHubActivity")
        // What Google's sign-in activity hands back for the seed's Google identity: its id token and server auth code.
        val account = GoogleSignInAccount.zaa("""{"id": "thandi", "tokenId": "google-id-token-thandi", "email": "thandi.mokoena@example.com",
            "displayName": "Thandi Mokoena", "serverAuthCode": "google-auth-code-thandi", "expirationTime": "${Long.MAX_VALUE / 1000}",
            "obfuscatedIdentifier": "thandi", "grantedScopes": []}""")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // The app exchanges the code at Google's token endpoint (the stand-in), signs in on the shop backend and goes back.
        assertShows("Thandi Mokoena")
        assertShows("thandi.mokoena@example.com")
    }

    /* 13. Sign in with Facebook */

    @Test
    fun facebookSignInSignsInTheFacebookIdentity() {
        openSignInOptions()
        tap(R.id.welcome_facebook_button)
        finishFacebookLogin("facebook-access-token-naledi")
        // The backend made the account on this first sign-in.
        assertShows("Naledi Khumalo")
        assertShows("naledi.khumalo@example.com")
    }

    @Test
    fun socialSignInFailuresKeepTheOptionsWithTheirMessages() {
        openSignInOptions()
        tap(R.id.welcome_google_button)
        val google = startedForResult("com.google.android.gms.auth.api.signin.internal.SignInHubActivity")
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_CANCELED, Intent().putExtra("googleSignInStatus", Status(12501)))
        assertShows("We had an error logging into Google.")
        tap(R.id.welcome_facebook_button)
        val cancelled = startedForResult("com.facebook.FacebookActivity")
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        settle()
        tap(R.id.welcome_facebook_button)
        finishFacebookLogin("facebook-access-token-nobody")
        assertShows("Failed to login to Facebook, please try again...")
        assertShows("Welcome")
    }

    /* 14. Sign in with e-mail and password */

    @Test
    fun emailAndPasswordSignInShowsTheCustomer() {
        openSignInOptions()
        signIn("lerato.dlamini@example.com", "Lerato@2024")
        assertShows("Lerato Dlamini")
        assertShows("lerato.dlamini@example.com")
    }

    @Test
    fun signingInAgainShowsTheBagCountAgain() {
        openSignInOptions()
        signIn("sipho.ndlovu@example.com", "Sipho@2024")
        assertShows("Sipho Ndlovu")
        DivisionalCartUseCaseProvider(activity.application, Division.Home).cartsUseCase
            .addProductToCart(ProductConfiguration.WithOptions("205003114", 2, listOf())).blockingAwait()
        assertShows("root_cart_item_count \"2\"")
        tap(R.id.sign_out_item)
        AppScreen.until(activity, "no bag count") { (!screen().contains("root_cart_item_count")).takeIf { it } }
        tap(R.id.sign_in_button)
        signIn("sipho.ndlovu@example.com", "Sipho@2024")
        assertShows("root_cart_item_count \"2\"")
    }

    @Test
    fun signInNeedsBothFieldsAndShowsTheBackendsRefusal() {
        openSignInOptions()
        tap(R.id.welcome_sign_in_button)
        // The fields show the results of the second tap on (bindInTextValidation skips the first one).
        tap(R.id.sign_in_sign_in_button)
        tap(R.id.sign_in_sign_in_button)
        assertEquals(2, screen().split(activity.getString(R.string.required_error)).size - 1)
        type(R.id.sign_up_username_edittext, "lerato.dlamini@example.com")
        type(R.id.sign_up_password_edittext, "Wrong@2024")
        tap(R.id.sign_in_sign_in_button)
        assertShows("The account sign-in was incorrect or your account is disabled temporarily.")
        assertShows(activity.getString(R.string.sign_in_app_bar_title))
    }

    /* 15. Sign in with fingerprint */

    @Test
    fun fingerprintSignInUsesTheSavedLogin() {
        signInAgainWithTheFingerprintLoginSaved()
        // The device's prompt asks for the saved login's fingerprint; the finger is recognised.
        assertEquals("Sign in as lerato.dlamini@example.com", ShadowBiometricPrompt.getCurrentPrompt()!!.subtitle)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertShows("Lerato Dlamini")
    }

    @Test
    fun aFingerNotRecognisedOnceMayTryAgain() {
        signInAgainWithTheFingerprintLoginSaved()
        // The prompt stays up after a finger it doesn't know; the next one is recognised.
        ShadowBiometricPrompt.failCurrentSessionOnce()
        settle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertShows("Lerato Dlamini")
    }

    @Test
    fun fingerprintLoginRefusedWithNeverIsNotOfferedAgain() {
        fingerprintDevice()
        openSignInOptions()
        signIn("thandi.mokoena@example.com", "Thandi@2024")
        dialogButton(R.id.dialog_never_button)
        assertShows("Thandi Mokoena")
        tap(R.id.sign_out_item)
        tap(R.id.sign_in_button)
        signIn("thandi.mokoena@example.com", "Thandi@2024")
        // "Never": no prompt to use a fingerprint, and no offer to save one.
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertShows("Thandi Mokoena")
    }

    /* 16. Register */

    @Test
    fun registerMakesTheCustomerAndOffersToLinkTheMoneyAccount() {
        openSignInOptions()
        register("Amahle", "Zulu", "amahle.zulu@example.com", "Amahle@2024", "821112233")
        assertShows(activity.getString(R.string.link_mrp_money_title))
        // The backend holds the new customer, not yet verified.
        assertNotNull(Customers.of(LocalServers.start().shop).verificationToken("amahle.zulu@example.com"))
        tap(R.id.mrp_money_link_skip_button)
        tap(R.id.register_success_go_back_button)
        assertShows("Amahle Zulu")
    }

    @Test
    fun registerRefusesTakenEmailWeakPasswordAndBadPhone() {
        openSignInOptions()
        register("Thandi", "Mokoena", "thandi.mokoena@example.com", "thandi2024", "12345")
        assertShows(activity.getString(R.string.email_not_available_error))
        assertShows(activity.getString(R.string.password_too_weak_error))
        assertShows(activity.getString(R.string.invalid_phone_number_error))
        assertShows(activity.getString(R.string.register_screen_title))
    }

    @Test
    fun registerShowsTheBackendsRefusal() {
        openSignInOptions()
        // The tap goes before the address's check answers, so the backend's refusal is what the customer reads.
        register("Thandi", "Mokoena", "thandi.mokoena@example.com", "Mokoena@2025", "821112233")
        assertShows("A customer with the same email address already exists in an associated website.")
    }

    @Test
    fun registerTakesTheAddressAsCorrected() {
        openSignInOptions()
        tap(R.id.welcome_sign_up_button)
        type(R.id.sign_up_username_edittext, "sizwe.typo@example.com")
        type(R.id.sign_up_firstname_edittext, "Sizwe")
        type(R.id.sign_up_lastname_edittext, "Khumalo")
        type(R.id.sign_up_password_edittext, "Sizwe@2024")
        type(R.id.sign_up_phonenumber_edittext, "821114455")
        type(R.id.sign_up_username_edittext, "sizwe.khumalo@example.com")
        Thread.sleep(600) // the address field hands on later typing after half a second
        tap(R.id.sign_up_button)
        assertShows(activity.getString(R.string.link_mrp_money_title))
        assertNotNull(Customers.of(LocalServers.start().shop).verificationToken("sizwe.khumalo@example.com"))
    }

    @Test
    fun registerFormAsksForNameAndEmailKeyboards() {
        openSignInOptions()
        tap(R.id.welcome_sign_up_button)
        val text = InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
            view<StandardInputField>(R.id.sign_up_firstname_edittext).editText().inputType and text)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            view<StandardInputField>(R.id.sign_up_username_edittext).editText().inputType and text)
    }

    /* 17. Verify the e-mail address from the e-mailed link */

    @Test
    fun emailedLinkVerifiesTheAddressAndLeadsToSignIn() {
        start()
        customers().createCustomerAndLogin(Customer(email = "bongani.verify@example.com", firstname = "Bongani",
            lastname = "Nkosi", telephone = "+27823334455"), "Bongani@2024").blockingAwait()
        customers().logout().blockingAwait()
        val token = Customers.of(LocalServers.start().shop).verificationToken("bongani.verify@example.com")
        val link = "https://www.shop.example/en_za/customer/account/confirm/?evt=$token"
        start("https://mailer.shop.example/verify?url=" + Uri.encode(Base64.encodeToString(link.toByteArray(), Base64.NO_WRAP)))
        assertShows(activity.getString(R.string.email_verification_success))
        assertNull(Customers.of(LocalServers.start().shop).verificationToken("bongani.verify@example.com"))
        tap(R.id.success_sign_in_button)
        type(R.id.sign_up_username_edittext, "bongani.verify@example.com")
        type(R.id.sign_up_password_edittext, "Bongani@2024")
        tap(R.id.sign_in_sign_in_button)
        // Signed in from the verification, the app goes on to link the money account.
        assertShows(activity.getString(R.string.link_mrp_money_title))
    }

    @Test
    fun anInvalidVerificationLinkFailsAndOffersToRegister() {
        val link = "https://www.shop.example/en_za/customer/account/confirm/?evt=not-a-token"
        start("https://mailer.shop.example/verify?url=" + Uri.encode(Base64.encodeToString(link.toByteArray(), Base64.NO_WRAP)))
        assertShows(activity.getString(R.string.email_verification_failed))
        tap(R.id.failure_sign_in_button)
        assertShows(activity.getString(R.string.register_screen_title))
    }

    /* 18. Forgot password */

    @Test
    fun forgotPasswordSendsTheResetLink() {
        openSignInOptions()
        tap(R.id.welcome_sign_in_button)
        type(R.id.sign_up_username_edittext, "sipho.ndlovu@example.com")
        tap(R.id.sign_in_forgot_password_button)
        assertEquals("sipho.ndlovu@example.com", view<StandardInputField>(R.id.forgot_password_email_input).getText())
        tap(R.id.forgot_password_send_button)
        assertShows(activity.getString(R.string.forgot_password_sent_title))
        assertNotNull(Customers.of(LocalServers.start().shop).resetToken("sipho.ndlovu@example.com"))
        tap(R.id.password_recovery_go_back_button)
        assertShows("Sign in or register")
    }

    @Test
    fun forgotPasswordChecksTheAddressAndDoesNotTellAnUnknownOne() {
        openSignInOptions()
        tap(R.id.welcome_sign_in_button)
        type(R.id.sign_up_username_edittext, "not-an-address")
        tap(R.id.sign_in_forgot_password_button)
        tap(R.id.forgot_password_send_button)
        assertShows(activity.getString(R.string.valid_email_error))
        type(R.id.forgot_password_email_input, "nobody@example.com")
        tap(R.id.forgot_password_send_button)
        // The backend knows no such customer; the app doesn't say so.
        assertShows(activity.getString(R.string.forgot_password_sent_title))
        assertNull(Customers.of(LocalServers.start().shop).resetToken("nobody@example.com"))
    }

    /* 19. Reset the password from the e-mailed link */

    @Test
    fun resetLinkSetsTheNewPassword() {
        val token = resetTokenForNewCustomer("zanele.reset@example.com")
        start("https://www.shop.example/en_za/customer/account/createPassword/?token=$token")
        type(R.id.email_input, "zanele.reset@example.com")
        type(R.id.new_password_input, "Zanele@2025")
        type(R.id.new_password_input_confirm, "Zanele@2025")
        tap(R.id.confirm_button)
        // Back at the root of the tab the link opened on.
        assertNull(activity.findViewById<View>(R.id.confirm_button))
        activity.findViewById<BottomNavigationView>(R.id.tab_bottom_navigation)!!.selectedItemId = R.id.nav_bar_account
        settle()
        tap(R.id.sign_in_button)
        signIn("zanele.reset@example.com", "Zanele@2025")
        assertShows("Zanele Mthembu")
    }

    @Test
    fun resetNeedsMatchingPasswordsAndTheLinksToken() {
        resetTokenForNewCustomer("sizwe.reset@example.com")
        start("https://www.shop.example/en_za/customer/account/createPassword/?token=an-old-token")
        type(R.id.email_input, "sizwe.reset@example.com")
        type(R.id.new_password_input, "Sizwe@2025")
        type(R.id.new_password_input_confirm, "Sizwe@2026")
        tap(R.id.confirm_button)
        assertShows("Passwords do not match")
        type(R.id.new_password_input_confirm, "Sizwe@2025")
        tap(R.id.confirm_button)
        assertShows("The password token is mismatched. Reset and try again.")
    }

    /* 20. Link the money account; 21. confirm it with the one-time pin */

    @Test
    fun theOneTimePinLinksTheMoneyAccount() {
        openSignInOptions()
        signIn("sipho.ndlovu@example.com", "Sipho@2024")
        tap(R.id.link_mrp_money_item)
        type(R.id.mrp_money_link_account_number_text_input, "4000654321")
        type(R.id.mrp_money_link_id_number_text_input, "8505055800085")
        tap(R.id.mrp_money_link_account_button)
        assertShows("OTP sent to xxxx")
        type(R.id.mrp_money_otp_text_input, MoneyServices.of(LocalServers.start().shop).lastOtp())
        tap(R.id.mrp_money_submit_otp_button)
        assertShows(activity.getString(R.string.register_success_title))
        tap(R.id.register_success_go_back_button)
        // The Account tab now shows the linked account's available balance.
        assertShows("Available balance")
    }

    @Test
    fun linkingChecksTheNumbersAndThePin() {
        openSignInOptions()
        signIn("lerato.dlamini@example.com", "Lerato@2024")
        tap(R.id.link_mrp_money_item)
        type(R.id.mrp_money_link_account_number_text_input, "400065432")
        type(R.id.mrp_money_link_id_number_text_input, "8505")
        tap(R.id.mrp_money_link_account_button)
        assertShows(activity.getString(R.string.invalid_mrp_money_account_number_error))
        assertShows(activity.getString(R.string.invalid_id_or_passport_error))
        type(R.id.mrp_money_link_account_number_text_input, "4000654321")
        type(R.id.mrp_money_link_id_number_text_input, "9001010001088")
        tap(R.id.mrp_money_link_account_button)
        assertShows("The account number and ID number don't match an account.")
        type(R.id.mrp_money_link_id_number_text_input, "8505055800085")
        tap(R.id.mrp_money_link_account_button)
        type(R.id.mrp_money_otp_text_input, "000000x")
        tap(R.id.mrp_money_submit_otp_button)
        assertShows("Money account failed.")
        tap(R.id.mrp_money_otp_resend_via_sms_button)
        assertShows("OTP resent to xxxx")
    }

    /* 22. Finish registering and save the fingerprint login */

    @Test
    fun registrationEndsBySavingTheFingerprintLogin() {
        fingerprintDevice()
        openSignInOptions()
        register("Palesa", "Mokoena", "palesa.finger@example.com", "Palesa@2024", "824445566")
        tap(R.id.mrp_money_link_skip_button)
        assertShows(activity.getString(R.string.register_success_title))
        tap(R.id.register_success_save_biometrics)
        dialogButton(R.id.dialog_positive_button)
        assertShows("Palesa Mokoena")
        tap(R.id.sign_out_item)
        tap(R.id.sign_in_button)
        tap(R.id.welcome_sign_in_button)
        assertEquals("Sign in as palesa.finger@example.com", ShadowBiometricPrompt.getCurrentPrompt()!!.subtitle)
    }

    /* Helpers */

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

    /** Lerato signs in with her password and keeps the login for the fingerprint, signs out, and chooses to sign in again. */
    private fun signInAgainWithTheFingerprintLoginSaved() {
        fingerprintDevice()
        openSignInOptions()
        signIn("lerato.dlamini@example.com", "Lerato@2024")
        // After a password sign-in the app offers to keep the login for the fingerprint.
        dialogButton(R.id.dialog_positive_button)
        assertShows("Lerato Dlamini")
        tap(R.id.sign_out_item)
        tap(R.id.sign_in_button)
        tap(R.id.welcome_sign_in_button)
    }

    private fun register(first: String, last: String, email: String, password: String, mobile: String) {
        tap(R.id.welcome_sign_up_button)
        type(R.id.sign_up_firstname_edittext, first)
        type(R.id.sign_up_lastname_edittext, last)
        type(R.id.sign_up_username_edittext, email)
        type(R.id.sign_up_password_edittext, password)
        type(R.id.sign_up_phonenumber_edittext, mobile)
        tap(R.id.sign_up_button)
    }

    /** The app's customers use case (the deep-link service holds the store's one). */
    private fun customers() = (activity.deeplinkService as DeeplinkServiceImpl).customersUseCase

    /** A customer (made through the app's use case) who asked for a password reset; the token the e-mail carries. */
    private fun resetTokenForNewCustomer(email: String): String {
        start()
        customers().createCustomerAndLogin(Customer(email = email, firstname = "Zanele", lastname = "Mthembu",
            telephone = "+27825556677"), "Before@2024").blockingAwait()
        customers().logout().blockingAwait()
        customers().requestResetPasswordEmail(email).blockingAwait()
        return Customers.of(LocalServers.start().shop).resetToken(email)
    }

    /** The activity the app started for a result (it starts sign-in activities from a background thread). */
    private fun startedForResult(className: String): ShadowActivity.IntentForResult {
        for (round in 0 until 100) {
            val started = shadowOf(activity).nextStartedActivityForResult
            if (started != null) {
                assertEquals(className, started.intent.component!!.className)
                return started
            }
            settle()
        }
        throw AssertionError("$className not started")
    }

    /** Hands back what Facebook's login activity returns when the person signs in: an access token for the app's request. */
    private fun finishFacebookLogin(token: String) {
        val started = startedForResult("com.facebook.FacebookActivity")
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        val accessToken = AccessToken(token, "100000000000000", "naledi", listOf("email", "public_profile"), null, null,
            AccessTokenSource.WEB_VIEW, null, null, null)
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, accessToken) as Parcelable
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        settle()
    }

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

    private fun dialogButton(id: Int) {
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
        settle()
    }

    /** The view, once the screen that has it shows. */
    private fun <T : View> view(id: Int): T {
        for (round in 0 until 100) {
            activity.findViewById<T>(id)?.let { return it }
            settle()
        }
        throw AssertionError("no view ${activity.resources.getResourceEntryName(id)}:\n" + screen())
    }

    private fun tap(id: Int) {
        view<View>(id).performClick()
        settle()
    }

    private fun type(id: Int, text: String) {
        view<StandardInputField>(id).editText().setText(text)
    }

    private fun back() {
        @Suppress("DEPRECATION") activity.onBackPressed()
        settle()
    }

    private fun screen(): String = AppScreen.viewTree(activity.window.decorView)

    /** Waits (up to about ten seconds) for the screen to show the text. */
    private fun assertShows(text: String) {
        for (round in 0 until 100) {
            if (screen().contains(text)) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        throw AssertionError("\"$text\" not shown:\n" + screen())
    }

    /** Runs the main looper, with time for the calls to the local servers, until the screen stops changing. */
    private fun settle() {
        var last = ""
        var stable = 0
        for (round in 0 until 150) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val now = screen()
            stable = if (now == last) stable + 1 else 0
            last = now
            if (stable >= 5) break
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
