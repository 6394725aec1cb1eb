package app.mad.libs.mageclient.framework.ui.recycler

/**
 * This class is to be used as a viewType for each recycleview.  The int value can be set explicitly; otherwise it is
 * derived from the class name.
 */
open class ViewType(private val asInt: Int? = null,
                    private val positiveRepresentation: Boolean = true,
                    val fullSpan: Boolean = false) {

    fun asInt(): Int {
        // An explicit asInt always wins, and positiveRepresentation is then ignored.
        return asInt ?: getHashedInt()
    }

    // Negates the hash when a negative representation is requested
    private fun getHashedInt(): Int {
        return if (positiveRepresentation) hashCode() else hashCode() * -1
    }

    override fun hashCode(): Int {
        // Uses only the simple class name, so equal simple names in different packages give the
        // same value.
        return this::class.java.simpleName.hashCode()
    }
}
