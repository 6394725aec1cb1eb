/*
 * Screen arguments travel as JSON: toBundle stores a subclass as a Gson string under one key, and
 * fromBundle reads that key back into the reified subclass type.
 */
package app.mad.libs.mageclient.framework.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

abstract class ControllerBundle : Parcelable {

	protected fun serialize(anyObject: Any): String = gson.toJson(anyObject)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.toString())
	}

	override fun describeContents(): Int {
		return this.toString().hashCode()
	}

	companion object {

		val gson = Gson()

		/**
		 * The Bundle must have been built by toBundle, since only that key is read.
		 */
		inline fun <reified G : ControllerBundle> fromBundle(args: Bundle): G = gson.fromJson(args.getString("bundle_serialization"), G::class.java)
		inline fun <reified V : Any> fromString(json: String): V = gson.fromJson(json, V::class.java)

		/**
		 * A null argument gives a null result, not an empty Bundle.
		 */
		fun toBundle(bundle: ControllerBundle?): Bundle? {
			val serializedBundle = bundle?.let { gson.toJson(it) }
			val bundle = serializedBundle?.let { Bundle().apply { putString("bundle_serialization", serializedBundle) } }
			return bundle
		}
	}
}
