package a

/**
 * A unit of work that runs with the request headers it is given: [execute] keeps them in [headers]
 * for the task's [run].
 */
abstract class HeaderTask {

    var headers: Map<String, String>? = null
        private set

    abstract fun run()

    fun execute(headers: Map<String, String>?) {
        this.headers = headers
        run()
    }
}
