package app.payment;

/** Receives the outcome of LocationHelper.requestLocation. */
public interface LocationResultCallback {

    /** The current position as {latitude, longitude}. */
    void onLocation(double[] location);

    void onFailure(Exception e);
}
