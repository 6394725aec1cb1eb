/*
 * Signals an unauthorized request when no saved login details exist.
 */
package app.mad.libs.domain.exceptions.auth

class NoLoginDetailsAvailableException : UnauthorizedRequestException("There are no saved login details")
