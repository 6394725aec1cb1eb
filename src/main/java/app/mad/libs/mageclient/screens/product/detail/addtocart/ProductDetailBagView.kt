/*
 * Renders the add-to-bag section of a product detail screen: a quantity selector, an optional
 * assembly checkbox, and buttons for adding the item to an order list or a gift registry. bind
 * turns the host's Input streams and the widgets' callbacks into ProductDetailBagViewModel.Input,
 * calls transform, and subscribes to the output streams to set visibility and busy states and to
 * pass messages back through callbacks that the host delivers as streams. A mutable
 * addToBagLoading flag, written from the view model's loading output, is read by the click
 * filters, so a tap during an add in flight shows a wait message instead of reaching the view
 * model. Binder fits the view into a ModelBinder by routing Input through proxy observables.
 */
package app.mad.libs.mageclient.screens.product.detail.addtocart

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import app.mad.libs.domain.entities.b2b.OrderList
import app.mad.libs.domain.entities.catalog.Product
import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.extensions.entity.asMetaDouble
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.viewmodeladapter.ModelBinder
import app.mad.libs.mageclient.framework.viewmodeladapter.ProxyModel
import app.mad.libs.mageclient.framework.viewmodeladapter.ProxyObservable
import app.mad.libs.mageclient.framework.viewmodeladapter.UnitProxy
import app.mad.libs.mageclient.screens.product.detail.addtocart.chooselist.AddToBagChooseListDialog
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.checkbox.StandardCheckbox
import app.mad.libs.uicomponents.context.ContextualColor
import app.mad.libs.uicomponents.quantity.QuantitySelector

import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * Injection runs first in init, so viewModel is set before any bind call; the child views come
 * from product_detail_bag_view, inflated into this frame.
 */
