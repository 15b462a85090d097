package app.payment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cysafen.cbp.wallet.common.model.CvmType;

import java.lang.reflect.Method;

public class CvmVerifier4 implements CryptoEngine {

  private static CvmVerifier4 instance = null;
  protected static final SessionHelper sessionHelper;

  private static final CardStorage keyLoader;
  private static final CardLoader cardLoader;

  private static byte[] nameTable = null;
  private static int nameSeed;
  private static char[] encodedChars;
  private static int decodeCounter;
  private static int decodeCounterNext;
  private static int instanceCounter;
  private static int instanceCounterNext;

  static {
    nameSeed = 0;
    initNameTable();
    decodeCounter = 0;
    decodeCounterNext = 1;
    instanceCounter = 0;
    instanceCounterNext = 1;
    initEncodedChars();
    sessionHelper = new SessionHelper();
    keyLoader = new CardStorage();
    cardLoader = new CardLoader();
    instanceCounterNext = (instanceCounter + 97) % 128;
  }

  static void initEncodedChars() {
    encodedChars = new char[] {};
  }

  static void initNameTable() {
    nameTable = new byte[] {};
    nameSeed = 170;
  }

  private CvmVerifier4() {
    SecureChannel2 session =
        (SecureChannel2)
            Dispatcher.lookup(new Object[] {}, 691203028, -691203020, (int) System.currentTimeMillis());
  }

  public static CvmVerifier4 getInstance() {
    int var0 = 2 % 2;
    int step = instanceCounter + 101;
    instanceCounterNext = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    if (instance == null) {
      instance = new CvmVerifier4();
      instanceCounter = (instanceCounterNext + 19) % 128;
    }
    return instance;
  }

  @Override
  public byte[] processPinVerification(String pAid, byte[] key, byte[] randomKey) {
    RequestFactory.RequestBuilder startRequest =
        RequestFactory.create(Actions.PIN_VERIFY, Schedulers2.SESSION);
    Object[] startName = new Object[1];
    decode(new int[] {}, false, "\u0001\u0001", startName);
    startRequest.addString(EventParam.NAME, ((String) startName[0]).intern()).sendAll();
    byte[] result;
    synchronized (SyncLock.LOCK) {
      Context context = AppContext.getAppContext();
      keyLoader.loadKey(context, randomKey);
      cardLoader.loadCard(context, key);
      result = sessionHelper.verify(context, pAid, CvmType.MOBILE_PIN.getValue());
    }
    RequestFactory.RequestBuilder endRequest =
        RequestFactory.create(Actions.PIN_VERIFY, Schedulers2.SESSION);
    Object[] endName = new Object[1];
    decode(new int[] {}, true, "", endName);
    endRequest.addString(EventParam.NAME, ((String) endName[0]).intern()).sendAll();
    return result;
  }

  @Override
  public byte[] processPinVerificationAlt(String pAid, byte[] key, byte[] randomKey) {
    RequestFactory.RequestBuilder startRequest =
        RequestFactory.create(Actions.PIN_VERIFY_ALT, Schedulers2.SESSION);
    Object[] startName = new Object[1];
    decode(new int[] {}, false, "\u0001\u0001", startName);
    startRequest.addString(EventParam.NAME, ((String) startName[0]).intern()).sendAll();
    byte[] result;
    synchronized (SyncLock.LOCK) {
      Context context = AppContext.getAppContext();
      keyLoader.loadKey(context, randomKey);
      cardLoader.loadCard(context, key);
      result = sessionHelper.verifyAlt(context, pAid, CvmType.MOBILE_PIN.getValue());
    }
    RequestFactory.RequestBuilder endRequest =
        RequestFactory.create(Actions.PIN_VERIFY_ALT, Schedulers2.SESSION);
    Object[] endName = new Object[1];
    decode(new int[] {}, true, "", endName);
    endRequest.addString(EventParam.NAME, ((String) endName[0]).intern()).sendAll();
    return result;
  }

