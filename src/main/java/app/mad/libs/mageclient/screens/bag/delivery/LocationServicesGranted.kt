/*
 * Reports true exactly when the wrapped coordinates are present; an empty wrapper counts as not
 * granted.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.location.Coordinates
import app.mad.libs.mageclient.framework.rx.Nullable

internal object LocationServicesGranted : (Nullable<Coordinates>) -> Boolean {

    override operator fun invoke(input: Nullable<Coordinates>): Boolean {
        return input.value != null
    }
}
