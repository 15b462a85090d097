package app;

import app.payment.RemoteConfig2;
import app.payment.ReflectionCache;
import app.payment.IndexHolder;
import app.payment.JsonModel;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.Serializable;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo extends JsonModel implements Serializable {

    private static byte[] cipherBytes = null;

    private static int cipherOffset = 0;

    private static char[] charTable;

    private static final long serialVersionUID = 8636366878870368694L;

    private static int guardCounter;

    private static int guardIndex;

    private static int hintState;

    private static int cancelState;

    private static final String decodedConstant1;

    private static final String decodedConstant2;

    private static final String decodedConstant3;

    private static final String decodedConstant4;

    private static final String decodedConstant5;

    private static final String decodedConstant6;

    private static final String decodedConstant7;

    private static final String decodedConstant8;

    private String manufacturer;

    private String serialNumber;

    private String label;

    private String timestamp;

    private String region;

    private RemoteConfig2 metadata;

    private String model;

    private String firmwareVersion;

    static {
        initCipher();
        guardCounter = 0;
        guardIndex = 1;
        hintState = 0;
        cancelState = 1;
        initCharTable();
        {
            int[] charIndices = {};
            final Object[] res = new Object[1];
            decryptString(charIndices, true, "", res);
            decodedConstant1 = ((String) res[0]).intern();
        }
        {
            int[] charIndices = {};
            final Object[] res = new Object[1];
            decryptString(charIndices, true, "", res);
            decodedConstant2 = ((String) res[0]).intern();
        }
        {
            int[] charIndices = {};
            final Object[] res = new Object[1];
            decryptString(charIndices, false, "", res);
            decodedConstant3 = ((String) res[0]).intern();
        }
        {
            int[] charIndices = {};
            final Object[] res = new Object[1];
            decryptString(charIndices, false, "", res);
            decodedConstant4 = ((String) res[0]).intern();
        }
        {
            int[] charIndices = {};
            final Object[] res = new Object[1];
            decryptString(charIndices, true, "", res);
            decodedConstant5 = ((String) res[0]).intern();
        }
        {
            int[] charIndices = {};
            final Object[] res = new Object[1];
            decryptString(charIndices, false, "", res);
            decodedConstant6 = ((String) res[0]).intern();
        }
        {
            int[] charIndices = {};
            final Object[] res = new Object[1];
            decryptString(charIndices, true, "", res);
            decodedConstant7 = ((String) res[0]).intern();
        }
        {
            int[] charIndices = {};
            final Object[] res = new Object[1];
            decryptString(charIndices, false, "", res);
            decodedConstant8 = ((String) res[0]).intern();
        }
        int step = cancelState + 47;
        hintState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void initCharTable() {
        charTable = new char[]{};
    }

    @Override
    public JsonModel withJsonObject(JSONObject json) throws JSONException {
        int i = 2 % 2;
        int step = cancelState + 7;
        hintState = step % 128;
        int parity = step % 2;
        DeviceInfo retVal = parseFields(json);
        int nextStep = cancelState + 107;
        hintState = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return retVal;
    }

    public void setTimestamp(String timestamp) {
        int i = 2 % 2;
        int step = cancelState + 111;
        int counter = hintState = step % 128;
        int parity = step % 2;
        this.timestamp = timestamp;
        int nextStep = counter + 113;
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setRegion(String region) {
        int i = 2 % 2;
        int step = cancelState + 51;
        int counter = hintState = step % 128;
        int parity = step % 2;
        this.region = region;
        int nextStep = counter + 37;
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setMetadata(RemoteConfig2 metadata) {
        int i = 2 % 2;
        int counter = hintState;
        int step = counter + 27;
        cancelState = step % 128;
        int parity = step % 2;
        this.metadata = metadata;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 67;
        cancelState = counter % 128;
        int nextParity = counter % 2;
    }

    public void setModel(String model) {
        int i = 2 % 2;
        int counter = hintState;
        int step = counter + 71;
        cancelState = step % 128;
        int parity = step % 2;
        this.model = model;
        int nextStep = counter + 13;
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        int i = 2 % 2;
        int step = cancelState + 21;
        int counter = hintState = step % 128;
        int parity = step % 2;
        this.firmwareVersion = firmwareVersion;
        int nextStep = counter + 1;
        cancelState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int j = 79 / 0;
        }
    }

    public void setManufacturer(String manufacturer) {
        int i = 2 % 2;
        int step = hintState + 107;
        int counter = cancelState = step % 128;
        int parity = step % 2;
        this.manufacturer = manufacturer;
        int nextStep = counter + 79;
        hintState = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setSerialNumber(String serialNumber) {
        int i = 2 % 2;
        int step = cancelState + 15;
        int counter = hintState = step % 128;
        int parity = step % 2;
        this.serialNumber = serialNumber;
        int nextStep = counter + 51;
        cancelState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setLabel(String label) {
        int i = 2 % 2;
        int step = hintState + 39;
        int counter = step % 128;
        cancelState = counter;
        int parity = step % 2;
        this.label = label;
        if (parity == 0) {
            int j = 11 / 0;
        }
        counter += 15;
        hintState = counter % 128;
        if (counter % 2 != 0) {
            int j = 52 / 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        int i = 2 % 2;
        int step = hintState + 77;
        int counter = step % 128;
        cancelState = counter;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (o == this) return true;
        if (!(o instanceof DeviceInfo)) {
            counter += 63;
            hintState = counter % 128;
            int parity = counter % 2;
            return false;
        }
        DeviceInfo other = (DeviceInfo) o;
        if (!other.canEqual(this)) {
            int nextStep = hintState + 47;
            cancelState = nextStep % 128;
            int parity = nextStep % 2;
            return false;
        }
        String this$model = this.getModel();
        String other$model = other.getModel();
        if (this$model == null ? other$model != null : !this$model.equals(other$model)) return false;
        String this$firmwareVersion = this.getFirmwareVersion();
        String other$firmwareVersion = other.getFirmwareVersion();
        if (this$firmwareVersion == null) {
            int nextStep = cancelState + 23;
            hintState = nextStep % 128;
            int parity = nextStep % 2;
            if (other$firmwareVersion != null) return false;
        }
        else if (!this$firmwareVersion.equals(other$firmwareVersion)) return false;
        String this$manufacturer = this.getManufacturer();
        String other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
            return false;
        String this$serialNumber = this.getSerialNumber();
        String other$serialNumber = other.getSerialNumber();
        if (this$serialNumber == null ? other$serialNumber != null : !this$serialNumber.equals(other$serialNumber))
            return false;
        String this$label = this.getLabel();
        String other$label = other.getLabel();
        if (this$label == null) {
            int nextStep = cancelState + 39;
            hintState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
        }
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            int nextStep = cancelState + 101;
            hintState = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return false;
        }
        String this$timestamp = this.getTimestamp();
        String other$timestamp = other.getTimestamp();
        if (this$timestamp == null ? other$timestamp != null : !this$timestamp.equals(other$timestamp)) return false;
        String this$region = this.getRegion();
        String other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
        RemoteConfig2 this$metadata = this.getMetadata();
        RemoteConfig2 other$metadata = other.getMetadata();
        if (this$metadata == null ? other$metadata != null : !this$metadata.equals(other$metadata)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        String model = this.getModel();
        int result = (model == null ? 43 : model.hashCode()) + 59;
        String firmwareVersion = this.getFirmwareVersion();
        result = result * 59;
        int firmwareVersionHash;
        if (firmwareVersion == null) {
            int step = hintState + 87;
            cancelState = step % 128;
            int parity = step % 2;
            firmwareVersionHash = 43;
        } else {
            firmwareVersionHash = firmwareVersion.hashCode();
            int step = cancelState + 93;
            hintState = step % 128;
            if (step % 2 != 0) {
                int k = 3 / 3;
            }
        }
        result = result + firmwareVersionHash;
        String manufacturer = this.getManufacturer();
        result = result * 59;
        int manufacturerHash;
        if (manufacturer == null) {
            int step = cancelState + 17;
            hintState = step % 128;
            manufacturerHash = step % 2 != 0 ? 94 : 43;
        } else {
            manufacturerHash = manufacturer.hashCode();
        }
        result = result + manufacturerHash;
        String serialNumber = this.getSerialNumber();
        result = result * 59 + (serialNumber == null ? 43 : serialNumber.hashCode());
        String label = this.getLabel();
        result = result * 59;
        int labelHash;
        if (label == null) {
            int step = cancelState + 113;
            hintState = step % 128;
            if (step % 2 != 0) {
                int k = 5 % 2;
            }
            labelHash = 43;
        } else {
            labelHash = label.hashCode();
        }
        result = result + labelHash;
        String timestamp = this.getTimestamp();
        result = result * 59 + (timestamp == null ? 43 : timestamp.hashCode());
        String region = this.getRegion();
        result = result * 59 + (region == null ? 43 : region.hashCode());
        RemoteConfig2 metadata = this.getMetadata();
        return result * 59 + (metadata != null ? metadata.hashCode() : 43);
    }

    protected boolean canEqual(Object other) {
        int i = 2 % 2;
        int step = cancelState + 63;
        int counter = hintState = step % 128;
        int parity = step % 2;
        boolean retVal = other instanceof DeviceInfo;
        int nextStep = counter + 103;
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return retVal;
    }

    public String getModel() {
        int i = 2 % 2;
        int step = hintState + 11;
        cancelState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return model;
    }

    public String getFirmwareVersion() {
        int i = 2 % 2;
        int counter = hintState;
        int step = counter + 85;
        cancelState = step % 128;
        String retVal;
        if (step % 2 == 0) {
            retVal = this.firmwareVersion;
            int j = 50 / 0;
        }
        else {
            retVal = this.firmwareVersion;
        }
        counter += 87;
        cancelState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return retVal;
    }

    public String getManufacturer() {
        int i = 2 % 2;
        int counter = hintState;
        int step = counter + 123;
        cancelState = step % 128;
        int parity = step % 2;
        String retValue = manufacturer;
        int nextStep = counter + 95;
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return retValue;
    }

    public String getSerialNumber() {
        String retText;
        int i = 2 % 2;
        int step = cancelState + 75;
        int counter = step % 128;
        hintState = counter;
        if (step % 2 != 0) {
            retText = serialNumber;
            int j = 80 / 0;
        }
        else {
            retText = serialNumber;
        }
        counter += 101;
        cancelState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return retText;
    }

    public String getLabel() {
        int i = 2 % 2;
        int counter = cancelState;
        int step = counter + 79;
        hintState = step % 128;
        int parity = step % 2;
        String string = label;
        int nextStep = counter + 117;
        hintState = nextStep % 128;
        int nextParity = nextStep % 2;
        return string;
    }

    public String getTimestamp() {
        int i = 2 % 2;
        int step = cancelState + 3;
        int counter = hintState = step % 128;
        int parity = step % 2;
        String string = timestamp;
        int nextStep = counter + 117;
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return string;
    }

    public String getRegion() {
        int i = 2 % 2;
        int counter = cancelState;
        int step = counter + 9;
        hintState = step % 128;
        int parity = step % 2;
        String returnValue = region;
        int nextStep = counter + 111;
        hintState = nextStep % 128;
        int nextParity = nextStep % 2;
        return returnValue;
    }

    public RemoteConfig2 getMetadata() {
        int i = 2 % 2;
        int step = hintState + 57;
        int counter = cancelState = step % 128;
        int parity = step % 2;
        RemoteConfig2 metadata = this.metadata;
        int nextStep = counter + 35;
        hintState = nextStep % 128;
        int nextParity = nextStep % 2;
        return metadata;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        int i = 2 % 2;
        JSONObject json = new JSONObject();
        final Object[] modelKey = new Object[1];
        decryptString(new int[]{}, false, "", modelKey);
        json.put(((String) modelKey[0]).intern(), this.model);
        final Object[] firmwareVersionKey = new Object[1];
        decryptString(new int[]{}, true, "", firmwareVersionKey);
        json.put(((String) firmwareVersionKey[0]).intern(), this.firmwareVersion);
        final Object[] manufacturerKey = new Object[1];
        decryptString(new int[]{}, false, "", manufacturerKey);
        json.put(((String) manufacturerKey[0]).intern(), this.manufacturer);
        final Object[] serialNumberKey = new Object[1];
        decryptString(new int[]{}, true, "", serialNumberKey);
        json.put(((String) serialNumberKey[0]).intern(), this.serialNumber);
        final Object[] metadataKey = new Object[1];
        decryptString(new int[]{}, true, "", metadataKey);
        json.put(((String) metadataKey[0]).intern(), this.toJsonObject((JsonModel) this.metadata));
        final Object[] labelKey = new Object[1];
        decryptString(new int[]{}, false, "", labelKey);
        json.put(((String) labelKey[0]).intern(), this.label);
        final Object[] timestampKey = new Object[1];
        decryptString(new int[]{}, false, "", timestampKey);
        json.put(((String) timestampKey[0]).intern(), this.timestamp);
        final Object[] regionKey = new Object[1];
        decryptString(new int[]{}, true, "", regionKey);
        json.put(((String) regionKey[0]).intern(), this.region);
        int step = cancelState + 33;
        hintState = step % 128;
        int parity = step % 2;
        return json;
    }

    public DeviceInfo parseFields(JSONObject json) throws JSONException {
        int i = 2 % 2;
        int step = cancelState + 9;
        hintState = step % 128;
        int parity = step % 2;
        super.withJsonObject(json);
        final Object[] modelKey = new Object[1];
        decryptString(new int[]{}, false, "", modelKey);
        this.model = this.getStringValue(((String) modelKey[0]).intern());
        final Object[] firmwareVersionKey = new Object[1];
        decryptString(new int[]{}, true, "", firmwareVersionKey);
        this.firmwareVersion = this.getStringValue(((String) firmwareVersionKey[0]).intern());
        final Object[] manufacturerKey = new Object[1];
        decryptString(new int[]{}, false, "", manufacturerKey);
        this.manufacturer = this.getStringValue(((String) manufacturerKey[0]).intern());
        final Object[] serialNumberKey = new Object[1];
        decryptString(new int[]{}, true, "", serialNumberKey);
        this.serialNumber = this.getStringValue(((String) serialNumberKey[0]).intern());
        final Object[] metadataKey = new Object[1];
        decryptString(new int[]{}, true, "", metadataKey);
        this.metadata = this.getObject(((String) metadataKey[0]).intern(), false, RemoteConfig2.class);
        final Object[] labelKey = new Object[1];
        decryptString(new int[]{}, false, "", labelKey);
        this.label = this.getStringValue(((String) labelKey[0]).intern());
        final Object[] timestampKey = new Object[1];
        decryptString(new int[]{}, false, "", timestampKey);
        this.timestamp = this.getStringValue(((String) timestampKey[0]).intern());
        final Object[] regionKey = new Object[1];
        decryptString(new int[]{}, true, "", regionKey);
        this.region = this.getStringValue(((String) regionKey[0]).intern());
        int nextStep = hintState + 105;
        cancelState = nextStep % 128;
        int nextParity = nextStep % 2;
        return this;
    }

    static void initCipher() {
        cipherBytes = new byte[]{};
        cipherOffset = 189;
    }

    // Builds a method name from the cipher bytes; the result goes into out[0].
    private static void decodeChunk(byte index, short xor, byte length, Object[] out) {
        byte[] cipher = cipherBytes;
        int key = 99 - xor;
        int rOffset = index * 2 + 4;
        int scaledLength = length * 3;
        byte[] res = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int offset;
        if (cipher == null) {
            offset = 0;
            key = rOffset++ + -key;
        } else {
            offset = 0;
        }
        for (;;) {
            res[offset] = (byte) key;
            if (offset == last) {
                out[0] = new String(res, 0);
                return;
            }
            byte next = cipher[rOffset];
            offset++;
            rOffset++;
            key += -next;
        }
    }

    // Decodes a string from the character table: copies a slice, optionally mixes it with
    // the key bytes, rotates, reverses and shifts it; the result goes into out[0].
    private static void decryptString(int[] indices, boolean shouldXorBack, String key, Object[] out) {
        try {
            int i = 2 % 2;
            byte[] keyBytes = key != null ? key.getBytes("") : null;
            IndexHolder v = new IndexHolder();
            int arrayOffset = indices[0];
            int length = indices[1];
            int xorIndex = indices[2];
            int xor = indices[3];
            char[] table = charTable;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int pos = 0; pos < tableLength; pos++) {
                    char current = table[pos];
                    char decoded;
                    try {
                        Object[] args = {(int) current};
                        Object method = ReflectionCache.cache.get(1358085262);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (-1
                                    - TextUtils.lastIndexOf("", '0', 0)), 32 - (android.os.Process.myTid() >> 22),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(1358085262, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable ca = throwable.getCause();
                        if (ca != null) {
                            throw ca;
                        }
                        throw throwable;
                    }
                    decodedTable[pos] = decoded;
                }
                table = decodedTable;
            }
            char[] chars = new char[length];
            System.arraycopy(table, arrayOffset, chars, 0, length);
            if (keyBytes != null) {
                int step = guardCounter + 5;
                guardIndex = step % 128;
                char[] xorArray = new char[length];
                char xorKey;
                if (step % 2 == 0) {
                    v.index = 1;
                    xorKey = '\u0001';
                } else {
                    v.index = 0;
                    xorKey = '\0';
                }
                while (v.index < length) {
                    if (keyBytes[v.index] == 1) {
                        int branchStep = guardCounter + 121;
                        guardIndex = branchStep % 128;
                        if (branchStep % 2 == 0) {
                            int k = v.index;
                            char current = chars[v.index];
                            char decoded;
                            try {
                                Object[] objArr = new Object[2];
                                objArr[1] = (int) xorKey;
                                objArr[0] = (int) current;
                                Object method = ReflectionCache.cache.get(103665002);
                                if (method == null) {
                                    float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                    Class holder = (Class) ReflectionCache.loadClass((char) (pointLength
                                            > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            1323 - View.MeasureSpec.getSize(0), 8 - TextUtils.indexOf("", "", 0, 0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeChunk(first, second, (byte) second, name);
                                    method = holder.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.cache.put(103665002, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, objArr);
                            } catch (Throwable throwable) {
                                Throwable ca = throwable.getCause();
                                if (ca != null) {
                                    throw ca;
                                }
                                throw throwable;
                            }
                            xorArray[k] = decoded;
                            throw null;
                        }
                        int k = v.index;
                        char current = chars[v.index];
                        char decoded;
                        try {
                            Object[] objArr = new Object[2];
                            objArr[1] = (int) xorKey;
                            objArr[0] = (int) current;
                            Object method = ReflectionCache.cache.get(103665002);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class holder = (Class) ReflectionCache.loadClass((char) ((threadTime
                                        < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1),
                                        1323 - Color.blue(0), (android.os.Process.myTid() >> 22) + 8);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeChunk(first, second, (byte) second, name);
                                method = holder.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.cache.put(103665002, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, objArr);
                        } catch (Throwable throwable) {
                            Throwable ca = throwable.getCause();
                            if (ca != null) {
                                throw ca;
                            }
                            throw throwable;
                        }
                        xorArray[k] = decoded;
                    } else {
                        int k = v.index;
                        char current = chars[v.index];
                        char decoded;
                        try {
                            Object[] objArr = new Object[2];
                            objArr[1] = (int) xorKey;
                            objArr[0] = (int) current;
                            Object method = ReflectionCache.cache.get(-1972867000);
                            if (method == null) {
                                double degrees = android.telephony.cdma.CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class holder = (Class) ReflectionCache.loadClass((char) (degrees
                                        > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 1021,
                                        Color.rgb(0, 0, 0) + 16777236);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeChunk(first, second, (byte) (second - 1), name);
                                method = holder.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.cache.put(-1972867000, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, objArr);
                        } catch (Throwable throwable) {
                            Throwable ca = throwable.getCause();
                            if (ca != null) {
                                throw ca;
                            }
                            throw throwable;
                        }
                        xorArray[k] = decoded;
                    }
                    xorKey = xorArray[v.index];
                    try {
                        Object[] objArr2 = new Object[2];
                        objArr2[1] = v;
                        objArr2[0] = v;
                        Object method = ReflectionCache.cache.get(-246198189);
                        if (method == null) {
                            char first = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class holder = (Class) ReflectionCache.loadClass(first,
                                    1013 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    TextUtils.indexOf("", '0') + 10);
                            byte nameIndex = (byte) 0;
                            byte nameXor = (byte) (nameIndex + 2);
                            Object[] name = new Object[1];
                            decodeChunk(nameIndex, nameXor, (byte) (nameXor - 2), name);
                            method = holder.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(-246198189, method);
                        }
                        ((Method) method).invoke(null, objArr2);
                    } catch (Throwable throwable) {
                        Throwable ca = throwable.getCause();
                        if (ca != null) {
                            throw ca;
                        }
                        throw throwable;
                    }
                }
                chars = xorArray;
            }
            if (xor > 0) {
                char[] scrambled = new char[length];
                System.arraycopy(chars, 0, scrambled, 0, length);
                int split = length - xor;
                System.arraycopy(scrambled, 0, chars, split, xor);
                System.arraycopy(scrambled, xor, chars, 0, split);
            }
            if (shouldXorBack) {
                char[] reversed = new char[length];
                for (v.index = 0; v.index < length; v.index++) {
                    reversed[v.index] = chars[length - v.index - 1];
                }
                chars = reversed;
            }
            if (xorIndex > 0) {
                int step = guardCounter + 125;
                guardIndex = step % 128;
                int parity = step % 2;
                int next = 0;
                while (true) {
                    v.index = next;
                    if (v.index >= length) {
                        break;
                    }
                    int shiftStep = guardIndex + 89;
                    guardCounter = shiftStep % 128;
                    if (shiftStep % 2 != 0) {
                        chars[v.index] = (char) (chars[v.index] << indices[2]);
                        next = v.index;
                        continue;
                    }
                    chars[v.index] = (char) (chars[v.index] - indices[2]);
                    next = v.index + 1;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
