/*
 * A frame layout that inflates the welcome content into itself and reads its body text and guest
 * flag from XML attributes. It exposes the sign-in, sign-up, guest, social and fingerprint buttons
 * for a controller to subscribe to. The buttons are looked up in init right after inflation, so
 * the layout must contain every id or construction throws. The header and body can later be
 * replaced, for example with a gift voucher prompt.
 */
package app.mad.libs.mageclient.screens.signin.signinoptions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.button.RoundIconButton
import app.mad.libs.uicomponents.button.StandardButton

class SignInOptionsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val welcomeBody: AppCompatTextView by bindView(R.id.welcome_body)
    private val welcomeHeader: AppCompatTextView by bindView(R.id.welcome_header)

    val signInButton: StandardButton
    val signUpButton: StandardButton
    val signInAsGuestButton: StandardButton
    val facebookButton: RoundIconButton
    val googleButton: RoundIconButton
    val fingerprintIcon: RoundIconButton

    init {
        // Attaching to this view makes it the parent, so findViewById and bindView below search
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.welcome_content, this, true)

        val loggedInAsGuestVal: Boolean
        // Styleable indices: 1 is the body text, 0 the guest flag
        context.obtainStyledAttributes(attrs, R.styleable.SignInOptionsView, 0, 0).apply {
            // A missing body attribute gives an empty body rather than null.
            val bodyVal = getText(1) ?: ""
            loggedInAsGuestVal = getBoolean(0, false)

            // Both values are copied out before recycling, so they stay usable afterwards.
            recycle()

            this@SignInOptionsView.welcomeBody.text = bodyVal
        }

        signInButton = findViewById(R.id.welcome_sign_in_button)!!
        signUpButton = findViewById(R.id.welcome_sign_up_button)!!
        signInAsGuestButton = findViewById(R.id.welcome_continue_as_guest_button)!!
        facebookButton = findViewById(R.id.welcome_facebook_button)!!
        googleButton = findViewById(R.id.welcome_google_button)!!
        fingerprintIcon = findViewById(R.id.welcome_fingerprint_icon)!!

        // Only a true flag changes visibility; otherwise the guest button keeps the visibility set
        // in the layout.
        if (loggedInAsGuestVal) {
            signInAsGuestButton.visibility = VISIBLE
        }
    }

    fun setWelcomeBodyMessage(message: String) {
        welcomeBody.text = message
    }

    fun setGiftVoucherSignInPrompt() {
        welcomeHeader.text = context.getString(R.string.signed_in_gift_voucher)
        welcomeBody.text = context.getString(R.string.gift_voucher_body)
    }

}
