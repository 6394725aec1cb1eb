package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.customer.SignInStatus

import io.reactivex.functions.BiFunction

// Keeps only the latest guest cart id; the sign-in status just triggers the emission.
class BindLoginStatusCombiner<T1, T2, R> : BiFunction<SignInStatus, String, String> {
    /**
     * The status value is ignored, and the result is always the second argument.
     */
    override fun apply(t1: SignInStatus, t2: String) = t2
}
