/*
 * Dagger component that joins PlatformModule and UseCaseModule into one singleton graph and
 * injects a PlatformProvider's members.
 */
package app.mad.libs.mageplatform.di

import app.mad.libs.mageplatform.PlatformProvider

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf( PlatformModule::class, UseCaseModule::class ))
interface PlatformComponent {
    fun inject(platformProvider: PlatformProvider)
}
