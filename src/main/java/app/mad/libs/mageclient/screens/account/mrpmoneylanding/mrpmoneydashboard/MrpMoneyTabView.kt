/*
 * Two-tab switcher for transactions and statements. It animates its root background between two
 * states and publishes the chosen tab through an RxJava stream. A click updates the background
 * first and then emits. Subscribers get the current tab at once because the subject replays its
 * latest value.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class MrpMoneyTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    enum class SelectedTab {
        TRANSACTIONS, STATEMENTS
    }

    private val rootView: LinearLayout by bindView(R.id.mrp_money_tab_view_root)
    private val transactionsButton: TextView by bindView(R.id.transactions_button)
    private val statementsButton: TextView by bindView(R.id.statements_button)
    /**
     * Tracks which end of the background transition is showing, so repeated taps don't replay the
     * animation.
     */
    private var selectedTab = SelectedTab.TRANSACTIONS

    private val behaviorSubject: BehaviorSubject<SelectedTab> = BehaviorSubject.create()
    init {
        inflate(context, R.layout.mrp_money_tab_view, this)
        // Seeds the subject so subscribers receive TRANSACTIONS before any tap.
        behaviorSubject.onNext(selectedTab)
        transactionsButton.setOnClickListener {
            transitionBackground(SelectedTab.TRANSACTIONS)
            behaviorSubject.onNext(SelectedTab.TRANSACTIONS)
        }
        statementsButton.setOnClickListener {
            transitionBackground(SelectedTab.STATEMENTS)
            behaviorSubject.onNext(SelectedTab.STATEMENTS)
        }
    }

    private fun transitionBackground(toState: SelectedTab) {
        if (selectedTab != toState) {
            // Requires the root background to be a TransitionDrawable. Duration 0 switches
            // instantly: going from TRANSACTIONS to STATEMENTS runs startTransition, while tapping
            // STATEMENTS again skips this block.
            val background = rootView.background as TransitionDrawable
            when(toState) {
                SelectedTab.TRANSACTIONS -> background.reverseTransition(0)
                SelectedTab.STATEMENTS -> background.startTransition(0)
            }
        }
        selectedTab = toState
    }

    /**
     * distinctUntilChanged drops repeated taps on the tab already selected, so subscribers see
     * only changes.
     */
    fun tabSelected(): Observable<SelectedTab> = behaviorSubject.share().distinctUntilChanged()
}
