/*
 * Three singleton environments, each carrying its own lowercase file name.
 */
package app.mad.libs.domain.entities.configuration

sealed class Environment(val fileName: String) {
    object Production : Environment("production")
    object Staging : Environment("staging")
    object Development : Environment("development")
}
