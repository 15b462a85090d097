/*
 * Builds and caches, in one shared instance, the HTTP clients and the Retrofit2 object through
 * which typed API service proxies are created. getService checks connectivity and then calls
 * buildRetrofit, which reuses the client from getClient; both clients come from createTlsClient,
 * which trusts the platform roots plus roots read from a raw resource and can add client key
 * material from a keystore resource via loadKeyManagers. Strings such as the base URL, the
 * certificate and keystore types, the protocol name and the keystore password are produced at run
 * time by decodeString into a one-element output array. The static counters stateA, stateB,
 * scratchA and scratchB are stepped by additions modulo 128 in many methods and shared by every
 * caller; in several places their parity selects the branch that runs.
 */
package app.payment;

import okhttp3.RequestBody;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Singleton that builds the HTTP clients and the API services used by the app.
 */
public class ServiceProvider {

    /**
     * Byte source read by decodeBytes; replaced by initKeys during static initialization before
     * any decode runs.
     */
    private static byte[] encodedBytes = null;
    /**
     * Zeroed first in the static block and then set by initKeys, so the value seen at run time is
     * the one from initKeys.
     */
    private static int decodeOffset;
    /**
     * One value used for the connect, read and write timeouts of every client built by
     * createTlsClient.
     */
    private static final long TIMEOUT_SECONDS = 15L;
    /**
     * Created lazily inside the synchronized getInstance, so one instance exists per class loader.
     */
    private static ServiceProvider instance;
    private static int scratchA;
    private static int scratchB;
    private static int stateA;
    private static int stateB;
    /**
     * Key table for decodeString; each entry is mapped through a reflectively resolved method
     * before being indexed, and the static block sets it to an empty array.
     */
    private static char[] keyChars;
    /**
     * Selects, when decodeFlag is false, between the int-index path (false) and the char-input
     * path (true) of decodeString.
     */
    private static boolean flagA;
    /**
     * Passed to a reflectively resolved method whose int result is subtracted from every decoded
     * char.
     */
    private static int seedValue;
    /**
     * When true, decodeString decodes from the ISO-8859-1 bytes of byteText and ignores the other
     * inputs.
     */
    private static boolean decodeFlag;
    /**
     * Client returned by getClient; whether it carries client certificates depends on the counter
     * parity when it is first built.
     */
    private CardSessionState client;
    /**
     * Client returned by getTlsClient, always built with client key managers.
     */
    private CardSessionState tlsClient;
    /**
     * Retrofit2 object reused by every service lookup once buildRetrofit has created it.
     */
    private Retrofit2 apiRetrofit;

    static {
        // initKeys must run after this assignment; the reverse order would leave decodeOffset at
        // zero.
        decodeOffset = 0;
        initKeys();
        scratchA = 0;
        scratchB = 1;
        stateA = 0;
        stateB = 1;
        keyChars = new char[]{};
        flagA = true;
        seedValue = 1512733601;
        decodeFlag = true;
    }

