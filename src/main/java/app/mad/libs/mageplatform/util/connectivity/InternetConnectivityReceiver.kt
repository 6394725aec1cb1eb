/*
 * Turns system network changes into an RxJava stream of connected flags. On construction it
 * registers a ConnectivityManager network callback, which sends an app broadcast each time a
 * network is gained or lost. This same receiver is registered for that broadcast. On receipt it
 * rechecks the active network and pushes the result into a subject. Subscribers to connected first
 * get the state at subscription time, then each later change.
 */
package app.mad.libs.mageplatform.util.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Broadcast receiver for detecting connectivity changes
 */
class InternetConnectivityReceiver(private val context: Context) : BroadcastReceiver() {
  
  companion object {
    /**
     * Action of the broadcast sent by the network callback and matched by the filter set up in
     * init.
     */
    const val CONNECTIVITY_CHANGE = "app.mad.libs.mageplatform.CONNECTIVITY_CHANGE"
  }
  
  /**
   * RxJava [Subject] for [Observable]
   */
  private val connectivityChangesSubject: Subject<Boolean> = PublishSubject.create()
  
  /**
   * Starts listening to the connectivity and sending it to the subject
   */
  init {
    val filter = IntentFilter()
    createChangeConnectivityMonitor()
    
    filter.addAction(CONNECTIVITY_CHANGE)
    // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action, so the only broadcasts
    // received come from this app's sends.
    context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
  }
  
  /**
   * Observable for connection/disconnection information
   */
  val connected: Observable<Boolean>
    get() = connectivityChangesSubject.hide().startWith(isNetworkAvailable(context))
  
  /**
   * Handle [BroadcastReceiver.onReceive]
   */
  override fun onReceive(context: Context?, intent: Intent) {
    // With a null context nothing is emitted, because the availability check needs a context to
    // reach the ConnectivityManager.
    context?.let {
      connectivityChangesSubject.onNext(isNetworkAvailable(context))
    }
  }
  
  /**
   * Check [ConnectivityManager] for internet access information
   */
  private fun isNetworkAvailable(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager // NOSONAR
    val activeNetwork = cm.activeNetworkInfo
    // Returns false when there is no active network, and otherwise whether that network reports
    // itself connected.
    return activeNetwork != null && activeNetwork.isConnected
  }
  
  /**
   * Create change connectivity monitor and register it to the [ConnectivityManager]
   */
  private fun createChangeConnectivityMonitor() {
    val intent = Intent(CONNECTIVITY_CHANGE)
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager // NOSONAR
    cm.registerNetworkCallback(
        NetworkRequest.Builder().build(),
        object : ConnectivityManager.NetworkCallback() {
          
          // Gaining and losing a network send the same intent. onReceive recomputes the state
          // instead of relying on which callback fired, so each event leads to a fresh check.
          override fun onAvailable(network: Network) {
            context.sendBroadcast(intent)
          }
          
          override fun onLost(network: Network) {
            context.sendBroadcast(intent)
          }
        })
  }
}
