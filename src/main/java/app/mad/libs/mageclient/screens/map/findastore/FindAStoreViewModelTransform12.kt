package app.mad.libs.mageclient.screens.map.findastore

/**
 * Maps a throwable to its message, which can be null.
 */
private object FindAStoreViewModelTransform12 : (Throwable) -> String? {
    override fun invoke(it: Throwable): String? {
        return it.message
    }

}
