package app.mad.libs.mageclient.screens.bag.payment

object TransformErrorMessage : (Throwable) -> String? {
    /**
     * Null when the throwable carries no message; callers must handle that.
     */
    override fun invoke(p1: Throwable): String? = p1.message
}
