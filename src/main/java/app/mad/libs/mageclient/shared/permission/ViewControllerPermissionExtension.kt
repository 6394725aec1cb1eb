/*
 * Asks the user for Android runtime permissions through RxPermission and explains refusals in
 * dialogs. promptForPermissions turns each permission result into a boolean, or into a
 * PermissionNotGrantedException at the first refusal, so its Single either succeeds with true or
 * errors. showErrorForNoPermission is meant to receive that error and choose a dialog, offering
 * the retry callback only when the permission may be requested again.
 */
package app.mad.libs.mageclient.shared.permission

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.mad.libs.mageclient.di.context.ScopedContext
import com.vanniktech.rxpermission.Permission
import com.vanniktech.rxpermission.RealRxPermission
import io.reactivex.Single

fun Context.promptForPermissions(vararg permissions: String): Single<Boolean> {
    // An Activity is cast straight to FragmentActivity, a ScopedContext is unwrapped to its base
    // context, and any other Context gives null, which leads to the error Single below.
    val realActivity = if (this is Activity) this as FragmentActivity else if (this is ScopedContext) this.baseContext as FragmentActivity else null
    return realActivity?.let {
        RealRxPermission.getInstance(it)
            .requestEach(*permissions).map {
                // Any non-granted result throws here, ending the stream, so later results are not
                // mapped.
                if (it.state() == Permission.State.GRANTED) {
                    return@map true
                } else {
                    throw PermissionNotGrantedException(
                        it.name(),
                        it.state() == Permission.State.DENIED,
                        "Permission not granted " + it.name()
                    )
                }
            }
            .toList()
            .map { it.reduce { total, next -> total && next } }

    } ?: Single.error(Exception("No Valid Activity to Request Permissions"))
}

fun Context.showErrorForNoPermission(exception: Throwable,
                                         permissionRequiredMessage: String,
                                         permissionNotGrantedMessage: String,
                                         cancelCallback: () -> Unit,
                                         retryCallback: () -> Unit) {

    if (exception is PermissionNotGrantedException) {
        // Re-askable refusal: OK calls retryCallback, Cancel calls cancelCallback.
        if (exception.canRequestAgain) {
            AlertDialog.Builder(this)
                .setMessage(permissionRequiredMessage)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    retryCallback()
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    cancelCallback()
                }
                .create().show()
        } else {
            // Refusal that cannot be re-asked: an informational dialog whose OK button runs no
            // callback.
            AlertDialog.Builder(this)
                .setMessage(permissionNotGrantedMessage)
                .setPositiveButton(android.R.string.ok, null)
                .create().show()
        }
    } else {
        // Any other error, such as the missing-Activity error, shows the same not-granted message.
        AlertDialog.Builder(this)
            .setMessage(permissionNotGrantedMessage)
            .setPositiveButton(android.R.string.ok, null)
            .create().show()
    }
}
