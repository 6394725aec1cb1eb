/*
 * Adds Rx wrappers to Apollo query and mutation calls, turning them into Single, Observable or
 * Completable streams. Each delegates to a given RxApolloClient when one is passed, otherwise
 * builds a stream from Rx2Apollo, and tags the result with an operation name from buildName.
 */
package app.mad.libs.mageplatform.util.graphql

import app.mad.libs.mageplatform.network.RxApolloClient
import app.mad.libs.mageplatform.network.addNetworkTraceToCompletable
import app.mad.libs.mageplatform.network.addNetworkTraceToObservable
import app.mad.libs.mageplatform.network.addNetworkTraceToSingle
import app.mad.libs.mageplatform.network.checkForGraphQLError

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * `with` binds the mutation check as this, so a query operation named GetCart becomes
 * "GetCart_query".
 */
private fun buildName(call: ApolloCall<*>) = with(call is ApolloMutationCall<*>) {
    call.operation().name().name() + "_" + (if (this) "mutation" else "query")
}

/**
 * Without a client, the first response passes checkForGraphQLError and its data is unwrapped with
 * !!, so a null data field fails the Single; Single.fromObservable also fails on zero or several
 * emissions.
 */
fun <T> ApolloQueryCall<T>.toSingle(withClient: RxApolloClient? = null): Single<T> = (withClient?.single(this)
        ?: Single.fromObservable(Rx2Apollo.from(this).checkForGraphQLError()).map {
            it.data()!!
        }
        ).addNetworkTraceToSingle(buildName(this))

/**
 * Same as toSingle but passes errorMessages to checkForGraphQLError.
 */
fun <T> ApolloQueryCall<T>.toSingleAndSkipIfErrorMessage(errorMessages: List<String>, withClient: RxApolloClient? = null): Single<T> = (withClient?.single(this)
        ?: Single.fromObservable(Rx2Apollo.from(this).checkForGraphQLError(errorMessages)).map {
            it.data()!!
        }
        ).addNetworkTraceToSingle(buildName(this))

/**
 * Skips checkForGraphQLError and keeps possibly null data inside Unsafe; a client result is
 * wrapped the same way.
 */
fun <T> ApolloQueryCall<T>.toUnsafeSingle(withClient: RxApolloClient? = null): Single<Unsafe<T?>> = (withClient?.single(this)?.map { Unsafe<T?>(it) }
        ?: Single.fromObservable(Rx2Apollo.from(this)).map { Unsafe(it.data) }
        ).addNetworkTraceToSingle(buildName(this))

fun <T> ApolloMutationCall<T>.toSingle(withClient: RxApolloClient? = null): Single<T> = (withClient?.single(this)
        ?: Single.fromObservable(Rx2Apollo.from(this).checkForGraphQLError()).map {
            it.data()!!
        }
        ).addNetworkTraceToSingle(buildName(this))


fun <T> ApolloMutationCall<T>.toSingleAndSkipIfErrorMessage(errorMessages: List<String>, withClient: RxApolloClient? = null): Single<T> = (withClient?.single(this)
        ?: Single.fromObservable(Rx2Apollo.from(this).checkForGraphQLError(errorMessages)).map {
            it.data()!!
        }
        ).addNetworkTraceToSingle(buildName(this))

/**
 * Unlike toSingle, every response is passed on, each unwrapped with !!.
 */
fun <T> ApolloQueryCall<T>.toObservable(withClient: RxApolloClient? = null): Observable<T> = (withClient?.observable(this)
        ?: Rx2Apollo.from(this).checkForGraphQLError().map { it.data()!! }
        ).addNetworkTraceToObservable(buildName(this))

fun <T> ApolloMutationCall<T>.toObservable(withClient: RxApolloClient? = null): Observable<T> = (withClient?.observable(this)
        ?: Rx2Apollo.from(this).checkForGraphQLError().map { it.data()!! })
        .addNetworkTraceToObservable(buildName(this))

/**
 * Has no client path; completes when the checked Rx2Apollo stream completes, discarding its
 * responses.
 */
fun <T> ApolloMutationCall<T>.toCompletable(): Completable = Completable.fromObservable(Rx2Apollo.from(this)
        .checkForGraphQLError())
        .addNetworkTraceToCompletable(buildName(this))
