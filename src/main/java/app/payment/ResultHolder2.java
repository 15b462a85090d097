package app.payment;

public class ResultHolder2 extends CvmBase {
   // Counters that steer the opaque branches of this class.
   private static int stateIndex = 1;
   private static int stateStep = 0;
   private SignedCredential session;
   private byte flags;
   private CvmResult result;
   private static ResultHolder2 instance;

   @Override
   public Object getValue() {
      int zero = 2 % 2;
      int step = stateIndex + 49;
      stateStep = step % 128;
      if (step % 2 != 0) {
         this.getResult();
         ((Object) null).hashCode();
         throw null;
      }
      return this.getResult();
   }

   public static ResultHolder2 getInstance(SignedCredential session, byte flags) {
      int zero = 2 % 2;
      int step = stateStep + 1;
      stateIndex = step % 128;
      if (step % 2 == 0) {
         throw null;
      }

      if (instance == null) {
         instance = new ResultHolder2();
         int createStep = stateStep + 111;
         stateIndex = createStep % 128;
         int createParity = createStep % 2;
      }

      instance.setSession(session);
      instance.setFlags(flags);
      return instance;
   }

   @Override
   public boolean isActive() {
      int zero = 2 % 2;
      int step = stateIndex + 85;
      int next = step % 128;
      stateStep = next;
      boolean active;
      if (step % 2 == 0) {
         byte current = this.flags;
         active = true;
         if ((current & 1) == 0) {
            active = false;
         }
      } else {
         active = false;
      }

      next += 107;
      stateIndex = next % 128;
      int parity = next % 2;
      return active;
   }

   public void setFlags(byte flags) {
      int zero = 2 % 2;
      int step = stateIndex + 65;
      stateStep = step % 128;
      if (step % 2 != 0) {
         this.flags = flags;
         ((Object) null).hashCode();
         throw null;
      }
      this.flags = flags;
   }

   public void setSession(SignedCredential session) {
      int zero = 2 % 2;
      int step = stateStep + 3;
      int next = stateIndex = step % 128;
      int parity = step % 2;
      this.session = session;
      int after = next + 115;
      stateStep = after % 128;
      int afterParity = after % 2;
   }

   public CvmResult getResult() {
      int zero = 2 % 2;
      int currentStep = stateStep;
      int step = currentStep + 97;
      stateIndex = step % 128;
      int parity = step % 2;
      CvmResult current = this.result;
      int after = currentStep + 53;
      stateIndex = after % 128;
      if (after % 2 == 0) {
         int fault = 75 / 0;
      }
      return current;
   }
}
