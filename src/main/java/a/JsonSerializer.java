package a;

import app.payment.Base64Codec;
import app.payment.EventParam;
import app.payment.Tracked;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import app.payment.ConfigKey;
import app.payment.AppContext;
import app.payment.StorageException;
import app.payment.SecureCipher;
import app.payment.EncryptedPayload2;
import app.payment.Credentials;
import app.payment.ContextUtils;
import app.payment.ContextChecker;
import app.payment.ConnectivityChecker;
import app.payment.KeyBlob;
import app.payment.BooleanSource;
import app.payment.FailureReporter;
import app.payment.CodecUtils;
import app.payment.ServiceLocator;
import android.content.Context;
import android.util.Base64;

import com.cysafen.cbp.generic.common.model.SourceType;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

@Tracked
public class JsonSerializer {
    private static JsonSerializer instance;

    /**
     * Routes a call by the sum of the two selector keys; the last argument is not used.
     */
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        try {
            // The selector is first + second, so first=3 and second=2 reach parseParams. Any sum
            // outside 1 to 8, including 0, falls to handleResult.
            switch (first + second) {
                case 1:
                    return ((JsonSerializer) args[0]).handleFallback((BooleanSource) args[1], (String) args[2],
                            (Listener) args[3], (String) args[4], (JSONObject) args[5]);
                case 2:
                    return ((JsonSerializer) args[0]).attachCredentials((ProtectedSetting) args[1], (String) args[2],
                            (String) args[3]);
                case 3:
                    return ((JsonSerializer) args[0]).parseMap((JSONObject) args[1]);
                case 4:
                    return getInstance();
                case 5:
                    return ((JsonSerializer) args[0]).parseParams((JSONObject) args[1]);
                case 6:
                    ((JsonSerializer) args[0]).reportCompromised();
                    return null;
                case 7:
                    // Here args[0] is the UUID itself, not an instance. Case 4 reads no argument
                    // at all.
                    return uuidToBytes((UUID) args[0]);
                case 8:
                    return ((JsonSerializer) args[0]).decodeBytes((String) args[1]);
                default:
                    return ((JsonSerializer) args[0]).handleResult((BooleanSource) args[1], (String) args[2],
                            (Listener) args[3], (String) args[4], (JSONObject) args[5]);
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the targets are rethrown as they are, not wrapped. The throw
            // keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    public static JsonSerializer getInstance() {
        // The instance is created on the first call and shared afterwards.
        if (instance == null) {
            instance = new JsonSerializer();
        }
        return instance;
    }

    private JsonSerializer() {
    }

    private String parseParams(JSONObject jSONObject) {
        String source = jSONObject.optString(ConfigKey.SOURCE.key());
        // A missing source is "", which matches neither type and gives null.
        if (source.equals(SourceType.SERVER.code())) {
            return jSONObject.optString(ConfigKey.ID.key());
        }
        if (source.equals(SourceType.DEVICE.code())) {
            return ServiceLocator.getDeviceStore().getDeviceId();
        }
        return null;
    }

    private Map<ConfigKey, Object> parseMap(JSONObject jSONObject) throws JSONException {
        Map<ConfigKey, Object> hashMap = new HashMap<>();
        // ID is always present and is "" when the field is missing.
        hashMap.put(ConfigKey.ID, jSONObject.optString(ConfigKey.ID.key()));
        if (!jSONObject.isNull(ConfigKey.DATA.key())) {
            JSONObject optJSONObject = jSONObject.optJSONObject(ConfigKey.DATA.key());
            // ITEMS and COUNTERS are parsed separately below, and ID and DATA are not read from
            // the data object. Of the remaining keys, only non-empty strings are stored.
            List<ConfigKey> arrayList = new ArrayList<>(Arrays.asList(ConfigKey.values()));
            arrayList.remove(ConfigKey.ITEMS);
            arrayList.remove(ConfigKey.COUNTERS);
            arrayList.remove(ConfigKey.ID);
            arrayList.remove(ConfigKey.DATA);
            Iterator<ConfigKey> it = arrayList.iterator();
            while (it.hasNext()) {
                ConfigKey configKey = it.next();
                String optString = optJSONObject.optString(configKey.key());
                if (!optString.isEmpty()) {
                    hashMap.put(configKey, optString);
                }
            }
            if (!optJSONObject.isNull(ConfigKey.ITEMS.key())) {
                // ITEMS and COUNTERS arrive as JSON encoded inside a string, so they are parsed a
                // second time.
                List<String> items = Base64Codec.jsonToList(
                        new JsonParser().parse(optJSONObject.optString(ConfigKey.ITEMS.key())).getAsJsonArray(), String.class);
                hashMap.put(ConfigKey.ITEMS, items);
            }
            if (!optJSONObject.isNull(ConfigKey.COUNTERS.key())) {
                JsonElement parsed = new JsonParser().parse(optJSONObject.optString(ConfigKey.COUNTERS.key()));
                Type type = new TypeToken2<HashMap<String, Integer>>() {
                }.getType();
                Map counters = (Map) new Gson().convert(parsed, type);
                hashMap.put(ConfigKey.COUNTERS, counters);
            }
        }
        return hashMap;
    }

    @Tracked
    public BooleanSource createSession(String str, JSONObject jSONObject) {
        try {
            Listener listener = Listener.fromName(str);
            // The listener's implementation must be a Setting for handleFallback, or a
            // ProtectedSetting for handleResult.
            BooleanSource booleanSource = (BooleanSource) listener.getImplementation().newInstance();
            String string = jSONObject.getString(ConfigKey.NAME.key());
            String optString = jSONObject.optString(ConfigKey.VALUE.key());
            if (booleanSource.isReady()) {
                return handleResult(booleanSource, optString, listener, string, jSONObject);
            }
            return handleFallback(booleanSource, optString, listener, string, jSONObject);
        } catch (InstantiationException | IllegalAccessException | SecurityException | JSONException e) {
            return new DecoyStringDecoder();
        }
    }

    private byte[] decodeBytes(String str) {
        // A failure in the transform also lands in the fallback, not only a token that is not a
        // UUID.
        try {
            byte[] bytes = uuidToBytes(UUID.fromString(str));
            return ((ByteTransformer) ServiceLocator.dispatchByHash(new Object[0], -1954056519, 1954056523,
                    (int) System.currentTimeMillis())).transform(bytes, ByteTransformer.Mode.PRIMARY);
        } catch (Exception e) {
            // Tokens that are not UUIDs are decoded as they are
            return Base64Codec.decode(str);
        }
    }

    private static byte[] uuidToBytes(UUID uuid) {
        // ByteBuffer writes big-endian, most significant half first. For example, UUID
        // 00000000-0000-0001-0000-000000000002 becomes bytes 0–7 = 00…01 and 8–15 = 00…02.
        return ByteBuffer.wrap(new byte[16]).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
    }

    private BooleanSource handleFallback(BooleanSource booleanSource, String str, Listener listener, String str2, JSONObject jSONObject) throws JSONException {
        Setting setting = (Setting) booleanSource;
        setting.setValue(str);
        setting.setListener(listener);
        setting.setName(str2);
        setting.setAttributes(parseMap(jSONObject));
        Map<String, String> properties = MapJsonStore.parseMap((String) setting.getAttributes().get(ConfigKey.PROPERTIES));
        setting.setProperties(properties);
        listener.handleResult(booleanSource.isReady(), (String) setting.getAttributes().get(ConfigKey.ID), properties).submit();
        return setting;
    }

    /**
     * Unlike handleFallback, the name is not stored here. It is passed to attachCredentials, and
     * the listener is notified before credentials are attached.
     */
    private BooleanSource handleResult(BooleanSource booleanSource, String str, Listener listener, String str2, JSONObject jSONObject) throws JSONException {
        ProtectedSetting setting = (ProtectedSetting) booleanSource;
        setting.setValue(str);
        setting.setListener(listener);
        setting.setAttributes(parseMap(jSONObject));
        Map<String, String> properties = MapJsonStore.parseMap((String) setting.getAttributes().get(ConfigKey.PROPERTIES));
        setting.setProperties(properties);
        listener.handleResult(booleanSource.isReady(), (String) setting.getAttributes().get(ConfigKey.ID), properties).submit();
        return attachCredentials(setting, jSONObject.getString(ConfigKey.REFERENCE.key()), str2);
    }

    private BooleanSource attachCredentials(ProtectedSetting setting, String reference, String name) {
        KeyBlob keyBlob = (KeyBlob) KeyBlob.create(new Object[]{Base64Codec.decode(name)}, -1474637542, 1474637542,
                (int) System.currentTimeMillis());
        Context context = AppContext.getAppContext();
        ResultHolder resultHolder = (ResultHolder) ServiceLocator.dispatchByHash(new Object[0], 8015924, -8015912,
                (int) System.currentTimeMillis());
        resultHolder.setReporter((FailureReporter) FailureReporter.dispatchCreate(new Object[]{keyBlob, reference}, 215158998,
                -215158998, (int) System.currentTimeMillis()));
        // When the holder is not enabled, the result is the decoy and nothing is reported. The
        // reporter above is set either way.
        if (resultHolder.isEnabled()) {
            // The first two checks report when they return true. The third lets the credential
            // path run only when it returns false.
            if ((Boolean) ContextUtils.dispatch(new Object[]{context}, -1051214571, 1051214571,
                    (int) System.currentTimeMillis())) {
                reportCompromised();
            } else if ((Boolean) ConnectivityChecker.dispatch(new Object[]{context}, -1138135481, 1138135481,
                    (int) System.currentTimeMillis())) {
                reportCompromised();
            } else if (!(Boolean) ContextChecker.dispatch(new Object[]{context}, -383178717, 383178717,
                    (int) System.currentTimeMillis())) {
                try {
                    ByteHolder secureVault = (ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609,
                            (int) System.currentTimeMillis());
                    SecureCipher cipher = ServiceLocator.getCipher();
                    String sessionToken = secureVault.getSessionToken();
                    String first = Base64Codec.encode(keyBlob.getFirst());
                    EncryptedPayload2 cardData = secureVault.getCardData();
                    byte[] decrypt = cipher.decrypt(cardData.getFirstBlob(), cardData.getSecondBlob(), keyBlob.getSecond());
                    // Flag 0 is Base64.DEFAULT.
                    byte[] decode = Base64.decode(ServiceLocator.getKeyProvider().getEncodedKey(), 0);
                    String wrapped = Base64Codec.encode(cipher.wrap(decodeBytes(sessionToken), decrypt, decode));
                    // Holds the encoded first key part, the wrapped token, the encoded decrypted
                    // card data and the caller's reference.
                    setting.setCredentials(new Credentials(first, wrapped, Base64Codec.encode(decrypt), reference));
                    return setting;
                } catch (CryptoException | StorageException | SecurityException e) {
                    // falls through to the decoy result
                }
            } else {
                reportCompromised();
            }
        }
        return new DecoyStringDecoder();
    }

    private void reportCompromised() {
        EventLog.create(EventCategory.SECURITY, EventSeverity.CRITICAL)
                .put(EventParam.ORIGIN,
                        (String) IdentityProvider.dispatch(new Object[0], 1191236562, -1191236561,
                                (int) System.currentTimeMillis()))
                .put(EventParam.EVENT, com.cysafen.cbp.generic.broadcast.Event.MOBILE_COMPROMISED.name())
                .build()
                .submit();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable leaves unchanged.
        throw (T) thrown;
    }
}
