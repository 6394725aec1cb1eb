/*
 * Carries the registry name, ownership flag and id into registry-detail screens and can be passed
 * through an Android Parcel. Only those three fields are written and read back, so giftRegistry is
 * always null after a round trip through a Parcel.
 */
package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.domain.entities.giftregistry.OwnershipType
import app.mad.libs.mageclient.extensions.android.readStringOrThrow
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class RegistryDetailsParameter(
    val registryName: String,
    val isOwner: Boolean,
    val registryId: String,
    val giftRegistry: GiftRegistry? = null
) : ViewControllerParam {

    // Constructor to fill with submodel
    constructor(registry: GiftRegistry, registryId: String) : this(registry.title, registry.ownershipType == OwnershipType.OWNER, registryId, registry)

    /**
     * registryId also serves as the screen identifier.
     */
    override fun identifier() = registryId

    override fun describeContents() = 0

    /**
     * Reads the fields in the same order writeToParcel writes them. isOwner is stored as one byte,
     * 1 for true and 0 for false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readStringOrThrow(),
        parcel.readByte() != 0.toByte(),
        parcel.readStringOrThrow()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        writeString(registryName)
        writeByte(if (isOwner) 1 else 0)
        writeString(registryId)
    }

    companion object CREATOR : Parcelable.Creator<RegistryDetailsParameter> {
        override fun createFromParcel(parcel: Parcel) = RegistryDetailsParameter(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RegistryDetailsParameter>(size)
    }
}
