/*
 * Shows the overlay each time the activity stream emits true and hides it on false, handing the
 * subscription to the given dispose bag.
 */
package app.mad.libs.mageclient.extensions.components

import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.uicomponents.activity.ActivityOverlay
import io.reactivex.Observable

fun ActivityOverlay.bindInActivity(activity: Observable<Boolean>, disposeBag: DisposeBag) {
    activity.drive {
        if (it) show() else hide()
    }.disposedBy(disposeBag)
}
