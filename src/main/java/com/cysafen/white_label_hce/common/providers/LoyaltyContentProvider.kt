/*
 * Exposes loyalty data to other apps as a read-only ContentProvider. query matches two URI
 * patterns and serves each through a synchronous LoyaltyRepository call, while insert, update,
 * delete and getType do nothing. The repository is created inside a coroutine started in onCreate,
 * so query returns null until that coroutine has assigned it.
 */
package com.cysafen.white_label_hce.common.providers

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.content.UriMatcher
import com.cysafen.white_label_hce.utils.repositories.LoyaltyRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LoyaltyContentProvider : ContentProvider() {
    companion object {
        /**
         * The authority is a fixed prefix followed by the part of this class's canonical name
         * after the last "white_label_hce", so it changes if the class moves to another package.
         */
        val authority =
            "com.societegenerale.paylibsanscontact" + LoyaltyContentProvider::class.java.canonicalName?.substringAfterLast(
                "white_label_hce"
            )

        val sUriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(authority, "LoyaltyCard", 1)
            // The # wildcard matches only digits, so a path such as LoyaltyBrand/abc gets NO_MATCH
            // and falls into the else branch.
            addURI(authority, "LoyaltyBrand/#", 2)
        }
    }

    private var repository: LoyaltyRepository? = null

    override fun onCreate(): Boolean {

        return context?.let { ctx ->
            CoroutineScope(SupervisorJob()).launch {
                repository = LoyaltyRepository(ctx, this)
                repository?.getAllWithBrandSync()
            }
            true
        } ?: false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return repository?.let { repo ->
            when (sUriMatcher.match(uri)) {
                1 -> {
                    repo.getAllWithBrandSync()
                }

                2 -> {
                    uri.lastPathSegment?.let {
                        try {
                            // The matcher accepts digit runs too large for Int, such as
                            // "99999999999", but toInt throws on them, so such ids yield a null
                            // cursor.
                            val id = it.toInt()
                            repo.getLoyaltyBrandByIDSync(id)
                        } catch (e: NumberFormatException) {
                            null
                        }
                    }
                }

                else -> null
            }
        }
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }
}
