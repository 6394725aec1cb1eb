/*
 * Binds a stream of description lists to a RecyclerView inflated from product_description_list.
 * Each emitted list is handed to one adapter that belongs to this binder.
 */
package app.mad.libs.mageclient.screens.product.detail.description

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import io.reactivex.Observable

class ProductDescriptionBinder : ViewModelAdapterItemBinding.InBinder<List<ProductDescriptionData>, RecyclerView>(R.layout.product_description_list) {

    val adapter = ProductDescriptionAdapter()


    override fun bindView(view: RecyclerView, input: Observable<List<ProductDescriptionData>>, disposeBag: DisposeBag) {
        // The adapter and a vertical LinearLayoutManager are attached before any data arrives, so
        // the first emission can render at once.
        view.adapter = adapter
        view.layoutManager = LinearLayoutManager(view.context)

        // The subscription lives until disposeBag is disposed.
        input
                .drive(onNext = { adapter.updateData(it) }).disposedBy(disposeBag)
    }


}
