/*
 * Carries a voucher request between screens as a Parcelable ViewControllerParam: meter number,
 * voucher type, amount, email address, sku and selected options. writeToParcel and the Parcel
 * constructor rely on the same field order. The voucher type is stored as a name string through
 * the CREATOR helpers, so the enum survives the round trip. Strings that read back as null become
 * empty.
 */
package app.mad.libs.mageclient.screens.account.vas

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo.VoucherType
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo.VoucherType.ELECTRICITY
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo.VoucherType.NETCARE
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo.VoucherType.SHOWMAX
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo.VoucherType.UNKNOWN
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class VasParam constructor(
    val meterNumber: String = "",
    val voucherType : ValueAddedServicesInfo.VoucherType,
    val amount: Double,
    val emailAddress: String,
    val sku: String,
    val selectedOptions: String
): ViewControllerParam {

    /**
     * Reads in the same order writeToParcel writes; reordering either side shifts every later
     * field into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        readVoucherTypeFromParcel(parcel),
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Returns the voucher type's string form, so two params with the same type share an
     * identifier.
     */
    override fun identifier() = voucherType.toString()

    // Parcelable support
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        dest.writeString(meterNumber)
        writeVoucherTypeToParcel(dest, voucherType)
        dest.writeDouble(amount)
        dest.writeString(emailAddress)
        dest.writeString(sku)
        dest.writeString(selectedOptions)

    }


    companion object CREATOR : Parcelable.Creator<VasParam> {
        override fun createFromParcel(source: Parcel): VasParam {
            return VasParam(source)

        }

        override fun newArray(size: Int): Array<VasParam?> = arrayOfNulls(size)

        /**
         * A null or unrecognised string maps to UNKNOWN rather than throwing, e.g. "GAS" gives
         * UNKNOWN.
         */
        private fun readVoucherTypeFromParcel(source: Parcel): VoucherType {
            return when (source.readString()) {
                "ELECTRICITY" -> ELECTRICITY
                "SHOWMAX" -> SHOWMAX
                "NETCARE" -> NETCARE
                else -> UNKNOWN
            }
        }

        /**
         * The when is used as a value and covers all four constants, so a new VoucherType constant
         * will not compile until it is mapped here.
         */
        private fun writeVoucherTypeToParcel(dest: Parcel, voucherType: VoucherType) {
            dest.writeString(when (voucherType) {
                ELECTRICITY -> "ELECTRICITY"
                SHOWMAX -> "SHOWMAX"
                NETCARE -> "NETCARE"
                UNKNOWN -> "UNKNOWN"
            })
        }
    }
}
