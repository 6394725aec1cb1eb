package app.mad.libs.mageclient

import android.content.Intent
import android.net.Uri

import org.robolectric.RuntimeEnvironment

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

import stubs.server.LocalServers

import java.io.File

/**
 * The README's start command, not part of the test run (pom.xml excludes it): starts the local
 * servers, launches MainActivity with the launcher intent (or with -Dstart.link=<url>, the link a
 * browser would hand over) and writes what the first screen shows to target/start/screen.txt
 * (the view tree) and target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartCommand {

    @Test
    fun start() {
        val link = System.getProperty("start.link")
        val intent = if (link.isNullOrEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
        val activity = AppScreen.launch(intent)
        val root = activity.window.decorView
        val dir = File("target/start").apply { mkdirs() }
        val tree = AppScreen.viewTree(root)
        File(dir, "screen.txt").writeText(tree)
        AppScreen.writePng(root, File(dir, "screen.png"))
        println(tree)
        println("Written: ${File(dir, "screen.txt").absolutePath}, ${File(dir, "screen.png").absolutePath}")
    }

    companion object {
        /** Before the app is created, so its first calls find the servers. */
        @BeforeClass
        @JvmStatic
        fun startServers() {
            LocalServers.start()
        }
    }
}
