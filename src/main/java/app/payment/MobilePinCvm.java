/*
 * Card session for mobile PIN verification that carries the PIN data. Each constructor sets the
 * records to CARDS, tracks PIN_REQUESTED, tags the CVM_TYPE parameter as MOBILE_PIN, then calls
 * init. Lombok generates getters plus equals and hashCode.
 */
package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmPolicy;
import com.cysafen.cbp.application.Callback;
import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.CvmType;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class MobilePinCvm extends BaseCardSession {

    /**
     * Lombok compares this array by content; only this class's two fields take part in equals, not
     * inherited state.
     */
    byte[] data;
    CvmPolicy verificationMethod;

    public MobilePinCvm(byte[] data, Callback service) {
        super();
        setRecords(new ApiPaths[]{ApiPaths.CARDS});
        setService(service);
        this.data = data;
        track(AnalyticsEvent.PIN_REQUESTED);
        getParams().put(EventParam.CVM_TYPE, CvmType.MOBILE_PIN.name());
        init();
    }

    public MobilePinCvm(byte[] data, Card2 card) {
        super(card);
        setRecords(new ApiPaths[]{ApiPaths.CARDS});
        // Only this constructor sets a policy; the other two leave verificationMethod null, and
        // the no-argument one also leaves data null.
        this.verificationMethod = CvmPolicy.DEFAULT;
        this.data = data;
        track(AnalyticsEvent.PIN_REQUESTED);
        getParams().put(EventParam.CVM_TYPE, CvmType.MOBILE_PIN.name());
        init();
    }

    public MobilePinCvm() {
        super();
        setRecords(new ApiPaths[]{ApiPaths.CARDS});
        track(AnalyticsEvent.PIN_REQUESTED);
        getParams().put(EventParam.CVM_TYPE, CvmType.MOBILE_PIN.name());
        init();
    }
}
