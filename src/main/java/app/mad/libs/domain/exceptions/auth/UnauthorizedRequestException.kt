/*
 * Abstract base, so callers can catch these auth failures as one type.
 */
package app.mad.libs.domain.exceptions.auth

abstract class UnauthorizedRequestException(message: String): Exception(message)
