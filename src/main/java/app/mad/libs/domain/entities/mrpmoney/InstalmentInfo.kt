/*
 * Holds an interest rate, a list of instalment terms and a default term number. Only the terms are
 * Parcelable; they are written and read back field by field through the CREATOR companion.
 */
package app.mad.libs.domain.entities.mrpmoney

import android.os.Parcel
import android.os.Parcelable

data class InstalmentInfo(
    val interest: Double,
    val terms: MutableList<TermsInfo>,
    val defaultTerm: Int
) {
    data class TermsInfo(
        val totalInstalments: Int,
        val currency: String,
        val value: Double
    ) : Parcelable {
        // A missing currency in the parcel is read back as an empty string
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readDouble()
        )

        /**
         * Write order must match the Parcel constructor's reads (int, string, double), or values
         * land in the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(totalInstalments)
            parcel.writeString(currency)
            parcel.writeDouble(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TermsInfo> {
            override fun createFromParcel(parcel: Parcel): TermsInfo {
                return TermsInfo(parcel)
            }

            /**
             * Returns a null-filled array of the requested size, for the platform to fill.
             */
            override fun newArray(size: Int): Array<TermsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
