/*
 * Keeps a token pair as credentials in one preference entry, with save, update and clear acting on
 * that entry. getOrCreate reads the entry and, when that gives no pair, makes one from secure
 * storage.
 */
package app.payment

import android.content.Context

internal class TokenStore(
    context: Context
) : Preferences(context), Zeroizable {

    private val store: Preference<ActivationCredentials, SessionEntity> =
        preferenceStore().entityPreference()
    private val secureStore: SecurePreferences = secureStorage().securePreferences()

    override fun save(tokenPair: TokenPair) {
        store.set(ActivationCredentials.fromToken(tokenPair))
    }

    override fun update(tokenPair: TokenPair) {
        store.put(ActivationCredentials.fromToken(tokenPair))
    }

    override fun clear() {
        store.entry().remove()
    }

    // Returns the stored token pair, or generates, stores and returns a new one.
    override fun getOrCreate(): TokenPair {
        val tokenPair = ActivationCredentials.toToken(store.entry().get())
        return if (tokenPair != null) {
            tokenPair
        } else {
            // The generated pair is stored through save, using set rather than put, before it is
            // returned.
            secureStore.generateToken().also(::save)
        }
    }
}
