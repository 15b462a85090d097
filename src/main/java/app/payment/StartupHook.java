/*
 * trigger calls execute, which ignores its three int arguments and hands the array to runTask.
 * runTask asks isReady and, when it answers true, builds a cleared, completed startup analytics
 * request, posts its parameters on the EventBus2 instance and then sends it; otherwise it cancels
 * the startup operation. Around that branch the static counters flagA and flagB are rewritten,
 * each kept below 128 by a modulo, and the method returns null.
 */
package app.payment;

import com.cysafen.cbp.application.CardActionHelper;

public class StartupHook extends CardActionHelper {

  private static int flagA;
  private static int flagB;

  static {
    flagA = 1;
  }

  public static Object execute(Object[] arr, int key, int check, int timestamp) {
    return runTask(arr);
  }

  private static Object runTask(Object[] arr) {
    int parity = 2 % 2;
    int current = flagA;
    // (x ^ 75) + ((x & 75) << 1) equals x + 75, so with flagA at its initial 1, next is 76 and
    // flagB becomes 76.
    int next = (current ^ 75) + ((current & 75) << 1);
    flagB = next % 128;
    boolean ready;
    if (next % 2 != 0) {
      ready = isReady();
      // Throws ArithmeticException
      int quotient = 31 / 0;
    } else {
      ready = isReady();
    }
    int sum;
    int difference;
    if (ready) {
      RequestFactory.RequestBuilder requestBuilderComplete = RequestFactory.createRequestBuilder(AnalyticsEvent.STARTUP, AnalyticsKey.DEFAULT).clear().complete();
      // The request parameters are posted on the bus before sendRequest is called.
      EventBus2.getInstance().post(new RequestParams2(requestBuilderComplete.getParams()));
      requestBuilderComplete.sendRequest();
      int readyState = flagB;
      sum = (readyState ^ 89 | readyState & 89) << 1;
      difference = ~readyState & 89 | readyState & ~89;
    } else {
      cancelOperation(AnalyticsEvent.STARTUP);
      int cancelState = flagB;
      sum = cancelState & ~39 | ~cancelState & 39;
      difference = -((cancelState & 39) << 1);
    }
    // Since ~-d equals d - 1, combined reduces to sum - difference.
    int combined = sum - ~-difference - 1;
    flagA = combined % 128;
    int combinedParity = combined % 2;
    int latest = flagA;
    int exclusive = latest & ~49 | ~latest & 49;
    int carry = (latest & 49) << 1;
    int total = (exclusive & carry) + (carry | exclusive);
    flagB = total % 128;
    if (total % 2 != 0) {
      throw null;
    }
    return null;
  }

  public static void trigger() {
    execute(new Object[0], -2079435115, 2079435115, (int) System.currentTimeMillis());
  }
}
