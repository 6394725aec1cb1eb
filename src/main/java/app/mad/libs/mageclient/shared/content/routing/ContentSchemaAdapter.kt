/*
 * Extends an RxJava stream of content actions so that each emitted action becomes its
 * ContentRoute, one for one.
 */
package app.mad.libs.mageclient.shared.content.routing

import app.mad.libs.mageclient.shared.content.ContentAction

import io.reactivex.Observable

fun Observable<ContentAction>.toRoutes(): Observable<ContentRoute> {
    return this.map {
        ContentRoute.fromContentAction(it)
    }
}
