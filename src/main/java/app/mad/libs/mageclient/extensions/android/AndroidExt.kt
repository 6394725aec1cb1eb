package app.mad.libs.mageclient.extensions.android

import android.os.Parcel

/**
 * A null string throws here, so callers never get a null where a String is expected.
 */
fun Parcel.readStringOrThrow(): String {
    return readString() ?: throw Exception("Null string in parcel")
}

fun Parcel.readIntOrThrow(): Int {
    return readInt()
}
