/*
 * Signals an expired token as an unauthorized-request failure.
 */
package app.mad.libs.domain.exceptions.auth

class ExpiredTokenException : UnauthorizedRequestException("Token has expired")
