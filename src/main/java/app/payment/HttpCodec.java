/*
 * Declares the operations a connection needs to send an HTTP request and read back its response.
 * These cover request headers and body, flushing and finishing the request, response headers, the
 * response body and trailers, and cancelling the exchange.
 */
package app.payment;

import java.io.IOException;

public interface HttpCodec {
    int DISCARD_STREAM_TIMEOUT_MILLIS = 100;


    Registry INSTANCE = Registry.INSTANCE;
    final class Registry {
        /**
         * 100 is the HTTP "100 Continue" status code.
         */
        public static final int CONTINUE_STATUS = 100;

        static final Registry INSTANCE = new Registry();

        private Registry(){

        }
    }

    Sink createRequestBody();

    void writeRequestHeaders(HttpRequest httpRequest) throws IOException ;

    void flushRequest() throws IOException ;

    void finishRequest() throws IOException ;

    void cancel() ;

    /**
     * expectContinue tells the codec whether the request asked to wait for a 100 Continue before
     * sending its body.
     */
    HttpResponse.Builder readResponseHeaders(boolean expectContinue) throws IOException ;
    Source openRequestBody(HttpRequest request, long contentLength) throws IOException ;

    BufferedSource2 openResponseBodySource(HttpResponse response)
            throws IOException ;

    long contentLength(HttpResponse response) throws IOException ;

    Headers trailers() throws IOException ;
}
