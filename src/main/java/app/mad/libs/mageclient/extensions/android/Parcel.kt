/*
 * Stores a boolean as one parcel byte; null reads back as false.
 */
package app.mad.libs.mageclient.extensions.android

import android.os.Parcel

fun Parcel.readBooleanAsByte() = readByte() > 0

fun Parcel.writeBooleanAsByte(bool: Boolean?) {
    writeByte(if (bool == true) 1 else 0)
}
