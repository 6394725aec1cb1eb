/*
 * Exception carrying which permission was refused and whether re-asking is possible.
 */
package app.mad.libs.mageclient.shared.permission

class PermissionNotGrantedException(
    val name: String,
    val canRequestAgain : Boolean,
    message: String
) : Exception(message)
