package app.payment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.HeaderMap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface PaymentService {

    @POST
    Call<ResponseBody> call(
            @Url String endPoint,
            @HeaderMap Map<String, String> requestHeaders,
            @Body RequestBody requestBody);

    class TransactionHandler extends BaseRequest {
        private static int branchSeed = 1;
        private static int branchState;

        // Routes to one of the handlers below; the handler is selected by the three int keys.
        public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
            try {
                int i4 = ~i3;
                int i5 = ~i2;
                Object result;
                switch (i * 758 + i2 * -756 + (i | i4) * -757 + ~(i5 | i | i3) * 1514
                        + (~(i | i2 | i3) | (~(i4 | i5) | ~(~i | i5))) * 757) {
                    case 1:
                        result = resultFailure(objArr);
                        break;
                    case 2:
                        result = newDecoder(objArr);
                        break;
                    case 3:
                        TransactionHandler access = (TransactionHandler) objArr[0];
                        Response response2 = (Response) objArr[1];
                        int i6 = 2 % 2;
                        int i7 = branchState;
                        int i8 = (i7 & 99) - ~-(-(i7 | 99)) - 1;
                        branchSeed = i8 % 128;
                        int i9 = i8 % 2;
                        result = access.parseSuccess(response2);
                        int i10 = branchSeed;
                        int i11 = (i10 ^ 89 | i10 & 89) << 1;
                        int i12 = -(~i10 & 89 | i10 & ~89);
                        int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
                        branchState = i13 % 128;
                        int i14 = i13 % 2;
                        break;
                    default:
                        result = exceptionFailure(objArr);
                        break;
                }
                return result;
            } catch (Throwable th) {
                throw rethrow$(th);
            }
        }

        TransactionHandler() {
        }

        private static Object newDecoder(Object[] objArr) {
            int i = 2 % 2;
            TextDecoder textDecoder = new TextDecoder();
            int i2 = branchState;
            int i3 = ((i2 ^ 79 | i2 & 79) << 1) - ~-(~i2 & 79 | i2 & ~79) - 1;
            branchSeed = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return textDecoder;
        }

        private static Object resultFailure(Object[] objArr) {
            TransactionHandler access = (TransactionHandler) objArr[0];
            Response response2 = (Response) objArr[1];
            int i = 2 % 2;
            int i2 = branchSeed + 39;
            branchState = i2 % 128;
            if (i2 % 2 != 0) {
                access.handleResult(response2);
                throw null;
            }
            Failure handleResult = access.handleResult(response2);
            int i3 = branchSeed;
            int i4 = (i3 & 77) + (i3 | 77);
            branchState = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 4 / 0;
            }
            return handleResult;
        }

        private static Object exceptionFailure(Object[] objArr) {
            TransactionHandler access = (TransactionHandler) objArr[0];
            Throwable th = (Throwable) objArr[1];
            int i = 2 % 2;
            int i2 = branchState;
            int i3 = (i2 ^ 45 | i2 & 45) << 1;
            int i4 = -(~i2 & 45 | i2 & ~45);
            int i5 = (i3 & i4) + (i3 | i4);
            branchSeed = i5 % 128;
            if (i5 % 2 == 0) {
                access.toFailure(th);
                throw null;
            }
            return access.toFailure(th);
        }

        private static JSONObject successOf(TransactionHandler access, Response response2)
                throws BaseRequest.RequestException {
            return (JSONObject) dispatch(new Object[]{access, response2}, 1664529222, -1664529219,
                    (int) System.currentTimeMillis());
        }

        public void execute(final String endPoint, final String authUser, final RequestInfo requestInfo, final Callback4 callback,
                            final JSONObject requestBodyJSONObject) {
            int i = 2 % 2;
            int i1 = branchSeed;
            int i2 = i1 & 17;
            int i3 = i2 - ~(i1 ^ 17 | i2) - 1;
            branchState = i3 % 128;
            int i4 = i3 % 2;
            super.configure(endPoint, authUser, requestInfo);
            try {
                Call<ResponseBody> call = ServiceLocator.getAccountPool().
                        getService(PaymentService.class).call(urlFor(ApiPaths.ENDPOINT), buildHeaders(requestBodyJSONObject), bodyOf(requestBodyJSONObject));

                Object o = resolveResult(requestBodyJSONObject.toString(), call.execute().body().toString());
                if (o != null) {
                    int i5 = branchState;
                    int i6 = (i5 ^ 112) + ((i5 & 112) << 1) - 1;
                    branchSeed = i6 % 128;
                    int i7;
                    if (i6 % 2 != 0) {
                        if (o instanceof Failure) {
                            callback.onFailure((Failure) o, getBody());
                            int i8 = branchSeed;
                            i7 = -2 - ~(((i8 | 56) << 1) - (i8 ^ 56));
                            branchState = i7 % 128;
                        } else {
                            callback.onSuccess(new JSONObject((String) o), getBody());
                            int i8 = branchState;
                            int i9 = i8 & 23;
                            i7 = ((i8 | 23) & ~i9) - ~(i9 << 1) - 1;
                            branchSeed = i7 % 128;
                        }
                    } else {
                        boolean isFailure = o instanceof Failure;
                        throw null;
                    }
                    int i10 = i7 % 2;
                    int i11 = branchState;
                    int i12 = i11 & 13;
                    int i13 = -(-(i11 ^ 13 | i12));
                    int i14 = (i12 ^ i13) + ((i13 & i12) << 1);
                    branchSeed = i14 % 128;
                    if (i14 % 2 == 0) {
                        throw null;
                    }
                    return;
                }

                call.enqueue(new Callback<ResponseBody>() {
                    private static int responseState;
                    private static int responseSeed = 1;

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response2) {
                        int i = 2 % 2;
                        int i2 = responseSeed + 111;
                        responseState = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                            if (!response2.isSuccessful()) {
                                callback.onFailure((Failure) TransactionHandler.dispatch(new Object[]{TransactionHandler.this, response2},
                                        -1537691376, 1537691377, (int) System.currentTimeMillis()),
                                        TransactionHandler.this.getBody());
                                int i4 = responseSeed;
                                int i5 = (i4 ^ 117) + ((i4 & 117) << 1);
                                responseState = i5 % 128;
                                if (i5 % 2 != 0) {
                                    int i6 = 4 % 3;
                                }
                            } else {
                                int i4 = responseSeed;
                                int i5 = i4 & 53;
                                int i6 = (i4 ^ 53 | i5) << 1;
                                int i7 = -((i4 | 53) & ~i5);
                                int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
                                responseState = i8 % 128;
                                if (i8 % 2 != 0) {
                                    JSONObject jsonObject = successOf(TransactionHandler.this, response2);
                                    callback.onSuccess(jsonObject, TransactionHandler.this.getBody());
                                    throw null;
                                }
                                JSONObject jsonObject = successOf(TransactionHandler.this, response2);
                                callback.onSuccess(jsonObject, TransactionHandler.this.getBody());
                                int i9 = responseState;
                                int i10 = (i9 & 9) - ~-(-(i9 | 9)) - 1;
                                responseSeed = i10 % 128;
                                int i11 = i10 % 2;
                            }
                            int i12 = responseState;
                            int i13 = i12 | 83;
                            int i14 = (i13 << 1) - (~(i12 & 83) & i13);
                            responseSeed = i14 % 128;
                            int i15 = i14 % 2;
                        } catch (BaseRequest.RequestException e2) {
                            callback.onFailure(e2.getFailure(), TransactionHandler.this.getBody());
                        }
                        int i16 = responseState;
                        int i17 = i16 & 1;
                        int i18 = ((i16 ^ 1 | i17) << 1) - ((i16 | 1) & ~i17);
                        responseSeed = i18 % 128;
                        int i19 = i18 % 2;
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable th) {
                        int i = 2 % 2;
                        int i2 = -2 - ~(responseState + 48);
                        responseSeed = i2 % 128;
                        if (i2 % 2 == 0) {
                            callback.onFailure((Failure) TransactionHandler.dispatch(new Object[]{TransactionHandler.this, th},
                                    -249943300, 249943300, (int) System.currentTimeMillis()),
                                    TransactionHandler.this.getBody());
                            int i3 = 62 / 0;
                        } else {
                            callback.onFailure((Failure) TransactionHandler.dispatch(new Object[]{TransactionHandler.this, th},
                                    -249943300, 249943300, (int) System.currentTimeMillis()),
                                    TransactionHandler.this.getBody());
                        }
                    }
                });
                int i5 = branchState;
                int i6 = i5 & 37;
                int i7 = i6 + (i5 ^ 37 | i6);
                branchSeed = i7 % 128;
                int i8 = i7 % 2;
            } catch (NetworkException e) {
                callback.onFailure(toFailure(e), getBody());
            } catch (JSONException e2) {
                throw new RuntimeException(e2);
            }
            int i9 = branchState;
            int i10 = (i9 & 39) - ~-(-(i9 | 39)) - 1;
            branchSeed = i10 % 128;
            int i11 = i10 % 2;
        }

        public static TextDecoder decoder() {
            return (TextDecoder) dispatch(
                    new Object[0],
                    -94661425,
                    94661427,
                    (int) System.currentTimeMillis());
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
            throw (T) th;
        }

        public static class TextDecoder {
            private static byte[] data = null;
            private static int dataLength = 0;
            private static int decryptSeed;
            private static int decryptState;
            private static int branchState;
            private static int branchSeed;
            private static long longKey;
            private static int intKey;
            private static char charKey;

            static {
                initKey();
                decryptSeed = 0;
                decryptState = 1;
                branchState = 0;
                branchSeed = 1;
                longKey = -3038939191213817777L;
                intKey = 1716696869;
                charKey = 'O';
            }

            TextDecoder() {
            }

            @Override
            public String toString() {
                int i = 2 % 2;
                int i2 = branchSeed + 115;
                branchState = i2 % 128;
                Object obj;
                if (i2 % 2 != 0) {
                    char c = (char) (ViewConfiguration.getMaximumFlingVelocity() / 121);
                    int measureSpec = View.MeasureSpec.makeMeasureSpec(1, 1);
                    Object[] objArr = new Object[1];
                    decrypt("", c, "", "\u0000\u0000\u0000\u0000", measureSpec, objArr);
                    obj = objArr[0];
                } else {
                    char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] objArr = new Object[1];
                    decrypt("", c, "", "\u0000\u0000\u0000\u0000", measureSpec, objArr);
                    obj = objArr[0];
                }
                String s = ((String) obj).intern();
                int i3 = branchSeed + 69;
                branchState = i3 % 128;
                int i4 = i3 % 2;
                return s;
            }

            public TransactionHandler createHandler() {
                int i = 2 % 2;
                TransactionHandler handler = new TransactionHandler();
                int i2 = branchSeed + 75;
                branchState = i2 % 128;
                int i3 = i2 % 2;
                return handler;
            }

            // Decodes str2 into objArr[0]; the per-character steps are looked up reflectively and cached.
            private static void decrypt(String str, char c, String str2, String str3, int i, Object[] objArr) {
                try {
                    int i2 = 2 % 2;
                    int i3 = decryptSeed + 23;
                    decryptState = i3 % 128;
                    int i4 = i3 % 2;
                    Object obj;
                    if (str3 != null) {
                        obj = str3.toCharArray();
                        int i5 = decryptSeed + 37;
                        decryptState = i5 % 128;
                        int i6 = i5 % 2;
                    } else {
                        obj = str3;
                    }
                    char[] cArr = (char[]) obj;
                    char[] cArr2 = (char[]) (str2 != null ? str2.toCharArray() : str2);
                    Object obj2;
                    if (str != null) {
                        int i5 = decryptSeed + 15;
                        decryptState = i5 % 128;
                        if (i5 % 2 == 0) {
                            str.toCharArray();
                            throw null;
                        }
                        obj2 = str.toCharArray();
                    } else {
                        obj2 = str;
                    }
                    char[] cArr3 = (char[]) obj2;
                    CipherState cache = new CipherState();
                    int length = cArr3.length;
                    char[] cArr4 = new char[length];
                    int length2 = cArr.length;
                    char[] cArr5 = new char[length2];
                    System.arraycopy(cArr3, 0, cArr4, 0, length);
                    System.arraycopy(cArr, 0, cArr5, 0, length2);
                    cArr4[0] ^= c;
                    cArr5[2] += (char) i;
                    int length3 = cArr2.length;
                    char[] cArr6 = new char[length3];
                    cache.index = 0;
                    int i5 = decryptSeed + 83;
                    decryptState = i5 % 128;
                    if (i5 % 2 == 0) {
                        int i6 = 4 / 2;
                    }
                    while (cache.index < length3) {
                        int intValue;
                        int intValue2;
                        try {
                            Object[] objArr2 = {cache};
                            Object method = ReflectionCache.methods.get(-1246524246);
                            if (method == null) {
                                char c1 = (char) View.resolveSizeAndState(0, 0, 0);
                                int i6 = TextUtils.getTrimmedLength("") + 1377;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class cls = (Class) ReflectionCache.loadClass(c1, i6,
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 9);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                Object[] objArr3 = new Object[1];
                                decode(b, b1, (byte) (b1 + 1), objArr3);
                                method = cls.getMethod((String) objArr3[0], Object.class);
                                ReflectionCache.methods.put(-1246524246, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, objArr2);
                            Object[] objArr3 = {cache};
                            Object method2 = ReflectionCache.methods.get(-1675310477);
                            if (method2 == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class cls = (Class) ReflectionCache.loadClass((char) (1
                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        1290 - ExpandableListView.getPackedPositionChild(0L),
                                        9 - KeyEvent.keyCodeFromString(""));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                Object[] objArr4 = new Object[1];
                                decode(b, b1, (byte) -b1, objArr4);
                                method2 = cls.getMethod((String) objArr4[0], Object.class);
                                ReflectionCache.methods.put(-1675310477, method2);
                            }
                            intValue2 = (Integer) ((Method) method2).invoke(null, objArr3);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int i7 = cArr4[cache.index % 4] * 32718;
                        char c1 = cArr5[intValue];
                        try {
                            Object[] objArr2 = new Object[3];
                            objArr2[2] = (int) c1;
                            objArr2[1] = i7;
                            objArr2[0] = cache;
                            Object method = ReflectionCache.methods.get(-1744654287);
                            if (method == null) {
                                char red = (char) Color.red(0);
                                int i8 = 273 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class cls = (Class) ReflectionCache.loadClass(red, i8,
                                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 24);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                Object[] objArr3 = new Object[1];
                                decode(b, b1, (byte) (b1 & 6), objArr3);
                                method = cls.getMethod((String) objArr3[0], Object.class, int.class, int.class);
                                ReflectionCache.methods.put(-1744654287, method);
                            }
                            ((Method) method).invoke(null, objArr2);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int i9 = cArr4[intValue2] * 32718;
                        char c2 = cArr5[intValue];
                        char charValue;
                        try {
                            Object[] objArr2 = new Object[2];
                            objArr2[1] = (int) c2;
                            objArr2[0] = i9;
                            Object method = ReflectionCache.methods.get(1388934699);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) ((android.os.Process.myTid()
                                        >> 22) + 23951), TextUtils.indexOf("", '0', 0, 0) + 156,
                                        Color.argb(0, 0, 0, 0) + 23)).getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(1388934699, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, objArr2);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        cArr5[intValue2] = charValue;
                        cArr4[intValue2] = cache.lastChar;
                        int index = cache.index;
                        char c3 = cArr2[cache.index];
                        cArr6[index] = (char) (int) (cArr4[intValue2] ^ c3
                                ^ (longKey ^ 0xd5d384e815b0004fL)
                                ^ (int) (intKey ^ 0xd5d384e815b0004fL)
                                ^ (char) (int) (charKey ^ 0xd5d384e815b0004fL));
                        cache.index++;
                    }
                    String result = new String(cArr6);
                    int i10 = decryptSeed + 101;
                    decryptState = i10 % 128;
                    int i11 = i10 % 2;
                    objArr[0] = result;
                } catch (Throwable th) {
                    throw rethrow$(th);
                }
            }

            private static void decode(byte b, int i, short s, Object[] objArr) {
                int i2 = 1 - b * 3;
                int i3 = i + 4;
                byte[] bArr = data;
                int i4 = s + 115;
                byte[] bArr2 = new byte[i2];
                int i5;
                if (bArr == null) {
                    i4 = i3 + -i4;
                    i5 = 0;
                } else {
                    i5 = 0;
                }
                while (true) {
                    int i6 = i5 + 1;
                    bArr2[i5] = (byte) i4;
                    i3++;
                    if (i6 == i2) {
                        objArr[0] = new String(bArr2, 0);
                        return;
                    }
                    i4 += -bArr[i3];
                    i5 = i6;
                }
            }

            static void initKey() {
                data = new byte[]{};
                dataLength = 68;
            }

            private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
                throw (T) th;
            }
        }
    }
}
