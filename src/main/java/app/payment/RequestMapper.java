/*
 * Declares one contract for storing and querying card records, per-key metadata, string values and
 * grouped store entries, and for registering session handlers by bundle name. Several methods
 * declare SnappydbException, so implementations can pass key-value store errors up to callers.
 */
package app.payment;

import com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.Metadata;
import com.cysafen.cbp.usecase.lifecycle.provide.metadata.model.MetadataKey;
import com.snappydb.SnappydbException;

import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

public interface RequestMapper {

    boolean containsItem(final Card2 card);

    boolean saveMetadata(final String key, final MetadataKey metadataType, final Metadata metadata);

    /**
     * Pairs with getHandlerType, which looks up the handler class by the same bundle name.
     */
    boolean registerHandler(final String bundleName, final CardSessionBase container);

    List<Pair2> listItems(final String tableName);

    void clearState(final String tableName);

    boolean updateValue(final String propertyName, final String value)
            throws BackdropException;

    boolean isValid(final Card2 card);

    Metadata loadMetadata(final String key, final MetadataKey metadataType)
            throws FaviconException, SnappydbException;

    void clearKey(String label) throws SnappydbException;

    boolean checkSignature(Card2 cardWrapper, byte[] secretKey,
            byte[] buffer);

    /**
     * The caller supplies the Cipher, so its mode and key are set outside this contract.
     */
    byte[] encryptValue(String tag, Cipher outputView)
            throws SnappydbException, SecurityException, MessageText;

    boolean hasCard(Card2 cardWrapper) throws BackdropException;

    void deleteKey(final String label) throws SnappydbException;

    /**
     * Unlike loadRecord, this variant also declares SnappydbException and SecurityException.
     */
    CardDataResult readRecord(String keyName) throws SnappydbException, SecurityException, CardException;

    boolean verifyCard(
            Card2 cardWrapper, byte[] publicKeyBytes, byte[] obfuscatedData) throws BackdropException;

    /**
     * The list groups the entry under names; getEntries returns entries keyed the same way per
     * table.
     */
    void storeEntry(final String key, final StoreAction entry,
                    final List<String> group);

    boolean verifySignature(Card2 Card2, byte[] publicKeyBytes,
            byte[] messageDigest);

    void removeEntry(String key);

    CardDataResult loadRecord(final String key) throws CardException;

    boolean removeItem(Card2 Card2);

    /**
     * Takes a list of names, unlike deleteKey, which takes one label.
     */
    void deleteKeys(final List<String> namespaceList) throws SnappydbException;

    Card2 findItem(final String bundleId) throws CardException;

    String getValue(final String valueName) throws ResumeException, SnappydbException;

    Class<? extends CardSessionBase> getHandlerType(String bundleName);

    Map<String, StoreAction> getEntries(final String tableName);

    boolean matchesEntry(String key, String value);

    boolean isSameKey(String tag, String alias);

    boolean discardCard(final Card2 card);

    boolean removeItems(final List<Card2> cards);

}
