/*
 * Contract that maps a stream of UI events to a stream of UI models.
 */
package app.mad.libs.mageclient.framework.rx

import io.reactivex.Observable

interface RxViewBinding<INPUT: RxUIEvent, OUTPUT: RxUIModel> {
    fun bindView(uiEvents: Observable<INPUT>): Observable<OUTPUT>
}
