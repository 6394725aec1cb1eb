/*
 * Both extensions register the receiver in a DisposeBag. disposedBy is the infix form, as in
 * "subscription disposedBy bag".
 */
package app.mad.libs.mageclient.framework.mvvm

import io.reactivex.disposables.Disposable

fun Disposable.disposed(disposeBag: DisposeBag) {
    disposeBag.add(this)
}

infix fun Disposable.disposedBy(disposeBag: DisposeBag) {
    disposeBag.add(this)
}
