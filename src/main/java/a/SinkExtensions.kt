/*
 * Lets any Sink be wrapped by calling wrap(), which returns a SinkWrapper.
 */
package a

fun Sink.wrap(): SinkWrapper = SinkWrapper(this)
