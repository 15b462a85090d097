/*
 * Posts a JSON request to a remote endpoint through a Retrofit interface and hands the outcome to
 * a JsonReporter, either as a parsed JSONObject or as a Failure. RequestHandler.execute builds the
 * call from the card scheme, the reporter's headers and the body, first asks the inherited
 * two-string cancel for a ready answer, and otherwise enqueues the call. The enqueued callback
 * turns a successful response into JSON through readResponse and other outcomes into a Failure.
 * Both conversions go through the static dispatchDisplayHint router, which picks a helper from the
 * sum of its first two int keys. The classes keep small static counters that their methods advance
 * modulo 128, and the parity of those steps chooses between branches. HandlerFactory creates
 * handlers and builds its toString text through reflectively loaded char-mapping helpers.
 */
package app.payment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.HeaderMap;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cysafen.cbp.application.Failure;
import com.cysafen.cbp.generic.common.model.ApiPaths;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Low-level remote call that posts a JSON body and returns a JSON response.
 */
public interface RemoteApi2 {

    @POST
    Call<JSONObject> postRequest(@Url String action, @HeaderMap Map<String, String> headers, @Body JSONObject json);

    /**
     * Performs the low-level API call and reports the JSON response or a failure.
     */
    class RequestHandler extends BaseRequest {

        /**
         * The two counters are shared by all RequestHandler instances and by the static helpers
         * and execute. Each step stores a sum modulo 128 into one of them, and some branches test
         * the parity of the unreduced sum, so the order of calls decides which branch runs.
         */
        private static int cancel = 1;
        private static int removeMslAltitude;

        // Routes to the helper selected by the key arguments.
        public static Object dispatchDisplayHint(Object[] args, int i, int i1, int i2) {
            // Bit by bit, the three bracketed terms add up to i plus i1, and i2 drops out. So i6
            // equals i + i1 with int wraparound: -192368612 and 192368616 give 4. The current time
            // that callers pass as i2 never affects which helper runs.
            int i3 = ~i;
            int i4 = ~i1;
            int i5 = ~(i3 | i4);
            int i6 = i * -445 + i1 * -445 + (~(~i2 | i4) | i5) * 446 + (~(i | i4 | i2) | ~(i1 | i3)) * 446 + i5 * 446;
            Object result;
            // A selector of 1 maps a Throwable through cancel(args), 2 reads a Response into JSON,
            // 3 makes a HandlerFactory, and 4 turns a Response into a Failure. Any other value,
            // including 0, maps a Throwable through removeMslAltitude(args).
            if (i6 != 1) {
                if (i6 != 2) {
                    if (i6 != 3) {
                        if (i6 != 4) {
                            result = removeMslAltitude(args);
                        } else {
                            // Case 4 expects the handler in args[0] and a Response in args[1]. An
                            // array of another shape fails with ClassCastException or
                            // ArrayIndexOutOfBoundsException.
                            RequestHandler handler = (RequestHandler) args[0];
                            Response response = (Response) args[1];
                            int i7 = 2 % 2;
                            int removeMslAltitude = RequestHandler.removeMslAltitude;
                            // (a & 0x78) + (a | 0x78) equals a + 0x78, so i8 is removeMslAltitude
                            // plus 119. Its remainder modulo 128 becomes the new cancel; starting
                            // from 0 that is 119.
                            int i8 = (removeMslAltitude & 0x78) + (removeMslAltitude | 0x78) - 1;
                            RequestHandler.cancel = i8 % 128;
                            int i9 = i8 % 2;
                            // failureFromResponse supplies the Failure that onResponse reports
                            // when the HTTP status is not successful.
                            result = handler.failureFromResponse(response);
                            int cancel = RequestHandler.cancel;
                            // The same identity gives cancel plus 29, which goes into
                            // removeMslAltitude. For example, 119 + 29 = 148 is stored as 20.
                            int i10 = (cancel & 0x1d) + (cancel | 0x1d);
                            RequestHandler.removeMslAltitude = i10 % 128;
                            int i11 = i10 % 2;
                        }
                    } else {
                        result = dispatchDisplayHint(args);
                    }
                } else {
                    result = getDrawableState(args);
                }
            } else {
                result = cancel(args);
            }
            return result;
        }

        /**
         * Package-private. HandlerFactory.newHandler calls it, and createFactory is the public
         * route to that factory.
         */
        RequestHandler() {}

        private static Object dispatchDisplayHint(Object[] args) {
            int i = 2 % 2;
            // This is case 3 of the router, which createFactory reaches with keys -100804657 and
            // 100804660 (sum 3). The first new HandlerFactory also runs that class's static
            // initializer, so its tables are set before toString can use them.
            HandlerFactory factory = new HandlerFactory();
            int cancel = RequestHandler.cancel;
            int i1 = cancel & 0x4d;
            // The bit steps reduce to cancel plus 77. The doubled OR minus the XOR equals the
            // plain sum, and ~-x equals x - 1.
            int i2 = ((cancel ^ 0x4d | i1) << 1) - ~-((cancel | 0x4d) & ~i1) - 1;
            removeMslAltitude = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return factory;
        }

        /**
         * This is case 1 of the router. execute reaches it with keys that sum to 1 when the call
         * setup throws a computeHorizontalScrollRange. It converts the Throwable in args[1]
         * through toFailure.
         */
        private static Object cancel(Object[] args) {
            RequestHandler handler = (RequestHandler) args[0];
            Throwable e = (Throwable) args[1];
            int i = 2 % 2;
            // i2 is removeMslAltitude XOR 0x75, i3 is their doubled AND, and the last step adds
            // the two. So i4 is removeMslAltitude plus 117, written into cancel.
            int removeMslAltitude = RequestHandler.removeMslAltitude;
            int i1 = removeMslAltitude & 0x75;
            int i2 = (removeMslAltitude | 0x75) & ~i1;
            int i3 = i1 << 1;
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            cancel = i4 % 128;
            int i5 = i4 % 2;
            // toFailure does the conversion. Around it, this wrapper only advances the counters.
            Failure failure = handler.toFailure(e);
            // This step reads removeMslAltitude plus 87 and writes cancel, replacing the value
            // stored a few lines above.
            int i6 = RequestHandler.removeMslAltitude + 87;
            cancel = i6 % 128;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return failure;
        }

