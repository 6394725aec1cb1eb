/*
 * Customer profile fields held as strings, each defaulting to empty, so any subset may be given.
 */
package app.mad.libs.mageclient.util.meta

data class CustomerDetails(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phoneNumber: String = "",
    val dateOfBirth: String = "",
    val gender: String = "",
    val city: String = ""
)
