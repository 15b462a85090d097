package com.cysafen.white_label_hce.utils.managers

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Request
import okio.Buffer

/**
 * Keeps the requests that failed for a reason worth a retry (server error, timeout, no
 * connection), in the order they failed, in the app's shared preferences so they outlive the
 * process.
 */
class RequestManager(val context: Context) {

    companion object {
        private const val sharedPrefsKey = "loyalty-request-manager"
        private const val pendingRequestsKey = "pending-requests"
    }

    /**
     * Appends the request's method, URL, headers and body to the stored queue.
     */
    fun add(request: Request) {
        val entry = JsonObject().apply {
            addProperty("method", request.method)
            addProperty("url", request.url.toString())
            add("headers", JsonObject().also { headers ->
                request.headers.forEach { (name, value) -> headers.addProperty(name, value) }
            })
            request.body?.let { body ->
                addProperty("contentType", body.contentType()?.toString())
                addProperty("body", Buffer().also { body.writeTo(it) }.readUtf8())
            }
        }
        val sharedPreferences = context.getSharedPreferences(sharedPrefsKey, Context.MODE_PRIVATE)
        synchronized(RequestManager::class.java) {
            val queue = sharedPreferences.getString(pendingRequestsKey, null)
                ?.let { JsonParser.parseString(it).asJsonArray } ?: JsonArray()
            queue.add(entry)
            sharedPreferences.edit().putString(pendingRequestsKey, queue.toString()).commit()
        }
    }
}
