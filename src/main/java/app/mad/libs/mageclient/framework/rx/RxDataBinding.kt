package app.mad.libs.mageclient.framework.rx

import io.reactivex.Observable

/**
 * RxDataBinding is an interface for binding a stream of actions to a stream of results
 *
 * @param INPUT specifies the action that is accepted by the DataBinding
 * @param OUTPUT specifies the result that is delivered by the DataBinding
 */
interface RxDataBinding<INPUT : RxAction, OUTPUT : RxResult> {

    /**
     * Turns a stream of input actions into a stream of results.
     */
    fun bindData(actions: Observable<INPUT>): Observable<OUTPUT>
}
