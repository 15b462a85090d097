/*
 * Callback that receives either an array of numeric results or the exception that prevented them.
 */
package app.payment;

public interface ErrorCallback {
    void onResult(double[] values);

    void onError(Exception exception);
}
