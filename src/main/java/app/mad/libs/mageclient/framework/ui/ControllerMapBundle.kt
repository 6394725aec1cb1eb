/*
 * Holds screen arguments in a mutable string-keyed map and parcels them with Parcel's map support,
 * not the parent's JSON path; the Parcel constructor and CREATOR rebuild the same map.
 */
package app.mad.libs.mageclient.framework.ui

import android.os.Parcel
import android.os.Parcelable

class ControllerMapBundle(val data: MutableMap<String, Any?> = mutableMapOf()) : ControllerBundle() {

	constructor(parcel: Parcel) : this(mapFromParcel(parcel))

	/**
	 * Returns this same instance so calls can chain, and a repeated key overwrites the earlier
	 * value.
	 */
	fun withData(pair: Pair<String, Any?>): ControllerBundle = apply {
		data[pair.first] = pair.second
	}

	/**
	 * True even for a key stored with a null value, which getValue cannot tell apart from a
	 * missing key.
	 */
	fun hasArg(key: String): Boolean = data.containsKey(key)

	fun getValue(key: String): Any? = data[key]

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeMap(data)
	}

	override fun describeContents(): Int {
		return 0
	}

    companion object CREATOR : Parcelable.Creator<ControllerMapBundle> {

        override fun createFromParcel(parcel: Parcel): ControllerMapBundle {
			return ControllerMapBundle(parcel)
		}

		override fun newArray(size: Int): Array<ControllerMapBundle?> = arrayOfNulls(size)

		private fun mapFromParcel(parcel: Parcel): MutableMap<String, Any?> {
			val map: MutableMap<String, Any?> = mutableMapOf()
			parcel.readMap(map, Any::class.java.classLoader)
			return map
		}
	}
}
