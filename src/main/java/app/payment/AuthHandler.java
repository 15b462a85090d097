/*
 * Provides one shared CVM handler that is active only when its flag byte and the current wallet
 * session's CVM agree. Both getInstance methods create the instance lazily and overwrite its flags
 * on every call, so the most recent caller's flags apply to every holder of the reference.
 * isActive reads the flags and the session state, and getValue returns the stored response through
 * getResponse. Static counters are advanced modulo 128 on most calls.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmType;

public class AuthHandler extends CvmBase {
    /**
     * Flag bits set through setFlags; isActive only tests bit 0x20.
     */
    private byte flags;
    private static AuthHandler instance;
    private CvmResult response;
    private static int seqA=0,seqB=1;

    
    @Override
    public boolean isActive() {
        int channelCount=2%2;
        // Both conditions are needed: with flags 32 (0x20) and a fingerprint CVM the result is
        // true, while with flags 0 the session is never consulted and the result is false.
        if ((flags&0x20)!=0) {
            channelCount=seqA+67;
            seqB=channelCount%128;
            int ia=channelCount% 2;
            // hasCvm is checked first so getCvmHolder is only called when the session has a CVM.
            if (WalletSessionState.hasCvm()&&WalletSessionState.getCvmHolder().getCvmType().equals(CvmType.FINGERPRINT)) {
                return true;
            }
        }
        channelCount=seqA+123;
        seqB=channelCount%128;
        int ia=channelCount% 2;
        return false;
    }
    
    
    public static AuthHandler getInstance() {
        int  numberPlayed=2%2;
       numberPlayed=seqA+7;
       seqB=numberPlayed%128;
       int eva=numberPlayed%2;
        if (instance==null) {
            instance=new AuthHandler();
        }
        // The no-argument variant sets flags to 32, exactly bit 0x20, so isActive then depends
        // only on the session CVM.
        instance.setFlags((byte) 32);
        AuthHandler k=instance;
        numberPlayed=seqA+29;
        seqB=numberPlayed%128;
        eva=numberPlayed% 2;
        if (eva==0) {
            ((Object) null).hashCode();
            throw null;
        }
        return k;
    }
    
   
    
    public static AuthHandler getInstance(byte flags) {
        int k=2%2;
        k=seqA+5;
        seqB=k%128;
        int rt=k%2;
        if (instance==null) {
            instance=new AuthHandler();
            k=seqA+75;
            seqB=k%128;
            int dw=k%2;
        }
        // An existing instance also has its flags replaced, not only a new one.
        instance.setFlags(flags);
        return instance;
    }
    
    public void setFlags(byte flags) {
        int i=2%2;
        i=seqA+81;
        seqB=i%128;
        int i1=i%2;
        this.flags = flags;
        i=seqA+7;
        seqB=i%128;
        i1=i% 2;
    }
    
    @Override
    public Object getValue() {
        int j=2%2;
        j=seqA+7;
        seqB=j%128;
        int i=j%2;
      Object d=getResponse();
       j=seqA+33;
       seqB=j%128;
       i=j%2;
       if (i==0) {
           throw null;
       }
        return d;
    }
    
    public CvmResult getResponse() {
        int prevModal=2%2;
        prevModal=seqA+53;
        seqB=prevModal%128;
        int padding=prevModal%2;
        CvmResult spanCount=response;
        prevModal=seqA+81;
        seqB=prevModal%128;
        padding=prevModal%2;
        return spanCount;
    }
    
}
