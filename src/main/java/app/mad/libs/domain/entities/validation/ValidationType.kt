/*
 * Eight kinds, each matching a FieldType object by name.
 */
package app.mad.libs.domain.entities.validation

enum class ValidationType {
    EMAIL,
    SIGNUPEMAIL,
    IDNUMBER,
    MRPMONEYACCOUNTNUMBER,
    PASSWORD,
    PHONENUMBER,
    NAME,
    DATEOFBIRTH,
}
