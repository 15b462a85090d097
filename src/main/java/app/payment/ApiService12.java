package app.payment;

import com.cysafen.cbp.generic.common.model.CryptoException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.HeaderMap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CardStatus;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface ApiService12 {
    @POST
    Call<ResponseBody> postRequest(@Url String url, @HeaderMap Map<String, String> headers, @Body JSONObject body);

    class CardStatusCommand extends ResponseHandler2 {
        public static class StringTable {
            private static byte[] encodedNames = null;
            private static int encodedSeed = 0;
            private static int decodeCounter;
            private static int decodeSeed;
            private static int flowCounter;
            private static int flowSeed;
            private static char tableKey;
            private static char[] table;

            static {
                initData();
                decodeCounter = 0;
                decodeSeed = 1;
                flowCounter = 0;
                flowSeed = 1;
                tableKey = '\ud9c0';
                table = new char[]{};
            }

            StringTable() {}

            @Override
            public String toString() {
                int ignored = 2 % 2;
                int next = flowCounter + 99;
                flowSeed = next % 128;
                int parity = next % 2;
                byte shift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 81);
                int length = 80 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] result = new Object[1];
                decode("",
                        shift, length, result);
                String text = ((String) result[0]).intern();
                int next2 = flowSeed + 85;
                flowCounter = next2 % 128;
                if (next2 % 2 != 0) {
                    int trap = 47 / 0;
                }
                return text;
            }

            public CardStatusCommand createCommand() {
                int ignored = 2 % 2;
                CardStatusCommand command = new CardStatusCommand();
                int next = flowSeed + 51;
                flowCounter = next % 128;
                int parity = next % 2;
                return command;
            }

            // Decodes a pair-substituted string through the character table into out[0].
            private static void decode(String input, byte shift, int length, Object[] out) {
                try {
                    int ignored = 2 % 2;
                    int next = decodeSeed + 67;
                    decodeCounter = next % 128;
                    if (next % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    char[] chars = (char[]) (input != null ? input.toCharArray() : input);
                    SecureLimit state = new SecureLimit();
                    char[] alphabet = StringTable.table;
                    Throwable error;
                    decoding: {
                        if (alphabet != null) {
                            int next2 = decodeSeed + 95;
                            decodeCounter = next2 % 128;
                            int parity = next2 % 2;
                            int tableLength = alphabet.length;
                            char[] mapped = new char[tableLength];
                            for (int index = 0; index < tableLength; index++) {
                                char original = alphabet[index];
                                char converted;
                                try {
                                    Object[] args = {(int) original};
                                    Object method = ReflectionCache.methods.get(-1835725629);
                                    if (method == null) {
                                        char classKey = (char) (10693 - Gravity.getAbsoluteGravity(0, 0));
                                        int classOffset = 236 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                                28 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                        byte one = (byte) 1;
                                        byte zero = (byte) (one - 1);
                                        Object[] name = new Object[1];
                                        decodeName(one, zero, (byte) zero, name);
                                        method = type.getMethod((String) name[0], int.class);
                                        ReflectionCache.methods.put(-1835725629, method);
                                    }
                                    converted = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decoding;
                                }
                                mapped[index] = converted;
                            }
                            alphabet = mapped;
                        }
                        char key = StringTable.tableKey;
                        char width;
                        try {
                            Object[] args = {(int) key};
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                float pointLength = android.graphics.PointF.length(0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass((char) ((pointLength
                                        > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 10693), 236 - View.getDefaultSize(0, 0),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 27);
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                Object[] name = new Object[1];
                                decodeName(one, zero, (byte) zero, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            width = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        char[] decoded = new char[length];
                        int pairEnd;
                        if (length % 2 != 0) {
                            pairEnd = length - 1;
                            decoded[pairEnd] = (char) (chars[pairEnd] - shift);
                        } else {
                            pairEnd = length;
                        }
                        if (pairEnd > 1) {
                            state.position = 0;
                            while (state.position < pairEnd) {
                                state.first = chars[state.position];
                                state.second = chars[state.position + 1];
                                if (state.first == state.second) {
                                    decoded[state.position] = (char) (state.first - shift);
                                    decoded[state.position + 1] = (char) (state.second - shift);
                                    int next3 = decodeCounter + 33;
                                    decodeSeed = next3 % 128;
                                    int parity3 = next3 % 2;
                                } else {
                                    int column;
                                    try {
                                        Object[] args = new Object[13];
                                        args[12] = state;
                                        args[11] = (int) width;
                                        args[10] = state;
                                        args[9] = state;
                                        args[8] = (int) width;
                                        args[7] = state;
                                        args[6] = state;
                                        args[5] = (int) width;
                                        args[4] = state;
                                        args[3] = state;
                                        args[2] = (int) width;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = ReflectionCache.methods.get(1876206984);
                                        if (method == null) {
                                            Class type = (Class) ReflectionCache.loadClass((char) (36302
                                                    - TextUtils.lastIndexOf("", '0', 0, 0)),
                                                    898 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                                    TextUtils.lastIndexOf("", '0') + 11);
                                            byte zero = (byte) 0;
                                            byte start = (byte) zero;
                                            Object[] name = new Object[1];
                                            decodeName(zero, start, (byte) start, name);
                                            method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class, Object.class,
                                                    int.class, Object.class, Object.class, int.class, Object.class);
                                            ReflectionCache.methods.put(1876206984, method);
                                        }
                                        column = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decoding;
                                    }
                                    if (column == state.secondColumn) {
                                        int firstIndex;
                                        try {
                                            Object[] args = new Object[11];
                                            args[10] = state;
                                            args[9] = (int) width;
                                            args[8] = state;
                                            args[7] = (int) width;
                                            args[6] = (int) width;
                                            args[5] = state;
                                            args[4] = state;
                                            args[3] = (int) width;
                                            args[2] = (int) width;
                                            args[1] = state;
                                            args[0] = state;
                                            Object method = ReflectionCache.methods.get(2014380263);
                                            if (method == null) {
                                                method = ((Class) ReflectionCache.loadClass((char) (23951
                                                        - View.MeasureSpec.getMode(0)),
                                                        155 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                        Drawable.resolveOpacity(0, 0) + 23))
                                                        .getMethod("", Object.class, Object.class, int.class,
                                                        int.class, Object.class, Object.class, int.class, int.class,
                                                        Object.class, int.class, Object.class);
                                                ReflectionCache.methods.put(2014380263, method);
                                            }
                                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break decoding;
                                        }
                                        int secondIndex = state.secondRow * width + state.secondColumn;
                                        decoded[state.position] = alphabet[firstIndex];
                                        decoded[state.position + 1] = alphabet[secondIndex];
                                    } else if (state.firstRow == state.secondRow) {
                                        int next3 = decodeSeed + 107;
                                        decodeCounter = next3 % 128;
                                        int parity3 = next3 % 2;
                                        state.firstColumn = (state.firstColumn + width - 1) % width;
                                        state.secondColumn = (state.secondColumn + width - 1) % width;
                                        int firstIndex = state.firstRow * width + state.firstColumn;
                                        int secondIndex = state.secondRow * width + state.secondColumn;
                                        decoded[state.position] = alphabet[firstIndex];
                                        decoded[state.position + 1] = alphabet[secondIndex];
                                    } else {
                                        int firstIndex = state.firstRow * width + state.secondColumn;
                                        int secondIndex = state.secondRow * width + state.firstColumn;
                                        decoded[state.position] = alphabet[firstIndex];
                                        decoded[state.position + 1] = alphabet[secondIndex];
                                    }
                                }
                                state.position += 2;
                            }
                        }
                        for (int index = 0; index < length; index++) {
                            decoded[index] ^= 0x359a;
                        }
                        out[0] = new String(decoded);
                        return;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            private static void decodeName(byte offset, int count, byte start, Object[] out) {
                byte[] data = encodedNames;
                int value = 105 - offset * 4;
                int position = start * 2 + 4;
                int last = count * 2;
                byte[] bytes = new byte[last + 1];
                int index;
                if (data == null) {
                    int previous = position;
                    index = 0;
                    position++;
                    value = previous + -last;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    index++;
                    int delta = -data[position];
                    position++;
                    value += delta;
                }
            }

            static void initData() {
                encodedNames = new byte[]{};
                encodedSeed = 76;
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        private static int branchCounter;
        private static int branchSeed = 1;

        // Picks one of the helpers below from the three selector values.
        public static Object dispatch(Object[] args, int first, int second, int third) {
            int notFirst = ~first;
            int notSecond = ~second;
            int either = notFirst | notSecond;
            int selector = first * -344 + second * -344 + (~either | ~(notFirst | third)) * 345
                    + (~(first | notSecond) | ~(notFirst | ~third)) * 345
                    + ~(either | third) * 345;
            return selector != 1 ? selector != 2 ? selector != 3 ? convertResponse(args) : convertError(args)
                    : createStringTable(args)
                    : convertThrowable(args);
        }

        CardStatusCommand() {
        }

        private static Object createStringTable(Object[] args) {
            int ignored = 2 % 2;
            StringTable stringTable = new StringTable();
            int counter = CardStatusCommand.branchCounter;
            int low = counter & 0x21;
            int mixed = counter ^ 0x21 | low;
            int next = (low & mixed) + (mixed | low);
            branchSeed = next % 128;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return stringTable;
        }

        private static Object convertThrowable(Object[] args) {
            CardStatusCommand command = (CardStatusCommand) args[0];
            Throwable error = (Throwable) args[1];
            int ignored = 2 % 2;
            System.currentTimeMillis();
            System.currentTimeMillis();
            Failure failure = command.toFailure(error);
            int next = branchSeed + 39;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                int trap = 4 / 0;
            }
            return failure;
        }

        private static Object convertResponse(Object[] args) {
            CardStatusCommand command = (CardStatusCommand) args[0];
            Response response = (Response) args[1];
            int ignored = 2 % 2;
            int counter = CardStatusCommand.branchCounter;
            int low = counter & 0x73;
            int next = low + (counter ^ 0x73 | low);
            CardStatusCommand.branchSeed = next % 128;
            int parity = next % 2;
            Failure failure = command.responseToFailure(response);
            int seed = CardStatusCommand.branchSeed;
            int next2 = (seed ^ 0x1b) - ~((seed & 0x1b) << 1) - 1;
            CardStatusCommand.branchCounter = next2 % 128;
            if (next2 % 2 != 0) {
                int trap = 3 / 0;
            }
            return failure;
        }

        private static Object convertError(Object[] args) {
            CardStatusCommand command = (CardStatusCommand) args[0];
            Throwable error = (Throwable) args[1];
            int ignored = 2 % 2;
            int seed = CardStatusCommand.branchSeed;
            int low = seed & 0x77;
            int next = ((seed ^ 0x77 | low) << 1) - ~-((seed | 0x77) & ~low) - 1;
            branchCounter = next % 128;
            int parity = next % 2;
            Failure failure = command.toFailure(error);
            if (parity != 0) {
                int trap = 7 / 0;
            }
            return failure;
        }

        public void execute(CardStatus cardStatus, String cardReference, CardCallback cardCallback, CardScheme cardScheme) {
            int ignored = 2 % 2;
            super.setBodyAndType(cardReference, cardScheme);
            handled: {
                sent: {
                    try {
                        JSONObject json = new JsonRecord3(cardStatus.getValue(), cardReference).toJson();
                        setClasses(cardCallback, cardReference);
                        try {
                            ServiceLocator.getAccountPool().forService(ApiService12.class)
                                    .postRequest(buildUrl(ApiPaths.path, getBaseUrl()),
                                    headersFor(json, cardCallback.getHeaders()), json).enqueue(new Callback<ResponseBody>() {
                                private static byte[] encodedNames = null;
                                private static int encodedSeed = 0;
                                private static int decodeCounter;
                                private static int decodeSeed;
                                private static int flowCounter;
                                private static int flowSeed;
                                private static long decodeKey;

                                static {
                                    initData();
                                    decodeCounter = 0;
                                    decodeSeed = 1;
                                    flowCounter = 0;
                                    flowSeed = 1;
                                    decodeKey = -521432523468142041L;
                                }

                                // Decodes an encrypted string into out[0].
                                private static void decode(int offset, String input, Object[] out) {
                                    try {
                                        Object source = input;
                                        int ignored = 2 % 2;
                                        if (input != null) {
                                            int next = decodeCounter + 83;
                                            decodeSeed = next % 128;
                                            int parity = next % 2;
                                            source = input.toCharArray();
                                        }
                                        char[] chars = (char[]) source;
                                        CharCipherState state = new CharCipherState();
                                        char[] decoded = CharCipherState.unscramble(decodeKey
                                                ^ 0x7506d8232cb58a1fL, chars, offset);
                                        state.index = 4;
                                        int next = decodeCounter + 17;
                                        decodeSeed = next % 128;
                                        while (true) {
                                            int parity = next % 2;
                                            if (state.index >= decoded.length) {
                                                break;
                                            }
                                            int next2 = decodeCounter + 85;
                                            decodeSeed = next2 % 128;
                                            int parity2 = next2 % 2;
                                            state.offset = state.index - 4;
                                            int position = state.index;
                                            long mixed = decoded[state.index]
                                                    ^ decoded[state.index % 4];
                                            long shift = state.offset;
                                            long key = decodeKey;
                                            Throwable error;
                                            step: {
                                                char converted;
                                                try {
                                                    Object[] args = new Object[3];
                                                    args[2] = key;
                                                    args[1] = shift;
                                                    args[0] = mixed;
                                                    Object method = ReflectionCache.methods.get(-810723239);
                                                    if (method == null) {
                                                        Class type = (Class) ReflectionCache.loadClass((char) (Color.rgb(0,
                                                                0, 0) + 16838701), View.resolveSizeAndState(0, 0, 0) + 642,
                                                                42 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                                        byte zero = (byte) 0;
                                                        byte start = (byte) zero;
                                                        Object[] name = new Object[1];
                                                        decodeName(zero, start, (byte) (start + 1), name);
                                                        method = type.getMethod((String) name[0], long.class, long.class,
                                                                long.class);
                                                        ReflectionCache.methods.put(-810723239, method);
                                                    }
                                                    converted = (Character) ((Method) method).invoke(null, args);
                                                } catch (Throwable thrown) {
                                                    error = thrown;
                                                    break step;
                                                }
                                                decoded[position] = converted;
                                                try {
                                                    Object[] args = new Object[2];
                                                    args[1] = state;
                                                    args[0] = state;
                                                    Object method = ReflectionCache.methods.get(1714602318);
                                                    if (method == null) {
                                                        Class type = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMaximumFlingVelocity()
                                                                >> 16) + 28962), View.combineMeasuredStates(0, 0) + 588,
                                                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 54);
                                                        byte zero = (byte) 0;
                                                        byte start = (byte) zero;
                                                        Object[] name = new Object[1];
                                                        decodeName(zero, start, (byte) start, name);
                                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                                        ReflectionCache.methods.put(1714602318, method);
                                                    }
                                                    ((Method) method).invoke(null, args);
                                                } catch (Throwable thrown) {
                                                    error = thrown;
                                                    break step;
                                                }
                                                next = decodeSeed + 99;
                                                decodeCounter = next % 128;
                                                continue;
                                            }
                                            Throwable cause = error.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw error;
                                        }
                                        out[0] = new String(decoded, 4, decoded.length - 4);
                                    } catch (Throwable undeclared) {
                                        throw StringTable.rethrow(undeclared);
                                    }
                                }

                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    int ignored = 2 % 2;
                                    int next = flowCounter + 47;
                                    flowSeed = next % 128;
                                    Map<String, String> map;
                                    resolved: {
                                        if (next % 2 == 0) {
                                            ResponseHeaders headers = response.headers();
                                            TextUtils.lastIndexOf("", '\u001f', 1, 0);
                                            Object[] name = new Object[1];
                                            decode(0, "",
                                                    name);
                                            map = MapParser.parse(headers.get(((String) name[0]).intern()));
                                            if (map != null) {
                                                break resolved;
                                            }
                                        } else {
                                            ResponseHeaders headers = response.headers();
                                            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                                            Object[] name = new Object[1];
                                            decode(offset, "",
                                                    name);
                                            map = MapParser.parse(headers.get(((String) name[0]).intern()));
                                            if (map != null) {
                                                break resolved;
                                            }
                                        }
                                        int next2 = flowSeed + 77;
                                        flowCounter = next2 % 128;
                                        if (next2 % 2 != 0) {
                                            map = cardCallback.getHeaders();
                                            int trap = 90 / 0;
                                        } else {
                                            map = cardCallback.getHeaders();
                                        }
                                        int next3 = flowCounter + 75;
                                        flowSeed = next3 % 128;
                                        int parity = next3 % 2;
                                    }
                                    new Action() {
                                        private static int flowSeed = 1;
                                        private static int flowCounter;

                                        @Override
                                        public void run() {
                                            int ignored = 2 % 2;
                                            int counter = flowCounter;
                                            int low = counter & 0x4f;
                                            int next = ((counter | 0x4f) & ~low) + (low << 1);
                                            flowSeed = next % 128;
                                            int parity = next % 2;
                                            int left;
                                            int right;
                                            if (response.isSuccessful()) {
                                                int counter2 = flowCounter;
                                                int low2 = counter2 & 0x25;
                                                int high2 = counter2 | 0x25;
                                                int next2 = (low2 ^ high2) + ((high2 & low2) << 1);
                                                flowSeed = next2 % 128;
                                                int parity2 = next2 % 2;
                                                RequestFactory.createRequestBuilder(Actions.CARD_STATUS, Schedulers2.DEFAULT)
                                                        .withOrigin(CardStatusCommand.this.getType())
                                                        .with(CardStatusCommand.this.getType()).withCardStatus(cardStatus)
                                                        .with(AnalyticsLabel.CARD).send();
                                                cardCallback.reportSuccess(CardStatusCommand.this.getType());
                                                int seed = flowSeed;
                                                left = seed ^ 0x53;
                                                right = (seed & 0x53) << 1;
                                            } else {
                                                Failure failure = (Failure) CardStatusCommand.dispatch(new Object[]{CardStatusCommand.this,
                                                        response}, 1247096407, -1247096407,
                                                        (int) System.currentTimeMillis());
                                                reported: {
                                                    if (failure.type == Failure.Type.ILLEGAL_STATE) {
                                                        int seed = flowSeed;
                                                        int next2 = (seed & ~0x71 | ~seed & 0x71)
                                                                - ~((seed & 0x71) << 1) - 1;
                                                        flowCounter = next2 % 128;
                                                        int parity2 = next2 % 2;
                                                        eventFailed: {
                                                            JSONException eventError;
                                                            try {
                                                                if (parity2 == 0) {
                                                                    CardStatusCommand.this.reportEvent(failure.getMessage(),
                                                                            cardReference);
                                                                    break reported;
                                                                }
                                                                CardStatusCommand.this.reportEvent(failure.getMessage(),
                                                                        cardReference);
                                                            } catch (JSONException thrown) {
                                                                eventError = thrown;
                                                                break eventFailed;
                                                            }
                                                            try {
                                                                try {
                                                                    if (false) {
                                                                        throw (JSONException) null;
                                                                    }
                                                                    int trap = 56 / 0;
                                                                } catch (JSONException thrown) {
                                                                    eventError = thrown;
                                                                }
                                                            } catch (Throwable thrown) {
                                                                throw thrown;
                                                            }
                                                        }
                                                    }
                                                }
                                                CardStatusCommand.this.reportFailure(failure, cardCallback);
                                                int seed = flowSeed;
                                                left = seed & 0x55;
                                                right = seed | 0x55;
                                            }
                                            int next3 = left + right;
                                            flowCounter = next3 % 128;
                                            int parity3 = next3 % 2;
                                            int counter3 = flowCounter;
                                            int diff = counter3 ^ 0x47;
                                            int doubled = (counter3 & 0x47 | diff) << 1;
                                            int negated = -diff;
                                            int next4 = ((doubled | negated) << 1) - (doubled ^ negated);
                                            flowSeed = next4 % 128;
                                            int parity4 = next4 % 2;
                                        }
                                    }.runWithHeaders(map);
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable error) {
                                    int ignored = 2 % 2;
                                    new Action() {
                                        private static int flowSeed = 1;
                                        private static int flowCounter;

                                        @Override
                                        public void run() {
                                            int ignored = 2 % 2;
                                            int seed = flowSeed;
                                            int next = (seed & 0x79) + (seed | 0x79);
                                            flowCounter = next % 128;
                                            if (next % 2 != 0) {
                                                CardStatusCommand.this.reportFailure((Failure) CardStatusCommand.dispatch(new Object[]{CardStatusCommand.this,
                                                        error}, -1878478696, 1878478697,
                                                        (int) System.currentTimeMillis()), cardCallback);
                                                ((Object) null).hashCode();
                                                throw null;
                                            }
                                            CardStatusCommand.this.reportFailure((Failure) CardStatusCommand.dispatch(new Object[]{CardStatusCommand.this,
                                                    error}, -1878478696, 1878478697,
                                                    (int) System.currentTimeMillis()), cardCallback);
                                            int counter = flowCounter;
                                            int mixed = (counter ^ 8) + ((counter & 8) << 1);
                                            int next2 = ~mixed + (mixed << 1);
                                            flowSeed = next2 % 128;
                                            if (next2 % 2 == 0) {
                                                int trap = 38 / 0;
                                            }
                                        }
                                    }.runWithHeaders(cardCallback.getHeaders());
                                    int next = flowCounter + 49;
                                    flowSeed = next % 128;
                                    int parity = next % 2;
                                }

                                private static void decodeName(byte offset, int count, short start, Object[] out) {
                                    byte[] data = encodedNames;
                                    int last = count * 4;
                                    int position = 3 - offset * 2;
                                    int value = 120 - start * 2;
                                    byte[] bytes = new byte[last + 1];
                                    int index;
                                    if (data == null) {
                                        index = 0;
                                        value = last + value;
                                    } else {
                                        index = 0;
                                    }
                                    while (true) {
                                        position++;
                                        bytes[index] = (byte) value;
                                        if (index == last) {
                                            out[0] = new String(bytes, 0);
                                            return;
                                        }
                                        index++;
                                        value += data[position];
                                    }
                                }

                                static void initData() {
                                    encodedNames = new byte[]{};
                                    encodedSeed = 144;
                                }
                            });
                        } catch (CryptoException serviceError) {
                            new Action() {
                                private static int flowCounter;
                                private static int flowSeed = 1;

                                @Override
                                public void run() {
                                    int ignored = 2 % 2;
                                    int counter = flowCounter;
                                    int low = counter & 0x37;
                                    int high = (counter | 0x37) & ~low;
                                    int doubled = -(-(low << 1));
                                    int next = (high ^ doubled) + ((high & doubled) << 1);
                                    flowSeed = next % 128;
                                    int parity = next % 2;
                                    Object[] args = new Object[2];
                                    CardStatusCommand command = CardStatusCommand.this;
                                    args[0] = command;
                                    args[1] = serviceError;
                                    command.reportFailure((Failure) CardStatusCommand.dispatch(args, -913004187, 913004190,
                                            (int) System.currentTimeMillis()), cardCallback);
                                    int counter2 = flowCounter;
                                    int shifted = (counter2 ^ 0x27 | counter2 & 0x27) << 1;
                                    int negated = -(~counter2 & 0x27 | counter2 & ~0x27);
                                    int next2 = ((shifted | negated) << 1) - (negated ^ shifted);
                                    flowSeed = next2 % 128;
                                    int parity2 = next2 % 2;
                                }
                            }.runWithHeaders(cardCallback.getHeaders());
                            break sent;
                        }
                    } catch (JSONException e) {
                        reportFailure(new Failure(Failure.Type.UNKNOWN, e.getMessage()), cardCallback);
                        break handled;
                    }
                    System.identityHashCode(this);
                    System.identityHashCode(this);
                }
                int counter = CardStatusCommand.branchCounter;
                int low = counter & 0x2d;
                int mixed = -(-(counter ^ 0x2d | low));
                int next = (low & mixed) + (mixed | low);
                branchSeed = next % 128;
                int parity = next % 2;
            }
            int seed = branchSeed;
            int diff = seed ^ 7;
            int doubled = (seed & 7 | diff) << 1;
            int negated = -diff;
            int next = (doubled ^ negated) + ((doubled & negated) << 1);
            CardStatusCommand.branchCounter = next % 128;
            int parity = next % 2;
        }

        void reportFailure(Failure failure, CardCallback cardCallback) {
            int ignored = 2 % 2;
            int counter = CardStatusCommand.branchCounter;
            int diff = counter ^ 0x4d;
            int doubled = (counter & 0x4d | diff) << 1;
            int negated = -diff;
            int next = (doubled & negated) + (doubled | negated);
            branchSeed = next % 128;
            int parity = next % 2;
            RequestFactory.createRequestBuilder(Actions.CARD_STATUS, Schedulers2.DEFAULT).with(getType()).with(failure)
                    .withOrigin(getType()).with(AnalyticsLabel.CARD).send();
            cardCallback.reportFailure(failure, getType());
            int counter2 = CardStatusCommand.branchCounter;
            int next2 = (counter2 & ~0x2f | ~counter2 & 0x2f) - ~((counter2 & 0x2f) << 1) - 1;
            branchSeed = next2 % 128;
            int parity2 = next2 % 2;
        }

        public static StringTable newStringTable() {
            return (StringTable) dispatch(new Object[0], -1807164822, 1807164824, (int) System.currentTimeMillis());
        }
    }
}