        /**
         * This is case 2 of the router, which onResponse reaches with keys 87236602 and -87236600
         * (sum 2) to read a successful Response as JSON.
         */
        private static Object getDrawableState(Object[] args) {
            try {
                RequestHandler handler = (RequestHandler) args[0];
                Response response = (Response) args[1];
                int i = 2 % 2;
                int removeMslAltitude = RequestHandler.removeMslAltitude;
                int i1 = removeMslAltitude & 7;
                // (r XOR 7) minus ~((r AND 7) << 1) minus 1 adds back the doubled AND, so i2 is
                // removeMslAltitude plus 7.
                int i2 = ((removeMslAltitude | 7) & ~i1) - ~(i1 << 1) - 1;
                RequestHandler.cancel = i2 % 128;
                int i3 = i2 % 2;
                // readResponse may throw. The catch below rethrows the same object through
                // sneakyThrow, so the caller's catch of BaseRequest.RequestException still sees it
                // after it passes through the router.
                JSONObject object = handler.readResponse(response);
                int cancel = RequestHandler.cancel;
                // (c XOR 0x49) plus twice (c AND 0x49) equals c + 73, and that sum is stored into
                // removeMslAltitude.
                int i4 = (cancel & ~0x49 | ~cancel & 0x49) + ((cancel & 0x49) << 1);
                RequestHandler.removeMslAltitude = i4 % 128;
                if (i4 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return object;
            } catch (Throwable thrown) {
                // Checked and unchecked throwables leave unchanged. Nothing is wrapped here, so
                // callers catch the original type.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * This is the router's fallback for key sums other than 1 to 4, such as the 0 that
         * onFailure's keys -1431439456 and 1431439456 produce. It also turns the Throwable in
         * args[1] into a Failure.
         */
        private static Object removeMslAltitude(Object[] args) {
            RequestHandler handler = (RequestHandler) args[0];
            Throwable e = (Throwable) args[1];
            int i = 2 % 2;
            // -2 - ~x equals x - 1, so i1 is cancel plus 35.
            int i1 = -2 - ~(cancel + 36);
            removeMslAltitude = i1 % 128;
            if (i1 % 2 != 0) {
                handler.toFailure(e);
                ((Object) null).hashCode();
                throw null;
            }
            // toFailure builds the Failure returned to the router and from there to
            // reporter.reportFailure.
            Failure failure = handler.toFailure(e);
            // cancel plus 97 goes into removeMslAltitude for the next caller.
            int i2 = cancel + 97;
            removeMslAltitude = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 55 / 0;
            }
            return failure;
        }

        public void execute(final JsonReporter reporter, final CardScheme scheme, final JSONObject jsonRequest) {
            // A request runs in two phases: a synchronous setup that may answer at once, and an
            // asynchronous callback that reports later. The reporter receives exactly one report
            // or reportFailure on each path shown, except when a JSONException escapes as a
            // RuntimeException.
            int i = 2 % 2;
            // This advances removeMslAltitude to cancel plus 15, modulo 128. The parity in i2 is
            // not used further.
            int i1 = cancel + 15;
            removeMslAltitude = i1 % 128;
            int i2 = i1 % 2;
            // The reporter is registered before any URL, header or call work, so later steps and
            // the callbacks have it in place.
            setHandler(reporter);
            // The nested labels route the exits. Leaving l4 means a ready result exists. Leaving
            // l3 carries a JSONException, and leaving l2 carries a computeHorizontalScrollRange.
            // Leaving l1 ends the method after a final counter step.
            l1: {
                computeHorizontalScrollRange scrollRangeError;
                l2: {
                    JSONException jsonError;
                    l3: {
                        Object result;
                        l4: {
                            try {
                                if (false) {
                                    throw (JSONException) null;
                                }
                                // create(RemoteApi2.class) yields an implementation of the
                                // interface above. buildUrl turns the request path and scheme into
                                // the @Url target. The two-argument getDrawableState, a different
                                // method from the static case-2 helper, derives the header map
                                // from the body and the reporter's headers.
                                Call<JSONObject> remoteCall = ServiceLocator.getAccountPool().create(RemoteApi2.class)
                                        .postRequest(buildUrl(ApiPaths.REQUEST_PATH, scheme),
                                        getDrawableState(jsonRequest, reporter.getHeaders()), jsonRequest);
                                // This two-string cancel is an instance method, distinct from the
                                // static cancel(Object[]). It receives the serialized body and the
                                // final request URL. The call is built first because only the
                                // built call knows that URL.
                                result = cancel(jsonRequest.toString(), remoteCall.request().url().toString());
                                // A non-null result stands in for the network round trip. The call
                                // is never enqueued, and the result is reported below as a Failure
                                // or as JSON text.
                                if (result != null) {
                                    break l4;
                                }
                                // enqueue returns at once. Retrofit later invokes exactly one of
                                // onResponse or onFailure, so execute finishes before anything is
                                // reported on this path.
                                remoteCall.enqueue(new Callback<JSONObject>() {
                                    // initTables fills nameBytes. decodeName reads it as the table
                                    // of byte steps when it builds reflected method names.
                                    private static byte[] nameBytes = null;
                                    private static int nameSeed = 0;
                                    // Only decodeString advances cycleLow and cycleHigh, and its
                                    // parity checks read them.
                                    private static int cycleLow;
                                    private static int cycleHigh;
                                    // getDrawableState and getCertificateNotAfter are the
                                    // callback's own counters for onResponse and onFailure. They
                                    // are separate from RequestHandler's cancel and
                                    // removeMslAltitude.
                                    private static int getDrawableState;
                                    private static int getCertificateNotAfter;
                                    // Inside this callback the names removeMslAltitude and cancel
                                    // mean these char fields, not RequestHandler's int counters.
                                    // decodeString mixes getObbDir and dispatchDisplayHint into
                                    // its round values and passes cancel and removeMslAltitude to
                                    // the reflected helper.
                                    private static char removeMslAltitude;
                                    private static char getObbDir;
                                    private static char cancel;
                                    private static char dispatchDisplayHint;

                                    static {
                                        // initTables runs before the other fields are set. That
                                        // ordering guarantees nameBytes exists before decodeName
                                        // can read it.
                                        initTables();
                                        cycleLow = 0;
                                        cycleHigh = 1;
                                        getDrawableState = 0;
                                        getCertificateNotAfter = 1;
                                        removeMslAltitude = '\ue3e8';
                                        getObbDir = '\ua630';
                                        cancel = '\udc72';
                                        dispatchDisplayHint = '\ud9e8';
                                    }

                                    // Retrofit calls this for every HTTP answer, including non-2xx
                                    // statuses. Success is checked inside, and network or
                                    // conversion errors go to onFailure instead.
                                    @Override
                                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                        int i13 = 2 % 2;
                                        // getCertificateNotAfter plus 51 goes into
                                        // getDrawableState; on a fresh class that is 51.
                                        int i14 = getCertificateNotAfter + 51;
                                        getDrawableState = i14 % 128;
                                        int i15 = i14 % 2;
                                        Headers headers = response.headers();
                                        // Thread ids below 4194304 shift to 0, so i16, the length
                                        // of the decoded header name, is 13 for such threads.
                                        int i16 = (android.os.Process.myTid() >> 22) + 13;
                                        Object[] decoded = new Object[1];
                                        // decodeString writes the header name into decoded[0]. Its
                                        // result is only read after the call returns.
                                        decodeString(i16, "",
                                                decoded);
                                        // The name is interned, so equal names share one String
                                        // instance. The response header with that name is passed
                                        // to Base64Helper.decodeHeaders, which returns a Map of
                                        // headers or null.
                                        Map<String, String> map = Base64Helper.decodeHeaders(headers.get(((String) decoded[0]).intern()));
                                        // When no map can be decoded, the headers the reporter
                                        // supplied for the request are used instead, so the
                                        // wrapper below receives the reporter's map rather than
                                        // null.
                                        if (map == null) {
                                            // These are counter steps only: getDrawableState plus
                                            // 27 and then plus 41, stored into
                                            // getCertificateNotAfter. They do not change the
                                            // chosen map.
                                            int i17 = getDrawableState + 27;
                                            getCertificateNotAfter = i17 % 128;
                                            int i18 = i17 % 2;
                                            map = reporter.getHeaders();
                                            int i19 = getDrawableState + 41;
                                            getCertificateNotAfter = i19 % 128;
                                            int i20 = i19 % 2;
                                        }
                                        // The reporting runs in the getObbDir() override of a
                                        // getUnderlineThickness subclass. That override is started
                                        // by getObbDir(map), which hands over the header map
                                        // chosen above.
                                        new getUnderlineThickness() {
                                            // Within this nested class, cancel and
                                            // getDrawableState name its own static ints. Those
                                            // shadow both the callback's fields and
                                            // RequestHandler's counters.
                                            private static int cancel = 1;
                                            private static int getDrawableState;

                                            @Override
                                            public void getObbDir() {
                                                int i21 = 2 % 2;
                                                int getDrawableState1 = getDrawableState;
                                                // The expression equals getDrawableState plus 43. On
                                                // first use getDrawableState is 0, so i22 is 43,
                                                // odd, and i23 is 1, which selects the status check
                                                // below.
                                                int i22 = ((getDrawableState1 | 0x2b) << 1)
                                                        - ~-(getDrawableState1 ^ 0x2b) - 1;
                                                cancel = i22 % 128;
                                                int i23 = i22 % 2;
                                                // Leaving l4 means the status was successful and
                                                // JSON should be read. Leaving l5 means a failure
                                                // was already reported. l3 carries a
                                                // BaseRequest.RequestException to report, and l2 and
                                                // l1 lead to the final counter steps.
                                                l1: {
                                                    l2: {
                                                        BaseRequest.RequestException requestException;
                                                        l3: {
                                                            l4: {
                                                                l5: {
                                                                    try {
                                                                        if (false) {
                                                                            throw (BaseRequest.RequestException) null;
                                                                        }
                                                                        if (i23 != 0) {
                                                                            // The double negation leaves isSuccessful unchanged;
                                                                            // Retrofit treats codes 200 to 299 as successful.
                                                                            if (!!response.isSuccessful()) {
                                                                                break l4;
                                                                            }
                                                                            // The keys -192368612 and 192368616 sum to 4, so the
                                                                            // router calls failureFromResponse with this handler
                                                                            // and response. The resulting Failure is reported
                                                                            // directly.
                                                                            reporter.reportFailure((Failure) RequestHandler.dispatchDisplayHint(new Object[]{RequestHandler.this,
                                                                                    response}, -192368612, 192368616,
                                                                                    (int) System.currentTimeMillis()));
                                                                            // After a failure report the flow skips the JSON
                                                                            // branch and goes through the counter step at l5's
                                                                            // end to l2.
                                                                            break l5;
                                                                        }
                                                                        response.isSuccessful();
                                                                    } catch (BaseRequest.RequestException e) {
                                                                        requestException = e;
                                                                        break l3;
                                                                    }
                                                                    try {
                                                                        try {
                                                                            if (false) {
                                                                                throw (BaseRequest.RequestException) null;
                                                                            }
                                                                            ((Object) null).hashCode();
                                                                            throw null;
                                                                        } catch (BaseRequest.RequestException e) {
                                                                            requestException = e;
                                                                            break l3;
                                                                        }
                                                                    } catch (Throwable e2) {
                                                                        throw e2;
                                                                    }
                                                                }
                                                                // Bit steps: i24 is cancel XOR 5, i25 is the doubled
                                                                // AND, and i26 adds them, giving cancel plus 5.
                                                                int cancel2 = cancel;
                                                                int i24 = cancel2 & ~5 | ~cancel2 & 5;
                                                                int i25 = (cancel2 & 5) << 1;
                                                                int i26 = (i24 ^ i25) + ((i25 & i24) << 1);
                                                                getDrawableState = i26 % 128;
                                                                int i27 = i26 % 2;
                                                                break l2;
                                                            }
                                                            int getDrawableState2 = getDrawableState;
                                                            // The long expression reduces to getDrawableState
                                                            // plus 87, stored into cancel. Its parity i25
                                                            // selects between two branches that do the same
                                                            // work.
                                                            int i24 = ((getDrawableState2 ^ 0x57
                                                                    | getDrawableState2 & 0x57) << 1)
                                                                    - ~-(~getDrawableState2 & 0x57
                                                                    | getDrawableState2 & ~0x57) - 1;
                                                            cancel = i24 % 128;
                                                            int i25 = i24 % 2;
                                                            try {
                                                                if (false) {
                                                                    throw (BaseRequest.RequestException) null;
                                                                }
                                                                if (i25 != 0) {
                                                                    // The keys 87236602 and -87236600 sum to 2, so the
                                                                    // router runs readResponse on the response and
                                                                    // returns its JSONObject.
                                                                    JSONObject jsonResponse = (JSONObject) RequestHandler.dispatchDisplayHint(new Object[]{RequestHandler.this,
                                                                            response}, 87236602, -87236600,
                                                                            (int) System.currentTimeMillis());
                                                                    // The parsed body is reported as the successful
                                                                    // result, and the flow leaves through l2 without
                                                                    // touching requestException.
                                                                    reporter.report(jsonResponse);
                                                                    break l2;
                                                                }
                                                                JSONObject jsonResponse = (JSONObject) RequestHandler.dispatchDisplayHint(new Object[]{RequestHandler.this,
                                                                        response}, 87236602, -87236600,
                                                                        (int) System.currentTimeMillis());
                                                                reporter.report(jsonResponse);
                                                            } catch (BaseRequest.RequestException e) {
                                                                // A RequestException from readResponse, rethrown
                                                                // unchanged by sneakyThrow, lands here and is
                                                                // reported as a Failure below.
                                                                requestException = e;
                                                                break l3;
                                                            }
                                                            try {
                                                                try {
                                                                    if (false) {
                                                                        throw (BaseRequest.RequestException) null;
                                                                    }
                                                                    ((Object) null).hashCode();
                                                                    throw null;
                                                                } catch (BaseRequest.RequestException e) {
                                                                    requestException = e;
                                                                }
                                                            } catch (Throwable e2) {
                                                                throw e2;
                                                            }
                                                        }
                                                        // requestException is assigned on every path that
                                                        // reaches this line, so getFailure supplies the
                                                        // Failure for a request that got an answer which
                                                        // could not be used.
                                                        reporter.reportFailure(requestException.getFailure());
                                                        break l1;
                                                    }
                                                    // (c | 0x47) << 1 minus (c XOR 0x47) equals c + 71.
                                                    // The sum goes into getDrawableState after the
                                                    // success and response-failure paths.
                                                    int cancel2 = cancel;
                                                    int i24 = (cancel2 | 0x47) << 1;
                                                    int i25 = -(~cancel2 & 0x47 | cancel2 & ~0x47);
                                                    int i26 = (i24 ^ i25) + ((i25 & i24) << 1);
                                                    getDrawableState = i26 % 128;
                                                    int i27 = i26 % 2;
                                                }
                                                // Every path through the override ends here with
                                                // cancel plus 77 stored into getDrawableState.
                                                int cancel2 = cancel;
                                                int i24 = (cancel2 & 0x4d) + (cancel2 | 0x4d);
                                                getDrawableState = i24 % 128;
                                                if (i24 % 2 != 0) {
                                                    int i25 = 42 / 0;
                                                }
                                            }
                                        }.getObbDir(map);
                                    }

                                    // Decodes an obfuscated string of the given length into os[0].
                                    private static void decodeString(int i, String s, Object[] os) {
                                        // s must hold an even number of chars, since each pass
                                        // also reads the char after the current position. It must
                                        // hold at least i chars, since the result keeps only the
                                        // first i decoded chars.
                                        int i1 = 2 % 2;
                                        // This step and the similar ones in the loop only move
                                        // cycleLow and cycleHigh. They do not alter the chars.
                                        int i2 = cycleHigh + 125;
                                        int i3 = i2 % 128;
                                        cycleLow = i3;
                                        int i4 = i2 % 2;
                                        Object chars;
                                        // A null s leaves chars null, and the cast to char[] below
                                        // then yields null.
                                        if (s != null) {
                                            i3 += 11;
                                            cycleHigh = i3 % 128;
                                            if (i3 % 2 == 0) {
                                                s.toCharArray();
                                                ((Object) null).hashCode();
                                                throw null;
                                            }
                                            chars = s.toCharArray();
                                            int i5 = cycleLow + 25;
                                            cycleHigh = i5 % 128;
                                            int i6 = i5 % 2;
                                        } else {
                                            chars = s;
                                        }
                                        char[] cs = (char[]) chars;
                                        // start1 carries the current position in its field cancel.
                                        // The reflected helper called after each pair receives
                                        // start1 twice.
                                        start start1 = new start();
                                        // The output buffer matches the input length. Only its
                                        // first i chars are returned at the end.
                                        char[] cs1 = new char[cs.length];
                                        start1.cancel = 0;
                                        // cs2 holds the working pair. Each round rewrites both
                                        // halves in place, the second half first.
                                        char[] cs2 = new char[2];
                                        while (start1.cancel < cs.length) {
                                            int i5 = cycleHigh + 103;
                                            cycleLow = i5 % 128;
                                            int i6 = i5 % 2;
                                            cs2[0] = cs[start1.cancel];
                                            cs2[1] = cs[start1.cancel + 1];
                                            // i7 starts at 58224 and falls by 40503 after each
                                            // round, wrapping as an int. Each round mixes it into
                                            // both halves.
                                            int i7 = 58224;
                                            int i8 = 0;
                                            while (true) {
                                                Throwable e;
                                                l2: {
                                                    // Each pair gets exactly 16 rounds before it is
                                                    // written out, so the output for a pair depends on
                                                    // all 16.
                                                    if (i8 < 16) {
                                                        char c = cs2[1];
                                                        char c1 = cs2[0];
                                                        // Java binds + tighter than ^, so i9 is (c1 + i7)
                                                        // XOR ((c1 << 4) + k). Here k is the low 16 bits of
                                                        // getObbDir XOR the long constant, after the int and
                                                        // char casts.
                                                        int i9 = c1 + i7 ^ (c1 << 4)
                                                                + (char) (int) (getObbDir ^ 0x766971c927398f5dL);
                                                        // The unsigned shift drops five low bits and never
                                                        // drags in a sign, since c1 is a char widened to a
                                                        // non-negative int.
                                                        int i10 = c1 >>> 5;
                                                        char cancel1 = cancel;
                                                        char charValue;
                                                        try {
                                                            // The reflected helper takes four ints in this
                                                            // order: the half being replaced, i9, i10 and the
                                                            // char key cancel.
                                                            Object[] os1 = new Object[4];
                                                            os1[3] = (int) cancel1;
                                                            os1[2] = i10;
                                                            os1[1] = i9;
                                                            os1[0] = (int) c;
                                                            // Methods are cached in ReflectionCache.methods
                                                            // under int keys. Only a cache miss loads the class
                                                            // and looks the method up; later rounds skip that
                                                            // work.
                                                            Object method = ReflectionCache.methods.get(22494216);
                                                            if (method == null) {
                                                                char c2 = (char) (-1 - MotionEvent.axisFromString(""));
                                                                int i11 = 1021 - View.resolveSizeAndState(0, 0, 0);
                                                                float complexToFloat = TypedValue.complexToFloat(0);
                                                                // The three loader arguments come from platform
                                                                // calls fed through arithmetic. A float compared
                                                                // with zero adds -1, 0 or 1 to the last one.
                                                                Class c3 = (Class) ReflectionCache.loadClass(c2,
                                                                        i11,
                                                                        (complexToFloat > 0.0F ? 1
                                                                        : complexToFloat == 0.0F ? 0 : -1) + 20);
                                                                byte b = (byte) 1;
                                                                byte b1 = (byte) (b - 1);
                                                                Object[] os2 = new Object[1];
                                                                // decodeName builds the helper's method name into
                                                                // os2[0]. With these arguments the name has one
                                                                // char, taken from the seed, before any table byte
                                                                // is read.
                                                                decodeName(b, b1, (byte) b1, os2);
                                                                method = c3.getMethod((String) os2[0], int.class, int.class,
                                                                        int.class, int.class);
                                                                ReflectionCache.methods.put(22494216,
                                                                        method);
                                                            }
                                                            // The helper is static, hence the null receiver. Its
                                                            // boxed Character result is unboxed into the new
                                                            // second half.
                                                            charValue = (Character) ((Method) method).invoke(null, os1);
                                                        } catch (Throwable e1) {
                                                            e = e1;
                                                            break l2;
                                                        }
                                                        // The new second half feeds the next step at once,
                                                        // so the order of the two half-updates matters.
                                                        cs2[1] = charValue;
                                                        char c2 = cs2[0];
                                                        // This mirrors the first step: the new second half
                                                        // is mixed with i7 and with dispatchDisplayHint's
                                                        // low 16 bits to update the first half.
                                                        int i11 = charValue + i7 ^ (charValue << 4)
                                                                + (char) (int) (dispatchDisplayHint
                                                                ^ 0x766971c927398f5dL);
                                                        int i12 = charValue >>> 5;
                                                        char removeMslAltitude1 = removeMslAltitude;
                                                        char charValue1;
                                                        try {
                                                            Object[] os1 = new Object[4];
                                                            os1[3] = (int) removeMslAltitude1;
                                                            os1[2] = i12;
                                                            os1[1] = i11;
                                                            os1[0] = (int) c2;
                                                            // This is the same cache key as above, so both
                                                            // half-updates share one reflected Method once it is
                                                            // cached.
                                                            Object method = ReflectionCache.methods.get(22494216);
                                                            if (method == null) {
                                                                char c3 = (char) (ViewConfiguration.getFadingEdgeLength()
                                                                        >> 16);
                                                                int i13 = android.os.Process.getGidForName("") + 1022;
                                                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                                // This is a separate derivation of the same kind of
                                                                // loader arguments. A long compared with -1
                                                                // contributes -1, 0 or 1 to the last one.
                                                                Class c4 = (Class) ReflectionCache.loadClass(c3,
                                                                        i13,
                                                                        (currentThreadTimeMillis < -1L ? -1
                                                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 19);
                                                                byte b = (byte) 1;
                                                                byte b1 = (byte) (b - 1);
                                                                Object[] os2 = new Object[1];
                                                                decodeName(b, b1, (byte) b1, os2);
                                                                method = c4.getMethod((String) os2[0], int.class, int.class,
                                                                        int.class, int.class);
                                                                ReflectionCache.methods.put(22494216,
                                                                        method);
                                                            }
                                                            charValue1 = (Character) ((Method) method).invoke(null, os1);
                                                        } catch (Throwable e1) {
                                                            e = e1;
                                                            break l2;
                                                        }
                                                        // Once the first half is replaced, one round is
                                                        // complete. The counter and i7 then move on for the
                                                        // next round.
                                                        cs2[0] = charValue1;
                                                        i7 -= 40503;
                                                        i8++;
                                                        continue;
                                                    }
                                                    // After 16 rounds the pair is written to the output
                                                    // at the same position it was read from.
                                                    cs1[start1.cancel] = cs2[0];
                                                    cs1[start1.cancel + 1] = cs2[1];
                                                    try {
                                                        Object[] os1 = new Object[2];
                                                        os1[1] = start1;
                                                        os1[0] = start1;
                                                        // start1.cancel changes nowhere else in the loop, so
                                                        // the outer while advances only through this
                                                        // reflected helper, which receives start1.
                                                        Object method = ReflectionCache.methods.get(842687319);
                                                        if (method == null) {
                                                            Class c = (Class) ReflectionCache.loadClass((char) ((byte) KeyEvent.getModifierMetaStateMask()
                                                                    + 59549),
                                                                    (ViewConfiguration.getScrollDefaultDelay() >> 16)
                                                                    + 858, MotionEvent.axisFromString("") + 11);
                                                            byte b = (byte) 0;
                                                            byte b1 = (byte) b;
                                                            Object[] os2 = new Object[1];
                                                            decodeName(b, b1, (byte) b1, os2);
                                                            method = c.getMethod((String) os2[0], Object.class,
                                                                    Object.class);
                                                            ReflectionCache.methods.put(842687319,
                                                                    method);
                                                        }
                                                        ((Method) method).invoke(null, os1);
                                                    } catch (Throwable e1) {
                                                        e = e1;
                                                        break l2;
                                                    }
                                                    // These are counter steps before leaving the round
                                                    // loop for the next pair.
                                                    int i9 = cycleHigh + 101;
                                                    cycleLow = i9 % 128;
                                                    int i10 = i9 % 2;
                                                    break;
                                                }
                                                // Method.invoke wraps a helper's exception in
                                                // InvocationTargetException. Rethrowing the cause
                                                // gives callers the helper's own exception, and
                                                // other reflection errors are rethrown as they are.
                                                Throwable cause = e.getCause();
                                                if (cause != null) {
                                                    throw sneakyThrow(cause);
                                                }
                                                throw sneakyThrow(e);
                                            }
                                        }
                                        // The result is the first i chars of the output buffer. An
                                        // i larger than the input length raises an index error in
                                        // the String constructor.
                                        os[0] = new String(cs1, 0, i);
                                    }

                                    @Override
                                    public void onFailure(Call<JSONObject> call, Throwable error) {
                                        // Retrofit calls this when no usable HTTP answer arrived,
                                        // for example on a network error or a failed conversion.
                                        int i13 = 2 % 2;
                                        // As in onResponse, the report runs inside a
                                        // getUnderlineThickness subclass started with the
                                        // reporter's headers. No response headers exist on this
                                        // path.
                                        new getUnderlineThickness() {
                                            private static int dispatchDisplayHint = 1;
                                            private static int getObbDir;

                                            @Override
                                            public void getObbDir() {
                                                int i15 = 2 % 2;
                                                int getObbDir1 = getObbDir;
                                                // (g XOR 5) plus twice (g AND 5) is getObbDir plus
                                                // 5. It is stored into this nested class's own int
                                                // dispatchDisplayHint.
                                                int i16 = (getObbDir1 ^ 5) + ((getObbDir1 & 5) << 1);
                                                dispatchDisplayHint = i16 % 128;
                                                if (i16 % 2 == 0) {
                                                    reporter.reportFailure((Failure) RequestHandler.dispatchDisplayHint(new Object[]{RequestHandler.this,
                                                            error}, -1431439456, 1431439456,
                                                            (int) System.currentTimeMillis()));
                                                    int i17 = 88 / 0;
                                                } else {
                                                    // The keys -1431439456 and 1431439456 sum to 0, so
                                                    // the router's fallback converts the error through
                                                    // toFailure for the reporter.
                                                    reporter.reportFailure((Failure) RequestHandler.dispatchDisplayHint(new Object[]{RequestHandler.this,
                                                            error}, -1431439456, 1431439456,
                                                            (int) System.currentTimeMillis()));
                                                }
                                            }
                                        }.getObbDir(reporter.getHeaders());
                                        // This is a counter step after the report:
                                        // getDrawableState plus 3, stored into
                                        // getCertificateNotAfter.
                                        int i14 = getDrawableState + 3;
                                        getCertificateNotAfter = i14 % 128;
                                        if (i14 % 2 == 0) {
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                    }

                                    // Builds a reflected method name from the byte table into os[0].
                                    private static void decodeName(byte b, int i, short s, Object[] os) {
                                        // i1 is the table position, i2 is the output length (1 -
                                        // 4s), and i3 is the seed byte (68 - 2b). With s of 0 the
                                        // name has one byte.
                                        int i1 = 3 - i * 2;
                                        int i2 = 1 - s * 4;
                                        int i3 = 68 - b * 2;
                                        // bs is read only after the first byte, so a one-byte name
                                        // never indexes the table.
                                        byte[] bs = nameBytes;
                                        byte[] bs1 = new byte[i2];
                                        int i4;
                                        if (bs == null) {
                                            // With no table, the seed becomes length plus position
                                            // instead.
                                            i3 = i2 + i1;
                                            i4 = 0;
                                        } else {
                                            i4 = 0;
                                        }
                                        while (true) {
                                            // Each pass stores the low 8 bits of i3, then checks
                                            // the length before the next table step. With i2 at 1
                                            // the loop ends after one byte.
                                            bs1[i4] = (byte) i3;
                                            i4++;
                                            i1++;
                                            if (i4 == i2) {
                                                // The String(byte[], int) constructor forms each
                                                // char from the given high byte 0 and the stored
                                                // byte as its low 8 bits.
                                                os[0] = new String(bs1, 0);
                                                return;
                                            }
                                            // Later bytes accumulate: each adds the next table
                                            // entry to the running i3.
                                            i3 += bs[i1];
                                        }
                                    }

                                    static void initTables() {
                                        // Resets the name table and its seed. The static
                                        // initializer calls it before anything reads nameBytes.
                                        nameBytes = new byte[]{};
                                        nameSeed = 220;
                                    }
                                });
                            } catch (computeHorizontalScrollRange error) {
                                // A computeHorizontalScrollRange from the call setup is kept and
                                // reported through a wrapped failure after l2.
                                scrollRangeError = error;
                                break l2;
                            } catch (JSONException e1) {
                                // A JSONException from the setup is kept and rethrown below as a
                                // RuntimeException rather than reported.
                                jsonError = e1;
                                break l3;
                            }
                            // (r AND 0x31) plus (r OR 0x31) equals r + 49, stored into cancel
                            // after the call was enqueued.
                            int removeMslAltitude1 = removeMslAltitude;
                            int i3 = removeMslAltitude1 & 0x31;
                            int i4 = i3 + (removeMslAltitude1 ^ 0x31 | i3);
                            cancel = i4 % 128;
                            int i5 = i4 % 2;
                            break l1;
                        }
                        // Reached only with a non-null result. The XOR-plus-carry steps give
                        // removeMslAltitude plus 117.
                        int removeMslAltitude1 = removeMslAltitude;
                        int i3 = removeMslAltitude1 ^ 0x75;
                        int i4 = (removeMslAltitude1 & 0x75) << 1;
                        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
                        cancel = i5 % 128;
                        int i6 = i5 % 2;
                        l5: {
                            l6: {
                                try {
                                    if (false) {
                                        throw (computeHorizontalScrollRange) null;
                                    }
                                    // A ready result is reported as a Failure if it is one. Any
                                    // other value must be a String of JSON text, since it is cast
                                    // and parsed below.
                                    if (result instanceof Failure) {
                                        break l6;
                                    }
                                    // new JSONObject throws JSONException on text that is not a
                                    // JSON object. That exception leaves through l3 as a
                                    // RuntimeException.
                                    reporter.report(new JSONObject((String) result));
                                } catch (computeHorizontalScrollRange error) {
                                    scrollRangeError = error;
                                    break l2;
                                } catch (JSONException e1) {
                                    jsonError = e1;
                                    break l3;
                                }
                                int removeMslAltitude2 = removeMslAltitude;
                                // The doubled OR minus the XOR gives removeMslAltitude plus 83,
                                // stored into cancel.
                                int i7 = ((removeMslAltitude2 ^ 0x53 | removeMslAltitude2 & 0x53) << 1)
                                        - (~removeMslAltitude2 & 0x53 | removeMslAltitude2 & ~0x53);
                                cancel = i7 % 128;
                                int i8 = i7 % 2;
                                break l5;
                            }
                            // This adds 111 to the removeMslAltitude value read on entry to the
                            // ready-result branch, not to any value updated since.
                            removeMslAltitude1 += 111;
                            cancel = removeMslAltitude1 % 128;
                            int i7 = removeMslAltitude1 % 2;
                            try {
                                if (false) {
                                    throw (computeHorizontalScrollRange) null;
                                }
                                if (false) {
                                    throw (JSONException) null;
                                }
                                // The ready Failure goes to the reporter as it is, without passing
                                // through toFailure.
                                reporter.reportFailure((Failure) result);
                            } catch (computeHorizontalScrollRange error) {
                                scrollRangeError = error;
                                break l2;
                            } catch (JSONException e1) {
                                jsonError = e1;
                                break l3;
                            }
                            int cancel1 = cancel;
                            // i9 is the XOR, i10 the doubled AND, and the final line adds them,
                            // giving cancel plus 29 in removeMslAltitude.
                            int i8 = cancel1 & 0x1d;
                            int i9 = (cancel1 | 0x1d) & ~i8;
                            int i10 = i8 << 1;
                            int i11 = ((i9 | i10) << 1) - (i9 ^ i10);
                            removeMslAltitude = i11 % 128;
                            int i12 = i11 % 2;
                        }
                        int removeMslAltitude2 = removeMslAltitude;
                        // (r | 0x64) << 1 minus (r XOR 0x64) minus 1 equals r + 99. This is the
                        // last step before execute returns on the ready-result path.
                        int i7 = ((removeMslAltitude2 | 0x64) << 1) - (removeMslAltitude2 ^ 0x64) - 1;
                        cancel = i7 % 128;
                        int i8 = i7 % 2;
                        return;
                    }
                    // The cause is kept inside the RuntimeException. Callers of execute see it as
                    // an unchecked failure instead of a report.
                    throw new RuntimeException(jsonError);
                }
                // The copy is needed because scrollRangeError is assigned in several places, so it
                // is not effectively final and the anonymous class could not capture it.
                final computeHorizontalScrollRange finalError = scrollRangeError;
                new getUnderlineThickness() {
                    private static int dispatchDisplayHint = 1;
                    private static int getObbDir;

                    @Override
                    public void getObbDir() {
                        int i13 = 2 % 2;
                        int getObbDir1 = getObbDir;
                        // (g XOR 0x51) plus twice (g AND 0x51) is getObbDir plus 81.
                        int i14 = (getObbDir1 ^ 0x51) + ((getObbDir1 & 0x51) << 1);
                        dispatchDisplayHint = i14 % 128;
                        if (i14 % 2 == 0) {
                            // The keys -1039644870 and 1039644871 sum to 1, so the router's case 1
                            // turns the saved error into a Failure through toFailure.
                            reporter.reportFailure((Failure) RequestHandler.dispatchDisplayHint(new Object[]{RequestHandler.this, finalError},
                                    -1039644870, 1039644871, (int) System.currentTimeMillis()));
                            int i15 = 52 / 0;
                        } else {
                            reporter.reportFailure((Failure) RequestHandler.dispatchDisplayHint(new Object[]{RequestHandler.this, finalError},
                                    -1039644870, 1039644871, (int) System.currentTimeMillis()));
                        }
                    }
                }.getObbDir(reporter.getHeaders());
            }
            int removeMslAltitude1 = removeMslAltitude;
            // (r AND 0x5f) plus (r OR 0x5f) is r + 95. Both the enqueue path and the setup-failure
            // path end here.
            int i3 = (removeMslAltitude1 & 0x5f) + (removeMslAltitude1 | 0x5f);
            cancel = i3 % 128;
            int i4 = i3 % 2;
        }

        public static HandlerFactory createFactory() {
            // The keys -100804657 and 100804660 sum to 3, so the router returns a new
            // HandlerFactory.
            return (HandlerFactory) dispatchDisplayHint(new Object[0], -100804657, 100804660,
                    (int) System.currentTimeMillis());
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so any throwable is rethrown without a throws
            // clause. The RuntimeException return type lets callers write throw sneakyThrow(x) so
            // the compiler sees the path end.
            throw (T) thrown;
        }

        /**
         * Creates RequestHandler instances and supplies a decoded String from toString. It keeps
         * its own counters, name table and char table, separate from the callback's.
         */
        public static class HandlerFactory {
            /**
             * nameBytes and nameSeed are set by initTables. decodeName reads nameBytes when
             * building reflected method names.
             */
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            /**
             * cycleLow and cycleHigh drive the parity checks in decodeString. getObbDir and cancel
             * drive them in toString and newHandler.
             */
            private static int cycleLow;
            private static int cycleHigh;
            private static int getObbDir;
            private static int cancel;
            /**
             * removeMslAltitude is passed through the one-int reflected helper to get charValue,
             * the row width of the lookup grid. dispatchDisplayHint is the char table the grid
             * indices read from.
             */
            private static char removeMslAltitude;
            private static char[] dispatchDisplayHint;

            static {
                // The table set up here exists before toString can call decodeString.
                initTables();
                cycleLow = 0;
                cycleHigh = 1;
                getObbDir = 0;
                cancel = 1;
                removeMslAltitude = '\ud9c0';
                dispatchDisplayHint = new char[]{};
            }

            /**
             * Package-private. createFactory reaches it through the router's case 3.
             */
            HandlerFactory() {}

            @Override
            public String toString() {
                int i = 2 % 2;
                // On the first call getObbDir is 0, so i1 is 19 and odd, which takes the second
                // branch.
                int i1 = getObbDir + 19;
                cancel = i1 % 128;
                Object decoded;
                if (i1 % 2 == 0) {
                    byte b = (byte) (11 / (android.os.Process.getThreadPriority(1) >> 18 << 61));
                    int i2 = 123 >> TextUtils.indexOf("", "", 0);
                    Object[] os = new Object[1];
                    decodeString("",
                            b, i2, os);
                    decoded = os[0];
                } else {
                    // Thread priorities run from -20 to 19, so adding 20 and shifting right by 6
                    // gives 0, making b 20 for any priority.
                    byte b = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 20);
                    int i2 = TextUtils.indexOf("", "", 0) + 63;
                    Object[] os = new Object[1];
                    decodeString("",
                            b, i2, os);
                    decoded = os[0];
                }
                // The decoded text is interned, so repeated toString calls return the same String
                // instance for equal text.
                String s = ((String) decoded).intern();
                // getObbDir plus 27 goes into cancel; the parity in i3 is not used.
                int i2 = getObbDir + 27;
                cancel = i2 % 128;
                int i3 = i2 % 2;
                return s;
            }

            public RequestHandler newHandler() {
                int i = 2 % 2;
                // Each call returns a fresh handler. The counter step after it does not change
                // what is returned.
                RequestHandler requestHandler = new RequestHandler();
                // cancel plus 57 goes into getObbDir, the counter toString reads next.
                int i1 = cancel + 57;
                getObbDir = i1 % 128;
                int i2 = i1 % 2;
                return requestHandler;
            }

            // Decodes an obfuscated string of the given length into os[0].
            private static void decodeString(String s, byte b, int i, Object[] os) {
                try {
                    int i1 = 2 % 2;
                    // A null s gives a null cs. Any positive i then needs s non-null and at least
                    // i chars long, since cs is indexed below.
                    char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                    // limit holds the grid state: getDrawableState is the pair position, getObbDir
                    // and dispatchDisplayHint the pair's chars. The other fields are row and
                    // column values that the reflected helpers read and update.
                    setMaxSchedulerLimit limit = new setMaxSchedulerLimit();
                    char[] dispatchDisplayHint = HandlerFactory.dispatchDisplayHint;
                    Throwable e;
                    l1: {
                        // Each call maps every table char through the one-int reflected helper
                        // into a new array. The local is replaced, so the static table itself is
                        // never changed.
                        if (dispatchDisplayHint != null) {
                            int length = dispatchDisplayHint.length;
                            char[] cs1 = new char[length];
                            int i2 = 0;
                            while (i2 < length) {
                                // Counter step per table char; the parity chooses the branch
                                // below.
                                int i3 = cycleHigh + 73;
                                cycleLow = i3 % 128;
                                if (i3 % 2 != 0) {
                                    char c = dispatchDisplayHint[i2];
                                    char charValue;
                                    try {
                                        Object[] os1 = {(int) c};
                                        Object method = ReflectionCache.methods.get(-1835725629);
                                        if (method == null) {
                                            Class c1 = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                                    >> 16) + 10693),
                                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 236,
                                                    26 - TextUtils.lastIndexOf("", '0', 0));
                                            byte b1 = (byte) 0;
                                            byte b2 = (byte) b1;
                                            Object[] os2 = new Object[1];
                                            decodeName(b1, b2, (byte) b2, os2);
                                            method = c1.getMethod((String) os2[0], int.class);
                                            ReflectionCache.methods.put(-1835725629, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l1;
                                    }
                                    cs1[i2] = charValue;
                                    i2--;
                                    continue;
                                }
                                // This branch maps one table char and advances forward by one.
                                char c = dispatchDisplayHint[i2];
                                char charValue;
                                try {
                                    Object[] os1 = {(int) c};
                                    Object method = ReflectionCache.methods.get(-1835725629);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        char c1 = (char) ((zoomControlsTimeout < 0L ? -1
                                                : zoomControlsTimeout == 0L ? 0 : 1) + 10692);
                                        int i4 = TextUtils.indexOf("", "") + 236;
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class c2 = (Class) ReflectionCache.loadClass(c1, i4,
                                                27 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        Object[] os2 = new Object[1];
                                        decodeName(b1, b2, (byte) b2, os2);
                                        // The helper takes one int and returns a Character, cached
                                        // under the same key as the other one-int lookups in this
                                        // method.
                                        method = c2.getMethod((String) os2[0], int.class);
                                        ReflectionCache.methods.put(-1835725629, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                // The mapped char goes to the same index in the copy, keeping
                                // table positions aligned.
                                cs1[i2] = charValue;
                                i2++;
                            }
                            dispatchDisplayHint = cs1;
                        }
                        // The grid width comes from the same one-int helper applied to
                        // removeMslAltitude.
                        char removeMslAltitude = HandlerFactory.removeMslAltitude;
                        char charValue;
                        try {
                            Object[] os1 = {(int) removeMslAltitude};
                            Object method = ReflectionCache.methods.get(-1835725629);
                            if (method == null) {
                                Class c = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 10693), TextUtils.indexOf("", '0', 0) + 237,
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 27);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] os2 = new Object[1];
                                decodeName(b1, b2, (byte) b2, os2);
                                method = c.getMethod((String) os2[0], int.class);
                                ReflectionCache.methods.put(-1835725629, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        // The output has exactly i chars. An odd i handles its last char alone so
                        // that the pair loop covers an even count.
                        char[] cs1 = new char[i];
                        int i2;
                        if (i % 2 != 0) {
                            int i3 = cycleLow + 43;
                            cycleHigh = i3 % 128;
                            int i4 = i3 % 2;
                            i2 = i - 1;
                            // The lone last char is shifted down by b; with b of 20, an input char
                            // of 120 becomes 100.
                            cs1[i2] = (char) (cs[i2] - b);
                        } else {
                            i2 = i;
                        }
                        // Pairs are processed only when at least two chars remain. For i of 1 or 0
                        // only the lone-char and XOR steps apply.
                        if (i2 > 1) {
                            // The pair position starts at 0 and steps by 2 at the end of each
                            // pass.
                            limit.getDrawableState = 0;
                            while (limit.getDrawableState < i2) {
                                int i3 = cycleHigh + 101;
                                cycleLow = i3 % 128;
                                l3: {
                                    if (i3 % 2 != 0) {
                                        limit.getObbDir = cs[limit.getDrawableState];
                                        limit.dispatchDisplayHint = cs[limit.getDrawableState];
                                        if (limit.getObbDir == limit.dispatchDisplayHint) {
                                            cs1[limit.getDrawableState] = (char) (limit.getObbDir - b);
                                            cs1[limit.getDrawableState + 1] = (char) (limit.dispatchDisplayHint - b);
                                            break l3;
                                        }
                                    } else {
                                        // This branch reads two neighbouring chars as the pair.
                                        limit.getObbDir = cs[limit.getDrawableState];
                                        limit.dispatchDisplayHint = cs[limit.getDrawableState + 1];
                                        // Two equal chars in a pair are both shifted down by b,
                                        // and the grid lookup is skipped.
                                        if (limit.getObbDir == limit.dispatchDisplayHint) {
                                            cs1[limit.getDrawableState] = (char) (limit.getObbDir - b);
                                            cs1[limit.getDrawableState + 1] = (char) (limit.dispatchDisplayHint - b);
                                            break l3;
                                        }
                                    }
                                    int intValue;
                                    try {
                                        // The 13-argument helper receives limit and charValue in a
                                        // fixed interleaved order. Its int result is compared with
                                        // limit.indexOfChild below.
                                        Object[] os1 = new Object[13];
                                        os1[12] = limit;
                                        os1[11] = (int) charValue;
                                        os1[10] = limit;
                                        os1[9] = limit;
                                        os1[8] = (int) charValue;
                                        os1[7] = limit;
                                        os1[6] = limit;
                                        os1[5] = (int) charValue;
                                        os1[4] = limit;
                                        os1[3] = limit;
                                        os1[2] = (int) charValue;
                                        os1[1] = limit;
                                        os1[0] = limit;
                                        // This method is cached under its own key, separate from
                                        // the one-int and 11-argument helpers.
                                        Object method = ReflectionCache.methods.get(1876206984);
                                        if (method == null) {
                                            Class c = (Class) ReflectionCache.loadClass((char) ((android.os.Process.myPid()
                                                    >> 22) + 36303),
                                                    898 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                    ExpandableListView.getPackedPositionGroup(0L) + 10);
                                            byte b1 = (byte) 0;
                                            byte b2 = (byte) b1;
                                            Object[] os2 = new Object[1];
                                            // Passing s as 1 makes decodeName produce a different
                                            // name than the calls that pass 0.
                                            decodeName(b1, b2, (byte) (b2 + 1), os2);
                                            method = c.getMethod((String) os2[0], Object.class, Object.class, int.class,
                                                    Object.class, Object.class, int.class, Object.class, Object.class,
                                                    int.class, Object.class, Object.class, int.class, Object.class);
                                            ReflectionCache.methods.put(1876206984, method);
                                        }
                                        // The boxed Integer result is unboxed. A null result would
                                        // fail here.
                                        intValue = (Integer) ((Method) method).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l1;
                                    }
                                    // A match means the pair takes one grid case: the first char
                                    // comes from the index the 11-argument helper returns, and the
                                    // second from row cancel and column indexOfChild.
                                    if (intValue == limit.indexOfChild) {
                                        int intValue1;
                                        try {
                                            // The 11-argument helper mixes limit and charValue the
                                            // same way and returns a table index as an Integer.
                                            Object[] os1 = new Object[11];
                                            os1[10] = limit;
                                            os1[9] = (int) charValue;
                                            os1[8] = limit;
                                            os1[7] = (int) charValue;
                                            os1[6] = (int) charValue;
                                            os1[5] = limit;
                                            os1[4] = limit;
                                            os1[3] = (int) charValue;
                                            os1[2] = (int) charValue;
                                            os1[1] = limit;
                                            os1[0] = limit;
                                            Object method = ReflectionCache.methods.get(2014380263);
                                            if (method == null) {
                                                char c = (char) (23951
                                                        - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                method = ((Class) ReflectionCache.loadClass(c,
                                                        (complexToFraction > 0.0F ? 1
                                                        : complexToFraction == 0.0F ? 0 : -1) + 155,
                                                        TextUtils.getCapsMode("", 0, 0) + 23))
                                                        .getMethod("", Object.class, Object.class, int.class,
                                                        int.class, Object.class, Object.class, int.class, int.class,
                                                        Object.class, int.class, Object.class);
                                                ReflectionCache.methods.put(2014380263, method);
                                            }
                                            intValue1 = (Integer) ((Method) method).invoke(null, os1);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break l1;
                                        }
                                        // Grid indices are row times charValue plus column, so
                                        // charValue acts as the row width.
                                        int i4 = limit.cancel * charValue + limit.indexOfChild;
                                        cs1[limit.getDrawableState] = dispatchDisplayHint[intValue1];
                                        cs1[limit.getDrawableState + 1] = dispatchDisplayHint[i4];
                                    } else if (limit.removeMslAltitude == limit.cancel) {
                                        // Adding charValue - 1 before the modulo keeps the column
                                        // non-negative. With width 5, column 0 becomes (0 + 4) % 5
                                        // = 4, the last column.
                                        limit.getSavePassword = (limit.getSavePassword + charValue - 1) % charValue;
                                        limit.indexOfChild = (limit.indexOfChild + charValue - 1) % charValue;
                                        int i4 = limit.removeMslAltitude * charValue + limit.getSavePassword;
                                        int i5 = limit.cancel * charValue + limit.indexOfChild;
                                        cs1[limit.getDrawableState] = dispatchDisplayHint[i4];
                                        cs1[limit.getDrawableState + 1] = dispatchDisplayHint[i5];
                                    } else {
                                        // In any other case the columns are swapped between the
                                        // two chars, and each keeps its own row.
                                        int i4 = limit.removeMslAltitude * charValue + limit.indexOfChild;
                                        int i5 = limit.cancel * charValue + limit.getSavePassword;
                                        cs1[limit.getDrawableState] = dispatchDisplayHint[i4];
                                        cs1[limit.getDrawableState + 1] = dispatchDisplayHint[i5];
                                    }
                                }
                                // The position advances by the pair size, and the loop condition
                                // stops it at the even bound i2.
                                limit.getDrawableState += 2;
                            }
                        }
                        // After the pairs, a pass over all i chars XORs each one with a fixed
                        // constant.
                        int i3 = 0;
                        while (i3 < i) {
                            int i4 = cycleLow + 19;
                            cycleHigh = i4 % 128;
                            if (i4 % 2 == 0) {
                                cs1[i3] ^= 0x284d;
                                i3 += 66;
                                continue;
                            }
                            // On the path that moves one position at a time, every output char is
                            // XORed with 0x359a.
                            cs1[i3] ^= 0x359a;
                            i3++;
                        }
                        // The result goes into os[0]. Callers read it from there and intern it.
                        os[0] = new String(cs1);
                        return;
                    }
                    // Reflection failures arrive here with the throwable from Method.invoke. Its
                    // cause, when present, is the helper's own exception and is thrown instead.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable thrown) {
                    // Everything thrown in this method, checked or not, leaves unchanged through
                    // sneakyThrow.
                    throw sneakyThrow(thrown);
                }
            }

            // Builds a reflected method name from the byte table into os[0].
            private static void decodeName(byte b, int i, short s, Object[] os) {
                // i1 is the table position (3b + 4), i2 the output length (4i + 1), and i3 the
                // seed byte (4s + 101). With i of 0 the name has one byte.
                int i1 = b * 3 + 4;
                int i2 = i * 4 + 1;
                int i3 = s * 4 + 101;
                // The table is read only after the first byte, so one-byte names never index it.
                byte[] bs = nameBytes;
                byte[] bs1 = new byte[i2];
                int i4;
                if (bs == null) {
                    // With no table, the seed becomes the table position minus the seed, and the
                    // position moves up by one.
                    i3 = i1++ + -i3;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    int i5 = i4 + 1;
                    // Each pass stores the low 8 bits of i3. The length check comes before the
                    // next table read, so the table is never read past what the name needs.
                    bs1[i4] = (byte) i3;
                    if (i5 == i2) {
                        // The high byte 0 makes each char equal to its stored byte read as an
                        // unsigned value from 0 to 255.
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    byte b1 = bs[i1];
                    i1++;
                    // Later bytes step down by each table entry, the reverse of the callback's
                    // decodeName, which adds.
                    i3 += -b1;
                    i4 = i5;
                }
            }

            static void initTables() {
                // Resets the name table and its seed for this class. The static initializer runs
                // it before the other fields are set.
                nameBytes = new byte[]{};
                nameSeed = 100;
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // This works the same way as RequestHandler.sneakyThrow. A local copy lets the
                // nested class call it directly.
                throw (T) thrown;
            }
        }
    }
}
