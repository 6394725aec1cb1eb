/*
 * Carries a payment's reference, amount and store name into the transaction screen as a parcelable
 * parameter. Fields are written and read in the same order (reference, amount, storeName), so
 * changing one side without the other shifts every value after it.
 */
package app.mad.libs.mageclient.screens.scantopay.transaction

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.domain.entities.payinstore.PayInStorePayment
import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

class ScanToPayTransactionParameter(val reference: String, val amount: Double, val storeName: String) : ViewControllerParam {

    /**
     * The payment reference also serves as the screen parameter's identifier.
     */
    override fun identifier(): String = reference

    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reference)
        dest.writeDouble(amount)
        dest.writeString(storeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanToPayTransactionParameter> {

        /**
         * The store name is always the fixed label, never a value taken from the payment.
         */
        fun fromPayment(payment: PayInStorePayment) = ScanToPayTransactionParameter(payment.reference, payment.amount, "Scan To Pay")

        override fun createFromParcel(parcel: Parcel): ScanToPayTransactionParameter = ScanToPayTransactionParameter(parcel)

        override fun newArray(size: Int): Array<ScanToPayTransactionParameter?> = arrayOfNulls(size)
    }
}
