/*
 * Collects RxJava disposables so they can be ended together. add keeps only non-null entries, and
 * dispose ends the ones still live and then empties the list, so the bag can be filled again.
 */
package app.mad.libs.mageclient.framework.mvvm

import io.reactivex.disposables.Disposable

open class DisposeBag {

    private val disposables: MutableList<Disposable> = mutableListOf()

    var isDiposed: Boolean = disposables.isNotEmpty()
        private set

    open fun dispose() {

        disposables.forEach { if (it?.isDisposed == false) it.dispose() }

        disposables.clear()
    }

    fun add(subscribe: Disposable?) {

        isDiposed = false

        subscribe?.let { disposables.add(it) }
    }

    fun add(vararg disposables: Disposable?) {

        isDiposed = false

        this.disposables.addAll(disposables.filterNotNull())
    }
}
