/*
 * Contract for one RecyclerView row. A binding owns the layout id used to inflate the row, hooks a
 * view up when it is shown, and later ends only that view's subscriptions with unbind(). It ends
 * everything with dispose(). The nested classes differ in direction: data flows in, out, or both.
 * Each keeps its streams in ProxyObservables, so the streams outlive any single view. ViewModel
 * code can therefore wire createBinding or getBinding before the row is ever displayed. Each later
 * view is attached to the same streams in setupViewBinding.
 */
package app.mad.libs.mageclient.framework.viewmodeladapter

import android.view.View
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import io.reactivex.Observable

interface ViewModelAdapterItemBinding<V : View> {
    val layout: Int

    /**
     * The holder's view is cast unchecked to V, so the layout's root view must actually be a V.
     */
    fun setupWithViewHolder(viewHolder: ViewModelAdapterItemViewHolder) {
        setupViewBinding(viewHolder.getViewAs())
    }

    fun setupViewBinding(view: V)

    fun unbind()

    fun dispose()

    /**
     * Hands the row's data to a nested BindableAdapter. Its subscriptions live in the bag the
     * caller passes to setupBinding, which is why unbind and dispose do nothing here.
     */
    abstract class AdapterBinder<IN, OUT, V : View, A : BindableAdapter<IN, OUT>>(viewLayout: Int, val adapter: A) : ViewModelAdapterItemBinding<V> {
        override val layout = viewLayout

        fun getBinding(): Observable<OUT> = adapter.getBinding()

        fun setupBinding(input: Observable<IN>, disposeBag: DisposeBag) {
            adapter.bind(input, disposeBag)
        }

        override fun unbind() {
            // no op
        }

        override fun dispose() {
            // no op
        }
    }

    /**
     * Input arrives on a replayable subject. Each bound view's output is relayed through a second
     * subject, so getBinding() returns one stable stream across view rebinds.
     */
    abstract class Bindable<IN : Any, OUT : Any, V : View>(override val layout: Int) : ViewModelAdapterItemBinding<V> {

        private val source = ProxyObservable<IN>()
        private val sink = ProxyObservable<OUT>()

        abstract fun bindView(view: V, input: Observable<IN>, disposeBag: DisposeBag): Observable<OUT>

        override fun dispose() {
            source.dispose()
            sink.dispose()
        }

        override fun unbind() {
            // Only the view's subscriptions to the input end; the sink keeps the last view's
            // output source until the next setupViewBinding or dispose.
            source.disposeDownstream()
        }

        fun createBinding(input: Observable<IN>) {
            source.upstream(input)
        }

        fun getBinding(): Observable<OUT> {
            return sink.downstream()
        }

        override fun setupViewBinding(view: V) {
            // bindView gets the input's view-side bag, so whatever it subscribes is ended by
            // unbind(); its returned stream replaces the sink's previous source.
            sink.upstream(bindView(view, source.downstream(), source.downstreamDisposeBag()))
        }
    }

    /**
     * One-way binding for rows that only display data.
     */
    abstract class InBinder<IN : Any, V : View>(override val layout: Int): ViewModelAdapterItemBinding<V>{
        private val proxyBinding = ProxyObservable<IN>()

        abstract fun bindView(view: V, input: Observable<IN>, disposeBag: DisposeBag)

        override fun dispose() {
            proxyBinding.dispose()
        }

        override fun unbind() {
            proxyBinding.disposeDownstream()
        }

        fun createBinding(input: Observable<IN>) {
            proxyBinding.upstream(input)
        }

        override fun setupViewBinding(view: V) {
            bindView(view, proxyBinding.downstream(), proxyBinding.downstreamDisposeBag())
        }
    }

    /**
     * Same wiring as Bindable, except one createBinding call both attaches the input and returns
     * the output stream.
     */
    abstract class InOutBinder<IN : Any, OUT : Any, V : View>(override val layout: Int) : ViewModelAdapterItemBinding<V> {

        private val source = ProxyObservable<IN>()
        private val sink = ProxyObservable<OUT>()

        abstract fun bindView(view: V, input: Observable<IN>, disposeBag: DisposeBag): Observable<OUT>

        override fun dispose() {
            source.dispose()
            sink.dispose()
        }

        override fun unbind() {
            source.disposeDownstream()
        }

        fun createBinding(input: Observable<IN>): Observable<OUT> {
            source.upstream(input)
            return sink.downstream()
        }

        override fun setupViewBinding(view: V) {
            sink.upstream(bindView(view, source.downstream(), source.downstreamDisposeBag()))
        }
    }

    /**
     * One-way binding for rows that only emit, such as clicks or edits.
     */
    abstract class OutBinder<OUT : Any, V : View>(override val layout: Int): ViewModelAdapterItemBinding<V> {
        private val proxyBinding = ProxyObservable<OUT>()

        abstract fun bindView(view: V, disposeBag: DisposeBag): Observable<OUT>

        override fun dispose() {
            proxyBinding.dispose()
        }

        override fun unbind() {
            proxyBinding.disposeDownstream()
        }

        override fun setupViewBinding(view: V) {
            // The view's bag and the relayed stream belong to the same proxy, so unbind() ends
            // subscriptions bindView made but leaves the output relay attached until the next
            // bind.
            proxyBinding.upstream(bindView(view, proxyBinding.downstreamDisposeBag()))
        }

        fun getBinding(): Observable<OUT> {
            return proxyBinding.downstream()
        }
    }
}