    /**
     * The class-level lock makes the null check and the creation atomic, so concurrent first calls
     * still share one instance; the counter updates around it do not affect the result.
     */
    public static synchronized ServiceProvider getInstance() {
        int unused = 2 % 2;
        int step = stateB + 29;
        stateA = step % 128;
        int parity = step % 2;
        if (instance == null) {
            instance = new ServiceProvider();
        }
        ServiceProvider result = instance;
        int nextStep = stateB + 113;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * Creates the Retrofit2 object only when CryptoUtils.noneNull reports true for the cached
     * value and otherwise returns the cached one, so the converter, adapter, executor and client
     * are configured once.
     */
    private Retrofit2 buildRetrofit() {
        int unused = 2 % 2;
        int step = stateA + 3;
        stateB = step % 128;
        check: {
            if (step % 2 == 0) {
                Object[] args = new Object[0];
                args[0] = apiRetrofit;
                if (!CryptoUtils.noneNull(args)) {
                    break check;
                }
            } else if (!CryptoUtils.noneNull(apiRetrofit)) {
                break check;
            }
            // The client comes from getClient, so Retrofit2 shares the cached client rather than
            // building its own; callbacks are delivered on the executor from ThreadHelper.
            Retrofit2.Builder builder = new Retrofit2.Builder()
                    .addConverterFactory((AnnotatedRequestBody) AnnotatedRequestBody.create(new Object[0], -1296842403, 1296842403,
                            (int) System.currentTimeMillis()))
                    .addCallAdapterFactory(CallAdapterFactory.create())
                    .callbackExecutor(ThreadHelper.getExecutor())
                    .client(getClient());
            long uptimeMillis = SystemClock.uptimeMillis();
            // For any positive uptime the shift is 128 - 1 = 127; only an uptime of exactly zero
            // would give 128.
            int shift = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] out = new Object[1];
            // decodeString writes the base URL into out[0]; interning lets equal strings share one
            // instance.
            decodeString(shift, null,
                    "",
                    null, out);
            apiRetrofit = builder.baseUrl(((String) out[0]).intern()).build();
        }
        Retrofit2 result = apiRetrofit;
        int nextStep = stateB + 115;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * Builds the client lazily under the same noneNull test used by buildRetrofit. The
     * client-certificate flag comes from counter parity: with stateA at 0, step is 113, odd, so
     * false is passed and no key managers are loaded.
     */
    public CardSessionState getClient() {
        int unused = 2 % 2;
        if (CryptoUtils.noneNull(client)) {
            int step = stateA + 113;
            stateB = step % 128;
            client = createTlsClient(step % 2 == 0);
        }
        CardSessionState result = client;
        int nextStep = stateB + 11;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * Unlike getClient, the client built here always passes true, so it carries the key managers
     * from loadKeyManagers; once built it is returned from the cache.
     */
    public CardSessionState getTlsClient() {
        int unused = 2 % 2;
        int step = stateA + 7;
        stateB = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[0];
            args[1] = tlsClient;
            if (!CryptoUtils.noneNull(args)) {
                return tlsClient;
            }
        } else if (!CryptoUtils.noneNull(tlsClient)) {
            return tlsClient;
        }
        int secondStep = stateB + 19;
        stateA = secondStep % 128;
        int secondParity = secondStep % 2;
        tlsClient = createTlsClient(true);
        int thirdStep = stateA + 31;
        stateB = thirdStep % 128;
        int thirdParity = thirdStep % 2;
        return tlsClient;
    }

    /**
     * Returns a service as defined by {@code serviceClass} or throws an
     * exception if there is no connectivity on the phone.
     *
     * @param serviceClass class of the service to create
     * @param <SERVICE>    service to provide
     * @return The service instance.
     * @throws ServiceNotFoundException when network is not connected on the phone
     */
    public <SERVICE> SERVICE getService(final Class<SERVICE> serviceClass) throws ServiceNotFoundException {
        int unused = 2 % 2;
        // The connectivity check runs before any client or Retrofit2 object is built, so an
        // offline call throws ServiceNotFoundException carrying the requested class without
        // touching the network stack.
        if (!NetworkChecker.getSharedInstance().isConnected())
            throw new ServiceNotFoundException(serviceClass);
        int step = stateA + 85;
        stateB = step % 128;
        int parity = step % 2;
        // Each call creates a new service proxy from the shared Retrofit2 object; callers who need
        // one instance must keep it themselves.
        SERVICE service = buildRetrofit().create(serviceClass);
        int nextStep = stateA + 115;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return service;
    }

    /**
     * Returns a service without checking if the device is currently connected to the internet. Caution.
     * Use {@link #getService(Class)} in most cases.
     *
     * @param serviceClass interface class belonging to the service.
     * @param <SERVICE>    The type of the service.
     * @return The service instance.
     */
    public <SERVICE> SERVICE getServiceUnchecked(final Class<SERVICE> serviceClass) {
        int unused = 2 % 2;
        int step = stateA + 115;
        stateB = step % 128;
        int parity = step % 2;
        Retrofit2 retrofit = buildRetrofit();
        if (parity == 0) {
            retrofit.create(serviceClass);
            ((Object) null).hashCode();
            throw null;
        }
        // Same path as getService but with no connectivity check, so failures surface only when a
        // call on the proxy is made.
        return retrofit.create(serviceClass);
    }

    /**
     * Creates an {@link CardSessionState} client optionally including the client certificates to
     * establish a two-way TLS handshake.
     *
     * @return the {@link CardSessionState} client to be used.
     */
    public CardSessionState createTlsClient(boolean client) {
        // The outer catch passes every Throwable through sneakyThrow, so checked exceptions raised
        // below reach the caller unchanged without being declared.
        try {
            int unused = 2 % 2;
            final TrustedCertificates.Builder trustCertificates;
            try {
                // Failure to read the platform roots is fatal here, wrapped in a RuntimeException,
                // unlike the extra roots below whose failures are swallowed.
                trustCertificates = new TrustedCertificates.Builder().addPlatformTrustedCertificates();
            } catch (final Exception exception) {
                throw new RuntimeException(exception);
            }
            try {
                final InputStream inputStream = ResourceProvider.getInstance()
                        .openRawResource(com.cysafen.cbp.library.R.raw.additional_root_certificates);
                // Get a CertificateFactory to create the certificates from the input streams
                int typeShift = (android.os.Process.myTid() >> 22) + 127;
                Object[] typeOut = new Object[1];
                decodeString(typeShift, null, "", null, typeOut);
                String certificateType = ((String) typeOut[0]).intern();
                Object certificateFactory;
                try {
                    Object[] args = {certificateType};
                    // Invoked reflectively; the catch rethrows the cause, the exception that
                    // getInstance itself threw, so callers see that exception and not the
                    // reflective wrapper.
                    certificateFactory = Class.forName("java.security.cert.CertificateFactory")
                            .getMethod("getInstance", String.class).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                // Steps the shared counters; the parity left in mixed picks which of the two
                // argument-building branches below runs.
                int step = stateA + 97;
                int mixed = step % 128;
                stateB = mixed;
                if (step % 2 == 0) {
                    int ignored = 4 / 5;
                }
                mixed += 99;
                stateA = mixed % 128;
                int parity = mixed % 2;
                Collection certificates;
                try {
                    if (parity != 0) {
                        Object[] args = new Object[1];
                        args[1] = inputStream;
                        certificates = (Collection) Class.forName("java.security.cert.CertificateFactory")
                                .getMethod("generateCertificates", InputStream.class).invoke(certificateFactory, args);
                    } else {
                        // generateCertificates reads every certificate in the stream, so one
                        // resource can carry several extra roots.
                        Object[] args = {inputStream};
                        certificates = (Collection) Class.forName("java.security.cert.CertificateFactory")
                                .getMethod("generateCertificates", InputStream.class).invoke(certificateFactory, args);
                    }
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }

                // Add every certificate from the stream to the trusted certificates
                for (final Certificate certificate : (Collection<Certificate>) certificates) {
                    trustCertificates.addTrustedCertificate((X509Certificate) certificate);
                }
                // The stream is closed here only when every preceding step succeeded.
                inputStream.close();
            } catch (final Exception ignored) {
                // Errors while loading the additional root certificates are ignored
            }

            try {
                // Create an SSLContext with trustManagers and certificates from trustCertificates
                final KeyManager[] keyManagers = client ? loadKeyManagers() : null;
                final CertificatePins certificatePins = CertificatePinsProvider.create();
                // trustManagers[0] is reused below as the X509TrustManager given to the socket
                // factory, so the context and the client rely on the same trust set.
                final TrustManager[] trustManagers = new TrustManager[]{trustCertificates.build().trustManager()};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // For a positive CPU time this is 1 + 126 = 127; a CPU time of zero would give
                // 126.
                int protocolShift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126;
                Object[] protocolOut = new Object[1];
                decodeString(protocolShift, null, "", null, protocolOut);
                final SSLContext context = SSLContext.getInstance(((String) protocolOut[0]).intern());
                SecureRandom random;
                try {
                    // The no-argument constructor is reached reflectively; as above, a thrown
                    // cause replaces the reflective wrapper.
                    random = (SecureRandom) Class.forName("java.security.SecureRandom").getDeclaredConstructor(null)
                            .newInstance(null);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                // Initializes the context with the key managers (possibly null), the trust
                // managers and the random source created just above.
                context.init(keyManagers, trustManagers, random);

                final CardSessionState.Builder builder = new CardSessionState.Builder();
                // The client has no response cache, 15-second timeouts for connect, read and
                // write, header, logging and body-buffering interceptors added in that order, and
                // the pins from CertificatePinsProvider.
                builder.cache((HttpCache) null)
                        .sslSocketFactory(context.getSocketFactory(), (X509TrustManager) trustManagers[0])
                        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .addInterceptor(new HeaderInterceptor())
                        .addInterceptor(new LoggingInterceptor())
                        .addInterceptor(createInterceptor())
                        .certificatePins(certificatePins);
                return builder.build();
            } catch (final Exception exception) {
                // Exceptions from building the context or client are wrapped here and then pass
                // unchanged through the outer sneakyThrow.
                throw new RuntimeException(exception);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Produces one string in out[0] from one of three inputs, chosen by decodeFlag and flagA: the
     * bytes of byteText, the int array indexes, or the chars of textChars. Inputs are read from
     * the last element backward, each output char being a key entry at the input value offset by
     * shift, minus offsetValue. For example, on the byte path with shift 127, a last byte of -100
     * makes the first output char key[27] - offsetValue.
     */
    private static void decodeString(int shift, String textChars, String byteText, int[] indexes, Object[] out) {
        try {
            int unused = 2 % 2;
            int step = scratchB + 17;
            scratchA = step % 128;
            int parity = step % 2;
            // ISO-8859-1 maps every char to exactly one byte, so the byte count equals the string
            // length; bytes are signed, so values above 0x7F are negative and rely on the positive
            // shift to form a valid index.
            byte[] byteInput = byteText != null ? byteText.getBytes("ISO-8859-1") : null;
            char[] charInput = textChars != null ? textChars.toCharArray() : null;
            DecodeState state = new DecodeState();
            // When keyChars is set, key is replaced by a mapped copy, so the static table itself
            // is never altered.
            char[] key = keyChars;
            if (key != null) {
                int length = key.length;
                char[] tempChars = new char[length];
                for (int i = 0; i < length; i++) {
                    int loopStep = scratchB + 73;
                    scratchA = loopStep % 128;
                    int loopParity = loopStep % 2;
                    char keyChar = key[i];
                    char converted;
                    try {
                        Object[] args = {(int) keyChar};
                        // The resolved Method is cached under a fixed int key, so class loading
                        // and name decoding happen only on the first miss and later calls reuse
                        // the cached Method.
                        Object method = ReflectionCache.methodCache.get(1253805066);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> type = (Class<?>) ReflectionCache.loadClass((char) ((fraction
                                    > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 6965),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 878,
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 10);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(1253805066, method);
                        }
                        // The result is unboxed to a char; the catch below rethrows the invoked
                        // method's own exception when there is one.
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    tempChars[i] = converted;
                }
                key = tempChars;
            }
            // offsetValue is computed once per call from seedValue and subtracted from every
            // output char.
            int seed = seedValue;
            int offsetValue;
            try {
                Object[] args = {seed};
                Object method = ReflectionCache.methodCache.get(2064782890);
                if (method == null) {
                    char classChar = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    int classIndex = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 313;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(classChar, classIndex,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 28);
                    byte first = (byte) (decodeOffset & 5);
                    byte second = (byte) (first - 1);
                    Object[] name = new Object[1];
                    decodeBytes(first, second, (byte) second, name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(2064782890, method);
                }
                offsetValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            if (decodeFlag) {
                state.length = byteInput.length;
                char[] tempChar = new char[state.length];
                state.index = 0;
                // This loop never changes state.index itself; it relies on the reflected call that
                // receives state to advance it.
                while (state.index < state.length) {
                    tempChar[state.index] = (char) (key[byteInput[state.length - 1 - state.index] + shift] - offsetValue);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-686607222);
                        if (method == null) {
                            char classChar = (char) (TextUtils.indexOf("", '0') + 1);
                            int classIndex = TextUtils.lastIndexOf("", '0', 0) + 1213;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(classChar, classIndex,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9);
                            // The name argument is derived from the length of encodedBytes, so the
                            // reflected method name depends on what initKeys stored.
                            byte first = (byte) encodedBytes.length;
                            byte second = (byte) (first - 4);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-686607222, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                }
                // Returning here skips the other two paths entirely.
                out[0] = new String(tempChar);
                return;
            }
            if (!flagA) {
                // The index path subtracts shift instead of adding it and advances state.index
                // itself on each pass.
                state.length = indexes.length;
                char[] tempChar = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int loopStep = scratchA + 43;
                    scratchB = loopStep % 128;
                    int loopParity = loopStep % 2;
                    tempChar[state.index] = (char) (key[indexes[state.length - 1 - state.index] - shift] - offsetValue);
                    state.index++;
                }
                out[0] = new String(tempChar);
                return;
            }
            int charStep = scratchB + 109;
            scratchA = charStep % 128;
            int charParity = charStep % 2;
            // Char path, reached only when decodeFlag is false and flagA is true; like the byte
            // path it leaves advancing state.index to the reflected call.
            state.length = charInput.length;
            char[] tempChar = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                tempChar[state.index] = (char) (key[charInput[state.length - 1 - state.index] - shift] - offsetValue);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-686607222);
                    if (method == null) {
                        // Uses the same cache key as the byte path, so whichever path resolves the
                        // method first fills the cache for both.
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((char) Color.red(0),
                                Color.rgb(0, 0, 0) + 16778428, 10 - TextUtils.indexOf("", "", 0, 0));
                        byte first = (byte) encodedBytes.length;
                        byte second = (byte) (first - 4);
                        Object[] name = new Object[1];
                        decodeBytes(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-686607222, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            out[0] = new String(tempChar);
        } catch (Throwable throwable) {
            // Any failure, including checked exceptions from reflection, leaves through
            // sneakyThrow unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Loads a keystore from the raw resource named mobile and turns it into key managers for
     * client authentication; the decoded password unlocks both the store and, in the factory, its
     * keys.
     */
    private KeyManager[] loadKeyManagers() throws Exception {
        try {
            int unused = 2 % 2;
            int step = stateB + 85;
            stateA = step % 128;
            int parity = step % 2;
            long uptimeMillis = SystemClock.uptimeMillis();
            int passwordShift = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] passwordOut = new Object[1];
            // Declared before the try so the failure path below can close the stream if it was
            // opened.
            InputStream mobile = null;
            decodeString(passwordShift, null,
                    "",
                    null, passwordOut);
            char[] keyStorePassword = ((String) passwordOut[0]).intern().toCharArray();

            final KeyStore myClientKeyStore;
            try {
                try {
                    // resolveOpacity returns its first argument when both are equal, so the shift
                    // here is 0 + 127 = 127.
                    int typeShift = Drawable.resolveOpacity(0, 0) + 127;
                    Object[] typeOut = new Object[1];
                    decodeString(typeShift, null, "", null, typeOut);
                    myClientKeyStore = KeyStore.getInstance(((String) typeOut[0]).intern());
                    mobile = ResourceProvider.getInstance()
                            .openRawResource(com.cysafen.cbp.library.R.raw.mobile);
                    myClientKeyStore.load(mobile, keyStorePassword);
                } catch (final IOException ioException) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int messageShift = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 126;
                    Object[] messageOut = new Object[1];
                    decodeString(messageShift, null,
                            "",
                            null, messageOut);
                    String message = ((String) messageOut[0]).intern();
                    throw new GeneralSecurityException(message, ioException);
                }
            } catch (Throwable throwable) {
                // On any failure the stream is closed before the exception is rethrown, so the
                // resource does not stay open.
                if (mobile != null) {
                    mobile.close();
                }
                throw throwable;
            }

            // On success the stream is closed once the store has been loaded; the key manager
            // factory needs only the loaded store.
            if (mobile != null) {
                int closeStep = stateA + 87;
                stateB = closeStep % 128;
                if (closeStep % 2 == 0) {
                    mobile.close();
                    ((Object) null).hashCode();
                    throw null;
                }
                mobile.close();
            }

            // getOffsetBefore returns 0 for offset 0, so the factory algorithm is decoded with
            // shift 127.
            int factoryShift = TextUtils.getOffsetBefore("", 0) + 127;
            Object[] factoryOut = new Object[1];
            decodeString(factoryShift, null, "", null, factoryOut);
            final KeyManagerFactory mobileKeyManagerFactory = KeyManagerFactory.getInstance(((String) factoryOut[0]).intern());
            // The store password is also used as the key password, so keys protected by a
            // different password would fail here.
            mobileKeyManagerFactory.init(myClientKeyStore, keyStorePassword);

            return mobileKeyManagerFactory.getKeyManagers();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns an interceptor that replaces a request body of unknown length (contentLength -1)
     * with an in-memory buffered copy before sending; requests with a known length are sent as
     * they are.
     */
    private Interceptor createInterceptor() {
        int unused = 2 % 2;
        final Interceptor interceptor = new Interceptor() {
            // Static in the anonymous class, so these counters are shared by every interceptor
            // this method creates.
            private static int guardA;
            private static int guardB = 1;

            @Override
            public HttpResponse intercept(Chain chain) throws IOException {
                int unusedValue = 2 % 2;
                int counter = guardB;
                // By the identity (x ^ k) + ((x & k) << 1) = x + k this is guardB + 19. guardB
                // starts at 1, giving 20, which is even, so the second branch runs.
                int step = (counter ^ 0x13) + ((counter & 0x13) << 1);
                guardA = step % 128;
                HttpRequest request;
                // Requests whose body length is unknown are rebuilt with a buffered body
                rewrite: {
                    if (step % 2 != 0) {
                        request = chain.request();
                        long length = request.body().contentLength();
                        int ignored = 5 / 0;
                        if (length == -1L) {
                            break rewrite;
                        }
                    } else {
                        request = chain.request();
                        if (request.body().contentLength() == -1L) {
                            break rewrite;
                        }
                    }
                    // These steps compute guardB + 21 into guardA; the later expression adds 61
                    // more, so each pass adds 82, an even amount, and guardB stays odd when calls
                    // do not overlap.
                    int secondCounter = guardB;
                    int flipped = secondCounter ^ 0x15;
                    int doubled = (secondCounter & 0x15 | flipped) << 1;
                    int negated = -flipped;
                    int mixed = (doubled ^ negated) + ((doubled & negated) << 1);
                    guardA = mixed % 128;
                    int mixedParity = mixed % 2;
                    HttpResponse response = chain.proceed(request);
                    int thirdCounter = guardA;
                    int result = ((thirdCounter | 0x3d) << 1) - (thirdCounter ^ 0x3d);
                    guardB = result % 128;
                    if (result % 2 == 0) {
                        int ignored = 11 / 0;
                    }
                    return response;
                }
                // The rebuilt request keeps its method and swaps in the buffered body, whose
                // length is now known.
                HttpResponse response = chain.proceed(request.newBuilder()
                        .method(request.method(), ServiceProvider.this.bufferBody(request.body())).build());
                int secondCounter = guardA;
                int masked = secondCounter & 0x2f;
                // Equals guardA + 47 by the same identity; since guardA was guardB + 19, guardB
                // moves by 66 modulo 128 and keeps its parity.
                int result = ((secondCounter | 0x2f) & ~masked) + (masked << 1);
                guardB = result % 128;
                int resultParity = result % 2;
                return response;
            }
        };
        int step = stateB + 91;
        stateA = step % 128;
        int parity = step % 2;
        return interceptor;
    }

    /**
     * Reads the whole body into memory once, so the returned body reports an exact length and can
     * be written from the buffer; a read failure becomes a new IOException whose message is
     * decoded here.
     */
    RequestBody bufferBody(RequestBody body) throws IOException {
        int unused = 2 % 2;
        final Buffer2 buffer = new Buffer2();
        try {
            body.writeTo(buffer);
        } catch (final IOException e) {
            int messageShift = TextUtils.indexOf("", '0', 0) + 128;
            Object[] messageOut = new Object[1];
            decodeString(messageShift, null,
                    "",
                    null, messageOut);
            String message = ((String) messageOut[0]).intern();
            throw new IOException(message);
        }
        int step = stateB + 19;
        stateA = step % 128;
        int parity = step % 2;
        // The wrapper shares the buffer with this method and delegates only the content type to
        // the original body.
        return new RequestBody() {
            private static int guardA = 1;
            private static int guardB;

            @Override
            public ContentType contentType() {
                int unusedValue = 2 % 2;
                int counter = guardB;
                // Simplifies to guardB + 45, and the next step adds 71, so each call moves guardB
                // by 116 modulo 128; starting from 0 it stays even and the return path is taken.
                int first = (counter & ~0x2d | ~counter & 0x2d)
                        - ~-(-((counter & 0x2d) << 1)) - 1;
                guardA = first % 128;
                int firstParity = first % 2;
                ContentType contentType = body.contentType();
                int secondCounter = guardA;
                int second = (secondCounter ^ 0x47) - ~((secondCounter & 0x47) << 1) - 1;
                guardB = second % 128;
                if (second % 2 != 0) {
                    throw null;
                }
                return contentType;
            }

            @Override
            public long contentLength() {
                int unusedValue = 2 % 2;
                int counter = guardB;
                // Equals guardB + 113 because (c & k) + (c | k) = c + k; with guardB even the sum
                // is odd and the size is returned.
                int first = (counter & 0x71) + (counter | 0x71);
                guardA = first % 128;
                if (first % 2 == 0) {
                    buffer.size();
                    ((Object) null).hashCode();
                    throw null;
                }
                // The length is the buffered byte count, not the original body's reported length.
                long size = buffer.size();
                int secondCounter = guardB;
                int flipped = secondCounter & ~0x33 | ~secondCounter & 0x33;
                int doubled = -(-((secondCounter & 0x33) << 1));
                int second = (flipped & doubled) + (doubled | flipped);
                guardA = second % 128;
                if (second % 2 == 0) {
                    int ignored = 88 / 0;
                }
                return size;
            }

            @Override
            public void writeTo(BufferedSink2 sink) throws IOException {
                int unusedValue = 2 % 2;
                // Simplifies to guardB + 81, which is odd while guardB is even.
                int counter = guardB;
                int first = (counter & ~0x51 | ~counter & 0x51)
                        - ~-(-((counter & 0x51) << 1)) - 1;
                guardA = first % 128;
                if (first % 2 == 0) {
                    sink.write(ByteBlock.of(buffer.readByteArray(), (int) buffer.size()));
                    throw null;
                }
                // readByteArray consumes the buffer and the size is read afterward, so a second
                // call would find the buffer emptied by the first.
                sink.write(ByteBlock.of(buffer.readByteArray(), (int) buffer.size()));
            }
        };
    }

    /**
     * Builds index * 4 + 1 bytes: the first is 111 - byteOffset and each next one subtracts the
     * next source byte, read from shortOffset * 4 + 4 onward, then the bytes become chars with a
     * zero high byte. With index 0 only the starting value is written and no source byte is read.
     */
    private static void decodeBytes(byte byteOffset, short shortOffset, int index, Object[] outputHolder) {
        byte[] source = encodedBytes;
        int value = 111 - byteOffset;
        int last = index * 4;
        int position = shortOffset * 4 + 4;
        byte[] encoded = new byte[last + 1];
        int current;
        // With no source array the start value is taken from the position and the count instead of
        // from byteOffset.
        if (source == null) {
            int start = position;
            current = 0;
            position++;
            value = start + -last;
        } else {
            current = 0;
        }
        while (true) {
            encoded[current] = (byte) value;
            if (current == last) {
                outputHolder[0] = new String(encoded, 0);
                return;
            }
            current++;
            byte delta = source[position];
            position++;
            value += -delta;
        }
    }

    /**
     * Called from the static block, so encodedBytes and decodeOffset are set before any method of
     * the class runs.
     */
    static void initKeys() {
        encodedBytes = new byte[]{};
        decodeOffset = 115;
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as it is, checked
     * or not; callers write throw sneakyThrow(...) only so the compiler sees a statement that ends
     * the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
