package a

/** An analytics event could not be sent. */
class AnalyticsSendException(message: String) : Exception(message)
