/*
 * Clears the stored guest cart id for the configured division; MergeCartsAndClearGuest runs it
 * after a merge.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository

internal class ClearGuestCartIdAction(
    private val settingsRepo: SettingsRepository,
    private val division: Division
) : (Cart.Summary) -> Unit {
    /**
     * The summary is ignored; its arrival only triggers the clear.
     */
    override fun invoke(summary: Cart.Summary) {
        settingsRepo.clearGuestCartId(division)
    }
}
