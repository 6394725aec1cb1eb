/*
 * Wraps Apollo GraphQL calls in RxJava types that wait until the device is online and then emit
 * only the response data. Each public method waits on checkOnline, then runs a call built by
 * buildSingleCall or buildObservableCall with a network trace name. If the error message contains
 * "Unauthorized", it runs reauthIfPossible and then retries a clone of the call once.
 * Reauthentication requests a token that matches the stored auth info and saves the new token in
 * the settings repository.
 */
package app.mad.libs.mageplatform.network

import app.mad.libs.mageplatform.repositories.integration.providers.IntegrationRepositoryGraphQLProvider
import app.mad.libs.mageplatform.repositories.integration.types.AuthInfo
import app.mad.libs.mageplatform.repositories.integration.types.FacebookLoginRequest
import app.mad.libs.mageplatform.repositories.integration.types.GoogleLoginRequest
import app.mad.libs.mageplatform.repositories.integration.types.SessionToken
import app.mad.libs.mageplatform.repositories.integration.types.TokenRequest
import app.mad.libs.mageplatform.repositories.settings.SettingsRepository
import app.mad.libs.mageplatform.util.connectivity.InternetConnectivityReceiver

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

/**
 * [RxApolloClient] runs Apollo calls once the device is online, checks responses for GraphQL
 * errors and re-authenticates and retries the call when it fails as unauthorized.
 */
class RxApolloClient @Inject constructor(
    private val connectivityReceiver: InternetConnectivityReceiver,
    private val integration: IntegrationRepositoryGraphQLProvider,
    private val settingsRepository: SettingsRepository
) {

    /**
     * Any call that is not a mutation counts as a query, so an operation named "GetCart" sent as a
     * query gives the trace name "GetCart_query".
     */
    private fun buildName(call: ApolloCall<*>): String {
        val type = if (call is ApolloMutationCall<*>) "mutation" else "query"
        return call.operation().name().name() + "_" + type
    }

    fun <T> single(query: ApolloQueryCall<T>): Single<T> {
        // checkOnline emits at most one true, so this waits for connectivity. If the connectivity
        // stream completes without emitting true, singleOrError fails with NoSuchElementException,
        // which is not retried.
        return checkOnline().singleOrError().flatMap {
            buildSingleCall(query).addNetworkTraceToSingle(buildName(query))
        }.onErrorResumeNext {
            if (it.isUnauthorized()) {
                // The original call has already been executed, so a clone is run instead. The
                // retry has no trace, and a second unauthorized error from it is passed on, not
                // retried again.
                reauthIfPossible().andThen(buildSingleCall(query.clone()))
            } else {
                Single.error(it)
            }
        }
    }

    fun <T> single(mutation: ApolloMutationCall<T>): Single<T> {
        return checkOnline().singleOrError().flatMap {
            buildSingleCall(mutation).addNetworkTraceToSingle(buildName(mutation))
        }.onErrorResumeNext {
            if (it.isUnauthorized()) {
                // Same recovery as the query overload: one reauthentication attempt, then one
                // untraced retry of a cloned call.
                reauthIfPossible().andThen(buildSingleCall(mutation.clone()))
            } else {
                Single.error(it)
            }
        }
    }

    /**
     * Emits every response Apollo delivers for the call. An unauthorized error at any point
     * switches to the retried call, after any items already emitted.
     */
    fun <T> observable(query: ApolloQueryCall<T>): Observable<T> {
        return checkOnline()
            .flatMap {
                buildObservableCall(query)
                    .addNetworkTraceToObservable(buildName(query))
            }
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable.isUnauthorized()) {
                    reauthIfPossible().andThen(buildObservableCall(query.clone()))
                } else {
                    Observable.error(throwable)
                }
            }
    }

    fun <T> observable(mutation: ApolloMutationCall<T>): Observable<T> {
        return checkOnline()
            .flatMap {
                buildObservableCall(mutation)
                    .addNetworkTraceToObservable(buildName(mutation))
            }
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable.isUnauthorized()) {
                    reauthIfPossible().andThen(buildObservableCall(mutation.clone()))
                } else {
                    Observable.error(throwable)
                }
            }
    }

    private fun <T> buildSingleCall(query: ApolloQueryCall<T>): Single<T> {
        // Single.fromObservable fails if Apollo emits no response or more than one response. The
        // data()!! unwrap throws when a response carries no data.
        return Single.fromObservable(
            Rx2Apollo.from(query)
                .checkForGraphQLError()
                .map { it.data()!! }
        )
    }

    private fun <T> buildSingleCall(mutation: ApolloMutationCall<T>): Single<T> {
        return Single.fromObservable(
            Rx2Apollo.from(mutation)
                .checkForGraphQLError()
                .map { it.data()!! }
        )
    }

    private fun <T> buildObservableCall(query: ApolloQueryCall<T>): Observable<T> {
        return Rx2Apollo.from(query)
            .checkForGraphQLError()
            .map { it.data()!! }
    }

    private fun <T> buildObservableCall(mutation: ApolloMutationCall<T>): Observable<T> {
        return Rx2Apollo.from(mutation)
            .checkForGraphQLError()
            .map { it.data()!! }
    }

    private fun checkOnline(): Observable<Boolean> {
        // Completes as soon as a true value arrives. Anything subscribed after it waits until
        // then.
        return connectivityReceiver.connected
            .filter { it }
            .take(1)
    }

    /**
     * Only the message text is checked, and the match is case-sensitive. A throwable with a null
     * message never counts as unauthorized.
     */
    private fun Throwable.isUnauthorized(): Boolean = message?.contains("Unauthorized") == true

    /**
     * Always completes. If the token request fails or the auth info is not one of the three
     * handled kinds, credentials are cleared and the error is dropped, so the caller's retry still
     * runs.
     */
    private fun reauthIfPossible(): Completable {
        return when (val authInfo = settingsRepository.authInfo) {
            is AuthInfo.Standard -> integration.getCustomerToken(TokenRequest(authInfo.username, authInfo.password))
            is AuthInfo.Google -> integration.getCustomerToken(GoogleLoginRequest(authInfo.token, authInfo.authCode))
            is AuthInfo.Facebook -> integration.getCustomerToken(FacebookLoginRequest(authInfo.token))
            else -> Single.error<SessionToken>(Throwable("Invalid auth info to reauthorize client"))
        }.map { settingsRepository.token = it.token }
            .ignoreElement()
            .onErrorResumeNext {
                // Clearing happens before completing, so the retried call sends no stored
                // credentials.
                settingsRepository.clearCredentials()
                Completable.complete()
            }
    }
}
