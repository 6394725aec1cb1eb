/*
 * Shows which stores stock a product, with the store list gated on location permission. The bind
 * call builds the view model input from the SKU stream, the adapter's store clicks, permission
 * prompt results and the location service's coordinates. It then drives the output streams into
 * visibility changes and fade animations. Permission state starts from a one-off check at bind
 * time and changes when the grant button's prompt reports back through
 * locationGrantedPermissionSubject. Binder lets the view sit in a view-model-backed list, which
 * gets back the stream of clicked store identifiers.
 */
package app.mad.libs.mageclient.screens.product.detail.findinstore

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.PermissionChecker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.DaggerProvider
import app.mad.libs.mageclient.framework.mvvm.CompositeView
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.viewmodeladapter.ViewModelAdapterItemBinding
import app.mad.libs.mageclient.shared.location.LocationService
import app.mad.libs.mageclient.shared.permission.promptForPermissions
import app.mad.libs.mageclient.shared.permission.showErrorForNoPermission
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.input.SearchInputField
import app.mad.libs.uicomponents.util.launchToTelephone
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber
import za.callelix.mrp.util.setVisibilityFromBoolean

/**
 * Acts as a CompositeView whose input is a stream of SKU strings and whose output is a stream of
 * store identifiers chosen from the result list.
 */
class ProductDetailFindInStoreView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), CompositeView<Observable<String>, Observable<StoreIdentifier>> {

    private val activityContainer: FrameLayout by bindView(R.id.pdp_find_in_store_activity_container)
    private val activityOverlay: ActivityOverlay by bindView(R.id.pdp_find_in_store_activity_overlay)
    private val headerText: TextView by bindView(R.id.pdp_find_in_store_header_text)
    private val divider1: View by bindView(R.id.pdp_find_in_store_divider1)
    private val noItemsDivider: View by bindView(R.id.pdp_find_in_store_no_items_divider)
    private val noLocationHeaderText: TextView by bindView(R.id.pdp_find_in_store_no_location_header_text)
    private val noLocationCopyText: TextView by bindView(R.id.pdp_find_in_store_no_location_copy_text)
    private val grantLocationButton: StandardButton by bindView(R.id.pdp_find_in_store_grant_location_button)
    private val contactText: TextView by bindView(R.id.pdp_find_in_store_contact_text)
    private val noStoreHeader: TextView by bindView(R.id.pdp_find_in_store_no_stores_available_header)
    private val noStoreCopy: TextView by bindView(R.id.pdp_find_in_store_no_stores_available_copy)
    private val searchView: SearchInputField by bindView(R.id.pdp_find_in_store_search_view)
    private val recycler: RecyclerView by bindView(R.id.pdp_find_in_store_recycler)
    private val moreButton: StandardButton by bindView(R.id.pdp_find_in_store_more_button)

    @Inject lateinit var viewModel: ProductDetailFindInStoreViewModel

    @Inject protected lateinit var locationService: LocationService
    /**
     * Holds the running permission prompt so that a new prompt can dispose of the previous one
     * first.
     */
    private var permissionSubscription: Disposable? = null

    val adapter = ProductDetailFindInStoreResultAdapter()
    /**
     * Carries the outcome of each permission prompt to both the on-screen state and the view
     * model; as a PublishSubject it emits nothing until a prompt finishes.
     */
    val locationGrantedPermissionSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Injection runs before inflation, so viewModel and locationService are set before bind can
     * use them; the recycler is wired once here, so every bind call shares the same adapter.
     */
    init {
        DaggerProvider.get(this).inject(this)
        LayoutInflater.from(context).inflate(R.layout.product_detail_find_in_store, this, true)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
    }

