/*
 * Runs a Facebook login as an RxJava Single whose work starts on subscription. signIn sets
 * ContextualResultManager.facebookEnabled, so the manager passes activity results to onResult,
 * which feeds them to callbackManager. The registered FacebookCallback then emits a
 * FacebookLoginResult, and unregisterCallback detaches it and clears the flag. Every outcome,
 * including cancel and error, is emitted as success, so subscribers must read isSuccess rather
 * than expect onError.
 */
package app.mad.libs.mageclient.contextual.facebook

import android.app.Activity
import android.content.Intent
import app.mad.libs.mageclient.contextual.ContextualResultManager
import app.mad.libs.mageclient.contextual.activity.ActivityProvider
import app.mad.libs.mageclient.di.scope.StoreScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

@StoreScope
class FacebookAuthService @Inject constructor() {

    @Inject protected lateinit var activityProvider: ActivityProvider
    @Inject protected lateinit var contextualResultManager: ContextualResultManager

    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    val loginManager: LoginManager = LoginManager.getInstance()


    /**
     * passActivity is used only when ActivityProvider has no current activity.
     */
    fun signIn(passActivity: Activity? = null): Single<FacebookLoginResult> {
        Timber.e("Signing in here.")
        return Single.create { emitter ->
            contextualResultManager.facebookEnabled = true

            // Each subscription registers this callback anew on the shared callbackManager.
            loginManager.registerCallback(callbackManager, object: FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    emitter.onSuccess(FacebookLoginResult(result))
                    unregisterCallback(loginManager)
                }

                override fun onCancel() {
                    emitter.onSuccess(FacebookLoginResult(Exception("Cancelled Login")))
                    unregisterCallback(loginManager)
                }

                override fun onError(error: FacebookException) {
                    emitter.onSuccess(FacebookLoginResult(error))
                    unregisterCallback(loginManager)
                }
            })

            // Both login paths request the email and public_profile permissions.
            activityProvider.activity()?.let {
                loginManager.logIn(it, listOf("email", "public_profile"))
            } ?: run {
                passActivity?.let {
                    loginManager.logIn(it, listOf("email", "public_profile"))
                } ?: run {
                    // Without any activity, the Single completes at once with a failed result.
                    emitter.onSuccess(FacebookLoginResult(Exception("No Activity Available for Login")))
                    unregisterCallback(loginManager)
                }
            }
        }
    }

    internal fun unregisterCallback(loginManager: LoginManager) {
        loginManager.unregisterCallback(callbackManager)
        contextualResultManager.facebookEnabled = false
    }

    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * isSuccess is true only when a non-null LoginResult was supplied, and exception is set only
     * for failures.
     */
    class FacebookLoginResult private constructor(private val facebookLoginResult: LoginResult?,
                                                        val isSuccess: Boolean,
                                                        val exception: Exception?) {

        constructor(facebookLoginResult: LoginResult?): this(facebookLoginResult, facebookLoginResult != null, null)

        /**
         * The throwable becomes the cause of a new Exception, so callers inspect exception.cause
         * for the original.
         */
        constructor(throwable: Throwable): this(null, false, Exception(throwable))

        /**
         * Returns null for failed results or when the login result carries no access token.
         */
        fun token(): String? = facebookLoginResult?.accessToken?.token
    }


}
