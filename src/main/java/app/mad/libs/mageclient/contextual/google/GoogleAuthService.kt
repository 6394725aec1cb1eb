/*
 * Runs Google sign-in as an RxJava Single and then exchanges the signed-in account's server auth
 * code for an OAuth access token. signIn registers this service with the ContextualResultManager
 * and stores the Single's emitter. It then launches the sign-in intent through the given Activity,
 * or through the manager when none is given. When the result reaches handleResult, the account
 * completes the stored emitter, and flatMap chains fetchAccessToken, which posts to the token
 * endpoint on an IO thread and delivers a GoogleSignInResponse on the main thread.
 */
package app.mad.libs.mageclient.contextual.google

import android.app.Activity
import android.content.Context
import android.content.Intent

import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.contextual.ContextualResultManager
import app.mad.libs.mageclient.contextual.ContextualResultService

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.EMPTY_REQUEST

class GoogleAuthService(override val context: Context, val contextualResultManager: ContextualResultManager) :
    ContextualResultService {

    /**
     * Fetched once per instance; its key is the request code for startActivityForResult, so that
     * the manager can route the matching result back to handleResult.
     */
    override val requestKey: ContextualResultManager.RequestKey =
        ContextualResultManager.nextRequestCode("GoogleLoginService")

    /**
     * The same server client id requests both the ID token and the server auth code; the true flag
     * forces a code that can be exchanged for a refresh token as well.
     */
    private val googleSignInOptions: GoogleSignInOptions =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(context.getString(R.string.server_client_id))
            .requestServerAuthCode(context.getString(R.string.server_client_id), true)
            .requestEmail()
            .build()

    private val client: GoogleSignInClient = GoogleSignIn.getClient(context, googleSignInOptions)

    fun signIn(passActivity: Activity? = null): Single<GoogleSignInResponse> {
        // Registration happens when signIn is called, not when the Single is subscribed.
        contextualResultManager.addHandler(this)
        val result = Single.create<GoogleSignInAccount> {
            // The emitter is shared state that lets handleResult complete this Single later; a
            // second subscription overwrites it.
            emitter = it
            passActivity?.startActivityForResult(client.signInIntent, requestKey.key)
                ?: contextualResultManager.startActivityForResult(client.signInIntent, requestKey)
        }.doOnError {
            // The handler is dropped on error, dispose or success, so a later result for this
            // request code is not routed here.
            contextualResultManager.drop(this)

        }.doOnDispose {
            contextualResultManager.drop(this)
        }.doOnSuccess {
            contextualResultManager.drop(this)
        }.flatMap {
            // This runs only after an account is emitted, so a sign-in failure never reaches the
            // token request.
            fetchAccessToken(it)
        }
        return result
    }

    private var emitter: SingleEmitter<GoogleSignInAccount>? = null

    override fun handleResult(resultCode: Int, data: Intent?) {
        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
        handleSignInResult(task)

    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        // Dropping first means a repeated result for this request code cannot reach the emitter
        // twice.
        contextualResultManager.drop(this)
        try {
            val account = completedTask.getResult(ApiException::class.java)
            // getResult can return null without throwing, so a null account is turned into an
            // error here.
            if (account != null) {
                emitter?.onSuccess(account)
            } else {
                emitter?.onError(Exception("Null google account returned"))
            }

        } catch (e: ApiException) {
            emitter?.onError(e)
        } catch (e: Exception) {
            emitter?.onError(e)
        }
    }


    // Exchanges the server auth code for an access token on a background thread
    private fun fetchAccessToken(authCode: GoogleSignInAccount): Single<GoogleSignInResponse> {
        return Single.create<GoogleSignInResponse> {
            try {
                val client = OkHttpClient()
                val url =
                    "https://oauth2.googleapis.com/token?code=${authCode.serverAuthCode}&client_id=CLIENT_ID_PLACEHOLDER.apps.googleusercontent.com&client_secret=CLIENT_SECRET_PLACEHOLDER&redirect_uri=https%3A%2F%2Flocalhost%3A443%2Fauth%2Fgoogle%2Fcallback&grant_type=authorization_code&scope=email%20profile%20openid"
                val request = Request.Builder()
                    .url(url)
                    .post(EMPTY_REQUEST)
                    .build()

                // The blocking execute is acceptable because the Single is subscribed on
                // Schedulers.io().
                val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
                val responseString = response.body?.string()
                // A null body makes fromJson return null, and the access_token read below then
                // throws, which the catch turns into onError.
                val body = Gson().fromJson<OAuthResponse>(responseString, OAuthResponse::class.java)
                it.onSuccess(GoogleSignInResponse(authCode, true, null, body.access_token))
            } catch (e: Exception) {
                it.onError(e)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The property names match the JSON keys exactly, so Gson maps them without annotations.
     */
    private data class OAuthResponse(
        val access_token: String,
        val expires_in: Int,
        val refresh_token: String,
        val scope: String,
        val token_type: String,
        val id_token: String
    )
}
