/*
 * Builds APP-type analytics events from an Account, an EventEntry or an integer that is first
 * resolved through EventStore. Each public factory packs its arguments into an Object array and
 * calls dispatch with a method/dir pair plus a data value, and dispatch hands the array to one
 * private builder. Builders that receive a number look up the Account or EventEntry in EventStore
 * and call dispatch again with the same pair the matching public factory uses. Each built event
 * holds an integer id, the source object as payload and a timestamp. Getters and builders also
 * rewrite two static counters that every instance shares.
 */
package app.payment;

import com.cysafen.cbp.application.Failure;

import java.util.HashMap;
import java.util.Map;

public class AppEvent extends AbstractComponent {
   /**
    * Class-wide counters shared by all instances; each getter and builder derives one from the
    * other and reduces it with % 128.
    */
   private static int stateCounter = 1, cancelCounter = 0;
   /**
    * The status value of an Account, or the retry count of an EventEntry, depending on which
    * builder made the event.
    */
   private int id;
   /**
    * The Account or EventEntry the event was built from, stored as Object.
    */
   private Object payload3;
   /**
    * The Account's timestamp, or the EventEntry's timeout in milliseconds for entry-built events.
    */
   private long timestamp;

   // Picks the factory from a key mixed out of the last three arguments.
   public static Object dispatch(Object[] args, int method, int dir, int data) {
      int notDir = ~dir;
      int notData = ~data;
      // Builders reuse the public factories' method/dir pairs when they forward, so changing a
      // pair in a factory or a builder changes where both calls land; keep each pair matched with
      // the argument layout its builder reads.
      switch (method * 46 + dir * 46 + (~(notDir | notData) | method) * -90 + (~(dir | method) | ~(notDir | data)) * -45
            + (~(method | notData) | (~(~method | data) | notDir)) * 45) {
         case 1:
            return indexEvent(args);
         case 2:
            return codeEvent(args);
         case 3:
            return accountEvent(args);
         case 4:
            return accountFailureEvent(args);
         case 5:
            return entryMapEvent(args);
         case 6:
            return indexMapEvent(args);
         case 7:
            return codeMapEvent(args);
         case 8: {
            // Reads only args[0] as a number, pairs it with a fresh empty map, and dispatches
            // again with the ofCodeWithMap pair and the number itself as data.
            Object[] forwarded = new Object[2];
            int code = ((Number) args[0]).intValue();
            int zero = 2 % 2;
            HashMap map = new HashMap<>();
            forwarded[0] = code;
            forwarded[1] = map;
            AppEvent event = (AppEvent) dispatch(forwarded, -1488864531, 1488864532, code);
            int next = stateCounter + 85;
            cancelCounter = next % 128;
            int parity = next % 2;
            return event;
         }
         case 9:
            return codeFailureEvent(args);
         default: {
            // Any key not matched above lands here: args[0] must be an EventEntry, and the event
            // is built directly with an empty map.
            EventEntry entry = (EventEntry) args[0];
            int zero = 2 % 2;
            AppEvent event = new AppEvent(entry.getRetryCount(), entry, entry.getTimeoutMs(), new HashMap());
            int next = stateCounter + 117;
            cancelCounter = next % 128;
            int parity = next % 2;
            return event;
         }
      }
   }

