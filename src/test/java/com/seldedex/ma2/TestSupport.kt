package com.seldedex.ma2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seldedex.ma2.appnavigation.NautilusOnboardingNavigation
import com.seldedex.ma2.core.NautilusModuleStatus
import com.seldedex.ma2.stubs.server.StubServer
import com.seldedex.ma2.view.NautilusView
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the test classes that run the app against the replacement server of stubs/: one server
 * a class, and the app pointed at it (the system property ma2.server.url) before it starts.
 */
abstract class ServerTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("ma2.server.url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty("ma2.server.url")
            server.stop()
        }
    }
}

/** Lets the main looper and the app's calls to the server run for a while. */
fun settle() {
    repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** The next activity that the app started, created and shown as a launcher would. */
fun next(): Activity {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return open(intent)
}

@Suppress("UNCHECKED_CAST")
fun open(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/** A server on the data of stubs/data with one file replaced. */
fun serverWith(file: String, json: String): StubServer {
    val dir: Path = Files.createTempDirectory("stub-data")
    Files.list(Paths.get("stubs", "data")).forEach { Files.copy(it, dir.resolve(it.fileName)) }
    Files.writeString(dir.resolve(file), json)
    return StubServer.start(0, dir)
}

/** Runs the block with the app pointed at [server]. */
fun <T> using(server: StubServer, block: () -> T): T {
    val url = System.getProperty("ma2.server.url")
    System.setProperty("ma2.server.url", server.baseUrl())
    try {
        return block()
    } finally {
        System.setProperty("ma2.server.url", url)
        server.stop()
    }
}

/** Runs the given block with the app's server unreachable. */
fun <T> offline(block: () -> T): T {
    val url = System.getProperty("ma2.server.url")
    System.setProperty("ma2.server.url", "http://127.0.0.1:1/")
    try {
        return block()
    } finally {
        System.setProperty("ma2.server.url", url)
    }
}

/**
 * Lets the app's start (MAApplication) get the shared views ready and end its version check, which
 * opens the onboarding over the activity in front (none yet).
 */
fun awaitStart() = waitUntil { NautilusView.moduleStatus == NautilusModuleStatus.SUCCESS && NautilusOnboardingNavigation.isStarted }

/** Runs the main looper until [condition] holds, while the background calls go on. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // advances the main clock too, so layout passes and posted frames run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        Thread.sleep(10)
    }
}

/** The text views under [view], in layout order. */
fun textViews(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> listOf()
}

fun texts(view: View) = textViews(view).map { it.text.toString() }

fun texts(activity: Activity) = texts(activity.window.decorView)
