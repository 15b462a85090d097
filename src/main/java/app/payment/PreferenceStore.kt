package app.payment

import android.content.Context
import com.snappydb.SnappydbException

/**
 * Stores a String in a secured store backed by SharedPreferences.
 * When no value is stored yet, a value from the secured DB store is stored and returned.
 */
class PreferenceStore(context: Context) :
    BaseStorage(context), ValueStore {

    private val sharedPrefSecureStore: SecureStorage.Stores.SecureStore<SharedPreferenceStore, SecureValue> =
        getSecureStoreBuilder().buildPreferenceStore()
    private val dataStore: SecureDbStore = getSecureDbBuilder().buildDbStore()

    /**
     * Store the [value] into sharedPreferences wrapped within a secured store.
     * @param value the String to store.
     */
    override fun store(value: String) {
        sharedPrefSecureStore.store(SharedPreferenceStore.encodeValue(value))
    }

    /**
     * Remove the String from sharedPreferences.
     */
    override fun remove(value: String) { sharedPrefSecureStore.remove(SharedPreferenceStore.encodeValue(value)) }

    /**
     * Erase the full content of the secured SharedPreferences store.
     */
    override fun clear() {
        // After this, the next load falls back to the DB store again.
        sharedPrefSecureStore.storage().clear()
    }

    /**
     * Load the value stored in sharedPreferences into a String.
     * If none is found, a value is taken from the secured DB store, stored in sharedPreferences and returned.
     * @return the String that is stored in sharedPreferences or the value taken from the secured DB store
     */
    @Throws(SnappydbException::class, StoreException::class)
    override fun load(): String {
        return SharedPreferenceStore.decodeValue(sharedPrefSecureStore.storage().read()) ?: run {
            // Persisting the fallback makes later loads return this same value without going back
            // to the DB store.
            val value = dataStore.onReset()
            store(value)
            value
        }
    }
}
