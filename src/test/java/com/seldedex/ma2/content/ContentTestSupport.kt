package com.seldedex.ma2.content

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seldedex.ma2.core.NautilusModuleStatus
import com.seldedex.ma2.stubs.server.StubServer
import com.seldedex.ma2.view.NautilusView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The replacement server of a test class, set as the app's server. */
fun startServer(): StubServer = StubServer.start(0).also { System.setProperty("ma2.server.url", it.baseUrl()) }

fun stopServer(server: StubServer) {
    System.clearProperty("ma2.server.url")
    server.stop()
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

/** Lets the app's start (MAApplication) get the shared views ready. */
fun awaitStart() = waitUntil { NautilusView.moduleStatus == NautilusModuleStatus.SUCCESS }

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

fun texts(activity: Activity) = textViews(activity.window.decorView).map { it.text.toString() }
