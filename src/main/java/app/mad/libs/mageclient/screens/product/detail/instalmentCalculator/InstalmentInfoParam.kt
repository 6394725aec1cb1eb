/*
 * Carries the interest, price, default term and term list to the instalment calculator screen as a
 * Parcelable view-controller parameter. The parcel constructor reads fields in the same order that
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package app.mad.libs.mageclient.screens.product.detail.instalmentCalculator

import android.os.Parcel
import android.os.Parcelable
import app.mad.libs.domain.entities.mrpmoney.InstalmentInfo
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class InstalmentInfoParam(
    val interest: Double,
    val price: Double,
    val defaultTerm: Int,
    val terms: List<InstalmentInfo.TermsInfo>) : ViewControllerParam {

    /**
     * A null typed list read from the parcel becomes an empty list, so terms is never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.createTypedArrayList(InstalmentInfo.TermsInfo.CREATOR) ?: emptyList()) {
    }

    /**
     * The identifier uses only interest, so two params with the same rate but different prices
     * share it.
     */
    override fun identifier(): String {
        return interest.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(interest)
        parcel.writeDouble(price)
        parcel.writeInt(defaultTerm)
        parcel.writeTypedList(terms)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstalmentInfoParam> {
        override fun createFromParcel(parcel: Parcel): InstalmentInfoParam {
            return InstalmentInfoParam(parcel)
        }

        override fun newArray(size: Int): Array<InstalmentInfoParam?> {
            return arrayOfNulls(size)
        }
    }

}
