/*
 * Extension functions that turn Path, File, Socket and java.io streams into okio Source and Sink
 * objects. The file and stream variants all end in streamSource or streamSink, which use a new
 * IoTimeout. The socket variants use a SocketIoTimeout and wrap the inner adapter with it.
 */
package app.payment

import okio.Sink as DataSink
import okio.Source as DataSource
import okio.Timeout as IoTimeout
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path

/**
 * False when the error has no cause or its message is null or lacks the phrase.
 */
fun isGetsockNameFailure(e: AssertionError): Boolean =
    e.cause != null && e.message?.contains("getsockname failed") == true

@Throws(IOException::class)
fun Path.openPathSource(vararg options: OpenOption): DataSource = Files.newInputStream(this, *options).streamSource()

@Throws(IOException::class)
fun Path.openPathSink(vararg options: OpenOption): DataSink = Files.newOutputStream(this, *options).streamSink()

@Throws(FileNotFoundException::class)
fun File.openFileSource(): DataSource = FileInputStream(this).streamSource()

@Throws(FileNotFoundException::class)
fun File.openAppendingFileSink(): DataSink = FileOutputStream(this, true).streamSink()

/**
 * Truncates the file, because append defaults to false.
 */
@Throws(FileNotFoundException::class)
fun File.openFileSink(): DataSink = openFileSinkWithAppend()

@Throws(FileNotFoundException::class)
fun File.openFileSinkWithAppend(append: Boolean = false): DataSink = FileOutputStream(this, append).streamSink()

@Throws(IOException::class)
fun Socket.socketSource(): DataSource {
    // The same timeout both wraps the result and is given to the inner source, so both see one
    // deadline state.
    val t = SocketIoTimeout(this)
    return t.source(InputStreamDataSource(getInputStream(), t))
}

@Throws(IOException::class)
fun Socket.socketSink(): DataSink {
    val t = SocketIoTimeout(this)
    return t.sink(OutputStreamDataSink(getOutputStream(), t))
}

fun InputStream.streamSource(): DataSource = InputStreamDataSource(this, IoTimeout())

fun OutputStream.streamSink(): DataSink = OutputStreamDataSink(this, IoTimeout())
