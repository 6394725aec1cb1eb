package app.mad.libs.mageclient.extensions.android

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import com.bluelinelabs.conductor.Controller

/**
 * A null string throws here, so callers never get a null where a String is expected.
 */
fun Parcel.readStringOrThrow(): String {
    return readString() ?: throw Exception("Null string in parcel")
}

fun Parcel.readIntOrThrow(): Int {
    return readInt()
}

/**
 * Opens the dialler with the number filled in; the user places the call.
 */
fun Controller.launchToTelephone(number: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}
