/*
 * Holds the outcome of a sign-in: account, success flag, error and optional access token. The
 * secondary constructors build a tokenless success or a failure, and a Throwable is wrapped in a
 * new Exception.
 */
package app.mad.libs.mageclient.contextual.google

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class GoogleSignInResponse(
    private val googleSignInAccount: GoogleSignInAccount?,
    val isSuccess: Boolean,
    val exception: Exception?,
    private val accessToken: String? = null
) {
    constructor(googleSignInAccount: GoogleSignInAccount) : this(googleSignInAccount, true, null)
    constructor(exception: Exception) : this(null, false, exception)
    constructor(throwable: Throwable) : this(null, false, Exception(throwable))


    fun idToken(): String? = this.googleSignInAccount?.idToken
    fun accessToken(): String? = this.accessToken
}
