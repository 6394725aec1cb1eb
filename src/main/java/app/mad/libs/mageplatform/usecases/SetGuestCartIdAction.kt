/*
 * Records a new guest cart id in the use case's guestCartId field and in settings under the
 * configured division.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository

internal class SetGuestCartIdAction(
    private val useCase: CartsUseCase,
    private val settingsRepo: SettingsRepository,
    private val division: Division
) : (String) -> Unit {
    override fun invoke(newGuestCartId: String) {
        useCase.guestCartId = newGuestCartId
        // The field is set first, so it already holds the new id even if the settings write
        // throws.
        settingsRepo.setGuestCartId(newGuestCartId, division)
    }
}
