/*
 * Declares the write side of a buffered byte stream as one interface that is both an okio Sink and
 * a java.nio WritableByteChannel, so a single object can be handed to either API. Nearly every
 * write method returns the ByteSink itself, so calls can be chained, while emit,
 * emitCompleteSegments and flush sit alongside them for pushing written bytes onward.
 */
package app.trace;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;

/**
 * Destination sink to write bytes to.
 */
public interface ByteSink extends Sink, WritableByteChannel {
    /**
     * Gives callers an okio Buffer directly; getBuffer2 below carries a deprecation that points at
     * a buffer property instead.
     */
    Buffer getOutputBuffer();

    /**
     * The annotation is Kotlin's, so Kotlin callers get a warning, not an error, and their IDE can
     * rewrite the call to the expression buffer.
     */
    @kotlin.Deprecated(
        level = DeprecationLevel.WARNING,
        message = "moved to val: use getBuffer() instead",
        replaceWith = @ReplaceWith(expression = "buffer", imports = {})
    )
    Buffer getBuffer2();

    /**
     * Returns a long count rather than the sink, so it ends a chain of writes.
     */
    long writeAllFrom(Source source) throws IOException;

    ByteSink writeFrom(Source source, long byteCount) throws IOException;

    ByteSink emit() throws IOException;

    ByteSink emitCompleteSegments() throws IOException;

    @Override void flush() throws IOException;

    ByteSink writeByteString(ByteString byteString) throws IOException;

    ByteSink writeByteStringRange(ByteString byteString, int offset, int byteCount) throws IOException;

    ByteSink writeUtf8(String string) throws IOException;

    ByteSink writeUtf8Range(String string, int beginIndex, int endIndex) throws IOException;

    ByteSink writeStringRange(String string, int beginIndex, int endIndex, Charset charset) throws IOException;

    ByteSink writeString(String string, Charset charset) throws IOException;

    ByteSink writeBytes(byte[] source) throws IOException;

    ByteSink writeBytesRange(byte[] source, int offset, int byteCount) throws IOException;

    ByteSink writeByte(int b) throws IOException;

    /**
     * The short and int writers take an int, as writeByte does.
     */
    ByteSink writeShort(int s) throws IOException;

    ByteSink writeShortLittleEndian(int s) throws IOException;

    ByteSink writeInt(int i) throws IOException;

    ByteSink writeIntLittleEndian(int i) throws IOException;

    ByteSink writeLong(long v) throws IOException;

    ByteSink writeLongLittleEndian(long v) throws IOException;

    ByteSink writeHexLong(long v) throws IOException;

    ByteSink writeDecimalLong(long v) throws IOException;

    ByteSink writeDecimalInt(int i) throws IOException;

    /**
     * Returns a java.io OutputStream for code that needs the classic stream type.
     */
    OutputStream outputStream();
}
