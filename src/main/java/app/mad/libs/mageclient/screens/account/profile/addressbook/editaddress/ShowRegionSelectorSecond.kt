/*
 * Opens the controller's region selector; invoke only forwards to showRegionSelector, which can
 * also be called directly.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

// from EditAddressViewController.viewReady
internal class ShowRegionSelectorSecond(private val controller: EditAddressViewController) : () -> Unit {
    override fun invoke() {
        showRegionSelector()
    }

    fun showRegionSelector() {
        controller.regionSelector.show()
    }
}
