/*
 * Signals an unauthorized request when no token is available.
 */
package app.mad.libs.domain.exceptions.auth

class UnauthorizedException : UnauthorizedRequestException("There is no token available")
