package app.payment

import app.trace.BufferedDataSink
import app.trace.BufferedDataSource
import app.trace.DataSink
import app.trace.DataSinkBuffer
import app.trace.DataSource
import app.trace.DataSourceBuffer

fun discardingSink(): DataSink = DiscardingSink()

fun DataSink.wrapSink(): BufferedDataSink = DataSinkBuffer(this)

fun DataSource.wrapSource(): BufferedDataSource = DataSourceBuffer(this)
