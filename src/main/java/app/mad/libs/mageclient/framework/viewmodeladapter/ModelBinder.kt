/*
 * Binds one list row whose input and output are ProxyModels rather than streams. When the view is
 * set up, the input model is read with bindOut() and passed to bindView with the input's
 * downstream bag. The model bindView returns is then stored in the output model with bindIn().
 * getModelIn() and getModelOut() are called again on each step, so they must return the same
 * instances every time. Otherwise the model fed through bindIn and the one the view reads would
 * differ.
 */
package app.mad.libs.mageclient.framework.viewmodeladapter

import android.view.View
import app.mad.libs.mageclient.framework.mvvm.DisposeBag

abstract class ModelBinder<MODEL_IN: Any, MODEL_OUT: Any, V: View>(
    override val layout: Int
) : ViewModelAdapterItemBinding<V> {
    abstract fun bindView(
        view: V,
        modelIn: MODEL_IN,
        disposeBag: DisposeBag
    ): MODEL_OUT

    protected abstract fun getModelIn(): ProxyModel<MODEL_IN>

    protected abstract fun getModelOut(): ProxyModel<MODEL_OUT>

    /**
     * Typed modelIn in the constructor is unrelated to this; this feeds the input proxy before or
     * between view bindings.
     */
    fun bindIn(inputModel: MODEL_IN) {
        getModelIn().bindIn(inputModel)
    }

    fun getBinding(): MODEL_OUT = getModelOut().bindOut()

    override fun setupViewBinding(view: V) {
        val modelIn = getModelIn().bindOut()
        val inDisposeBag = getModelIn().downstreamDisposeBag
        val modelOut = bindView(view, modelIn, inDisposeBag)
        getModelOut().bindIn(modelOut)
    }

    /**
     * Only the view-side subscriptions of the input end here; the output model keeps what the last
     * bindView produced until dispose().
     */
    override fun unbind() {
        getModelIn().downstreamDisposeBag.dispose()
    }

    override fun dispose() {
        getModelIn().dispose()
        getModelOut().dispose()
    }
}
