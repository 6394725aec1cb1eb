package app.mad.libs.mageclient.framework.viewmodeladapter

import app.mad.libs.mageclient.framework.mvvm.DisposeBag

/**
 * bindIn feeds the model and bindOut returns what readers bind to. Each side has its own bag, so
 * either side can be ended alone.
 */
abstract class ProxyModel<M: Any>{
    // disposeBag for bindings that feed the model
    val upstreamDisposeBag = DisposeBag()

    // disposeBag for bindings that read from the model
    val downstreamDisposeBag = DisposeBag()

    /**
     * Disposes of both the downstream and the upstream bindings
     */
    fun dispose() {
        downstreamDisposeBag.dispose()
        upstreamDisposeBag.dispose()
    }

    abstract fun bindIn(model: M)

    abstract fun bindOut(): M
}
