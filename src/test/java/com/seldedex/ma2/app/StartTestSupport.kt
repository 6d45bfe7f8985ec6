package com.seldedex.ma2.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.seldedex.ma2.stubs.server.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration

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
