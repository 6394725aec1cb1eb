package app.mad.libs.mageclient.screens.account.giftregistrylanding.registrydetails.registryeditevent

// Picks the four form field values (type, name, date, message) out of the combined emissions
internal object ValidatedFieldsCollector : (Array<Any?>) -> List<String> {
    /**
     * Non-String entries are dropped, and order follows the combined sources.
     */
    override fun invoke(result: Array<Any?>): List<String> {
        val strings = result
                .filterIsInstance(String::class.java)
        // Throws IndexOutOfBoundsException if fewer than four strings remain.
        return listOf(strings[0], strings[1], strings[2], strings[3])
    }
}