   /**
    * Returns the stored id; the counter arithmetic around the read writes only the static fields.
    */
   public int getId() {
      int zero = 2 % 2;
      int state = stateCounter;
      int next = state + 99;
      cancelCounter = next % 128;
      int parity = next % 2;
      int id = this.id;
      int low = state & 9;
      int mixed = (state | 9) & ~low;
      int carry = -(-(low << 1));
      int sum = (mixed & carry) + (mixed | carry);
      cancelCounter = sum % 128;
      if (sum % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return id;
   }

   /**
    * The result is the Account or EventEntry given to the builder, typed as Object.
    */
   public Object getPayload3() {
      int zero = 2 % 2;
      int current = cancelCounter;
      int doubled = ((current | 0x62) << 1) - (current ^ 0x62);
      int next = ~doubled + (doubled << 1);
      stateCounter = next % 128;
      if (next % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      Object payload = this.payload3;
      int low = current & 0x63;
      int mixed = -(-(current ^ 0x63 | low));
      int sum = (low & mixed) + (mixed | low);
      stateCounter = sum % 128;
      if (sum % 2 == 0) {
         int fault = 33 / 0;
      }
      return payload;
   }

   /**
    * Returns the stored timestamp unchanged; the surrounding arithmetic writes only the static
    * counters.
    */
   public long getTimestamp() {
      int zero = 2 % 2;
      int current = cancelCounter;
      int mixed = (current & ~0x75 | ~current & 0x75) - ~-(-((current & 0x75) << 1)) - 1;
      int next = mixed % 128;
      stateCounter = next;
      int parity = mixed % 2;
      long timestamp = this.timestamp;
      int sum = (next & 0x34) + (next | 0x34);
      int result = ~sum + (sum << 1);
      cancelCounter = result % 128;
      int resultParity = result % 2;
      return timestamp;
   }

   /**
    * The map argument is not stored here; only id, payload and timestamp are kept, and the event
    * type is fixed to APP.
    */
   public AppEvent(int id, Object payload3, long timestamp, Map<String, String> map) {
      this.id = id;
      this.payload3 = payload3;
      this.timestamp = timestamp;
      setEventType(AnalyticsEvent.APP);
   }

   /**
    * Same as the map constructor, except that it also sets the inherited failure field.
    */
   public AppEvent(int id, Object payload3, Failure failure, long timestamp) {
      this.id = id;
      this.payload3 = payload3;
      this.failure = failure;
      this.timestamp = timestamp;
      setEventType(AnalyticsEvent.APP);
   }

   /**
    * Expects {Account, Map}: the id is the value of the account's status, the payload is the
    * account and the timestamp is the account's.
    */
   private static Object accountEvent(Object[] args) {
      Account status = (Account) args[0];
      Map map = (Map) args[1];
      int zero = 2 % 2;
      AppEvent event = new AppEvent(status.getStatus().getValue(), status, status.getTimestamp(), map);
      int current = cancelCounter;
      int next = (current ^ 3) + ((current & 3) << 1);
      stateCounter = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return event;
   }

   /**
    * Expects {Account, Failure} and builds through the failure constructor, so the event carries
    * that failure.
    */
   private static Object accountFailureEvent(Object[] args) {
      Account status = (Account) args[0];
      Failure failure = (Failure) args[1];
      int zero = 2 % 2;
      AppEvent event = new AppEvent(status.getStatus().getValue(), status, failure, status.getTimestamp());
      int next = -2 - ~(stateCounter + 94);
      cancelCounter = next % 128;
      if (next % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return event;
   }

   /**
    * Reads only args[0], as an Account, adds a fresh empty HashMap, and forwards with the
    * ofAccountWithMap pair and the current time as data.
    */
   private static Object indexMapEvent(Object[] args) {
      Object[] forwarded = new Object[2];
      forwarded[0] = (Account) args[0];
      int zero = 2 % 2;
      forwarded[1] = new HashMap<>();
      AppEvent event = (AppEvent) dispatch(forwarded, -1678548374, 1678548377, (int) System.currentTimeMillis());
      int current = cancelCounter;
      int flipped = current ^ 0x49;
      int doubled = (current & 0x49 | flipped) << 1;
      int negated = -flipped;
      int sum = (doubled ^ negated) + ((doubled & negated) << 1);
      stateCounter = sum % 128;
      if (sum % 2 == 0) {
         int fault = 19 / 0;
      }
      return event;
   }

   /**
    * Expects {EventEntry, Map}: the id is the retry count and the timestamp is the entry's timeout
    * in milliseconds.
    */
   private static Object entryMapEvent(Object[] args) {
      EventEntry entry = (EventEntry) args[0];
      Map map = (Map) args[1];
      int zero = 2 % 2;
      AppEvent event = new AppEvent(entry.getRetryCount(), entry, entry.getTimeoutMs(), map);
      int current = cancelCounter;
      int low = current & 0x1f;
      int sum = low + (current ^ 0x1f | low);
      stateCounter = sum % 128;
      if (sum % 2 == 0) {
         int fault = 85 / 0;
      }
      return event;
   }

   /**
    * Expects {Number, Map}: turns the number into an Account through EventStore.getAccount and
    * forwards the account and the map with the ofAccountWithMap pair.
    */
   private static Object indexEvent(Object[] args) {
      Object[] forwarded = new Object[2];
      int index = ((Number) args[0]).intValue();
      Map map = (Map) args[1];
      int zero = 2 % 2;
      int state = stateCounter;
      int next = ((state | 0x1d) << 1) - (state ^ 0x1d);
      cancelCounter = next % 128;
      int parity = next % 2;
      // The lookup result is forwarded as is; a null here would fail later, in accountEvent's
      // status.getStatus() call.
      forwarded[0] = EventStore.getInstance().getAccount(index);
      forwarded[1] = map;
      AppEvent event = (AppEvent) dispatch(forwarded, -1678548374, 1678548377, (int) System.currentTimeMillis());
      int current = cancelCounter;
      int flipped = current ^ 0x27;
      int doubled = (current & 0x27 | flipped) << 1;
      int negated = -flipped;
      int sum = ((doubled | negated) << 1) - (doubled ^ negated);
      stateCounter = sum % 128;
      if (sum % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return event;
   }

   /**
    * Expects {Number, Failure}: resolves the number through EventStore.getAccount and forwards the
    * account and the failure with the ofAccountWithFailure pair.
    */
   private static Object codeFailureEvent(Object[] args) {
      int code = ((Number) args[0]).intValue();
      Failure failure = (Failure) args[1];
      int zero = 2 % 2;
      int state = stateCounter;
      int low = state & 3;
      int next = low + (state ^ 3 | low);
      cancelCounter = next % 128;
      if (next % 2 != 0) {
         AppEvent event = (AppEvent) dispatch(new Object[]{EventStore.getInstance().getAccount(code), failure}, -1515912069, 1515912073, (int) System.currentTimeMillis());
         ((Object) null).hashCode();
         throw null;
      }
      AppEvent event = (AppEvent) dispatch(new Object[]{EventStore.getInstance().getAccount(code), failure}, -1515912069, 1515912073, (int) System.currentTimeMillis());
      int current = cancelCounter;
      int flipped = current ^ 0x63;
      int doubled = (current & 0x63 | flipped) << 1;
      int negated = -flipped;
      int sum = (doubled ^ negated) + ((doubled & negated) << 1);
      stateCounter = sum % 128;
      int parity = sum % 2;
      return event;
   }

   /**
    * Expects {Number}: resolves it through EventStore.getEntry and forwards the entry alone with
    * the ofEntry pair.
    */
   private static Object codeEvent(Object[] args) {
      Object[] forwarded = new Object[1];
      int code = ((Number) args[0]).intValue();
      int zero = 2 % 2;
      int current = cancelCounter;
      int next = (current ^ 0x1f) + ((current & 0x1f) << 1);
      stateCounter = next % 128;
      int parity = next % 2;
      forwarded[0] = EventStore.getInstance().getEntry(code);
      AppEvent event = (AppEvent) dispatch(forwarded, -1999101227, 1999101227, (int) System.currentTimeMillis());
      int state = stateCounter;
      int low = state & 0x2f;
      int mixed = (state | 0x2f) & ~low;
      int carry = -(-(low << 1));
      int sum = (mixed & carry) + (mixed | carry);
      cancelCounter = sum % 128;
      if (sum % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return event;
   }

   /**
    * Expects {Number, Map}: resolves the number through EventStore.getEntry and forwards the entry
    * and the map with the ofEntryWithMap pair.
    */
   private static Object codeMapEvent(Object[] args) {
      int code = ((Number) args[0]).intValue();
      Map map = (Map) args[1];
      int zero = 2 % 2;
      int next = cancelCounter + 55;
      stateCounter = next % 128;
      if (next % 2 == 0) {
         AppEvent event = (AppEvent) dispatch(new Object[]{EventStore.getInstance().getEntry(code), map}, 1887075676, -1887075671, (int) System.currentTimeMillis());
         ((Object) null).hashCode();
         throw null;
      }
      return (AppEvent) dispatch(new Object[]{EventStore.getInstance().getEntry(code), map}, 1887075676, -1887075671, (int) System.currentTimeMillis());
   }

   /**
    * Public entry points box their arguments in the order the target builder reads them. The index
    * and code variants pass that number as data; the others pass the current time.
    */
   public static AppEvent ofIndexWithMap(int index, Map<String, String> map) {
      return (AppEvent) dispatch(new Object[]{Integer.valueOf(index), map}, -430989735, 430989742, index);
   }

   public static AppEvent ofIndex(int index) {
      return (AppEvent) dispatch(new Object[]{Integer.valueOf(index)}, 384896852, -384896850, index);
   }

   public static AppEvent ofCode(int code) {
      return (AppEvent) dispatch(new Object[]{Integer.valueOf(code)}, -189852016, 189852024, code);
   }

   public static AppEvent ofCodeWithFailure(int code, Failure failure) {
      return (AppEvent) dispatch(new Object[]{Integer.valueOf(code), failure}, 1015309135, -1015309126, code);
   }

   public static AppEvent ofCodeWithMap(int code, Map<String, String> map) {
      return (AppEvent) dispatch(new Object[]{Integer.valueOf(code), map}, -1488864531, 1488864532, code);
   }

   public static AppEvent ofEntryWithMap(EventEntry entry, Map<String, String> map) {
      // Casting currentTimeMillis to int keeps only its low 32 bits, so data can be negative.
      return (AppEvent) dispatch(new Object[]{entry, map}, 1887075676, -1887075671, (int) System.currentTimeMillis());
   }

   public static AppEvent ofEntry(EventEntry entry) {
      return (AppEvent) dispatch(new Object[]{entry}, -1999101227, 1999101227, (int) System.currentTimeMillis());
   }

   public static AppEvent ofAccount(Account model) {
      return (AppEvent) dispatch(new Object[]{model}, -1084417976, 1084417982, (int) System.currentTimeMillis());
   }

   public static AppEvent ofAccountWithFailure(Account model, Failure failure) {
      return (AppEvent) dispatch(new Object[]{model, failure}, -1515912069, 1515912073, (int) System.currentTimeMillis());
   }

   public static AppEvent ofAccountWithMap(Account model, Map<String, String> map) {
      return (AppEvent) dispatch(new Object[]{model, map}, -1678548374, 1678548377, (int) System.currentTimeMillis());
   }
}
