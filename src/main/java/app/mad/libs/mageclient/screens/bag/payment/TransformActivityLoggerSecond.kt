/*
 * Logs each boolean activity value at error level through Timber.
 */
package app.mad.libs.mageclient.screens.bag.payment

import timber.log.Timber

object TransformActivityLoggerSecond : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        Timber.e("Activity: $value")
    }
}
