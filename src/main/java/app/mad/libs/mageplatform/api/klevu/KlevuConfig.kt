/*
 * Groups the development, staging and production Klevu environment settings.
 */
package app.mad.libs.mageplatform.api.klevu

data class KlevuConfig(
    val dev: EnvironmentConfig,
    val stg: EnvironmentConfig,
    val prd: EnvironmentConfig
)
