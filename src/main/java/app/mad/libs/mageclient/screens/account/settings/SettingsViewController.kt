/*
 * Runs the account settings screen. When the view is inflated it injects its dependencies. In
 * viewReady it hides the division toggles that the current divisions lack, feeds clicks, toggle
 * changes and country picks into SettingsViewModel.transform, and binds the returned streams back
 * onto the views, with every subscription tied to disposeBag. Picking a country opens a
 * confirmation dialog. Confirming it reconfigures the region and resets the cart summary, while
 * cancelling restores the country name shown before.
 */
package app.mad.libs.mageclient.screens.account.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.MainActivity
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.extensions.components.selectedCountry
import app.mad.libs.mageclient.extensions.components.toggled
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.service.cart.CartSummaryService
import app.mad.libs.mageclient.util.config.RegionStore
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.checkbox.StandardToggle
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.layout.hide.CountryCodeSelector
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject

class SettingsViewController : ViewModelController() {

    private val permissionRequiredContainer: LinearLayout by bindView(R.id.permission_required_container)
    private val permissionGrantedContainer: LinearLayout by bindView(R.id.permission_granted_container)
    private val turnOnButton: StandardButton by bindView(R.id.turn_on_button)
    private val fashionToggleContainer: FrameLayout by bindView(R.id.fashion_toggle_container)
    private val fashionToggle: StandardToggle by bindView(R.id.fashion_toggle)
    private val homeToggleContainer: FrameLayout by bindView(R.id.home_toggle_container)
    private val homeToggle: StandardToggle by bindView(R.id.home_toggle)
    private val sportToggleContainer: FrameLayout by bindView(R.id.sport_toggle_container)
    private val sportToggle: StandardToggle by bindView(R.id.sport_toggle)
    private val touchIdToggleContainer: FrameLayout by bindView(R.id.touch_id_toggle_container)
    private val touchIdToggle: StandardToggle by bindView(R.id.touch_id_toggle)
    private val countrySelectorContainer: FrameLayout by bindView(R.id.country_selector_container)
    private val countrySelector: CountryCodeSelector by bindView(R.id.country_selector)
    private val countrySelectorTextview: AppCompatTextView by bindView(R.id.country_selector_textview)
    private val busyOverlay: ActivityOverlay by bindView(R.id.busy_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val notificationHeader: AppCompatTextView by bindView(R.id.notification_header)

    @Inject protected lateinit var viewModel: SettingsViewModel
    @Inject protected lateinit var cartSummaryService: CartSummaryService
    @Inject protected lateinit var currentDivisionsProvider: CurrentDivisionsProvider

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {
        // Injection must happen here, before viewReady runs, because viewReady reads the lateinit
        // viewModel and providers. Reading them uninitialised throws
        // UninitializedPropertyAccessException.
        component.inject(this)
        return inflater.inflate(R.layout.settings_screen, container, false)
    }

    override fun viewReady() {
        super.viewReady()

        // checkNotNull throws IllegalStateException if the controller has no context at this
        // point.
        val currentCountry = RegionStore.getCurrentCountry(checkNotNull(context))
        countrySelectorTextview.text = currentCountry

        countrySelectorContainer.setOnClickListener { countrySelector.show() }

        // Both the container and the toggle are hidden. The toggle's stream is still passed into
        // transform below, so the view model receives it whether or not the toggle is visible.
        if (!currentDivisionsProvider.divisions().contains(Division.Home)) {
            homeToggleContainer.visibility = View.GONE
            homeToggle.visibility = View.GONE
        }

        if (!currentDivisionsProvider.divisions().contains(Division.Sport)) {
            sportToggleContainer.visibility = View.GONE
            sportToggle.visibility = View.GONE
        }

        // viewStarted is a one-shot Observable.just(Unit), so the view model gets a single start
        // signal per viewReady. Passing disposeBag lets it tie its own subscriptions to the same
        // lifetime as the bindings below.
        val output = viewModel.transform(
            SettingsViewModel.Input(
                viewStarted = Observable.just(Unit),
                turnOnNotificationClick = turnOnButton.clicks(),
                touchIdToggled = touchIdToggle.toggled(),
                fashionToggled = fashionToggle.toggled(),
                homeToggled = homeToggle.toggled(),
                sportToggled = sportToggle.toggled(),
                countrySelected = countrySelector.selectedCountry()
            ),
            disposeBag
        )

        output.notificationPermission.drive { showNotificationToggles(it) }.disposedBy(disposeBag)

        // The label shows the new country name before the user confirms. The dialog's cancel paths
        // put the previous name back.
        output.countrySelected.drive {
            countrySelectorTextview.text = it.name
            promptToUpdateCountry(it.name, it.id)
        }.disposedBy(disposeBag)

        // Each toggle is checked only if the emitted collection contains its key. For example, a
        // collection holding only "home" checks homeToggle and unchecks fashionToggle and
        // sportToggle. The busy overlay is hidden once these initial values arrive.
        output.initialNotificationPermissions.drive {
            fashionToggle.setChecked(it.contains("apparel"), true)
            homeToggle.setChecked(it.contains("home"), true)
            sportToggle.setChecked(it.contains("sport"), true)
            busyOverlay.hide()
        }.disposedBy(disposeBag)

        // The overlay follows the busy flag exactly: true shows it and false hides it.
        output.isBusy.drive {
            when (it) {
                true -> busyOverlay.show()
                false -> busyOverlay.hide()
            }
        }.disposedBy(disposeBag)

        // The edge error view is toggled on when the connection is lost and off when it returns.
        output.connected.drive { connected ->
            connectionErrorView.toggle(!connected)
        }.disposedBy(disposeBag)
    }

    private fun promptToUpdateCountry(countryName: String, regionCode: String) {
        val builder = AlertDialog.Builder(checkNotNull(context))
        // This is read from RegionStore when the dialog is built, so it still holds the stored
        // country even though the label already shows the new pick. That is why it can be used to
        // restore the label.
        val initialCountryName = RegionStore.getCurrentCountry(checkNotNull(context))

        builder.setTitle("Are you sure?")
        builder.setMessage("By changing your country, you may see a different cart and different pricing. Are you sure you want to switch over?")

        builder.setCancelable(true)
        // Dismissing with back or an outside touch reverts the label the same way the Cancel
        // button does.
        builder.setOnCancelListener { countrySelectorTextview.text = initialCountryName }

        builder.setPositiveButton("Yes") { dialog, which ->
            activity?.let {
                // The region is reconfigured only when the host is a MainActivity. With any other
                // host, Yes just closes the dialog.
                if(it is MainActivity) {
                    it.reconfigureRegion(regionCode, countryName)
                    // The cart summary is reset after the region changes, since the new country
                    // may come with a different cart and different pricing.
                    cartSummaryService.reset(true)
                }
            }
        }

        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog?.cancel()
            countrySelectorTextview.text = initialCountryName
        }
        builder.show()
    }

    private fun showNotificationToggles(hasPermission: Boolean) {
        when {
            // Below API 26 (Android O) the header and both permission containers are hidden,
            // whatever the permission state.
            android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O -> {
                notificationHeader.visibility = View.GONE
                permissionRequiredContainer.visibility = View.GONE
                permissionGrantedContainer.visibility = View.GONE
            }
            // With permission granted, only the granted container is shown. Otherwise only the
            // required container, which holds the turn-on button, is shown.
            hasPermission -> {
                notificationHeader.visibility = View.VISIBLE
                permissionRequiredContainer.visibility = View.GONE
                permissionGrantedContainer.visibility = View.VISIBLE
            }
            else -> {
                notificationHeader.visibility = View.VISIBLE
                permissionRequiredContainer.visibility = View.VISIBLE
                permissionGrantedContainer.visibility = View.GONE
            }
        }
    }

}
