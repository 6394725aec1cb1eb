/*
 * A ViewModelParameter that is also Parcelable, so it can travel in a Bundle.
 */
package app.mad.libs.mageclient.framework.mvvm

import android.os.Parcelable

interface ViewControllerParam : ViewModelParameter, Parcelable
