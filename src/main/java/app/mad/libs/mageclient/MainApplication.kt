/*
 * Process entry point that prepares shared services before any activity starts. Logging and the
 * SDKs are set up first, then the component store. getSystemService exposes that store under
 * ComponentStore.SERVICE_NAME so any Context can reach it, and every other name falls through to
 * the platform.
 */
package app.mad.libs.mageclient

import android.app.Application

import app.mad.libs.mageclient.di.ComponentStore

import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp

import timber.log.Timber

/**
 * The app's start: sets up logging, the default FirebaseApp (Remote Config and Crashlytics read it) and
 * the Facebook SDK (its login and event logger; on a device its init provider would start it),
 * then builds the per-division components, which DaggerProvider finds through getSystemService.
 */
class MainApplication : Application() {

    private lateinit var componentStore: ComponentStore

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)
        componentStore = ComponentStore(this)
    }

    override fun getSystemService(name: String): Any? =
        if (name == ComponentStore.SERVICE_NAME) componentStore else super.getSystemService(name)
}
