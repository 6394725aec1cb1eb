/*
 * Exception type that carries only a message, for fingerprint authentication failure.
 */
package app.mad.libs.mageplatform.repositories.customer.fingerprint

class FingerPrintFailedException(message: String) : Exception(message)