class ProductDetailBagView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Holds the latest value of the view model's addToBagLoading output and stays false until that
     * stream emits, so the first click is always forwarded to the view model.
     */
    private var addToBagLoading = false

    @Inject lateinit var viewModel: ProductDetailBagViewModel

    private val detailQuantity: QuantitySelector by bindView(R.id.product_detail_quantity)
    private val assemblyTextView: AppCompatTextView by bindView(R.id.product_assembly_textview)
    private val assemblyToggle: StandardCheckbox by bindView(R.id.product_assembly_toggle)
    private val addToGiftRegistryButton: StandardButton by bindView(R.id.add_to_gift_registry_button)
    private val addToOrderListButton: StandardButton by bindView(R.id.add_to_order_list_button)

    init {
        DaggerProvider.get(this).inject(this)
        LayoutInflater.from(context).inflate(R.layout.product_detail_bag_view, this, true)

        // Makes the label part of the checkbox's tap target.
        assemblyTextView.setOnClickListener {
            assemblyToggle.toggle()
        }
    }

    /**
     * Must be called once per disposeBag; every subscription made here is added to it, so
     * disposing the bag ends all UI updates and callbacks wired by this call.
     */
    fun bind(input: Input, disposeBag: DisposeBag) {
        val addToOrderListSubject = PublishSubject.create<OrderList>()
        val addToRegistryListSubject = PublishSubject.create<GiftRegistry>()
        // Shared so that one upstream subscription feeds both the view-model path and the
        // busy-message path, and both read the loading flag for the same click.
        val addToBagButtonClicks = input.addToBag
            .share()
        val favouritesClicked = input.addToWishList.share().map { Unit }
        // Emits only after the view model subscribes, because the listener is installed inside
        // create; quantity changes made before that are not seen.
        val quantity = Observable.create<Int> { emitter ->
            detailQuantity.setQuantityUpdatedListener(object : QuantitySelector.QuantityUpdatedListener {
                override fun quantityUpdated(qty: Int) {
                    emitter.onNext(qty)
                }
            })
        }
        val assemblyToggled = Observable.create<Boolean> { emitter -> assemblyToggle.setSelectionListener { emitter.onNext(it) } }
        // While the flag is true a click is dropped here and instead reaches the busy-message
        // filter below, so each click takes exactly one of the two paths.
        val addItemToBag =  addToBagButtonClicks.filter { !addToBagLoading }
        val viewModelInputs = ProductDetailBagViewModel.Input(
                product = input.products,
                productLoading = input.isLoadingProduct,
                addItemToBag = addItemToBag,
                addItemToGiftRegistry = addToRegistryListSubject,
                addItemToOrderList = addToOrderListSubject,
                currentSimpleProduct = input.simpleProduct,
                currentQuantity = quantity,
                toggleCheckBox = assemblyToggled,
                favouritesClicked = favouritesClicked
        )

        val output = viewModel.transform(viewModelInputs, disposeBag)

        // Add to bag busy
        val addToBagError = Observables.combineLatest(addToBagButtonClicks, input.onError)
        // combineLatest also re-emits when the host sends a new error callback after at least one
        // click, so the message can appear then too if the flag is true.
        addToBagError
                .filter { addToBagLoading }
                .drive { it.second("Excited to add-to-bag? We can tell! Please give us a minute to get this sorted for you.",
                        "Hang on a sec") }
                .disposedBy(disposeBag)


        // A product counts as made to order when its OTHER option list is present and non-empty;
        // such products hide both list buttons.
        val isMadeToOrder = input.products.map { !it.options[Product.ProductOptionType.OTHER].isNullOrEmpty() }

        // withLatestFrom emits only when the order lists change, and only after isMadeToOrder has
        // emitted at least once; a product change alone does not re-evaluate the button.
        output.b2bOrderLists.withLatestFrom(isMadeToOrder)
                .drive { (first, second) ->
                    if (first.isEmpty() || second) {
                        addToOrderListButton.visibility = View.GONE
                    } else {
                        addToOrderListButton.visibility = View.VISIBLE
                        addToOrderListButton.setOnClickListener {
                            // The dialog shows names in list order, so the chosen index maps
                            // straight back: lists [A, B] and index 1 pushes B into the view
                            // model's addItemToOrderList; an out-of-range index pushes nothing.
                            val dialog = AddToBagChooseListDialog(it.context).apply { onSelectedListener { _, i -> first.getOrNull(i)?.let { addToOrderListSubject.onNext(it) } } }
                            dialog.show(first.map { it.name })
                        }
                    }
                }
                .disposedBy(disposeBag)

        ContextualColor(R.color.price_special_color)

        // Same rule as the order-list button: hidden when there are no registries or the product
        // is made to order.
        output.canAddToGiftRegistry.withLatestFrom(isMadeToOrder)
                .drive { (first, second) ->
                    if (first.isEmpty() || second) {
                        addToGiftRegistryButton.visibility = View.GONE
                    } else {
                        addToGiftRegistryButton.visibility = View.VISIBLE
                        addToGiftRegistryButton.setOnClickListener {
                            // Index i selects the registry whose title sat at position i in the
                            // dialog, and that registry goes to addItemToGiftRegistry.
                            val dialog = AddToBagChooseListDialog(it.context).apply { onSelectedListener { _, i -> first.getOrNull(i)?.let { addToRegistryListSubject.onNext(it) } } }
                            dialog.show(first.map { it.title })
                        }
                    }
                }
                .disposedBy(disposeBag)


        // The label and checkbox appear only once checkboxOption emits; nothing in this method
        // hides them again.
        output.checkboxOption
                .drive {
                    assemblyTextView.visibility = View.VISIBLE
                    assemblyToggle.visibility = View.VISIBLE
                    assemblyTextView.text = "${it.copy} + ${it.price?.simplePrice}"
                }.disposedBy(disposeBag)

        // Add to Bag Loading
        output.addToBagLoading.share()
        // Keeps the field used by both click filters in step with the view model.
        output.addToBagLoading
                .drive { addToBagLoading = it }
                .disposedBy(disposeBag)
        // Passes each loading value to the host's latest callback, e.g. true while an add is
        // running, so the host can show its own progress state.
        Observables.combineLatest(output.addToBagLoading, input.onAddToBagLoading)
                .drive { it.second(it.first) }
                .disposedBy(disposeBag)

        // Shows the registry button as busy while the view model reports a registry add in
        // progress.
        output.addToRegistryLoading
                .drive {
                    if (it) {
                        addToGiftRegistryButton.busy()
                    } else{
                        addToGiftRegistryButton.idle()
                    }
                }.disposedBy(disposeBag)

        // Same busy and idle handling for the order-list button.
        output.addToOrderListLoading
                .drive {
                    if (it) {
                        addToOrderListButton.busy()
                    } else{
                        addToOrderListButton.idle()
                    }
                }.disposedBy(disposeBag)

        // Favourites
        Observables.combineLatest(output.favouritesUpdatedError, input.onError)
                .drive {
                    // The empty second argument is the title slot, so this error shows with no
                    // heading.
                    it.second("We could not add that item to the wish list, please try again.", "")
                }.disposedBy(disposeBag)

        // Each favourites update starts a new subscription to products that logs a wishlist event
        // for every product emitted from then on.
        output.favouritesUpdated
                .drive {
                    input.products.drive {
                        val params = Bundle()
                        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, it.brand)
                        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, it.sku)
                        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, it.description)
                        // Currency is a fixed string; the logged value comes from the product's
                        // simplePrice via asMetaDouble.
                        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "ZAR")

                        AppEventsLogger.newLogger(context).logEvent(
                                AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST,
                                it.price.simplePrice.asMetaDouble(),
                                params
                        )

                    }.disposedBy(disposeBag)
                }.disposedBy(disposeBag)

        // Errors
        Observables.combineLatest(output.itemAddedToBag, input.onError)
                .drive { pair ->
                    val added = pair.first
                    // A true result shows nothing here; success is reported separately through
                    // addToBagSuccess.
                    if (!added) {
                        val onError = pair.second
                        onError("We've had a problem adding that product to your bag. Please try again.", "Error")
                    }
                }.disposedBy(disposeBag)

        // Each insufficientQty emission shows the stock message through the host's latest error
        // callback.
        Observables.combineLatest(output.insufficientQty, input.onError)
                .drive { it.second("We can't add that quantity of this item to your bag.",
                        "Not Enough Stock") }
                .disposedBy(disposeBag)

        // Calls the host's success callback once per addToBagSuccess emission, after the host has
        // supplied one.
        Observables.combineLatest(output.addToBagSuccess, input.onAddToBagSuccess)
                .drive { it.second() }
                .disposedBy(disposeBag)
    }

    /**
     * Adapts the view to ModelBinder with product_detail_bag_item as its layout; it has inputs
     * only, so the output model is UnitProxy.
     */
    class Binder: ModelBinder<Input, Unit, ProductDetailBagView>(R.layout.product_detail_bag_item) {

        /**
         * The proxies decouple the streams the view subscribes to from the Input currently bound,
         * so bindIn can attach a new Input without calling bind again.
         */
        private val modelIn: ProxyModel<Input> = object : ProxyModel<Input>() {
            val productProxy = ProxyObservable<Product>()
            val loadingProxy = ProxyObservable<Boolean>()
            val configurationProxy = ProxyObservable<Product.SimpleProduct>()
            val onErrorProxy = ProxyObservable<(String, String) -> Unit>()
            val onAddToBagLoadingProxy = ProxyObservable<(Boolean) -> Unit>()
            val onAddToBagSuccessProxy = ProxyObservable<() -> Unit>()
            val addToBagProxy = ProxyObservable<Unit>()
            val addToWishListProxy = ProxyObservable<Unit>()

            // Connects each proxy to the matching stream of the incoming Input.
            override fun bindIn(model: Input) {
                productProxy.upstream(model.products)
                loadingProxy.upstream(model.isLoadingProduct)
                configurationProxy.upstream(model.simpleProduct)
                onErrorProxy.upstream(model.onError)
                onAddToBagLoadingProxy.upstream(model.onAddToBagLoading)
                onAddToBagSuccessProxy.upstream(model.onAddToBagSuccess)
                addToBagProxy.upstream(model.addToBag)
                addToWishListProxy.upstream(model.addToWishList)
            }

            // Arguments are positional and must keep the order of Input's constructor; swapping
            // two of the same type would compile but cross the wiring.
            override fun bindOut(): Input {

                return Input(
                        productProxy.downstream(),
                        loadingProxy.downstream(),
                        configurationProxy.downstream(),
                        onErrorProxy.downstream(),
                        onAddToBagLoadingProxy.downstream(),
                        onAddToBagSuccessProxy.downstream(),
                        addToBagProxy.downstream(),
                        addToWishListProxy.downstream())
            }
        }

        override fun getModelIn(): ProxyModel<Input> = modelIn

        override fun getModelOut(): ProxyModel<Unit> = UnitProxy

        /**
         * Binds the view to the proxies' downstreams rather than to the modelIn argument, so the
         * view follows whatever Input bindIn last attached.
         */
        override fun bindView(view: ProductDetailBagView, modelIn: Input, disposeBag: DisposeBag) {
            view.bind(this.modelIn.bindOut(), disposeBag)
        }
    }

    /**
     * Callbacks arrive as streams of functions; each subscriber in bind uses the most recent
     * function the host has emitted.
     */
    data class Input(
            val products: Observable<Product>,
            val isLoadingProduct: Observable<Boolean>,
            val simpleProduct: Observable<Product.SimpleProduct>,
            val onError: Observable<(String, String) -> Unit>,
            val onAddToBagLoading: Observable<(Boolean) -> Unit>,
            val onAddToBagSuccess: Observable<() -> Unit>,
            val addToBag: Observable<Unit>,
            val addToWishList: Observable<Unit>
    )
}
