@file:JvmName("Streams")
@file:JvmMultifileClass

package app.payment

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
import java.util.logging.Logger

internal val logger: Logger = Logger.getLogger("okio.Okio")

/** Returns a sink that writes to this stream. */
public fun OutputStream.sink(): Sink = OutputStreamSink(this, Timeout())

/** Returns a source that reads from this stream. */
public fun InputStream.source(): Source = InputStreamSource(this, Timeout())

/** Returns a sink that writes to this socket. */
@Throws(IOException::class)
public fun Socket.sink(): Sink {
  // One timeout object is shared by the wrapper and the inner stream sink, so both are governed by
  // the same deadline.
  val timeout = SocketTimeout(this)
  return timeout.sink(OutputStreamSink(this.getOutputStream(), timeout))
}

/** Returns a source that reads from this socket. */
@Throws(IOException::class)
public fun Socket.source(): Source {
  val timeout = SocketTimeout(this)
  return timeout.source(InputStreamSource(this.getInputStream(), timeout))
}

/**
 * Java callers also get a no-argument overload, which truncates the file because append defaults
 * to false.
 */
@JvmOverloads
@Throws(FileNotFoundException::class)
public fun File.fileSink(append: kotlin.Boolean = false): Sink = FileOutputStream(this, append).sink()

/** Returns a sink that appends to this file. */
@Throws(FileNotFoundException::class)
public fun File.appendingFileSink(): Sink = FileOutputStream(this, true).sink()

/**
 * Returns a source that reads from this file.
 *
 * @throws FileNotFoundException if the file does not exist.
 */
@Throws(FileNotFoundException::class)
public fun File.fileSource(): Source = FileInputStream(this).source()

/**
 * With no options, Files.newOutputStream creates the file or truncates an existing one.
 */
@Throws(IOException::class)
public fun Path.pathSink(vararg options: OpenOption): Sink = Files.newOutputStream(this, *options).sink()

/**
 * With no options, the file is opened for reading only.
 */
@Throws(IOException::class)
public fun Path.pathSource(vararg options: OpenOption): Source = Files.newInputStream(this, *options).source()

/**
 * Returns true if this error has a cause and its message contains "getsockname failed".
 */
public fun AssertionError.isAndroidGetsocknameError() = cause != null && message?.contains("getsockname failed") == true
