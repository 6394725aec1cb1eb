/*
 * Stores and fetches a parameter in a Bundle under its class simple name. getParam's reified type
 * must therefore match the stored class name.
 */
package app.mad.libs.mageclient.framework.mvvm

import android.os.Bundle
import android.os.Parcelable

fun bundleParam(data: ViewControllerParam) =
    Bundle().also {
        it.putParcelable(data::class.java.simpleName, data)
    }

inline fun <reified T : Parcelable> Bundle.getParam(): T? {
    return getParcelable(T::class.java.simpleName)
}
