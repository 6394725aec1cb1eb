/*
 * Logs a message, then reports whether any field changed by OR-ing the array's Boolean entries.
 */
package app.mad.libs.mageclient.screens.account.profile.addressbook.editaddress

import timber.log.Timber

private val ChangesMadeChecker: (Array<Any>) -> Boolean =
        { fieldChangeMap ->
            Timber.e("Fields update")
            fieldChangeMap
                    .filterIsInstance<Boolean>()
                    .reduce { acc, b -> acc || b }
        }
