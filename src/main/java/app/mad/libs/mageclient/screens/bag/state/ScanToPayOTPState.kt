/*
 * Singleton holding the latest ScanToPayOTP; it can be replaced but never set back to null.
 */
package app.mad.libs.mageclient.screens.bag.state

object ScanToPayOTPState {
    var scanToPayOTP: ScanToPayOTP? = null    
    private set    
    
    fun setScanToPayOTP(scanToPayOTP: ScanToPayOTP){
        this.scanToPayOTP = scanToPayOTP
    }
}