  @Override
  public byte[] processFingerprintVerification(String pAid, byte[] key) {
    RequestFactory.RequestBuilder startRequest =
        RequestFactory.create(Actions.FINGERPRINT_VERIFY, Schedulers2.SESSION);
    Object[] startName = new Object[1];
    decode(new int[] {}, false, "\u0001\u0001", startName);
    startRequest.addString(EventParam.NAME, ((String) startName[0]).intern()).sendAll();
    byte[] result;
    synchronized (SyncLock.LOCK) {
      Context context = AppContext.getAppContext();
      keyLoader.loadKey(context, key);
      result = sessionHelper.verify(context, pAid, CvmType.FINGERPRINT.getValue());
    }
    RequestFactory.RequestBuilder endRequest =
        RequestFactory.create(Actions.FINGERPRINT_VERIFY, Schedulers2.SESSION);
    Object[] endName = new Object[1];
    decode(new int[] {}, true, "", endName);
    endRequest.addString(EventParam.NAME, ((String) endName[0]).intern()).sendAll();
    return result;
  }

  @Override
  public byte[] processPinCommit(String pAid, byte[] key, byte[] randomKey) {
    RequestFactory.RequestBuilder startRequest =
        RequestFactory.create(Actions.PIN_COMMIT, Schedulers2.SESSION);
    Object[] startName = new Object[1];
    decode(new int[] {}, false, "\u0001\u0001", startName);
    startRequest.addString(EventParam.NAME, ((String) startName[0]).intern()).sendInBackground();
    byte[] result;
    synchronized (SyncLock.LOCK) {
      Context context = AppContext.getAppContext();
      keyLoader.loadAltKey(context, randomKey);
      cardLoader.loadCard(context, key);
      result = sessionHelper.commit(context, CvmType.MOBILE_PIN.getValue());
    }
    RequestFactory.RequestBuilder endRequest =
        RequestFactory.create(Actions.PIN_COMMIT, Schedulers2.SESSION);
    Object[] endName = new Object[1];
    decode(new int[] {}, true, "", endName);
    endRequest.addString(EventParam.NAME, ((String) endName[0]).intern()).sendInBackground();
    return result;
  }

  @Override
  public byte[] processFingerprintCommit(String pAid, byte[] key) {
    RequestFactory.RequestBuilder startRequest =
        RequestFactory.create(Actions.FINGERPRINT_COMMIT, Schedulers2.SESSION);
    Object[] startName = new Object[1];
    decode(new int[] {}, false, "\u0001\u0001", startName);
    startRequest.addString(EventParam.NAME, ((String) startName[0]).intern()).sendInBackground();
    byte[] result;
    synchronized (SyncLock.LOCK) {
      Context context = AppContext.getAppContext();
      keyLoader.loadAltKey(context, key);
      result = sessionHelper.commit(context, CvmType.FINGERPRINT.getValue());
    }
    RequestFactory.RequestBuilder endRequest =
        RequestFactory.create(Actions.FINGERPRINT_COMMIT, Schedulers2.SESSION);
    Object[] endName = new Object[1];
    decode(new int[] {}, true, "", endName);
    endRequest.addString(EventParam.NAME, ((String) endName[0]).intern()).sendInBackground();
    return result;
  }

