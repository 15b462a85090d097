/*
 * Sends a payment request through Retrofit and reports the outcome to a RequestSender.
 * PaymentCall.execute resolves the payment URL, collects headers from the JSON body and enqueues
 * the POST. The anonymous callback then turns a successful response into a JSON object for
 * sender.sendRequest, and turns a non-success response, a transport error or a RequestException
 * into a Failure for sender.onFailure. Each conversion runs through PaymentCall.dispatch, which
 * picks its helper from the sum of its first two keys. Header names and the StringTable text are
 * rebuilt at run time by routines that resolve helper methods by reflection and cache them in
 * ReflectionCache.methods.
 */
package app.payment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import okhttp3.ResponseBody;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.HeaderMap;
import android.graphics.Color;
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

import org.json.JSONObject;

/**
 * Retrofit service contract; PaymentCall.execute obtains an instance through
 * ServiceLocator.getAccountPool().create and calls postRequest once per request.
 */
public interface RequestApi {
  @POST
  public Call<ResponseBody> postRequest(
      @Url String url,
      @HeaderMap Map<String, String> headers,
      @Body JSONObject body);

  /**
   * Request wrapper built by StringTable.createCall. It is handed to dispatch as args[0], so the
   * helper methods run against the instance that started the request.
   */
  class PaymentCall extends BaseRequest {
    /**
     * Two static step counters shared by every PaymentCall; each update reduces them modulo 128,
     * so from their non-negative start they stay within 0..127.
     */
    private static int state = 1,counter;PaymentCall() {}

    /**
     * The keys sum to 4 (-1728775336 + 1728775340), which selects the branch that builds a new
     * StringTable; the time value passed as the third key does not change the selector.
     */
    public static StringTable createStringTable() {
        return (StringTable) dispatch(new Object[0], -1728775336, 1728775340, (int) System.currentTimeMillis());
    }

    // Picks one of the helpers below from the three keys and runs it with the given arguments.
    public static Object dispatch(Object[] args, int first, int second, int third) {
      int notFirst = ~first;
      int neither = ~(first | second);
      // Checked bit by bit, the three weighted terms reduce to first + second, with int overflow,
      // and third cancels out. For example 1455970282 + -1455970279 gives 3, and -1759889001 +
      // 1759889001 gives 0.
      int selector = first * -375 + second * -375 + (~(~second | notFirst) | third | neither) * 376
          + (~(first | ~third) | neither) * -376
          + (~(notFirst | third) | second) * 376;
      Object result;
      // Selector 1 runs responseBody, 2 runs throwableFailure, 3 runs failureFromResponse and 4
      // builds a StringTable; every other value, such as the 0 sent from execute's DecodeException
      // handler, falls to failureFromThrowable.
      if (selector != 1) {
        if (selector != 2) {
          if (selector != 3) {
            if (selector != 4) {
              // For this branch args must hold the PaymentCall first and a Throwable second; other
              // types fail at the casts with ClassCastException.
              PaymentCall call = (PaymentCall) args[0];
              Throwable error = (Throwable) args[1];
              int unused = 2 % 2;
              int current = PaymentCall.counter;
              // (c | 20) * 2 - (c ^ 20) equals c + 20, so next is counter + 19 before it is
              // reduced modulo 128.
              int next = ((current | 0x14) << 1) - (current ^ 0x14) - 1;
              PaymentCall.state = next % 128;
              int parity = next % 2;
              result = call.failureFromThrowable(error);
              int currentState = PaymentCall.state;
              int low = currentState & 7;
              int high = currentState | 7;
              // (low & high) + (high | low) equals low + high, which is state & 7 plus state | 7,
              // so the sum is state + 7.
              int sum = (low & high) + (high | low);
              PaymentCall.counter = sum % 128;
              int parity2 = sum % 2;
            } else {
              int unused = 2 % 2;
              // Built through the package-visible constructor; its static initializer runs on
              // first use, before toString or createCall can be called.
              result = new StringTable();
              int current = PaymentCall.counter;
              int xor = current ^ 0x63;
              int carry = -(-((current & 0x63) << 1));
              // The sum-and-carry pair adds 0x63 to counter, so next is counter + 99.
              int next = (xor ^ carry) + ((carry & xor) << 1);
              PaymentCall.state = next % 128;
              int parity = next % 2;
            }
          } else {
            PaymentCall call = (PaymentCall) args[0];
            // args[1] must be a Retrofit Response, here the non-success response handed over by
            // the callback.
            Response response = (Response) args[1];
            int unused = 2 % 2;
            int current = PaymentCall.counter;
            int mask = current & 0x75;
            int mixed = current ^ 0x75 | mask;
            // mask ^ mixed is current ^ 0x75 and the shifted term is the carry, so next is counter
            // + 117.
            int next = (mask ^ mixed) + ((mixed & mask) << 1);
            PaymentCall.state = next % 128;
            int parity = next % 2;
            // Converts the error response into the Failure that onResponse passes to
            // sender.onFailure.
            result = call.failureFromResponse(response);
            // counter becomes state + 51 modulo 128.
            int after = PaymentCall.state + 51;
            PaymentCall.counter = after % 128;
            int parity2 = after % 2;
          }
        } else {
          result = throwableFailure(args);
        }
      } else {
        result = responseBody(args);
      }
      return result;
    }

