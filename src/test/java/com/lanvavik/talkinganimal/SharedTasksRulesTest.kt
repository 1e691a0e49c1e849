/*
 * Robolectric tests of the shared task machinery that the app's content fetch runs on. One checks
 * that a chain whose task fails hands the error to its error task exactly once. The other checks
 * that a download answered with HTTP 404 reports a failure and leaves the target file's old
 * contents. Both start the work with startDefault and idle the main looper before asserting, and
 * the assertions rely on that to have seen the callbacks.
 */
package com.lanvavik.talkinganimal

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lanvavik.talkinganimal.talking_cat.shared.NetworkTasks
import com.lanvavik.talkinganimal.talking_cat.shared.tasks.FailureTask
import com.lanvavik.talkinganimal.talking_cat.shared.tasks.MTPTask
import com.lanvavik.talkinganimal.talking_cat.shared.tasks.TaskChain
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** The rules of the shared tasks that the app's content fetch rests on: a chain's error task and a download. */
@RunWith(RobolectricTestRunner::class)
class SharedTasksRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aTaskThatFailsInAChainRunsItsErrorTaskOnce() {
        val errors = mutableListOf<String>()
        TaskChain<Void, Void>("chain")
            .then(object : MTPTask<Void, Void>("fetch") {
                override fun execute(argument: Void?) = fail("no network")
            })
            .setErrorTask(object : FailureTask() {
                override fun execute(error: String) { errors += error }
            })
            .startDefault()
        shadowOf(Looper.getMainLooper()).idle()
        // The text that reaches the error task is prefixed with the failed task's name: fetch with
        // no network gives task fetch: no network.
        assertEquals(listOf("task fetch: no network"), errors)
    }

    @Test
    fun aDownloadAnsweredWithAnErrorStatusFailsAndLeavesTheFileAsItWas() {
        // Port 0 lets the system pick a free loopback port, which is read back through
        // server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val page = "<html>Not Found</html>".toByteArray()
            exchange.sendResponseHeaders(404, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        server.start()
        try {
            // Pre-filled with [] so that a failed download that wrote anything, even the 404 page,
            // would show up.
            val target = File(context.filesDir, "app_content.json").apply { writeText("[]") }
            val request = NetworkTasks.DownloadRequest().apply {
                url = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}/app_content.json"
                file = target
            }
            val failures = mutableListOf<String>()
            NetworkTasks.downloadFile("download", request, context).addListener(object : MTPTask.TaskListener<Void, Void> {
                override fun onSuccess(task: MTPTask<Void, Void>, result: Void?) {}
                override fun onFailure(task: MTPTask<Void, Void>, error: String) { failures += error }
            }).startDefault()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("HTTP 404"), failures)
            assertEquals("[]", target.readText())
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop(0)
        }
    }
}
