/*
 * Exception type that carries only a message, for a fingerprint attempt to retry.
 */
package app.mad.libs.mageplatform.repositories.customer.fingerprint

class FingerPrintRetryException(message: String) : Exception(message)
