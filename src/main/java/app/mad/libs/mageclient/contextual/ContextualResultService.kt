/*
 * Marks a service that both needs a Context and receives activity results.
 */
package app.mad.libs.mageclient.contextual

interface ContextualResultService : ContextualService, ContextualResultHandler {}