    override fun bind(binding: Observable<String>, disposeBag: DisposeBag): Observable<StoreIdentifier> {

        // Either coarse or fine permission counts as granted; this is read once per bind call and
        // does not track later changes by itself.
        val locationGrantedInitialValue = (PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED || PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED)
        // The just value is emitted on subscription and prompt results follow, so a user who is
        // denied at bind and later grants sees false, then true.
        val locationGranted: Observable<Boolean> = Observable.merge(locationGrantedPermissionSubject, Observable.just(locationGrantedInitialValue))
        val currentLocation: Observable<Coordinates> = locationService.currentLocation(context, disposeBag)

        // locationPermissionGranted receives only the prompt results; the initial check reaches
        // the screen through locationGranted instead.
        val input = ProductDetailFindInStoreViewModel.Input(
                associatedSku = binding,
                storeClicked = adapter.stores(),
                locationPermissionGranted = locationGrantedPermissionSubject,
                currentLocation = currentLocation)

        grantLocationButton.setOnClickListener {
            attemptToGrantPermission()
        }

        val output = viewModel.transform(input, disposeBag)

        // While busy, old results are cleared, the overlay is shown and the list and more button
        // fade to transparent; when idle, they fade back in. Both fades start after a 150 ms
        // delay.
        output.isBusy.drive { isBusy ->
            if (isBusy) {
                adapter.clear()
                activityOverlay.show()
                moreButton.visibility = View.GONE
                ObjectAnimator.ofFloat(recycler, View.ALPHA, 0f).apply { startDelay = 150; start() }
                ObjectAnimator.ofFloat(moreButton, View.ALPHA, 0f).apply { startDelay = 150; start() }
            } else {
                moreButton.idle()
                activityOverlay.hide()
                ObjectAnimator.ofFloat(recycler, View.ALPHA, 1f).apply { startDelay = 150; start() }
                ObjectAnimator.ofFloat(moreButton, View.ALPHA, 1f).apply { startDelay = 150; start() }
            }
        }.disposedBy(disposeBag)

        // Switches between the no-location prompt and the results layout each time the permission
        // state emits.
        locationGranted.drive { permissionGranted ->
            enableView(permissionGranted)
        }.disposedBy(disposeBag)

        // A non-empty list shows the results, header and contact text and hides the no-stores
        // copy. An empty list does the reverse and also hides the more button. The search field is
        // hidden in both cases.
        output.availableStores.drive { availableStores ->
            if (availableStores.isNotEmpty()) {
                adapter.updateResults(availableStores)
                // Runs after updateResults, so the button reflects whether the new results go
                // beyond what the adapter first shows.
                showOrHideButton()

                headerText.visibility = View.VISIBLE
                contactText.visibility = View.VISIBLE

                noStoreHeader.visibility = View.GONE
                noStoreCopy.visibility = View.GONE
                noItemsDivider.visibility = View.GONE

                activityContainer.visibility = View.VISIBLE
                noItemsDivider.visibility = View.GONE
                searchView.visibility = View.GONE

            } else {
                headerText.visibility = View.GONE
                contactText.visibility = View.GONE
                moreButton.visibility = View.GONE

                noStoreHeader.visibility = View.VISIBLE
                noStoreCopy.visibility = View.VISIBLE
                noItemsDivider.visibility = View.VISIBLE

                activityContainer.visibility = View.GONE
                searchView.visibility = View.GONE
            }
        }.disposedBy(disposeBag)

        // Clicks do nothing once the adapter has nothing more to show; after revealing more, the
        // check runs again so the button disappears when the results run out.
        moreButton.setOnClickListener {
            if (adapter.hasMore()) {
                adapter.showMore()
                showOrHideButton()
            }
        }
        // The caller receives store clicks after the view model has turned them into store
        // identifiers.
        return output.storeAvailabilityClicked
    }

    /**
     * Keeps the more button's visibility in step with adapter.hasMore; it is called after each
     * change to the adapter's shown items.
     */
    private fun showOrHideButton() {
        if (adapter.hasMore()) {
            moreButton.visibility = View.VISIBLE
        } else {
            moreButton.visibility = View.GONE
        }
    }

    /**
     * Prompts for both location permissions and pushes the granted flag into the subject, which
     * updates enableView and the view model. On error it logs, then shows an error whose retry
     * action calls this method again, disposing of the failed prompt first.
     */
    internal fun attemptToGrantPermission() {
        permissionSubscription?.dispose()
        this.permissionSubscription = context.promptForPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(
                { granted ->
                    locationGrantedPermissionSubject.onNext(granted)
                },
                { throwable ->
                    Timber.e(throwable)
                    val errorCallToAction = context.getString(R.string.location_permission_required_message)
                    val notGrantedMessage = context.getString(R.string.location_permission_not_granted)
                    // The first callback does nothing; the second retries the prompt.
                    context.showErrorForNoPermission(throwable, errorCallToAction, notGrantedMessage, { }, { attemptToGrantPermission() })
                })
    }

    /**
     * A true value shows the header, divider, results container, list and contact text and hides
     * the no-location copy and grant button; false does the opposite.
     */
    private fun enableView(viewEnabled: Boolean) {

        noLocationHeaderText.setVisibilityFromBoolean(!viewEnabled)
        noLocationCopyText.setVisibilityFromBoolean(!viewEnabled)
        grantLocationButton.setVisibilityFromBoolean(!viewEnabled)

        activityContainer.setVisibilityFromBoolean(viewEnabled)
        contactText.setVisibilityFromBoolean(viewEnabled)
        recycler.setVisibilityFromBoolean(viewEnabled)
        // The listener is set again on every call, replacing the previous one; a tap passes a
        // fixed number to launchToTelephone.
        contactText.setOnClickListener {
            launchToTelephone(this, "0800555010")
        }

        if (viewEnabled && activityOverlay.isActive()) {
            // If the activity overlay is active, the button shouldn't be visible until the activity overlay is dismissed
            moreButton.visibility = View.GONE
        } else {
            moreButton.setVisibilityFromBoolean(viewEnabled)
        }

        headerText.setVisibilityFromBoolean(viewEnabled)
        divider1.setVisibilityFromBoolean(viewEnabled)
    }

    /**
     * Uses the pdp_find_in_store_bindable_item layout, and bindView forwards straight to bind, so
     * list items get the same SKU-in, store-out contract.
     */
    class Binder : ViewModelAdapterItemBinding.Bindable<String, StoreIdentifier, ProductDetailFindInStoreView>(R.layout.pdp_find_in_store_bindable_item) {
        override fun bindView(view: ProductDetailFindInStoreView, input: Observable<String>, disposeBag: DisposeBag): Observable<StoreIdentifier> {
            return view.bind(input, disposeBag)
        }
    }
}