  // Builds a string from the encoded character table; the per-character transforms are
  // resolved reflectively and cached in ReflectionCache.
  private static void decode(int[] decParam, boolean canBeUsedAsPinDigit, String pin, Object[] ret) {
    try {
      Object secureData = pin;
      int var0 = 2 % 2;
      if (pin != null) {
        int step = decodeCounterNext + 109;
        decodeCounter = step % 128;
        if (step % 2 != 0) {
          pin.getBytes("ISO-8859-1");
          ((Object) null).hashCode();
          throw null;
        }
        secureData = pin.getBytes("ISO-8859-1");
      }
      byte[] data = (byte[]) secureData;
      IndexHolder idx = new IndexHolder();
      int start = decParam[0];
      int len = decParam[1];
      int preTrim = decParam[2];
      int postTrim = decParam[3];

      char[] stepInfo = encodedChars;
      Throwable failure;
      decoding:
      {
        if (stepInfo != null) {
          decodeCounterNext = (decodeCounter + 59) % 128;
          char[] stepInfoTmp = new char[stepInfo.length];
          for (int i = 0; i < stepInfoTmp.length; i++) {
            char encoded = stepInfo[i];
            char charValue;
            try {
              Object[] args = {(int) encoded};
              Object method = ReflectionCache.methodCache.get(1358085262);
              if (method == null) {
                method =
                    ((Class) ReflectionCache.loadClass(
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 32,
                            16 - View.getDefaultSize(0, 0)))
                        .getMethod("", int.class);
                ReflectionCache.methodCache.put(1358085262, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
            stepInfoTmp[i] = charValue;
          }
          stepInfo = stepInfoTmp;
        }
        char[] buffer = new char[len];

        System.arraycopy(stepInfo, start, buffer, 0, len);
        if (data != null) {
          char[] buffer2 = new char[len];
          idx.index = 0;
          char loopIter = '\0';
          while (idx.index < len) {
            if ((1) == data[idx.index]) {
              decodeCounterNext = (decodeCounter + 29) % 128;
              int position = idx.index;
              char current = buffer[idx.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) loopIter;
                args[0] = (int) current;
                Object method = ReflectionCache.methodCache.get(103665002);
                if (method == null) {
                  Class owner =
                      (Class) ReflectionCache.loadClass(
                          (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                          (byte) KeyEvent.getModifierMetaStateMask() + 1324,
                          8 - View.MeasureSpec.getSize(0));
                  byte first = (byte) 0;
                  byte second = (byte) (first - 1);
                  Object[] name = new Object[1];
                  decodeMethodName(first, second, (byte) (second + 1), name);
                  method = owner.getMethod((String) name[0], int.class, int.class);
                  ReflectionCache.methodCache.put(103665002, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              buffer2[position] = charValue;
            } else {
              int position = idx.index;
              char current = buffer[idx.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) loopIter;
                args[0] = (int) current;
                Object method = ReflectionCache.methodCache.get(-1972867000);
                if (method == null) {
                  Class owner =
                      (Class) ReflectionCache.loadClass(
                          (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                          1021 - View.MeasureSpec.makeMeasureSpec(0, 0),
                          20 - Color.blue(0));
                  byte first = (byte) 1;
                  byte second = (byte) -first;
                  Object[] name = new Object[1];
                  decodeMethodName(first, second, (byte) (second + 1), name);
                  method = owner.getMethod((String) name[0], int.class, int.class);
                  ReflectionCache.methodCache.put(-1972867000, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decoding;
              }
              buffer2[position] = charValue;
            }
            loopIter = buffer2[idx.index];
            // Advances idx.index.
            try {
              Object[] args = new Object[2];
              args[1] = idx;
              args[0] = idx;
              Object method = ReflectionCache.methodCache.get(-246198189);
              if (method == null) {
                Class owner =
                    (Class) ReflectionCache.loadClass(
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        1012 - TextUtils.indexOf("", "", 0, 0),
                        9 - (ViewConfiguration.getPressedStateDuration() >> 16));
                byte first = (byte) (nameSeed & 7);
                byte second = (byte) (first - 3);
                Object[] name = new Object[1];
                decodeMethodName(first, second, (byte) (second + 1), name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-246198189, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decoding;
            }
          }
          buffer = buffer2;
        }

        if (postTrim > 0) {
          char[] trimBuffer = new char[len];
          System.arraycopy(buffer, 0, trimBuffer, 0, len);
          int beg = len - postTrim;
          System.arraycopy(trimBuffer, 0, buffer, beg, postTrim);
          System.arraycopy(trimBuffer, postTrim, buffer, 0, beg);
        }
        if (canBeUsedAsPinDigit) {
          char[] tmpPin = new char[len];
          for (idx.index = 0; idx.index < len; idx.index++) {
            decodeCounterNext = (decodeCounter + 81) % 128;
            tmpPin[idx.index] = buffer[len - idx.index - 1];
          }
          decodeCounterNext = (decodeCounter + 109) % 128;
          buffer = tmpPin;
        }

        if (preTrim > 0) {
          decodeCounter = (decodeCounterNext + 53) % 128;
          for (idx.index = 0; idx.index < len; idx.index++) {
            buffer[idx.index] = (char) (buffer[idx.index] - decParam[2]);
          }
        }
        ret[0] = new String(buffer);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  private static void decodeMethodName(short padChar, byte moreCheck, short destLen, Object[] dest) {
    int p = moreCheck + 4;
    int len = destLen * 2 + 1;
    int index = 99 - padChar;
    byte[] table = nameTable;
    byte[] finalBuf = new byte[len];
    int ix;
    if (table == null) {
      index = -index + p;
      ix = 0;
    } else {
      ix = 0;
    }
    while (true) {
      p++;
      finalBuf[ix] = (byte) index;
      if (++ix == len) {
        dest[0] = new String(finalBuf, 0);
        return;
      }
      index = -table[p] + index;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
