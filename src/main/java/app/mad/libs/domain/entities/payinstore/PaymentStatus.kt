/*
 * Payment state as a sealed hierarchy in which every state carries a readable description.
 */
package app.mad.libs.domain.entities.payinstore

sealed class PaymentStatus(val description: String) {
    /**
     * This is the only state that accepts a null description, which becomes "Null Description", so
     * description is non-null.
     */
    class Unknown(description: String?) : PaymentStatus(description ?: "Null Description")
    class NewPayment(description: String) : PaymentStatus(description)
    class InProgress(description: String) : PaymentStatus(description)
    class Completed(description: String) : PaymentStatus(description)
    class Cancelled(description: String) : PaymentStatus(description)
}
