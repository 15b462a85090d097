/*
 * Bridges two request events to the session: each handler fetches a session token through
 * ServiceLocator, starts a component request or submission, and passes an anonymous PaymentFlow.
 * That flow's refresh and onFailure invoke the target's MainThread- or OnFailure-annotated methods
 * via StringDecryptor4.invokeAnnotated and send a COMPONENT analytics event. If the token fetch or
 * the session call throws LocalizedMessage, the target's OnFailure method gets Failure.GENERIC.
 * The static step counters are advanced with modulo 128 arithmetic and never feed the request
 * data.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import java.util.Map;

@Tracked
public class RequestHandler2 {
   private static int stateA;
   private static int stateB = 1;

   /**
    * The Preference supplies the callback target, the config whose code is sent as the mode, the
    * payload and the analytics label.
    */
   @Subscribe(states = {8, 11})
   public void runRequest(Preference request) {
      int noise = 2 % 2;
      Object target = request.getTarget();

      try {
         // A token is fetched for every call; a LocalizedMessage here skips the session call and
         // reaches the GENERIC failure path.
         String token = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getSessionToken();
         Session.getInstance().requestComponent(token, request.getConfig(), request.getPayload(), new PaymentFlow() {
            private static int stepA = 1;
            private static int stepB;

            @Override
            public void refresh() {
               int noise = 2 % 2;
               int current = stepA;
               // XOR plus shifted AND is addition, so tick is current + 0x6b; with current 1, 106
               // + 2 = 108.
               int tick = (current ^ 0x6b) + ((current & 0x6b) << 1);
               stepB = tick % 128;
               int parity = tick % 2;
               StringDecryptor4.invokeAnnotated(target, MainThread.class);
               // The success event carries the request label and the config code under
               // EventParam.MODE.
               RequestFactory.create(Actions.COMPONENT, Schedulers2.DEFAULT).setLabel(request.getLabel()).addValue(EventParam.MODE, request.getConfig().getCode()).sendAll();
               int previous = stepB;
               int mixed = previous | 0x6b;
               // ~-y is y - 1 and ~(p & k) & (p | k) is p ^ k, so next is previous + 0x6b.
               int next = (mixed << 1) - ~-(~(previous & 0x6b) & mixed) - 1;
               stepA = next % 128;
               int nextParity = next % 2;
            }

            @Override
            public void onFailure(Failure failure) {
               int noise = 2 % 2;
               int current = stepB;
               int low = current & 0x41;
               // Same as current ^ 0x41 plus twice current & 0x41, which equals current + 0x41.
               int tick = ((current | 0x41) & ~low) - ~(low << 1) - 1;
               stepA = tick % 128;
               int parity = tick % 2;
               StringDecryptor4.invokeAnnotated(target, OnFailure.class, new Object[]{failure});
               // The failure event adds the Failure to the fields sent on success.
               RequestFactory.create(Actions.COMPONENT, Schedulers2.DEFAULT).setLabel(request.getLabel()).addFailure(failure).addValue(EventParam.MODE, request.getConfig().getCode()).sendAll();
               int previous = stepB;
               int next = ((previous | 0x53) << 1) - (previous ^ 0x53);
               stepA = next % 128;
               int nextParity = next % 2;
            }
         });
         int current = stateA;
         int left = (current ^ 0x1b | current & 0x1b) << 1;
         int right = -(~current & 0x1b | current & ~0x1b);
         // (a & b) + (a | b) equals a + b, and left + right reduces to current + 0x1b.
         int sum = (left & right) + (right | left);
         stateB = sum % 128;
         int parity = sum % 2;
      } catch (LocalizedMessage e) {
         StringDecryptor4.invokeAnnotated(target, OnFailure.class, new Object[]{Failure.GENERIC});
      }

      int tick = stateB + 14;
      // ~t + 2t equals t - 1, so shifted is stateB + 13.
      int shifted = ~tick + (tick << 1);
      stateA = shifted % 128;
      if (shifted % 2 != 0) {
         throw null;
      }
   }

   @Subscribe(states = {8, 11})
   public void registerRequest(RequestContext request) {
      int noise = 2 % 2;
      // RequestContext.access returns different fields depending on the integer pair; here it
      // yields the callback target.
      Object target = RequestContext.access(new Object[]{request}, 1342385274, -1342385274, System.identityHashCode(request));

      try {
         String token = ((ByteHolder) ServiceLocator.dispatchByHash(new Object[0], -1481583596, 1481583609, (int) System.currentTimeMillis())).getSessionToken();
         // The String read with pair 64882363 is passed to submitComponent and reused as both tag
         // and number in the callback events.
         Session.getInstance().submitComponent((String) RequestContext.access(new Object[]{request}, 64882363, -64882361, System.identityHashCode(request)), token, (Listener) RequestContext.access(new Object[]{request}, 1878199479, -1878199478, System.identityHashCode(request)), (Map) RequestContext.access(new Object[]{request}, 1427801936, -1427801931, System.identityHashCode(request)), new PaymentFlow() {
            private static int stepC = 1;
            private static int stepD;

            @Override
            public void refresh() {
               int noise = 2 % 2;
               int current = stepD;
               int flipped = current ^ 0x4b;
               int doubled = (current & 0x4b | flipped) << 1;
               int negated = -flipped;
               // doubled + negated is 2(current | 0x4b) - (current ^ 0x4b), which equals current +
               // 0x4b.
               int tick = (doubled ^ negated) + ((doubled & negated) << 1);
               stepC = tick % 128;
               int parity = tick % 2;
               StringDecryptor4.invokeAnnotated(target, MainThread.class);
               RequestFactory.create(Actions.COMPONENT, Schedulers2.DEFAULT).addTag((String) RequestContext.access(new Object[]{request}, 64882363, -64882361, System.identityHashCode(request))).setNumber((String) RequestContext.access(new Object[]{request}, 64882363, -64882361, System.identityHashCode(request))).addValue(EventParam.MODE, ((Listener) RequestContext.access(new Object[]{request}, 1878199479, -1878199478, System.identityHashCode(request))).getCode()).addPayload(AnalyticsLabel.STANDARD).sendAll();
               int next = stepD + 21;
               stepC = next % 128;
               int nextParity = next % 2;
            }

            @Override
            public void onFailure(Failure failure) {
               int noise = 2 % 2;
               int current = stepD;
               int low = current & 0x6d;
               // ~-x equals x - 1, so the expression reduces to (current ^ 0x6d) + 2(current &
               // 0x6d), that is current + 0x6d.
               int tick = ((current | 0x6d) & ~low) - ~-(-(low << 1)) - 1;
               stepC = tick % 128;
               int parity = tick % 2;
               StringDecryptor4.invokeAnnotated(target, OnFailure.class, new Object[]{failure});
               RequestFactory.create(Actions.COMPONENT, Schedulers2.DEFAULT).addFailure(failure).addTag((String) RequestContext.access(new Object[]{request}, 64882363, -64882361, System.identityHashCode(request))).setNumber((String) RequestContext.access(new Object[]{request}, 64882363, -64882361, System.identityHashCode(request))).addValue(EventParam.MODE, ((Listener) RequestContext.access(new Object[]{request}, 1878199479, -1878199478, System.identityHashCode(request))).getCode()).addPayload(AnalyticsLabel.STANDARD).sendAll();
               int next = stepC + 121;
               stepD = next % 128;
               if (next % 2 != 0) {
                  throw null;
               }
            }
         });
         int current = stateB;
         // Twice the OR minus the XOR equals current + 0x47.
         int tick = ((current | 0x47) << 1) - (current ^ 0x47);
         stateA = tick % 128;
         int parity = tick % 2;
      } catch (LocalizedMessage e) {
         Object[] args = new Object[]{Failure.GENERIC};
         StringDecryptor4.invokeAnnotated(target, OnFailure.class, args);
      }

      int current = stateB;
      int left = (current ^ 0x3b | current & 0x3b) << 1;
      int right = -(~current & 0x3b | current & ~0x3b);
      // Reduces to current + 0x3b by the same OR, XOR and addition identities.
      int sum = (left & right) + (right | left);
      stateA = sum % 128;
      if (sum % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
   }
}
