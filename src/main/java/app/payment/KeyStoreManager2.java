/*
 * Wraps a java.security.KeyStore whose path, type, password and optional input stream come from a
 * ContentDescriptor, and exposes it through the CertificateStore operations. Callers set the
 * descriptor first. loadStore can then create a missing store file by running an external command,
 * and openStore reads the store into memory. The lookup and edit methods open the store lazily
 * through ensureLoaded before using the shared keyStore field, and edits stay in memory until
 * saveStore writes the whole store back to the same path. Message texts come from the static
 * decodeString and decodeMessage helpers, which rebuild strings at run time from numeric seeds and
 * static key fields, calling helper methods found by reflection and cached in MethodCache.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class  KeyStoreManager2 implements CertificateStore {


    /**
     * Supplies the store path (getLabel), the type, the password (getName) and a fallback stream.
     * It must be set through configure or setConfig before any store method runs, because each of
     * them dereferences it.
     */
    private  ContentDescriptor config;
    /**
     * Stays null until openStore creates it. Lookups and edits reach it through ensureLoaded
     * first, but saveStore and toString use it directly and assume it already exists.
     */
    private  KeyStore keyStore;
    /**
     * Starts as a HexCodec. In this class it is replaced only by configure(ByteCodec) and read
     * only by its getter, equals and hashCode.
     */
    private  ByteCodec keyProtection = new HexCodec();
    /**
     * Becomes true only after KeyStore.load returns without error. A failed open leaves it false,
     * so the next lookup retries openStore.
     */
    private boolean loaded = false;
    /**
     * Holds whichever source openStore loaded from: the file at the label path or the descriptor's
     * own stream.
     */
    private  InputStream inputStream;
    /**
     * Replaced by a new FileOutputStream on each saveStore call.
     */
    private  OutputStream outputStream;


    /**
     * Swaps the codec without touching any store state, so it may be called before or after the
     * store is opened.
     */
    public  void configure(ByteCodec keyProtection) {
        this.keyProtection = keyProtection;
    }

    @Override
    public CertificateStore configure(ContentDescriptor config) {
        this.setConfig(config);
        return this;
    }
    /**
     * Create the key store file with an external command when it does not exist yet.
     */
    @Override
    public CertificateStore loadStore() throws KeyStoreApiException {
        // Only a missing file at the label path triggers creation. An existing file, even an empty
        // one, goes straight to the final log line and returns.
        if (!new File(config.getLabel()).exists()) {
            long uptime = SystemClock.uptimeMillis();
            Object[] template = new Object[1];
            // The template is a whitespace-separated command line holding the placeholder tokens
            // replaced below. The int argument is a seed handed straight to
            // DecodeState.decodeChars; it is not a length.
            decodeString((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1, "", template);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] typePlaceholder = new Object[1];
            // Decodes the placeholder that marks where the store type name goes. Each of the five
            // seeds feeds decodeMessage's length, table position, first character and
            // per-character step.
            decodeMessage((byte) (110 - (ViewConfiguration.getTapTimeout() >> 16)),
                    -29 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    -1251783212 + (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (ViewConfiguration.getTapTimeout() >> 16) + 1088537009,
                    (short) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 46), typePlaceholder);
            // withType and withPath are the whole template with the type and path filled in but
            // the password token left in place. They are used only as the log parameter below.
            String withType = ((String) template[0]).intern()
                    .replace(((String) typePlaceholder[0]).intern(), config.getType().getName2());
            Object[] pathPlaceholder = new Object[1];
            decodeMessage((byte) (70 - View.combineMeasuredStates(0, 0)),
                    TextUtils.getOffsetBefore("", 0) - 21,
                    -1251783202 - (byte) KeyEvent.getModifierMetaStateMask(),
                    Drawable.resolveOpacity(0, 0) + 1088537009,
                    (short) (75 - Color.green(0)), pathPlaceholder);
            String withPath = withType.replace(((String) pathPlaceholder[0]).intern(), config.getLabel());
            Object[] passwordPlaceholder = new Object[1];
            // Decodes the token that each command argument replaces with the password taken from
            // config.getName().
            decodeMessage((byte) (-10 - android.text.AndroidCharacter.getMirror('0')),
                    -25 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    -1251783183 - TextUtils.indexOf("", '0', 0, 0),
                    1088537008 - MotionEvent.axisFromString(""),
                    (short) (Color.blue(0) + 28), passwordPlaceholder);
            String passwordToken = ((String) passwordPlaceholder[0]).intern();
            // The raw template is tokenized before any substitution, so each token becomes one
            // exec argument. A label path containing spaces therefore stays a single argument; a
            // template of four tokens always gives a four-element command array.
            StringTokenizer tokens = new StringTokenizer(((String) template[0]).intern());
            String[] command = new String[tokens.countTokens()];
            for (int i = 0; i < command.length; i++) {
                // Replacement runs type, then path, then password. If the inserted type name or
                // path happens to contain a later placeholder, that placeholder is replaced as
                // well.
                command[i] = tokens.nextToken()
                        .replace(((String) typePlaceholder[0]).intern(), config.getType().getName2())
                        .replace(((String) pathPlaceholder[0]).intern(), config.getLabel())
                        .replace(passwordToken, config.getName());
            }
            try {
                double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] format = new Object[1];
                decodeMessage((byte) (99 - TextUtils.indexOf("", "")),
                        -20 - KeyEvent.getDeadChar(0, 0),
                        -1251783167 + Color.red(0),
                        1088537033 + View.MeasureSpec.getMode(0),
                        (short) (-98 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)), format);
                // the logged command keeps the password placeholder
                Logger.getLogger(KeyStoreManager2.class.getName()).log(Level.FINEST, ((String) format[0]).intern(), withPath);
                // exec runs the array directly, without a shell, and waitFor blocks the calling
                // thread until the process ends. Returning here skips the log line at the end of
                // the method.
                Process process = Runtime.getRuntime().exec(command);
                process.waitFor();
                return this;
            } catch (Exception e) {
                // Any failure is wrapped with a decoded message and kept as the cause, including
                // an IOException from exec or an InterruptedException from waitFor.
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] message = new Object[1];
                decodeMessage((byte) (ExpandableListView.getPackedPositionType(0L) - 85),
                        -19 - (ViewConfiguration.getTapTimeout() >> 16),
                        (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 1251783148,
                        1071759817 - Color.rgb(0, 0, 0),
                        (short) (TextUtils.lastIndexOf("", '0', 0) - 24), message);
                throw new KeyStoreApiException(((String) message[0]).intern(), e);
            }
        }
        // Reached only when the file already exists. Nothing is created or opened, and the logged
        // message takes no parameters.
        Object[] message = new Object[1];
        decodeMessage((byte) (-15 - ExpandableListView.getPackedPositionGroup(0L)),
                -19 - MotionEvent.axisFromString(""),
                (ViewConfiguration.getFadingEdgeLength() >> 16) - 1251783126,
                1088537041 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (short) (-94 - Gravity.getAbsoluteGravity(0, 0)), message);
        Logger.getLogger(KeyStoreManager2.class.getName()).log(Level.FINEST, ((String) message[0]).intern());
        return this;
    }

    /**
     * Open trust store and load its contents.
     */
    @Override
    public CertificateStore openStore() throws KeyStoreApiException {

        try {
            // BouncyCastle types get an explicit provider instance, so the lookup does not depend
            // on that provider being registered. Every other type is resolved by name from the
            // installed providers.
            if (config.getType() == ContentType.BOUNCY_CASTLE){
                keyStore = KeyStore.getInstance(config.getType().getName2(),
                        new org.bouncycastle.jce.provider.BouncyCastleProvider());
            }else{
                keyStore = KeyStore.getInstance(config.getType().getName2());
            }

            // check for keystore on system
            if (config.getLabel() != null) {
                // A label takes precedence over a stream: when both are set, the stream is
                // ignored. A missing file here raises FileNotFoundException, an IOException that
                // the catch below wraps.
                inputStream = new FileInputStream(config.getLabel());
            } else if (config.getStream() != null) {
                inputStream = config.getStream();
            } else {
                // Neither a path nor a stream is set, so there is nothing to load and the call
                // fails with a decoded message.
                Object[] message = new Object[1];
                decodeMessage((byte) (-47 - View.resolveSize(0, 0)),
                        -21 - View.MeasureSpec.getMode(0),
                        (android.os.Process.myTid() >> 22) - 1251783104,
                        View.resolveSizeAndState(0, 0, 0) + 1088537033,
                        (short) (Color.rgb(0, 0, 0) + 16777202), message);
                throw new KeyStoreApiException(((String) message[0]).intern());
            }

            // The descriptor name is the store password. Per KeyStore.load, a wrong password
            // surfaces as an IOException, which the catch below wraps.
            keyStore.load(inputStream, config.getName().toCharArray());
            // Set only after load returns. A KeyStore that was instantiated but not loaded leaves
            // the flag false, so ensureLoaded will try again.
            loaded = true;

        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            // Wraps instantiation, file and parse failures in a decoded message with the original
            // as cause. loaded keeps its previous value.
            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] message = new Object[1];
            decodeMessage((byte) (-47 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                    -20 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1251783104,
                    1088537033 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    (short) (-14 - TextUtils.getTrimmedLength("")), message);
           throw new KeyStoreApiException(((String) message[0]).intern(), e);
        }
        return this;
    }

    /**
     * Force this trust store to load unless already loaded.
     */
    private void ensureLoaded() throws KeyStoreApiException {
        // Opens the store at most once per successful load. After a failure loaded stays false, so
        // every later call retries openStore.
        if (!loaded) {
            try {
                openStore();
            } catch (KeyStoreApiException ex) {
                Object[] prefix = new Object[1];
                decodeString(View.MeasureSpec.getSize(0), "", prefix);
                // The decoded prefix is joined to the inner message so the caller sees both texts,
                // and the inner exception is kept as the cause.
                throw new KeyStoreApiException(((String) prefix[0]).intern()+ex.getMessage(), ex);
            }
        }
    }

    /**
     * List all storage items.
     *
     * @return stored key entries by alias.
     */
    @Override
    public List<EncodedKey> listAliases() throws KeyStoreApiException {
        List<EncodedKey> entries;
        try{

            // Loads lazily. A store with no aliases yields an empty list rather than an error.
            ensureLoaded();

            entries = new ArrayList<>();
            for (Enumeration<String> e = keyStore.aliases(); e.hasMoreElements(); ) {
                String name = e.nextElement();
                // Every alias is read with the one store password, so all entries are expected to
                // share it. An UnrecoverableKeyException on any single entry aborts the whole
                // listing.
                Key key = keyStore.getKey(name, config.getName().toCharArray());
                // Each EncodedKey carries only the alias and the key's encoded bytes.
                EncodedKey entry = new EncodedKey();
                entry.setName(name);
                entry.setEncoded(key.getEncoded());
                entries.add(entry);
            }
        }catch(KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e){
            long cpuTime = android.os.Process.getElapsedCpuTime();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] message = new Object[1];
            decodeMessage((byte) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 114),
                    -12 - (android.os.Process.myPid() >> 22),
                    -1251783085 - ExpandableListView.getPackedPositionType(0L),
                    1088537032 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                    (short) (View.MeasureSpec.getSize(0) + 100), message);
            throw new KeyStoreApiException(((String) message[0]).intern(), e);
        }
        return entries;
    }

    /**
     * Get key by alias name.
     *
     * @param alias key reference.
     * @return key value
     */
    @Override
    public Key getKey(String alias) throws KeyStoreApiException {
        Key key;
        try{
            ensureLoaded();

            // Per KeyStore.getKey, null means the alias is absent or names no key entry. That case
            // is turned into an exception naming the alias instead of being returned.
            key = keyStore.getKey(alias, config.getName().toCharArray());

            if (key == null) {
                Object[] prefix = new Object[1];
                decodeString(TextUtils.lastIndexOf("", '0', 0) + 1, "", prefix);
                long elapsed = SystemClock.elapsedRealtime();
                Object[] suffix = new Object[1];
                decodeMessage((byte) (34 - Color.alpha(0)),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 33,
                        -1251783058 + (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
                        1088536966 + (ViewConfiguration.getLongPressTimeout() >> 16),
                        (short) (22 - ExpandableListView.getPackedPositionGroup(0L)), suffix);
                // The message is prefix, alias, suffix; for example, the alias signing yields the
                // decoded prefix, then signing, then the decoded suffix.
                String message = ((String) prefix[0]).intern() + alias + ((String) suffix[0]).intern();
                throw new KeyStoreApiException(message);
            }
        }catch(KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e){
            // Lookup failures are rewrapped with a decoded message that, unlike the null case,
            // does not include the alias.
            Object[] message = new Object[1];
            decodeString(TextUtils.getTrimmedLength(""), "", message);
            throw new KeyStoreApiException(((String) message[0]).intern(), e);
        }
        return key;
    }



    /**
     * Get certificate by alias name.
     *
     * @param alias certificate reference.
     * @return certificate.
     */
    @Override
    public Certificate getCertificate(String alias) throws KeyStoreApiException {
        Certificate cert;
        try{
            ensureLoaded();

            // getCertificate needs no password. Per KeyStore, for a key entry it returns the first
            // certificate of the entry's chain, and it returns null for an absent alias.
            cert = keyStore.getCertificate(alias);

            if (cert == null) {
                long cpuTime = android.os.Process.getElapsedCpuTime();
                Object[] prefix = new Object[1];
                decodeMessage((byte) (68 - MotionEvent.axisFromString("")),
                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 11,
                        -1251783050 - Color.red(0),
                        1088537018 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (short) (-73 - (KeyEvent.getMaxKeyCode() >> 16)), prefix);
                float minVolume = AudioTrack.getMinVolume();
                Object[] suffix = new Object[1];
                decodeMessage((byte) (KeyEvent.getDeadChar(0, 0) + 34),
                        -33 - Color.green(0),
                        -1251783057 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        1088536966 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (short) (21 - android.graphics.ImageFormat.getBitsPerPixel(0)), suffix);
                // As in getKey, the alias sits between a decoded prefix and a decoded suffix.
                String message = ((String) prefix[0]).intern() + alias + ((String) suffix[0]).intern();
                throw new KeyStoreApiException(message);
            }
        }catch(KeyStoreException e){
            // Only KeyStoreException is caught, since it is the only checked exception
            // KeyStore.getCertificate declares.
            Object[] message = new Object[1];
            decodeString(View.MeasureSpec.getMode(0), "", message);
            throw new KeyStoreApiException(((String) message[0]).intern(), e);
        }
        return cert;
    }

    /**
     * Get private key by alias name.
     *
     * @param alias key reference.
     * @return persisted key structure.
     */
    @Override
    public PrivateKey getPrivateKey(String alias) throws KeyStoreApiException {
        // Called outside the try, so a failure to open reaches the caller as ensureLoaded's own
        // exception.
        ensureLoaded();

        KeyStore.PrivateKeyEntry key;

        // password protection for the entry
        char[] privateKeyPassword = config.getName().toCharArray();
        // The entry password is the same descriptor name that protects the whole store.
        KeyStore.PasswordProtection pp = new KeyStore.PasswordProtection(privateKeyPassword);

        try {
            // Per KeyStore.getEntry, an unknown alias gives null, and the null check further down
            // handles that case. The cast expects the alias to hold a private key entry.
            key = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, pp);
        } catch ( KeyStoreException | UnrecoverableEntryException | NoSuchAlgorithmException | UnsupportedOperationException e) {
            // Every failure path in this method builds its message as prefix + alias + suffix, so
            // the alias always appears in the text.
            Object[] prefix = new Object[1];
            decodeString(ViewConfiguration.getKeyRepeatTimeout() >> 16, "", prefix);
            long uptime = SystemClock.uptimeMillis();
            Object[] suffix = new Object[1];
            decodeMessage((byte) (34 - View.resolveSize(0, 0)),
                    (android.os.Process.getThreadPriority(0) + 20 >> 6) - 33,
                    (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1251783058,
                    1088536966 - TextUtils.indexOf("", ""),
                    (short) (View.resolveSize(0, 0) + 22), suffix);
            throw new KeyStoreApiException(((String) prefix[0]).intern() + alias + ((String) suffix[0]).intern()
                    , e);
        }

        // There are three outcomes: a private key is returned, an entry with no private key fails
        // here, and a null entry fails after this block.
        if (key != null) {
            PrivateKey privateKey = key.getPrivateKey();
            if (privateKey != null) {
                return privateKey;
            }
            Object[] prefix = new Object[1];
            decodeString(android.os.Process.myTid() >> 22, "", prefix);
            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] suffix = new Object[1];
            decodeMessage((byte) (34 - TextUtils.getOffsetAfter("", 0)),
                    TextUtils.indexOf("", '0') - 32,
                    -1251783058 - TextUtils.lastIndexOf("", '0', 0, 0),
                    1088536966 - View.getDefaultSize(0, 0),
                    (short) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 21), suffix);
            throw new KeyStoreApiException(((String) prefix[0]).intern() + alias + ((String) suffix[0]).intern());
        }
        // Reached when getEntry returned null, meaning no entry exists under this alias.
        Object[] prefix = new Object[1];
        decodeString(ViewConfiguration.getScrollBarFadeDuration() >> 16, "", prefix);
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] suffix = new Object[1];
        decodeMessage((byte) ((android.os.Process.myPid() >> 22) + 34),
                TextUtils.lastIndexOf("", '0', 0, 0) - 32,
                -1251783057 - View.MeasureSpec.makeMeasureSpec(0, 0),
                1088536967 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22), suffix);
        throw new KeyStoreApiException(((String) prefix[0]).intern() + alias + ((String) suffix[0]).intern());
    }

    /**
     * Add encoded key entry.
     *
     * @param entry value to save.
     */
    @Override
    public CertificateStore addEntry(EncodedKey entry) throws KeyStoreApiException {
        try{
            ensureLoaded();

            // The EncodedKey itself is stored as the Key under its own name, protected by the
            // store password. Per KeyStore, an existing alias is overwritten, and a null chain is
            // accepted only for keys that are not private keys. The change is held in memory until
            // saveStore runs.
            keyStore.setKeyEntry(
                    entry.getName(),
                    entry,
                    config.getName().toCharArray(),
                    null);
        }catch(KeyStoreException e){
            // Failures, including a store that was never initialized, are wrapped in a decoded
            // message that omits the alias.
            Object[] message = new Object[1];
            decodeMessage((byte) (Color.alpha(0) - 5),
                    -15 - TextUtils.indexOf("", ""),
                    -1251783020 + (ViewConfiguration.getPressedStateDuration() >> 16),
                    1088537033 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    (short) (82 - (ViewConfiguration.getLongPressTimeout() >> 16)), message);
            throw new KeyStoreApiException(((String) message[0]).intern()
                    , e);
        }
        return this;
    }

    /**
     *  Remove entry by name.
     *
     * @param name of entry
     */
    @Override
    public CertificateStore deleteEntry(String name) throws KeyStoreApiException {
        try{
            ensureLoaded();
            // Removes the entry from the in-memory store only. saveStore must run for the removal
            // to reach the file.
            keyStore.deleteEntry(name);

        }catch(KeyStoreException e){
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] message = new Object[1];
            decodeMessage((byte) (-82 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 12,
                    TextUtils.getCapsMode("", 0, 0) - 1251782995,
                    1088537033 - (android.os.Process.myTid() >> 22),
                    (short) (-3 - (ViewConfiguration.getWindowTouchSlop() >> 8)), message);
            throw new KeyStoreApiException(((String) message[0]).intern()
                    , e);
        }
        return this;
    }

    /**
     * Save the key store to the configured file.
     */
    @Override
    public CertificateStore saveStore() throws KeyStoreApiException {

        try {
            // Writes over any existing file at the label path. This method does not call
            // ensureLoaded, so openStore or a lookup must have loaded keyStore first.
            outputStream = new FileOutputStream(config.getLabel());
            // Uses the same password that opened the store, so a later openStore with an unchanged
            // descriptor can read the file back.
            keyStore.store(outputStream, config.getName().toCharArray());
            outputStream.close();
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            // Any write failure is wrapped; the decoded message does not include the path.
            double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] message = new Object[1];
            decodeMessage((byte) (-113 - KeyEvent.normalizeMetaState(0)),
                    TextUtils.indexOf("", "", 0) - 21,
                    -1251782967 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                    1088537033 - KeyEvent.keyCodeFromString(""),
                    (short) (MotionEvent.axisFromString("") - 111), message);
            throw new KeyStoreApiException( ((String) message[0]).intern(), e);
        }
        return this;
    }

    /**
     * Override default description.
     */
    @Override
    public String toString() {
        // Builds a multi-line summary: a header line, the label path with the type between decoded
        // texts, the entry count, then a footer.
        StringBuilder sb = new StringBuilder();
        long uptime = SystemClock.uptimeMillis();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] header = new Object[1];
        decodeMessage((byte) (TextUtils.indexOf("", "", 0, 0) - 56),
                ExpandableListView.getPackedPositionChild(0L) - 5,
                -1251782947 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                1088536996 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (short) (ExpandableListView.getPackedPositionChild(0L) + 16), header);
        sb.append(((String) header[0]).intern()).append(System.lineSeparator());
        sb.append(config.getLabel());

        Object[] typeLabel = new Object[1];
        decodeMessage((byte) ((ViewConfiguration.getLongPressTimeout() >> 16) - 10),
                -38 - (KeyEvent.getMaxKeyCode() >> 16),
                KeyEvent.normalizeMetaState(0) - 1251782914,
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1088536966,
                (short) (-13 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), typeLabel);
        sb.append(((String) typeLabel[0]).intern()).append(config.getType());
        long elapsed = SystemClock.elapsedRealtime();
        long uptimeAgain = SystemClock.uptimeMillis();
        Object[] typeEnd = new Object[1];
        decodeMessage((byte) (ExpandableListView.getPackedPositionGroup(0L) - 67),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 39,
                -1251782911 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
                1088536966 - KeyEvent.keyCodeFromString(""),
                (short) ((uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1) + 96), typeEnd);
        sb.append(((String) typeEnd[0]).intern()).append(System.lineSeparator());

        // Per KeyStore.size, an uninitialized store throws KeyStoreException. In that case the
        // count is replaced by decoded error text plus the exception message, so toString still
        // returns.
        try {
            Object[] sizeLabel = new Object[1];
            decodeString(ExpandableListView.getPackedPositionChild(0L) + 1, "", sizeLabel);
            sb.append(((String) sizeLabel[0]).intern()).append(keyStore.size());
            Object[] sizeEnd = new Object[1];
            decodeMessage((byte) (-12 - KeyEvent.getDeadChar(0, 0)),
                    android.os.Process.getGidForName("") - 32,
                    -1251782912 - TextUtils.lastIndexOf("", '0'),
                    MotionEvent.axisFromString("") + 1088536967,
                    (short) (107 - KeyEvent.keyCodeFromString("")), sizeEnd);
            sb.append(((String) sizeEnd[0]).intern());
        } catch (KeyStoreException e) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            float friction = ViewConfiguration.getScrollFriction();
            Object[] sizeError = new Object[1];
            decodeMessage((byte) (Drawable.resolveOpacity(0, 0) + 13),
                    -15 - TextUtils.indexOf("", "", 0),
                    View.getDefaultSize(0, 0) - 1251782904,
                    1088537043 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                    (short) (-39 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)), sizeError);
            sb.append(((String) sizeError[0]).intern() + e.getMessage());
        }
        sb.append(System.lineSeparator());
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] footer = new Object[1];
        decodeMessage((byte) (TextUtils.getOffsetAfter("", 0) - 56),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 6,
                -1251782948 - (KeyEvent.getMaxKeyCode() >> 16),
                1088536996 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (short) (15 - View.MeasureSpec.getSize(0)), footer);
        sb.append(((String) footer[0]).intern());
        return sb.toString();
    }

    /**
     * Returns exactly the toString text, so a subclass that overrides toString also changes
     * describe.
     */
    @Override
    public String describe() {
        return toString();
    }

    /**
     * Static key material read by the three decoders. The static block fills every field except
     * shortTable, and no other code in this class writes any of them.
     */
    private static byte[] nameBytes;
    private static short[] shortTable;
    private static long xorKey;
    private static int keyOffset;
    private static int lengthKey;
    private static byte[] keyBytes;
    private static int stepKey;

    static {
        nameBytes = new byte[]{};
        xorKey = -3488065138941567441L;
        keyOffset = -285898204;
        lengthKey = -1536608223;
        keyBytes = new byte[]{};
        stepKey = 460785298;
    }

    /**
     * Rebuilds a string from the char buffer that DecodeState.decodeChars returns. The first four
     * chars act as a rolling key. Each later char is passed with its key char, its offset and
     * xorKey to a reflected helper, whose result replaces the char in place. A buffer of 10 chars
     * yields a 6-char string.
     */
    private static void decodeString(int fieldIndexHash, String in, Object[] out) {
        try {
            // A null input becomes a null array, which is passed on to decodeChars unchanged.
            char[] chars = in != null ? in.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] buffer = DecodeState.decodeChars(xorKey ^ 0x7506d8232cb58a1fL, chars, fieldIndexHash);
            state.position = 4;
            while (state.position < buffer.length) {
                state.offset = state.position - 4;
                int idx = state.position;
                // For example, at position 6 the key char is buffer[6 % 4], which is buffer[2],
                // and the offset is 6 - 4 = 2.
                long tmp = buffer[state.position] ^ buffer[state.position % 4];
                long offset = state.offset;
                long key = xorKey;
                try {
                    // The reflected Method is resolved once and cached under a fixed int key, so
                    // later calls skip the class and name lookup. The same MethodCache map also
                    // serves decodeMessage under other keys.
                    Object m = MethodCache.cache.get(-810723239);
                    if (m == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> keyClass = (Class<?>) MethodCache.lookupClass((char) (61485 - Color.argb(0, 0, 0, 0)),
                                641 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                42 - View.MeasureSpec.getSize(0));
                        Object[] nameExtra = new Object[1];
                        buildKeyName((byte) 0, (byte) 16, (byte) -1, nameExtra);
                        // The method name comes from buildKeyName, and the method takes three
                        // longs. Its returned Character overwrites the current buffer slot.
                        m = keyClass.getMethod((String) nameExtra[0], long.class, long.class, long.class);
                        MethodCache.cache.put(-810723239, m);
                    }
                    buffer[idx] = (Character) ((Method) m).invoke(null, tmp, offset, key);
                } catch (Throwable throwable) {
                    // Method.invoke wraps a target's exception in InvocationTargetException, so
                    // unwrapping rethrows the helper's own exception. A failure that has no cause,
                    // such as a missing class or method, is rethrown as it is.
                    Throwable cause = throwable.getCause();
                    throw cause != null ? cause : throwable;
                }
                try {
                    Object m = MethodCache.cache.get(1714602318);
                    if (m == null) {
                        Class<?> fieldClass = (Class<?>) MethodCache.lookupClass((char) (KeyEvent.getDeadChar(0, 0) + 28962),
                                588 - View.getDefaultSize(0, 0),
                                54 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        Object[] nameExtra2 = new Object[1];
                        buildKeyName((byte) 0, (byte) 18, (byte) -1, nameExtra2);
                        // This second helper receives the same state object twice after each char.
                        // The loop reads state.position but never changes it itself, so the helper
                        // must advance it or the loop never ends.
                        m = fieldClass.getMethod((String) nameExtra2[0], Object.class, Object.class);
                        MethodCache.cache.put(1714602318, m);
                    }
                    ((Method) m).invoke(null, state, state);
                } catch (Throwable throwable2) {
                    Throwable cause = throwable2.getCause();
                    throw cause != null ? cause : throwable2;
                }
            }
            // Drops the four key chars: the result starts at index 4 and spans length - 4 chars.
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrowUnchecked without being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Rebuilds one message as a chain of character deltas. A reflected helper turns lengthSeed
     * into the char count, and another appends the first char. Every later char is the previous
     * one plus ((table value + shift) ^ mask), with the table read backwards from state.index. A
     * length of -1 from the helper means the real length must itself be read from the table.
     */
    private static void decodeMessage(byte mask, int lengthSeed, int indexSeed, int charSeed, short shift, Object[] out) {
        try {
            TextCipherState state = new TextCipherState();
            StringBuilder builder = new StringBuilder();
            int length;
            try {
                Object m = MethodCache.cache.get(1759339016);
                if (m == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class<?> lengthClass = (Class<?>) MethodCache.lookupClass(
                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            379 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                            37 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    Object[] name = new Object[1];
                    buildKeyName((byte) 0, (byte) 1, (byte) -1, name);
                    m = lengthClass.getMethod((String) name[0], int.class, int.class);
                    MethodCache.cache.put(1759339016, m);
                }
                // Derives the length from lengthSeed and the static lengthKey. The same cached
                // Method later derives the table position from indexSeed and keyOffset.
                length = (Integer) ((Method) m).invoke(null, lengthSeed, lengthKey);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                throw cause != null ? cause : throwable;
            }
            // -1 acts as a sentinel: the length then comes from the table instead of the helper's
            // result.
            boolean fromBytes = length == -1;
            if (fromBytes) {
                // Each byte passes through a reflected one-int helper into a fresh array, so the
                // static table itself is never modified.
                byte[] table = keyBytes;
                if (table != null) {
                    byte[] decoded = new byte[table.length];
                    for (int k = 0; k < table.length; k++) {
                        try {
                            Object m = MethodCache.cache.get(695859367);
                            if (m == null) {
                                Class<?> byteClass = (Class<?>) MethodCache.lookupClass(
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 36097),
                                        TextUtils.indexOf("", "", 0, 0) + 1517,
                                        Color.rgb(0, 0, 0) + 16777226);
                                Object[] name = new Object[1];
                                buildKeyName((byte) 0, (byte) 2, (byte) -1, name);
                                m = byteClass.getMethod((String) name[0], int.class);
                                MethodCache.cache.put(695859367, m);
                            }
                            decoded[k] = (Byte) ((Method) m).invoke(null, (int) table[k]);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            throw cause != null ? cause : throwable;
                        }
                    }
                    table = decoded;
                }
                if (table != null) {
                    int position;
                    try {
                        Object m = MethodCache.cache.get(1759339016);
                        if (m == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class<?> lengthClass = (Class<?>) MethodCache.lookupClass(
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 378,
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 37);
                            Object[] name = new Object[1];
                            buildKeyName((byte) 0, (byte) 1, (byte) -1, name);
                            m = lengthClass.getMethod((String) name[0], int.class, int.class);
                            MethodCache.cache.put(1759339016, m);
                        }
                        // position = helper(indexSeed, keyOffset) selects the slot whose byte,
                        // after the xor and the addition of lengthKey, becomes the length.
                        position = (Integer) ((Method) m).invoke(null, indexSeed, keyOffset);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        throw cause != null ? cause : throwable;
                    }
                    // The sum is cast to byte, so a length taken from keyBytes falls in -128..127.
                    // A non-positive result produces an empty string.
                    length = (byte) ((byte) (int) (keyBytes[position] ^ 0x53aa7586a4693808L)
                            + (int) (lengthKey ^ 0x53aa7586a4693808L));
                } else {
                    // When keyBytes is null, the length is read from shortTable at indexSeed plus
                    // the xored keyOffset and cut to a short.
                    length = (short) ((short) (int) (shortTable[indexSeed
                            + (int) (keyOffset ^ 0x53aa7586a4693808L)] ^ 0x53aa7586a4693808L)
                            + (int) (lengthKey ^ 0x53aa7586a4693808L));
                }
            }
            // A length of zero or less skips decoding, leaving the builder empty.
            if (length > 0) {
                // index points to the last table slot of this message, because the loop below
                // walks downward with index--.
                state.index = indexSeed + length - 2 + (int) (keyOffset ^ 0x53aa7586a4693808L) + (fromBytes ? 1 : 0);
                Object appended;
                try {
                    Object m = MethodCache.cache.get(-842670551);
                    if (m == null) {
                        Class<?> charClass = (Class<?>) MethodCache.lookupClass(
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 226),
                                TextUtils.indexOf("", "", 0) + 1094,
                                9 - Color.red(0));
                        Object[] name = new Object[1];
                        buildKeyName((byte) 0, (byte) 0, (byte) -1, name);
                        m = charClass.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        MethodCache.cache.put(-842670551, m);
                    }
                    // The helper receives the state, charSeed, stepKey and the builder, and
                    // returns the StringBuilder that the first char, state.current, is appended
                    // to.
                    appended = ((Method) m).invoke(null, state, charSeed, stepKey, builder);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    throw cause != null ? cause : throwable;
                }
                ((StringBuilder) appended).append(state.current);
                state.previous = state.current;
                byte[] table = keyBytes;
                if (table != null) {
                    byte[] decoded = new byte[table.length];
                    for (int k = 0; k < table.length; k++) {
                        decoded[k] = (byte) (int) (table[k] ^ 0x53aa7586a4693808L);
                    }
                    table = decoded;
                }
                // hasBytes picks which table the loop reads: the byte table when keyBytes exists,
                // otherwise shortTable.
                boolean hasBytes = table != null;
                // count starts at 1 because the first char is already appended, so the loop adds
                // length - 1 more.
                state.count = 1;
                while (state.count < length) {
                    if (!hasBytes) {
                        short value = (short) (int) (shortTable[state.index--] ^ 0x53aa7586a4693808L);
                        // A worked example with sample numbers: previous 65, table value 3, shift
                        // 2 and mask 0 give 65 + ((3 + 2) ^ 0) = 70. The sum is cut to a short in
                        // this branch and to a byte in the other before the xor.
                        state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                    } else {
                        byte value = (byte) (int) (keyBytes[state.index--] ^ 0x53aa7586a4693808L);
                        state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            // Stores the result in out[0]; it is an empty string when the length was not positive.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a name one byte at a time. The first byte is firstSeed + 102, and each later byte
     * subtracts the next nameBytes entry from the previous one. The length is 1 - 2 * lengthSeed,
     * so each call in this class, with lengthSeed 0, makes a one-char name and returns before
     * reading nameBytes.
     */
    private static void buildKeyName(byte lengthSeed, byte firstSeed, short offsetSeed, Object[] out) {
        int position = offsetSeed + 4;
        byte[] table = nameBytes;
        int value = firstSeed + 102;
        int length = 1 - lengthSeed * 2;
        byte[] name = new byte[length];
        int count = 0;
        // When nameBytes is null, the starting position is folded into the first value instead.
        if (table == null) {
            value += -position;
        }
        while (true) {
            int next = count + 1;
            name[count] = (byte) value;
            position++;
            if (next == length) {
                // Uses the String(byte[], int hibyte) constructor with hibyte 0, so each byte b
                // becomes the char (b & 0xff).
                out[0] = new String(name, 0);
                return;
            }
            value += -table[position];
            count = next;
        }
    }

    /**
     * Casts the throwable to an inferred type parameter. Because the cast is unchecked, a checked
     * exception can leave a method that does not declare it. The RuntimeException return type lets
     * callers write throw rethrowUnchecked(t), which the compiler treats as ending the method,
     * though that outer throw is never reached.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * config stays null until configure or setConfig is called, and keyProtection starts as a
     * HexCodec.
     */
    public KeyStoreManager2() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof KeyStoreManager2)) return false;
        final KeyStoreManager2 other = (KeyStoreManager2) o;
        if (!other.canEqual(this)) return false;
        final ContentDescriptor this$config = this.getConfig();
        final ContentDescriptor other$config = other.getConfig();
        if (this$config == null ? other$config != null : !this$config.equals(other$config)) return false;
        final KeyStore this$keyStore = this.getKeyStore();
        final KeyStore other$keyStore = other.getKeyStore();
        if (this$keyStore == null ? other$keyStore != null : !this$keyStore.equals(other$keyStore)) return false;
        final ByteCodec this$keyProtection = this.getKeyProtection();
        final ByteCodec other$keyProtection = other.getKeyProtection();
        if (this$keyProtection == null ? other$keyProtection != null : !this$keyProtection.equals(other$keyProtection)) return false;
        if (this.isLoaded() != other.isLoaded()) return false;
        final InputStream this$inputStream = this.getInputStream();
        final InputStream other$inputStream = other.getInputStream();
        if (this$inputStream == null ? other$inputStream != null : !this$inputStream.equals(other$inputStream)) return false;
        final OutputStream this$outputStream = this.getOutputStream();
        final OutputStream other$outputStream = other.getOutputStream();
        if (this$outputStream == null ? other$outputStream != null : !this$outputStream.equals(other$outputStream)) return false;
        return true;
    }

    /**
     * A subclass can override this to refuse equality with plain instances. equals asks the other
     * side too, which keeps the relation symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof KeyStoreManager2;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final ContentDescriptor $config = this.getConfig();
        result = result * PRIME + ($config == null ? 0 : $config.hashCode());
        final KeyStore $keyStore = this.getKeyStore();
        result = result * PRIME + ($keyStore == null ? 0 : $keyStore.hashCode());
        final ByteCodec $keyProtection = this.getKeyProtection();
        result = result * PRIME + ($keyProtection == null ? 0 : $keyProtection.hashCode());
        result = result * PRIME + (this.isLoaded() ? 79 : 97);
        final InputStream $inputStream = this.getInputStream();
        result = result * PRIME + ($inputStream == null ? 0 : $inputStream.hashCode());
        final OutputStream $outputStream = this.getOutputStream();
        result = result * PRIME + ($outputStream == null ? 0 : $outputStream.hashCode());
        return result;
    }

    /**
     * Does not reset loaded or keyStore, so after a store is open a new descriptor keeps serving
     * the old store until loaded is cleared.
     */
    public void setConfig(final ContentDescriptor config) {
        this.config = config;
    }

    /**
     * Leaves loaded unchanged, so when injecting a ready KeyStore set loaded as well.
     */
    public void setKeyStore(final KeyStore keyStore) {
        this.keyStore = keyStore;
    }

    /**
     * Setting true makes ensureLoaded skip openStore, so later calls act on whatever keyStore
     * holds, even null.
     */
    public void setLoaded(final boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Only recorded; after openStore no method here reads inputStream except the getter, equals
     * and hashCode.
     */
    public void setInputStream(final InputStream inputStream) {
        this.inputStream = inputStream;
    }

    /**
     * saveStore replaces this field with its own stream on every call.
     */
    public void setOutputStream(final OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public ContentDescriptor getConfig() {
        return this.config;
    }

    public KeyStore getKeyStore() {
        return this.keyStore;
    }

    public ByteCodec getKeyProtection() {
        return this.keyProtection;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public InputStream getInputStream() {
        return this.inputStream;
    }

    public OutputStream getOutputStream() {
        return this.outputStream;
    }
}
