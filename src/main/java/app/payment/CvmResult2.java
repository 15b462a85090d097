package app.payment;

import com.cysafen.cbp.wallet.common.model.CvmType;

import java.io.Serializable;

/**
 * The outcome of a cardholder verification kept for the payment that follows: the key material
 * (name, hex) the cryptogram is computed from, the card it belongs to (value), the CVM used and,
 * once issued, the CVM configuration's id and token.
 */
public class CvmResult2 implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String value;
    private String token;
    private CvmType cvmType;

    public CvmResult2() {
    }

    public CvmResult2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public CvmResult2(String name, String value, CvmType cvmType) {
        this(name, value);
        this.cvmType = cvmType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CvmType getCvmType() {
        return cvmType;
    }

    public void setCvmType(CvmType cvmType) {
        this.cvmType = cvmType;
    }
}
