/*
 * Keeps one shared CVM handler for a transaction, holding the signed session, the transaction data
 * and a response. getInstance creates it lazily and overwrites the session and data on each call,
 * so all holders see the latest transaction. isActive first checks a cached byte in
 * WalletSessionState, then compares the authorized amount with the card profile's CVM limit.
 * getValue returns whatever response setResponse last stored. Static counters are stepped modulo
 * 128 on most calls.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.TransactionData;

public class TransactionHandler3 extends CvmBase {
    private TransactionData transactionData;
    private CvmResult response;
    private SignedCredential session;
    private static TransactionHandler3 instance;
    private static int seqA=0,seqB=1;

    
    
    public void setResponse(CvmResult response) {
        int bitmaps=2%2;
        bitmaps=seqA+33;
        seqB=bitmaps%128;
        int records=bitmaps % 2;
        this.response = response;
        bitmaps=seqB+81;
        seqA=bitmaps%128;
        records=bitmaps % 2;
    }
    
    
    public CvmResult getResponse() {int connectedNodes=2%2;
    connectedNodes=seqA+49;
    seqB=connectedNodes%128;
    int desc=connectedNodes % 2;
    CvmResult n=response;
    if (desc==0) {
        int cx=60/0;
    }
    return n;
    }

    @Override
    public boolean isActive() {
        int tipsLength=2%2;
        tipsLength=seqA+73;
        seqB=tipsLength%128;
        int visibleY =tipsLength% 2;
        // The mask is chosen by counter parity: 67 for an even value, 0x20 for an odd one; any
        // matching bit returns true at once.
        boolean kw=(visibleY==0 ? (WalletSessionState.getCachedByte()&67)!=0 : (WalletSessionState.getCachedByte()&0x20)!=0);
        if ((kw)) {
            return kw;
        }
        int tipLength= seqA+11;
        seqB=tipLength%128;
        int bounds=tipLength% 2;
        // Reached only when the byte check fails; session must already be set through getInstance,
        // since the chain is dereferenced without null checks.
        int limit=session.getKeyHolder().getConfiguration().getCardProfile().getRiskSettings().getCvmLimit();
        // Strict comparison: with limit 5000, an amount decoding to 3000 gives true, while exactly
        // 5000 gives false.
        kw=Base64Codec.decodeBase100(transactionData.getAmountAuthorized())<limit;
        if (kw) {
            tipLength=seqA+125;
            seqB=tipLength%128;
            bounds=tipLength% 2;
        }
        return kw;
    }
    
    @Override
    public Object getValue() {
        int i=2%2;
      i=seqB+35;
      seqA=i%128;
      int d=i%2;
      Object u=getResponse(); 
      if (d!=0) {
          int cx=18/0;
          }
      return u;
    }
    
    
    public void setSession(SignedCredential session) {
        int pt=2%2;
        pt=seqB+53;
        seqA=pt%128;
        int rowHeight=pt%2;
        this.session = session;
        pt=seqA+31;
        seqB=pt%128;
        if (pt%2==0) {
            throw null;
        }
        
    }
    
    public static TransactionHandler3 getInstance(SignedCredential session,TransactionData transactionData) {
        int columnWidth=2%2;
        columnWidth=seqA+31;
        seqB=columnWidth%128;
        int ap=columnWidth%2;
        if (instance==null) {
            instance=new TransactionHandler3();
        }
        // Session and data are replaced even when the instance already exists, so a caller still
        // holding it sees the new values.
        instance.setSession(session);
        instance.setTransactionData(transactionData);
        TransactionHandler3 h=instance;
        columnWidth=seqA+115;
        seqB=columnWidth%128;
        ap=columnWidth% 2;
        return h;
    }
    
    public void setTransactionData(TransactionData transactionData) {
        int step=2%2;
        step=seqB+33;
        seqA=step%128;
        int parity=step%2;
        this.transactionData=transactionData;
        if (parity!=0) {
            ((Object) null).hashCode();
            throw null;
        }
        step=seqA+59;
        seqB=step%128;
        int buttonTintMode= step%2;

        
    }
}
