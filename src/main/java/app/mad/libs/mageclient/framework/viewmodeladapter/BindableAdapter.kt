/*
 * Contract for a nested adapter that takes an input stream and exposes an output stream.
 */
package app.mad.libs.mageclient.framework.viewmodeladapter

import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import io.reactivex.Observable

interface BindableAdapter<IN, OUT> {
    fun bind(input: Observable<IN>, disposeBag: DisposeBag)

    fun getBinding(): Observable<OUT>
}
