/*
 * Round-trips the Thrift trace structs through in-memory byte streams and checks their
 * required-field validation. Writers wrap a ByteArrayOutputStream in a TIOStreamTransport, and
 * readers replay its bytes through the same protocol class. Bytes written with the compact
 * protocol are read back with the compact protocol, and tuple-written bytes with the tuple
 * protocol. Two tests build invalid messages to show that each side rejects them: a request
 * written without its required downstream, and an ObservedSpan written by hand without sampled.
 */
package app.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import org.junit.Test;

public class TraceStructsTest {

    /**
     * Builds a downstream hop whose serverRole is the value the tuple test reads back to check
     * that the optional field came through.
     */
    private static Downstream hop(String role) {
        Downstream downstream = new Downstream();
        downstream.serviceName = "java";
        downstream.serverRole = role;
        downstream.host = "localhost";
        downstream.port = "8081";
        downstream.transport = Downstream.Transport.HTTP;
        return downstream;
    }

    /**
     * Replays the written bytes through TCompactProtocol, so it only pairs with streams written by
     * TCompactProtocol.
     */
    private static TProtocol reader(ByteArrayOutputStream bytes) throws TException {
        return new TCompactProtocol(new TIOStreamTransport(new ByteArrayInputStream(bytes.toByteArray())));
    }

    @Test
    public void traceResponseReadsBackEqualWithCompactProtocol() throws TException {
        TraceResponse inner = new TraceResponse("").setSpan(new ObservedSpan("t2", false, "b2"));
        // Nests one response inside another, so equality after reading depends on the inner span
        // also being read back.
        TraceResponse sent = new TraceResponse("").setSpan(new ObservedSpan("t1", true, "b1")).setDownstream(inner);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        sent.write(new TCompactProtocol(new TIOStreamTransport(bytes)));

        TraceResponse received = new TraceResponse();
        received.read(reader(bytes));

        assertEquals(sent, received);
        assertEquals("t2", received.getDownstream().getSpan().getTraceId());
    }

    @Test
    public void joinTraceRequestTupleSchemeCarriesOptionalDownstream() throws TException {
        JoinTraceRequest sent = new JoinTraceRequest("S2").setDownstream(hop("S3"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The tuple scheme writes a bit set that marks which optional fields are present, so the
        // set downstream is flagged there and read back.
        sent.write(new TTupleProtocol(new TIOStreamTransport(bytes)));

        JoinTraceRequest received = new JoinTraceRequest();
        received.read(new TTupleProtocol(new TIOStreamTransport(new ByteArrayInputStream(bytes.toByteArray()))));

        assertEquals(sent, received);
        assertEquals("S3", received.getDownstream().serverRole);
    }

    @Test
    public void writeWithoutRequiredFieldFailsBeforeAnyByte() throws TException {
        // The null argument leaves the required downstream unset, as the expected error message
        // confirms.
        StartTraceRequest request = new StartTraceRequest("S1", true, "baggage", null);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            request.write(new TCompactProtocol(new TIOStreamTransport(bytes)));
            fail("a request without downstream must not be written");
        } catch (TProtocolException expected) {
            assertTrue(expected.getMessage().contains("'downstream'"));
        }
        // The required-field check runs before anything is written, so the stream stays empty and
        // holds no partial message.
        assertEquals(0, bytes.size());
    }

    @Test
    public void readWithoutSampledFieldFails() throws TException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        TProtocol out = new TCompactProtocol(new TIOStreamTransport(bytes));
        // Writes an ObservedSpan by hand with only traceId and baggage, leaving out the sampled
        // field that the struct requires.
        out.writeStructBegin(new TStruct("ObservedSpan"));
        // Type byte 11 is the Thrift string type, which matches the string traceId field.
        out.writeFieldBegin(new TField("traceId", (byte) 11, (short) 1));
        out.writeString("t1");
        out.writeFieldEnd();
        out.writeFieldBegin(new TField("baggage", (byte) 11, (short) 3));
        out.writeString("b1");
        out.writeFieldEnd();
        // The stop marker ends the struct, so the reader reaches the end without ever seeing
        // sampled.
        out.writeFieldStop();
        out.writeStructEnd();

        ObservedSpan span = new ObservedSpan();
        try {
            span.read(reader(bytes));
            fail("a span without sampled must not be read");
        } catch (TProtocolException expected) {
            assertTrue(expected.getMessage().contains("'sampled'"));
        }
        // The read fails after the fields have been consumed, and none of them was sampled, so its
        // isSet flag stays false.
        assertFalse(span.isSetSampled());
    }
}
