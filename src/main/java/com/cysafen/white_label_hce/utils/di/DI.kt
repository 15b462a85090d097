/*
 * Builds Retrofit API clients over one OkHttp and Gson setup. The public createApiClient resolves
 * a base URL, builds an OkHttpClient with auth, logging and request-management interceptors, then
 * attaches a Gson converter that writes nulls and pretty-prints. An empty URL yields null instead
 * of a client, and every call builds a new OkHttpClient and Gson.
 */
package com.cysafen.white_label_hce.utils.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.cysafen.white_label_hce.R
import com.cysafen.white_label_hce.utils.interceptors.AuthInterceptor
import com.cysafen.white_label_hce.utils.interceptors.RequestManageInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DI {


    fun createOkHttpClient(context: Context): OkHttpClient {
        // Reads the manifest's debuggable flag.
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // Interceptors run in the order added, so logging sees the request as AuthInterceptor
        // passes it on.
        return OkHttpClient.Builder().addInterceptor(AuthInterceptor(context))
            .addInterceptor(HttpLoggingInterceptor().apply {
                // Full bodies are logged only in debuggable builds; otherwise logging is off.
                level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            })
            .addInterceptor(RequestManageInterceptor(context)).build()
    }


    private fun provideGson(): Gson {
        // serializeNulls makes null fields appear as JSON null rather than being omitted.
        return GsonBuilder().serializeNulls().setPrettyPrinting().create()
    }

    private fun provideConverter(): GsonConverterFactory {
        return GsonConverterFactory.create(provideGson())
    }
    private fun <T : Any> createApiClient(apiUrl: String, client: OkHttpClient, api: KClass<T>): T {
        // Retrofit rejects a base URL whose path does not end in a slash.
        return Retrofit.Builder().baseUrl(apiUrl).client(client).addConverterFactory(provideConverter()).build().create(api.java)
    }

    fun <T : Any> createApiClient(api: KClass<T>, context: Context): T? {
        // The loyalty API server: the system property loyalty.api.url, else the app setting.
        val url = System.getProperty("loyalty.api.url") ?: context.getString(R.string.loyalty_api_base_url)
        return if (url.isEmpty()) null else createApiClient(
            url,
            createOkHttpClient(context),
            api
        )
    }

}