    /**
     * Selector 1: extracts the JSON object sent to sender.sendRequest. Any Throwable from
     * bodyFromResponse is rethrown unchanged and unchecked, so a RequestException reaches the
     * catch around sendRequest in the success task.
     */
    private static Object responseBody(Object[] args) {
      try {
        PaymentCall call = (PaymentCall) args[0];
        Response response = (Response) args[1];
        int unused = 2 % 2;
        int current = PaymentCall.counter;
        int mask = current & 0x71;
        // (current ^ 0x71) plus the doubled carry equals current + 0x71, so state becomes counter
        // + 113 modulo 128.
        int next = ((current | 0x71) & ~mask) + (mask << 1);
        state = next % 128;
        int parity = next % 2;
        JSONObject object = call.bodyFromResponse(response);
        int current2 = PaymentCall.counter;
        int mask2 = current2 & 0x51;
        int mixed = current2 ^ 0x51 | mask2;
        // (c & 0x51) + (c | 0x51) equals c + 0x51, so after is counter + 81.
        int after = (mask2 & mixed) + (mixed | mask2);
        state = after % 128;
        if (after % 2 == 0) {
          int crash = 50 / 0;
        }
        return object;
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }

    /**
     * Selector 2: builds a Failure from a Throwable, used when the HTTP call itself fails.
     */
    private static Object throwableFailure(Object[] args) {
      PaymentCall call = (PaymentCall) args[0];
      Throwable error = (Throwable) args[1];
      int unused = 2 % 2;
      int current = PaymentCall.counter;
      // -2 - ~x equals x - 1, and x is counter + 20, so next is counter + 19, the same step as the
      // default branch.
      int next = -2 - ~((current & 0x14) + (current | 0x14));
      PaymentCall.state = next % 128;
      int parity = next % 2;
      Failure failure = call.failureFromThrowable(error);
      int currentState = PaymentCall.state;
      // (s & 0x7e) + (s | 0x7e) - 1 equals state + 125.
      int after = (currentState & 0x7e) + (currentState | 0x7e) - 1;
      PaymentCall.counter = after % 128;
      if (after % 2 != 0) {
        int crash = 90 / 0;
      }
      return failure;
    }

    /**
     * Sends body asynchronously and reports the result only through sender. A DecodeException
     * raised while building the call is reported as a Failure, and enqueue is not reached.
     */
    public void execute(final RequestSender sender, final JSONObject body) {
      int unused = 2 % 2;
      // Runs before the request is built, so whatever prepare sets on sender is in place before
      // any callback can fire.
      prepare(sender);
      sent: {
        try {
        // The same body supplies both the headers, through collectHeaders, and the POST payload;
        // enqueue returns at once and the callback runs when Retrofit has a result.
        ServiceLocator.getAccountPool().create(RequestApi.class)
          .postRequest(
            ServiceLocator.getFeatureFactory().resolve(ApiPaths.PAYMENT),
            collectHeaders(body),
            body)
          .enqueue(new Callback<ResponseBody>() {
            // Byte table that readName adds into a name when the name is longer than one byte;
            // initTable fills it.
            private static byte[] tableBytes = null;
            private static int tableSize = 0;
            // decodeIndex and decodeStep are step counters updated by write, each kept modulo 128.
            private static int decodeIndex;
            private static int decodeStep;
            // Counters for the response and failure callbacks; onResponse branches on the parity
            // of callbackState + 111.
            private static int callbackState;
            private static int callbackCounter;
            // Key passed with every character to the reflective transform in write.
            private static int charKey;

            static {
              // Must run before any readName call, because readName indexes tableBytes while
              // building a name longer than one byte.
              initTable();
              decodeIndex = 0;
              decodeStep = 1;
              callbackState = 0;
              callbackCounter = 1;
              charKey = -386611685;
            }

            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
              int unused = 2 % 2;
              // The parity picks one of two sets of offset, length and rotation values for
              // decoding the header name; both sets go through the same steps.
              int next = callbackState + 111;
              callbackCounter = next % 128;
              Map<String, String> map;
              found: {
                if (next % 2 == 0) {
                  ResponseHeaders headers = response.headers();
                  // These arguments are derived from platform constants rather than written as
                  // literals; write gets them together with the source text.
                  int offset = 25208 >> (byte) KeyEvent.getModifierMetaStateMask();
                  int length = 111 >> (ViewConfiguration.getDoubleTapTimeout() << 91);
                  int rotation = 0 / (ViewConfiguration.getMinimumFlingVelocity() * 36);
                  Object[] out;
                  Object[] result = out = new Object[1];
                  // write puts the rebuilt header name in out[0]; result aliases the same
                  // one-element array, so the cast at the next use reads that value.
                  write(offset, length,
                      "",
                      true, rotation, out);
                  // The header value is parsed into a map; a null result drops out of the labelled
                  // block to the fallback, and a non-null map skips it.
                  map = Base64Helper.parseMap(headers.get(((String) result[0]).intern()));
                  if (map != null) {
                    break found;
                  }
                } else {
                  ResponseHeaders headers = response.headers();
                  int offset = 163 - (byte) KeyEvent.getModifierMetaStateMask();
                  int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13;
                  int rotation = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                  Object[] out;
                  Object[] result = out = new Object[1];
                  write(offset, length,
                      "",
                      true, rotation, out);
                  map = Base64Helper.parseMap(headers.get(((String) result[0]).intern()));
                  if (map != null) {
                    break found;
                  }
                }
                // Reached only when parseMap returned null in the chosen branch;
                // sender.fallbackMap() then supplies the map handed to runWith.
                int fallback = callbackState + 65;
                callbackCounter = fallback % 128;
                int parity = fallback % 2;
                map = sender.fallbackMap();
              }
              // The task is given the header map or the fallback map through runWith, then decides
              // between success and failure.
              new Task() {
                private static int successState;
                private static int successCounter = 1;

                @Override
                public void run() {
                  int unused = 2 % 2;
                  int current = successCounter;
                  int xor = current & ~0x77 | ~current & 0x77;
                  int carry = -(-((current & 0x77) << 1));
                  int next = ((xor | carry) << 1) - (carry ^ xor);
                  successState = next % 128;
                  int parity = next % 2;
                  done: {
                    handled: {
                      RequestException requestError;
                      failed: {
                        success: {
                          try {
                            if (false) {
                              throw (RequestException) null;
                            }
                            // A successful status leaves the try block and goes to the sendRequest
                            // path; any other status is reported as a Failure here.
                            if (response.isSuccessful()) {
                              break success;
                            }
                            // The keys sum to 3, so dispatch runs failureFromResponse on this
                            // response.
                            sender.onFailure((Failure) PaymentCall.dispatch(new Object[]{PaymentCall.this, response},
                                1455970282, -1455970279,
                                (int) System.currentTimeMillis()));
                          } catch (RequestException caught) {
                            // A RequestException from either dispatch goes to the shared failed
                            // block, which reports its own Failure instead.
                            requestError = caught;
                            break failed;
                          }
                          int failedCounter = successCounter;
                          int failedNext = (failedCounter ^ 0x6f)
                              - ~((failedCounter & 0x6f) << 1) - 1;
                          successState = failedNext % 128;
                          int failedParity = failedNext % 2;
                          break handled;
                        }
                        int currentState = successState;
                        int mask = currentState & 0x5b;
                        int stepped = ((currentState | 0x5b) & ~mask) + (mask << 1);
                        successCounter = stepped % 128;
                        int steppedParity = stepped % 2;
                        try {
                          if (false) {
                            throw (RequestException) null;
                          }
                          // The keys sum to 1, so dispatch runs responseBody and its JSON object
                          // is handed to sendRequest.
                          sender.sendRequest((JSONObject) PaymentCall.dispatch(new Object[]{PaymentCall.this, response},
                              -1828213912, 1828213913, (int) System.currentTimeMillis()));
                        } catch (RequestException caught) {
                          requestError = caught;
                          break failed;
                        }
                        int sent = successState + 31;
                        successCounter = sent % 128;
                        int sentParity = sent % 2;
                        break handled;
                      }
                      // Both paths that hit a RequestException meet here, and the exception's
                      // Failure is reported instead of one built by dispatch.
                      sender.onFailure(requestError.getFailure());
                      break done;
                    }
                    int handledCounter = successCounter;
                    int handledNext = (handledCounter ^ 0x7b) + ((handledCounter & 0x7b) << 1);
                    successState = handledNext % 128;
                    int handledParity = handledNext % 2;
                  }
                  int lastCounter = successCounter;
                  int last = ((lastCounter | 0x35) << 1) - (lastCounter ^ 0x35);
                  successState = last % 128;
                  int lastParity = last % 2;
                }
              }.runWith(map);
            }

            // Called by Retrofit when the request could not be completed; no header map exists, so
            // the task gets sender.fallbackMap().
            @Override
            public void onFailure(Call<ResponseBody> call, final Throwable throwable) {
              int unused = 2 % 2;
              new Task() {
                private static int failureState;
                private static int failureCounter = 1;

                @Override
                public void run() {
                  int unused = 2 % 2;
                  int current = failureState;
                  int next = (current & 0x77) + (current | 0x77);
                  failureCounter = next % 128;
                  int parity = next % 2;
                  // The keys sum to 2, which selects throwableFailure for this Throwable.
                  sender.onFailure((Failure) PaymentCall.dispatch(new Object[]{PaymentCall.this, throwable}, -1117999093, 1117999095,
                      (int) System.currentTimeMillis()));
                  int currentCounter = failureCounter;
                  int after = (currentCounter & 0x44) + (currentCounter | 0x44) - 1;
                  failureState = after % 128;
                  int parity2 = after % 2;
                }
              }.runWith(sender.fallbackMap());
              // callbackState becomes callbackCounter + 93 modulo 128, after the task has been
              // handed its map.
              int next = callbackCounter + 93;
              callbackState = next % 128;
              int parity = next % 2;
            }

            // Shifts each character by the offset through reflective helpers, then rotates and reverses the result.
            private static void write(int offset, int length, String source, boolean reverse, int rotation,
                                      Object[] out) {
              int unused = 2 % 2;
              Object chars;
              // A null source stays null, so the first read of input throws NullPointerException
              // unless length is zero.
              if (source != null) {
                int next = decodeIndex + 29;
                decodeStep = next % 128;
                if (next % 2 == 0) {
                  source.toCharArray();
                  ((Object) null).hashCode();
                  throw null;
                }
                chars = source.toCharArray();
              } else {
                chars = source;
              }
              char[] input = (char[]) chars;
              ByteCursor byteCursor34 = new ByteCursor();
              // Output buffer of exactly length characters; source must hold at least length
              // characters, or reading input throws ArrayIndexOutOfBoundsException.
              char[] savedState33 = new char[length];
              byteCursor34.minusOne = 0;
              Throwable error;
              decoding: while (true) {
                // Nothing in the loop body changes minusOne except the reflective call cached
                // under 1835640038, so that call is what moves the loop toward this exit.
                if (byteCursor34.minusOne >= length) {
                  // Rotates left by rotation: for "abcde" with rotation 2, copy[0..2) moves to the
                  // end and copy[2..5) to the front, giving "cdeab". A rotation larger than length
                  // makes arraycopy throw IndexOutOfBoundsException.
                  if (rotation > 0) {
                    byteCursor34.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(savedState33, 0, copy, 0, length);
                    System.arraycopy(copy, 0, savedState33, length - byteCursor34.shift, byteCursor34.shift);
                    System.arraycopy(copy, byteCursor34.shift, savedState33, 0, length - byteCursor34.shift);
                    int next = decodeStep + 79;
                    decodeIndex = next % 128;
                    int parity = next % 2;
                  }
                  // Reverses the buffer: s3[i] takes savedState33[length - 1 - i], so "cdeab"
                  // becomes "baedc".
                  if (reverse) {
                    int next = decodeIndex + 59;
                    decodeStep = next % 128;
                    int parity = next % 2;
                    char[] s3 = new char[length];
                    byteCursor34.minusOne = 0;
                    // This loop also relies on the cached reflective call to move minusOne toward
                    // length.
                    while (byteCursor34.minusOne < length) {
                      s3[byteCursor34.minusOne] = savedState33[length - byteCursor34.minusOne - 1];
                      try {
                        Object[] params = new Object[2];
                        params[1] = byteCursor34;
                        params[0] = byteCursor34;
                        // The Method is resolved once through loadClass and readName, then cached
                        // under this key; later calls skip the lookup.
                        Object method = ReflectionCache.methods.get(1835640038);
                        if (method == null) {
                          char c = (char) TextUtils.indexOf("", "", 0, 0);
                          int index = TextUtils.getTrimmedLength("") + 1537;
                          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                          Class type = (Class) ReflectionCache.loadClass(c,
                              index,
                              11 - (zoomControlsTimeout < 0L ? -1
                              : zoomControlsTimeout == 0L ? 0 : 1));
                          byte start = (byte) 0;
                          byte end = (byte) (start + 1);
                          Object[] name = new Object[1];
                          readName(start, end, (byte) (end - 1), name);
                          // The helper is looked up as a public method taking two Object
                          // parameters and is invoked on null, so it must be static.
                          method = type.getMethod((String) name[0], Object.class, Object.class);
                          ReflectionCache.methods.put(1835640038, method);
                        }
                        ((Method) method).invoke(null, params);
                      } catch (Throwable caught) {
                        error = caught;
                        break decoding;
                      }
                    }
                    savedState33 = s3;
                  }
                  // Only this path yields a result; every failure leaves the loop with error set.
                  out[0] = new String(savedState33);
                  return;
                }
                int next = decodeStep + 25;
                decodeIndex = next % 128;
                int parity = next % 2;
                byteCursor34.DataClassRef2 = input[byteCursor34.minusOne];
                // Each character is first shifted by offset; for offset 3, 'a' becomes 'd'. The
                // cast keeps the low 16 bits if the sum overflows char.
                savedState33[byteCursor34.minusOne] = (char) (offset + byteCursor34.DataClassRef2);
                int position = byteCursor34.minusOne;
                char c = savedState33[position];
                int key = charKey;
                char charValue;
                try {
                  Object[] params = new Object[2];
                  // The shifted character and charKey go to a static (int, int) helper; it must
                  // return a Character, or the unboxing cast fails.
                  params[1] = key;
                  params[0] = (int) c;
                  Object method = ReflectionCache.methods.get(-1774965366);
                  if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass((char) (10693
                        - TextUtils.getOffsetBefore("", 0)),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 236,
                        ExpandableListView.getPackedPositionChild(0L) + 28);
                    byte start = (byte) 0;
                    byte end = (byte) start;
                    Object[] name = new Object[1];
                    readName(start, end, (byte) end, name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(-1774965366, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, params);
                } catch (Throwable caught) {
                  error = caught;
                  break;
                }
                // The helper's result replaces the shifted character in place before the cursor
                // step.
                savedState33[position] = charValue;
                try {
                  Object[] params = new Object[2];
                  params[1] = byteCursor34;
                  params[0] = byteCursor34;
                  Object method = ReflectionCache.methods.get(1835640038);
                  if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass((char) (android.graphics.ImageFormat.getBitsPerPixel(0)
                        + 1), 1537 - Color.argb(0, 0, 0, 0), 10 - View.MeasureSpec.getMode(0));
                    byte start = (byte) 0;
                    byte end = (byte) (start + 1);
                    Object[] name = new Object[1];
                    readName(start, end, (byte) (end - 1), name);
                    method = type.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(1835640038, method);
                  }
                  ((Method) method).invoke(null, params);
                  // A successful cursor step starts the next character; only an exception falls
                  // through to the break below.
                  continue;
                } catch (Throwable caught) {
                  error = caught;
                }
                break;
              }
              // Method.invoke wraps a helper's exception in InvocationTargetException, so the
              // cause is rethrown when there is one; otherwise the error itself is rethrown,
              // unchecked in both cases.
              Throwable cause = error.getCause();
              if (cause != null) {
                throw sneakyThrow(cause);
              }
              throw sneakyThrow(error);
            }

            // Builds a reflective method name from the byte table.
            private static void readName(byte start, int offset, short index, Object[] out) {
              // The output holds 1 - 2 * start bytes, so start 0 gives one byte and negative
              // starts give longer names; a positive start makes the array size negative and
              // throws.
              int length = start * 2;
              int position = 3 - index * 4;
              int value = 109 - offset;
              byte[] table = tableBytes;
              byte[] bytes = new byte[1 - length];
              int last = 0 - length;
              int cursor = -1;
              // With a null table the start value becomes last + position; without that the loop
              // could not index table, though it still would for names longer than one byte.
              if (table == null) {
                value = last + position;
                cursor = -1;
              }
              while (true) {
                position++;
                cursor++;
                // The loop stores the current value before checking the end, so a one-byte name is
                // written without reading table at all.
                bytes[cursor] = (byte) value;
                if (cursor == last) {
                  // The String(byte[], int) constructor puts 0 in the high byte of each char, so
                  // each byte becomes one character.
                  out[0] = new String(bytes, 0);
                  return;
                }
                // Later bytes are running sums: each next value adds the table entry at the
                // advancing position.
                value += table[position];
              }
            }

            // Fills the table readName reads and sets tableSize; it runs once, from the static
            // initializer.
            static void initTable() {
              tableBytes = new byte[]{};
              tableSize = 7;
            }
          });
        } catch (DecodeException error) {
          new Task() {
            private static int errorCounter = 1;
            private static int errorState;

            @Override
            public void run() {
              int unused = 2 % 2;
              int current = errorCounter;
              int next = (current & ~0x51 | ~current & 0x51)
                  - ~-(-((current & 0x51) << 1)) - 1;
              errorState = next % 128;
              int parity = next % 2;
              // The keys sum to 0, which no explicit branch matches, so dispatch runs
              // failureFromThrowable on the DecodeException.
              sender.onFailure((Failure) PaymentCall.dispatch(new Object[]{PaymentCall.this, error}, -1759889001,
                  1759889001, (int) System.currentTimeMillis()));
              int currentState = errorState;
              int mixed = currentState | 0x25;
              int after = (mixed << 1) - (~(currentState & 0x25) & mixed);
              errorCounter = after % 128;
              if (after % 2 == 0) {
                int crash = 67 / 0;
              }
            }
          }.runWith(sender.fallbackMap());
          // Leaves the sent block, skipping the counter step that follows a successful enqueue.
          break sent;
        }
        int current = counter;
        // (c | 0x1d) * 2 - (c ^ 0x1d) equals c + 29.
        int next = ((current | 0x1d) << 1) - (current ^ 0x1d);
        state = next % 128;
        int parity = next % 2;
      }
      int currentState = state;
      int mixed = currentState | 0x1b;
      int doubled = mixed << 1;
      int negated = -(~(currentState & 0x1b) & mixed);
      // The pair of shifts and subtractions combines state and 0x1b before counter is reduced
      // modulo 128; it runs on both the enqueued and the failed path.
      int next = ((doubled | negated) << 1) - (negated ^ doubled);
      counter = next % 128;
      int parity = next % 2;
    }

