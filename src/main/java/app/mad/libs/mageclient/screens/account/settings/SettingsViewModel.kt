/*
 * Builds the settings screen's reactive state from the view's input streams. When the view starts,
 * it reads the device's "Brand" push tags and publishes them as the initial selection, then clears
 * the busy flag. Three category toggles edit one shared mutable list. Each edit is debounced for
 * 400 ms before the whole list is sent back as the "Brand" tag. Country names are turned into
 * Country values carrying the region code from StoreConfig.
 */
package app.mad.libs.mageclient.screens.account.settings

import android.os.Build

import app.mad.libs.domain.entities.customer.Country
import app.mad.libs.domain.usecases.ConnectivityUseCase
import app.mad.libs.mageclient.framework.mvvm.DisposeBag
import app.mad.libs.mageclient.framework.mvvm.ViewModel
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.util.config.StoreConfig

import com.pushwoosh.Pushwoosh

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException

import timber.log.Timber

import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility

class SettingsViewModel @Inject constructor() : ViewModel<SettingsViewModel.Input, SettingsViewModel.Output> {
    @Inject
    protected lateinit var connectivity: ConnectivityUseCase

    /**
     * Starts as true. A tap on the turn-on-notifications button emits true again.
     */
    private val hasPermission = BehaviorSubject.createDefault(true)
    private val initialNotificationPermissionsSubject = PublishSubject.create<ArrayList<String>>()
    /**
     * Starts as true, so the screen reports busy until the tag fetch settles. Being a
     * BehaviorSubject, late subscribers still get the latest value.
     */
    private val busySubject = BehaviorSubject.createDefault(true)
    /**
     * Holds the selected tag values. The same list instance is emitted on every change, so
     * observers hold a live reference rather than a snapshot.
     */
    private val notificationSelection = ArrayList<String>()
    private val selectedNotificationPermissionsSubject = PublishSubject.create<ArrayList<String>>()

    override fun transform(input: Input, disposeBag: DisposeBag): Output {
        val isConnected = connectivity.isConnected()
        input.turnOnNotificationClick.drive {
            hasPermission.onNext(true)
        }.disposedBy(disposeBag)

        // Lazy: the mapping runs only while the Output's countrySelected is subscribed, and it
        // builds a new Country with a null third field for each name.
        val selectedCountry = input.countrySelected.map { countryName ->
            Country(StoreConfig.regionCodeForCountryName(countryName), countryName, null)
        }

        // The UI category names differ from the tag values: the fashion toggle maps to "apparel".
        input.fashionToggled.drive {
            updateNotificationSelection("apparel", it)
        }.disposedBy(disposeBag)
        input.homeToggled.drive {
            updateNotificationSelection("home", it)
        }.disposedBy(disposeBag)
        input.sportToggled.drive {
            updateNotificationSelection("sport", it)
        }.disposedBy(disposeBag)

        input.viewStarted.drive {
            // Tags are read only on API 26 and above. Older devices skip the fetch and just clear
            // the busy flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Pushwoosh.getInstance().getTags { result ->
                    if (result.isSuccess) {
                        val tagMap = result.data!!.map

                        val list = ArrayList<String>()

                        // The API return value is JSONArray
                        if (tagMap.containsKey("Brand") && tagMap["Brand"] is JSONArray) {
                            val jsonArray = tagMap["Brand"] as JSONArray

                            for (i in 0 until jsonArray.length()) {
                                // An element that cannot be read as a string is skipped, and the
                                // rest of the array is still collected.
                                try {
                                    list.add(jsonArray.getString(i))
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                            }

                            initialNotificationPermissionsSubject.onNext(list)
                        }
                        busySubject.onNext(false)
                    } else {
                        busySubject.onNext(false)
                    }
                }
            } else {
                busySubject.onNext(false)
            }
        }.disposedBy(disposeBag)

        // Rapid toggles collapse into one send. For example, fashion on and then home on 100 ms
        // apart sends a single update containing both "apparel" and "home". The list's contents
        // are read when the send fires.
        selectedNotificationPermissionsSubject
                .debounce(400, TimeUnit.MILLISECONDS)
                .drive {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Timber.e(notificationSelection.toString())
                        PushWooshUtility.sendTags("Brand", notificationSelection)
                    }
                }.disposedBy(disposeBag)

        return Output(
                busySubject,
                input.viewStarted.flatMapSafe {
                    hasPermission
                },
                initialNotificationPermissionsSubject,
                selectedCountry,
                isConnected
        )
    }

    data class Input(
            val viewStarted: Observable<Unit>,
            val turnOnNotificationClick: Observable<Unit>,
            val touchIdToggled: Observable<Boolean>,
            val fashionToggled: Observable<Boolean>,
            val homeToggled: Observable<Boolean>,
            val sportToggled: Observable<Boolean>,
            val countrySelected: Observable<String>
    )

    data class Output(
            val isBusy: Observable<Boolean>,
            val notificationPermission: Observable<Boolean>,
            val initialNotificationPermissions: Observable<ArrayList<String>>,
            val countrySelected: Observable<Country>,
            val connected: Observable<Boolean>
    )

    /**
     * Adding is idempotent and removing an absent value does nothing. The list is emitted even
     * when unchanged, so a repeated toggle still schedules a send.
     */
    private fun updateNotificationSelection(toggleName: String, isToggled: Boolean) {
        if (isToggled) {
            if (!notificationSelection.contains(toggleName)) {
                notificationSelection.add(toggleName)
            }
        } else {
            if (notificationSelection.contains(toggleName)) {
                notificationSelection.remove(toggleName)
            }
        }
        selectedNotificationPermissionsSubject.onNext(notificationSelection)
    }
}
