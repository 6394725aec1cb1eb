/*
 * Carries the outcome of an order to the completion screen in a form Android can parcel and
 * restore. The parcel writer and the parcel constructor must handle the fields in the same order.
 * The companion builds either a success, which has an order id, or a failure, which has only an
 * error message.
 */
package app.mad.libs.mageclient.screens.bag.completion

import android.os.Parcel
import android.os.Parcelable

import app.mad.libs.mageclient.framework.mvvm.ViewControllerParam

data class BagCompletionParam(
    val success: Boolean,
    val orderId: String? = null,
    val errorMessage: String? = null,
    val isVasProduct: Boolean = false,
    val additionalText: String = "",
) : ViewControllerParam {
    /**
     * Reads values in exactly the order writeToParcel writes them: success byte, orderId,
     * errorMessage, isVasProduct byte, additionalText.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: ""
    )

    /**
     * A failure has no orderId, so it falls back to the data-class hashCode of all the fields; two
     * failures with equal fields therefore share an identifier.
     */
    override fun identifier(): String = orderId ?: hashCode().toString()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as bytes 1 or 0, and the reader treats any non-zero byte as true.
        parcel.writeByte(if (success) 1 else 0)
        parcel.writeString(orderId)
        parcel.writeString(errorMessage)
        parcel.writeByte(if (isVasProduct) 1 else 0)
        parcel.writeString(additionalText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which is the name Android looks up when it recreates a
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<BagCompletionParam> {
        override fun createFromParcel(parcel: Parcel): BagCompletionParam {
            return BagCompletionParam(parcel)
        }

        override fun newArray(size: Int): Array<BagCompletionParam?> {
            return arrayOfNulls(size)
        }

        fun success(orderId: String, isVasProduct: Boolean, additionalText: String) = BagCompletionParam(
            success = true,
            orderId = orderId,
            isVasProduct = isVasProduct,
            additionalText = additionalText
        )

        /**
         * A failure keeps the defaults: orderId is null, isVasProduct is false and additionalText
         * is empty.
         */
        fun failure(errorMessage: String) = BagCompletionParam(
            success = false,
            errorMessage = errorMessage
        )
    }
}