    /**
     * Type erasure makes the cast to T unchecked, so any Throwable, checked or not, leaves here
     * without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Factory and text source for PaymentCall: createCall builds instances, and toString rebuilds
     * text from the s3 characters through decode.
     */
    public static class StringTable {
        /**
         * Byte table read by lookupName for names longer than one byte, and whose length sets
         * lookupName's start in the cursor-step lookups; base5 fills it.
         */
        private static byte keyBytes[]=null;
        private static int keyx=0;
        /**
         * stepCount and GuardedByImpl1 are step counters updated by decode, each kept modulo 128.
         */
        private static int stepCount=0,GuardedByImpl1=1;

      /**
       * Counters shared by toString and createCall; toString branches on the parity of
       * InternalAccountManager102 + 95.
       */
      private static int UserName102=0,InternalAccountManager102=1;
      private static char s3[]={};
      /**
       * Seed passed with every character to the reflective combine step in decode.
       */
      private static long A_LONG910=2024645258551013290l;

      static {
          // Runs once, before any decode call, so lookupName sees the table that base5 sets.
          base5();
      }

      StringTable() {}

        static void base5(){
            keyBytes=new byte[]{};
            keyx=30;
        }

      @Override
      public String toString() {
          int p=2%2;
          int next = InternalAccountManager102 + 95;
          UserName102 = next % 128;
          Object decoded;
          // The parity picks one of two sets of offset, length and key values built from platform
          // calls, and decode runs with that set.
          if (next % 2 != 0) {
              int blue = Color.blue(1);
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              int length = 94 % (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
              char key = (char) (15858 >>> android.os.Process.getGidForName(""));
              Object[] out = new Object[1];
              decode(blue, length, key, out);
              decoded = out[0];
          }
          else {
              int blue = Color.blue(0);
              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
              int length = 109 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
              char key = (char) (21346 - android.os.Process.getGidForName(""));
              Object[] out = new Object[1];
              decode(blue, length, key, out);
              decoded = out[0];
          }
          // Returned interned, so equal results share one String instance.
          return ((String) decoded).intern();
      }

      /**
       * Creates a PaymentCall through its package-visible constructor; InternalAccountManager102
       * becomes UserName102 + 43 modulo 128.
       */
      public PaymentCall createCall() {
          int s=2%2;
        PaymentCall input=new PaymentCall();
          int next = UserName102 + 43;
          InternalAccountManager102 = next % 128;
          if (next % 2 == 0) {
              int crash = 8 / 0;
          }
        return input;
      }

        // Turns characters of the table into a string through reflective helpers.
        private static void decode(int offset, int length, char key, Object[] out) {
            try {
                int unused = 2 % 2;
                // The ValueNode's byteCursor is the loop index, and the reflective step cached
                // under -1551388014 is the only code here that changes it.
                ValueNode i11 = new ValueNode();
                // First pass: each character becomes a long, is combined with its index, the seed
                // and the key, and is stored here.
                long[] values = new long[length];
                i11.byteCursor = 0;
                Throwable error;
                while (true) {
                    if (i11.byteCursor < length) {
                        int position = i11.byteCursor;
                        // Reads s3 starting at offset; offset + length must stay within s3, or the
                        // read throws ArrayIndexOutOfBoundsException.
                        char c = StringTable.s3[offset + i11.byteCursor];
                        long longValue;
                        try {
                            // Helper cached under -1125300649: a static method taking the
                            // character as an int and returning a Long.
                            Object[] params = {(int) c};
                            Object method = ReflectionCache.methods.get(-1125300649);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (android.text.AndroidCharacter.getMirror('0')
                                        + 30005), 1527 - ExpandableListView.getPackedPositionType(0L),
                                        10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte start = (byte) 0;
                                byte end = (byte) start;
                                Object[] name = new Object[1];
                                lookupName(start, end, (byte) end, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1125300649, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, params);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                        long index = i11.byteCursor;
                        long seed = StringTable.A_LONG910;
                        long mixed;
                        try {
                            // The combine helper takes the value, its index, the seed and the key,
                            // in that order, and must return a Long.
                            Object[] params = new Object[4];
                            params[3] = (int) key;
                            params[2] = seed;
                            params[1] = index;
                            params[0] = longValue;
                            Object method = ReflectionCache.methods.get(422317177);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (61485
                                        - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 642,
                                        42 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte start = (byte) 1;
                                byte end = (byte) (start - 1);
                                Object[] name = new Object[1];
                                lookupName(start, end, (byte) end, name);
                                method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                                ReflectionCache.methods.put(422317177, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, params);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                        // Stored by the position read before the step, so a step that moves the
                        // cursor cannot shift where the value lands.
                        values[position] = mixed;
                        try {
                            Object[] params = new Object[2];
                            params[1] = i11;
                            params[0] = i11;
                            Object method = ReflectionCache.methods.get(-1551388014);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) ReflectionCache.loadClass((char) ((elapsedCpuTime
                                        < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 28632),
                                        android.os.Process.getGidForName("") + 993,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10);
                                // The cursor-step lookup derives its start from the table length,
                                // so its name depends on what base5 stored.
                                byte start = (byte) keyBytes.length;
                                byte end = (byte) (start - 4);
                                Object[] name = new Object[1];
                                lookupName(start, end, (byte) end, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, params);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                        int next = stepCount + 119;
                        GuardedByImpl1 = next % 128;
                        int parity = next % 2;
                        continue;
                    }
                    // Second pass: after the cursor is reset to zero, each stored long is narrowed
                    // to a char.
                    char[] chars = new char[length];
                    i11.byteCursor = 0;
                    while (true) {
                        if (i11.byteCursor >= length) {
                            String s = new String(chars);
                            int next = stepCount + 115;
                            GuardedByImpl1 = next % 128;
                            if (next % 2 == 0) {
                                int crash = 67 / 0;
                                out[0] = s;
                                return;
                            }
                            out[0] = s;
                            return;
                        }
                        // The narrowing keeps only the low 16 bits of each combined value.
                        chars[i11.byteCursor] = (char) (int) values[i11.byteCursor];
                        try {
                            Object[] params = new Object[2];
                            params[1] = i11;
                            params[0] = i11;
                            Object method = ReflectionCache.methods.get(-1551388014);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (28633
                                        - TextUtils.indexOf("", "", 0, 0)),
                                        ExpandableListView.getPackedPositionChild(0L) + 993,
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 10);
                                byte start = (byte) keyBytes.length;
                                byte end = (byte) (start - 4);
                                Object[] name = new Object[1];
                                lookupName(start, end, (byte) end, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1551388014, method);
                            }
                            ((Method) method).invoke(null, params);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                // A helper's exception comes wrapped by Method.invoke, so its cause is rethrown
                // when present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                // Every Throwable, including those rethrown just above, leaves decode unchecked
                // through rethrow.
                throw rethrow(undeclared);
            }
        }

        // Builds a reflective method name from the key bytes.
        private static void lookupName(short start, int offset, int index, Object[] out) {
            // The output holds 1 - 3 * offset bytes, so offset 0 yields one byte written straight
            // from the start value without reading table, and a positive offset throws on the
            // negative size.
            int value = start * 2 + 65;
            int length = offset * 3;
            int position = 4 - index * 3;
            byte[] table = keyBytes;
            byte[] bytes = new byte[1 - length];
            int last = 0 - length;
            int cursor;
            if (table == null) {
                // With a null table the start value is lowered by position and position moves on
                // one step; longer names would still index table.
                value += -position;
                position++;
                cursor = 0;
            } else {
                cursor = 0;
            }
            while (true) {
                bytes[cursor] = (byte) value;
                if (cursor == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                // Unlike readName, each later byte subtracts the next table entry from the running
                // value.
                byte step = table[position];
                cursor++;
                value += -step;
                position++;
            }
        }

        /**
         * Same unchecked rethrow as PaymentCall.sneakyThrow, kept inside StringTable for decode.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
  }
}
