/*
 * Builds the account screen. inflateView injects dependencies and wraps the account layout in a
 * toolbar container, and viewReady then feeds button clicks and derived streams into
 * AccountViewModel.Input and renders each stream of the output. Which menu rows appear depends on
 * the current divisions and on whether a customer is signed in. A BehaviorSubject carries the
 * linked-money flag from the customer renderer back into the view model's input. A debug row turns
 * a typed URL into resolved content paired with a division, and the toolbar's notifications icon
 * restyles the Pushwoosh inbox before opening it.
 */
package app.mad.libs.mageclient.screens.account

import android.content.Intent
import android.graphics.Typeface.BOLD
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import app.mad.libs.domain.entities.customer.SignInStatus
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageclient.R
import app.mad.libs.mageclient.di.components.StoreComponent
import app.mad.libs.mageclient.framework.mvvm.disposedBy
import app.mad.libs.mageclient.framework.mvvm.ViewModelController
import app.mad.libs.mageclient.framework.rx.drive
import app.mad.libs.mageclient.framework.rx.flatMapSafe
import app.mad.libs.mageclient.screens.product.detail.bundle.BundleProductInfo
import app.mad.libs.mageclient.service.deeplink.DivisionalContentUrlCaseProvider
import app.mad.libs.mageclient.shared.content.webview.ContentURLBuilder
import app.mad.libs.mageclient.shared.dialog.DEBUG_DialogForTextEntry
import app.mad.libs.mageclient.util.division.CurrentDivisionsProvider
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.activity.ActivityOverlay
import app.mad.libs.uicomponents.button.StandardButton
import app.mad.libs.uicomponents.button.StandardMenuItem
import app.mad.libs.uicomponents.error.EdgeErrorView
import app.mad.libs.uicomponents.error.OverlayErrorView
import app.mad.libs.uicomponents.layout.AppBarFrameContainer
import app.mad.libs.uicomponents.layout.withTitle
import app.mad.libs.uicomponents.layout.withoutLeftIcon
import app.mad.libs.uicomponents.util.BitmapUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.view.clicks
import com.pushwoosh.inbox.PushwooshInbox
import com.pushwoosh.inbox.ui.PushwooshInboxStyle
import com.pushwoosh.inbox.ui.presentation.view.activity.InboxActivity

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AccountRootViewController : ViewModelController() {

    @Inject
    protected lateinit var viewModel: AccountViewModel

    @Inject
    protected lateinit var currentDivisionsProvider: CurrentDivisionsProvider

    private val signInButton: StandardButton by bindView(R.id.sign_in_button)
    private val myProfileButton: StandardMenuItem by bindView(R.id.my_profile_item)
    private val ordersButton: StandardMenuItem by bindView(R.id.my_orders_item)
    private val mrpMoneyButton: StandardMenuItem by bindView(R.id.link_mrp_money_item)
    private val wishlistButton: StandardMenuItem by bindView(R.id.wishlist_item)
    private val receiptButton: StandardMenuItem by bindView(R.id.in_store_receipt_item)
    private val giftRegistryButton: StandardMenuItem by bindView(R.id.gift_registry_item)
    private val b2bButton: StandardMenuItem by bindView(R.id.b2b_item)
    private val storeFinderButton: StandardMenuItem by bindView(R.id.store_finder_item)
    private val settingsButton: StandardMenuItem by bindView(R.id.settings_item)
    private val termsButton: StandardMenuItem by bindView(R.id.terms_item)
    private val chatButton: StandardMenuItem by bindView(R.id.chat_item)
    private val deepLinkButton: StandardMenuItem by bindView(R.id.deeplink_item)
    private val signOutButton: StandardMenuItem by bindView(R.id.sign_out_item)

    private val detailsContainer: ConstraintLayout by bindView(R.id.user_details)
    private val signInPrompt: LinearLayout by bindView(R.id.sign_in_prompt)
    private val fullnameTextView: AppCompatTextView by bindView(R.id.user_fullname_textview)
    private val emailTextView: AppCompatTextView by bindView(R.id.user_email_textview)
    private val busyOverlay: ActivityOverlay by bindView(R.id.activity_overlay)
    private val profilePicture: AppCompatImageView by bindView(R.id.profile_picture)
    private val profilePicturePlaceholderText: AppCompatTextView by bindView(R.id.profile_picture_placeholder_text)
    private val versionTextView: AppCompatTextView by bindView(R.id.version_text)
    private val errorOverlay: OverlayErrorView by bindView(R.id.error_overlay)
    private val connectionErrorView: EdgeErrorView by bindView(R.id.edge_error)
    private val mrpMoneyActiveGroup: Group by bindView(R.id.mrp_money_active_group)
    private val mrpMoneyInactiveGroup: Group by bindView(R.id.mrp_money_inactive_group)
    private val userMoneyBalance: AppCompatTextView by bindView(R.id.user_money_balance)
    private val buttonGroup: LinearLayout by bindView(R.id.button_group)

    /**
     * Starts as false so the view model's input has a value before any customer arrives. Each
     * customer render pushes the newly computed flag, and later subscribers receive only the
     * latest value.
     */
    private val hasMrpMoneyLinked: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

   // Toolbar
    private lateinit var appBarContainer: AppBarFrameContainer


    override fun inflateView(inflater: LayoutInflater, container: ViewGroup, component: StoreComponent): View {

        // Injection must come first, because viewReady reads viewModel and
        // currentDivisionsProvider, and a lateinit field throws if it is read before it is set.
        component.inject(this)

        // The container is the root view this method returns, and it is kept in a field because
        // viewReady later reads its appBar for the notifications icon and badge.
        appBarContainer = AppBarFrameContainer.inflate(R.layout.account_root, container, false).withoutLeftIcon().withTitle(R.string.account_screen_title)

        return appBarContainer
    }

    override fun viewReady() {
        super.viewReady()


        BundleProductInfo.resetImages()

        // hide money if it's not one of the current divisions
        if (currentDivisionsProvider.divisions().contains(Division.Money).not()) {
            mrpMoneyButton.isGone = true
        }

        // With fewer than three current divisions, these four rows are hidden. For example, two
        // divisions hide them, while three or more leave them as the layout set them. Nothing in
        // this class shows them again.
        if (currentDivisionsProvider.divisions().size < 3) {
            giftRegistryButton.isGone = true
            b2bButton.isGone = true
            storeFinderButton.isGone = true
            receiptButton.isGone = true
        }


        // Each click opens a text-entry dialog and emits the string that was entered. Because this
        // uses flatMap, a dialog opened by a second click can emit as well, even while the first
        // is still pending.
        val deepLinkDebug = deepLinkButton.clicks()
                .flatMap { DEBUG_DialogForTextEntry.showDialog(context!!, "Enter URL", "Enter URL To Attempt Deep Link").toObservable() }

        // Chooses the division by substring. A URL with either Home marker resolves as Home, one
        // with either Sport marker resolves as Sport, and any other URL resolves as Apparel. The
        // Home check runs first, so a URL that matches both goes to Home. Each result is paired
        // with the division that resolved it.
        val deepLink = deepLinkDebug.flatMapSafe {
            when {
                it.contains("mrphome") || it.contains("mrphm2") -> {
                    val urlCase = DivisionalContentUrlCaseProvider(context!!, Division.Home).contentUseCase
                    urlCase.resolveUrl(it).toObservable().map { contentType -> Pair(contentType, Division.Home) }
                }
                it.contains("mrpsport") || it.contains("mrpsm2") -> {
                    val urlCase = DivisionalContentUrlCaseProvider(context!!, Division.Sport).contentUseCase
                    urlCase.resolveUrl(it).toObservable().map { contentType -> Pair(contentType, Division.Sport) }
                }
                else -> {
                    val urlCase = DivisionalContentUrlCaseProvider(context!!, Division.Apparel).contentUseCase
                    urlCase.resolveUrl(it).toObservable().map { contentType -> Pair(contentType, Division.Apparel) }
                }
            }
        }

        // The arguments are positional and must follow the order of AccountViewModel.Input's
        // constructor. Observable.just(Unit) emits one value on subscribe, which acts as the start
        // trigger. B2B taps are throttled, so only the first tap in any three-second window
        // passes. share lets several subscribers use one click listener. Terms clicks are mapped
        // to the terms URL before they reach the view model.
        val input = AccountViewModel.Input(
                Observable.just(Unit),
                signInButton.clicks(),
                ordersButton.clicks(),
                mrpMoneyButton.clicks(),
                wishlistButton.clicks(),
                receiptButton.clicks(),
                giftRegistryButton.clicks(),
                b2bButton.clicks().throttleFirst(3, TimeUnit.SECONDS).share(),
                storeFinderButton.clicks(),
                settingsButton.clicks(),
                termsButton.clicks().map { ContentURLBuilder.getTermsUrl(context!!) },
                myProfileButton.clicks(),
                signOutButton.clicks()
                        .doOnNext { busyOverlay.toggle(true) },
                hasMrpMoneyLinked,
                chatButton.clicks().share(),
                deepLink,
                appBarContainer.appBar.notificationsIcon().clicks()
        )

        // The same disposeBag is passed in, so subscriptions made inside transform end together
        // with the ones set up below.
        val output = viewModel.transform(input, disposeBag)


        output.customer
                .drive {
                    // The overlay is shown while the customer is rendered and hidden again at the
                    // end of this block.
                    busyOverlay.toggle(true)

                    // A null name part becomes an empty string. For example, "Ann" with a null
                    // last name gives "Ann " with a trailing space, and two nulls give a single
                    // space.
                    val fullname = "${it.firstname ?: ""} ${it.lastname ?: ""}"
                    val email = it.email
                    // Each initial comes from the first character of the name, and a null name
                    // adds nothing. For example, "Ann" and "Lee" give "AL". A name that is
                    // non-null but empty also adds nothing.
                    val profileAbbreviation = (it.firstname?.firstOrNull()?.toString() ?: "") + (it.lastname?.firstOrNull()?.toString() ?: "")

                    fullnameTextView.text = fullname

                    emailTextView.text = email
                    profilePicturePlaceholderText.text = profileAbbreviation

                    Glide.with(profilePicture.context)
                            .load("")
                            .apply(RequestOptions().transform(BitmapUtil.CircleBitmapTransform(profilePicture.context)))
                            .into(profilePicture)

                    // Switches to the signed-in layout. setupNotSignedIn reverses the first three
                    // of these, and buttonGroup stays visible in both states.
                    signInPrompt.isVisible = false
                    signOutButton.isVisible = true
                    detailsContainer.isVisible = true
                    buttonGroup.isVisible = true

                    // The account counts as linked only when the account number is not blank and
                    // the flag is exactly true. For example, number "123" with a null flag gives
                    // false, and a blank number with a true flag also gives false.
                    val mrpMoneyLinked = !it.mrpMoneyAccountNumber.isNullOrBlank() && it.mrpMoneyLinked == true

                    if (mrpMoneyLinked) {
                        mrpMoneyButton.setSubText("Manage your Mr Price Money, Miladys or Sheet Street account.")
                        mrpMoneyActiveGroup.isVisible = true
                        mrpMoneyInactiveGroup.isGone = true
                    } else {
                        mrpMoneyButton.setSubText("Manage your Mr Price Money, Miladys or Sheet Street account.")
                        mrpMoneyActiveGroup.isGone = true
                        mrpMoneyInactiveGroup.isVisible = true
                    }

                    // Pushes the flag back into the subject that was passed to the view model as
                    // input.
                    hasMrpMoneyLinked.onNext(mrpMoneyLinked)

                    busyOverlay.toggle(false)
                }.disposedBy(disposeBag)

        // Only a true value changes the text, setting a placeholder. A false value leaves the text
        // as it is, for the balance stream below to replace.
        output.isAccountBusy.drive {
            if (it) {
                userMoneyBalance.text = "..."
            }
        }.disposedBy(disposeBag)

        output.mrpMoneyAccountBalance
                .drive {
                    userMoneyBalance.text = it
                }
                .disposedBy(disposeBag)

        output.isBusy
                .drive {
                }.disposedBy(disposeBag)

        output.b2bStatus.drive {
            if (it.isB2bAccount) {
                it.applicationStatus
            }
        }.disposedBy(disposeBag)

        // Any error resets the screen to the signed-out layout and hides the overlay. The error
        // value itself is not read here.
        output.errors
                .drive {
                    setupNotSignedIn()
                    busyOverlay.hide()
                }.disposedBy(disposeBag)

        // A successful sign-out ends the same way as an error: the signed-out layout and no
        // overlay.
        output.signOutSuccess
                .drive {
                    setupNotSignedIn()
                    busyOverlay.hide()
                }
                .disposedBy(disposeBag)

        // A B2B error hides the overlay and shows its message under a fixed header. It does not
        // change the signed-in or signed-out layout.
        output.b2bErrors
                .drive {
                    busyOverlay.hide()
                    errorOverlay.show(it, errorHeader = "You're the Business")
                }
                .disposedBy(disposeBag)

        // Shows the edge error while there is no connection and hides it again when a true value
        // arrives.
        output
                .connected
                .drive {
                    if (!it) {
                        connectionErrorView.show("Please check your internet connection and try again.")
                    } else {
                        connectionErrorView.hide()
                    }
                }
                .disposedBy(disposeBag)

        output
                .version
                .drive {
                    // The debug deep-link row is made visible only when the version text contains
                    // that marker, and nothing in this class hides it again.
                    versionTextView.text = it
                    if (it.contains("(420)")) deepLinkButton.isGone = false
                }
                .disposedBy(disposeBag)

        //Updating the amount of unread notifications in the account
        output.singInStatus.drive {
            // When signed in, Pushwoosh is asked for the unread count, and the toolbar badge shows
            // that number in its callback. Any other status hides the notifications button.
            if (it is SignInStatus.SignedIn) {
                PushwooshInbox.unreadMessagesCount { result ->
                    appBarContainer.appBar.showNotificationsButton(result.data.toString())
                }
            } else {
                appBarContainer.appBar.hideNotificationsButton()
            }
        }.disposedBy(disposeBag)

        //Taking user to inbox
        input.notificationsAction.drive {
            // Reads the notifications stream back from the same input object, so this screen and
            // the view model share one click stream.
            goToInbox()
        }.disposedBy(disposeBag)
    }

    /**
     * The counterpart to the signed-in render. It hides the user details and the sign-out row and
     * shows the sign-in prompt.
     */
    private fun setupNotSignedIn() {
        detailsContainer.isVisible = false
        signInPrompt.isVisible = true
        signOutButton.visibility = View.GONE
        buttonGroup.isVisible = true
    }


    /**
     * Returns true when the message equals the first phrase or contains one of the other two. The
     * checks are case-sensitive, so "client not authorized" matches none of them.
     */
    private fun authError(error: String): Boolean {
        return error == "Client not Authorized to make this request" ||
                error.contains("Client Not Authorized") ||
                error.contains("Unauthorized")
    }

    /**
     * Sets PushwooshInboxStyle properties, which are static and shared, before starting
     * InboxActivity so that the inbox opens with them. clearColors is called before any colour is
     * assigned, so the colours set below are not reset afterwards.
     */
    private fun goToInbox() {
        val intent = Intent(context, InboxActivity::class.java)
        val text = SpannableStringBuilder("No notifications \n\nNo new notifications have been received.")
        // Bolds characters 0 to 15. The end index 16 is exclusive, so exactly the 16 characters of
        // "No notifications" are bold, and the space and newlines after them stay regular.
        text.setSpan(StyleSpan(BOLD), 0, 16, SPAN_EXCLUSIVE_EXCLUSIVE)
        PushwooshInboxStyle.clearColors()
        PushwooshInboxStyle.barTitle = "Notifications"
        PushwooshInboxStyle.listEmptyText = text
        PushwooshInboxStyle.listEmptyImage = R.drawable.mail_icon
        PushwooshInboxStyle.defaultImageIcon = R.drawable.orders_hat_icon_red
        PushwooshInboxStyle.barAccentColor = ContextCompat.getColor(context!!, R.color.black)
        PushwooshInboxStyle.titleColor = ContextCompat.getColor(context!!, R.color.primary)
        PushwooshInboxStyle.readTitleColor = ContextCompat.getColor(context!!, R.color.black)
        PushwooshInboxStyle.readDateColor = ContextCompat.getColor(context!!, R.color.black)
        PushwooshInboxStyle.barTextColor = ContextCompat.getColor(context!!, R.color.black)
        PushwooshInboxStyle.imageTypeColor = ContextCompat.getColor(context!!, R.color.black)
        PushwooshInboxStyle.barBackgroundColor = ContextCompat.getColor(context!!, R.color.white)
        PushwooshInboxStyle.readImageTypeColor = ContextCompat.getColor(context!!, R.color.white)
        PushwooshInboxStyle.imageTypeColor = ContextCompat.getColor(context!!, R.color.white)
        // The activity is started only when a context is present.
        context?.startActivity(intent)
    }
}
