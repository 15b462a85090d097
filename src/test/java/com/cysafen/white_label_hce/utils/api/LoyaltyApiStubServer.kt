package com.cysafen.white_label_hce.utils.api

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Runs stubs/loyalty-api/server.py on a free port of this machine for one test.
 */
class LoyaltyApiStubServer : AutoCloseable {

    private val process: Process = ProcessBuilder(
        "python3", File("stubs/loyalty-api/server.py").absolutePath, "--host", "127.0.0.1", "--port", "0"
    ).redirectErrorStream(true).start()

    /** Base URL of the running server, ending with a slash. */
    val url: String

    init {
        // The server's first line is "listening on http://127.0.0.1:PORT/".
        val line = process.inputStream.bufferedReader().readLine()
            ?: throw IllegalStateException("the loyalty API stub did not start")
        url = line.substringAfter("listening on ").trim()
    }

    override fun close() {
        process.destroy()
        if (!process.waitFor(5, TimeUnit.SECONDS)) process.destroyForcibly()
    }
}
