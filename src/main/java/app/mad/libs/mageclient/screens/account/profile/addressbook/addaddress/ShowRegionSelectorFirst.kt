/*
 * Callback with no arguments that opens the controller's region selector each time it runs.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.addaddress

internal class ShowRegionSelectorFirst(private val controller: AddAddressViewController) : () -> Unit {
    override fun invoke() {
        controller.regionSelector.show()
    }
}
