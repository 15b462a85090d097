package com.cysafen.white_label_hce.utils

/**
 * The loyalty database is one per process and outlives a Robolectric test's application: each
 * test that uses it starts from a closed one, so the next getDatabase opens the test's own file.
 */
fun freshLoyaltyDatabase() {
    val instance = LoyaltyRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (instance.get(null) as LoyaltyRoomDatabase?)?.close()
    instance.set(null, null)
}
