package a

/** An analytics event name that names no [app.payment.AnalyticsEvent]. */
class UnsupportedEventException(eventName: String) : Exception(eventName)
