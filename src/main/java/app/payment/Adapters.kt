/*
 * Small factories that give a discarding okio Sink and wrap plain okio sinks and sources in the
 * app.trace buffered types.
 */
package app.payment

import okio.BufferedSink as BufferedDataSink
import okio.BufferedSource as BufferedDataSource
import okio.Sink as DataSink
import app.trace.DataSinkBuffer
import okio.Source as DataSource
import app.trace.DataSourceBuffer

fun discardingSink(): DataSink = DiscardingSink()

fun DataSink.wrapSink(): BufferedDataSink = DataSinkBuffer(this)

fun DataSource.wrapSource(): BufferedDataSource = DataSourceBuffer(this)
