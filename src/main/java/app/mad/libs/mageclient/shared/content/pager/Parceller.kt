/*
 * Stores CMSContent as its id and then its type name. The type is rebuilt with valueOf, which
 * throws for any name that is not one of its constants.
 */
package app.mad.libs.mageclient.shared.content.pager

import android.os.Parcel

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.mageclient.extensions.android.readStringOrThrow

fun Parcel.writeCMSContentToParcel(cmsContent: CMSContent) {
    writeString(cmsContent.id)
    writeString(cmsContent.type.toString())
}

fun Parcel.readCMSContentOrThrow() = CMSContent(
        readStringOrThrow(),
        CMSContent.Type.valueOf(readStringOrThrow()))
