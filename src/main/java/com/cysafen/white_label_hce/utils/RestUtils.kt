/*
 * Builds a random 32-character id and keeps the latest one in a shared, mutable field.
 */
package com.cysafen.white_label_hce.utils

import kotlin.random.Random

/**
 * Generates and stores a random 32-character hexadecimal user id.
 */
object RestUtils {

    var userIdGenerated: String? = null

    fun generateUserId(): String {
        // The pool has 22 characters, so each position draws from upper- and lower-case letters as
        // well as digits.
        val charPool = CharRange('a', 'f') + CharRange('A', 'F') + CharRange('0', '9')
        userIdGenerated = (1..32)
            .map { Random.nextInt(0, charPool.size) }
            .map(charPool::get)
            .joinToString("")
        return userIdGenerated!!
    }
}
