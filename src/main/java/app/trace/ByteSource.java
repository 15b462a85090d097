/*
 * Declares the read side that pairs with ByteSink: one interface that is both an okio Source and a
 * java.nio ReadableByteChannel. Its methods group into checks on how much can be read (exhausted,
 * require, request), fixed-width number readers in both byte orders, decimal and hexadecimal text
 * readers, string and array readers, and index searches that return a long position. peek returns
 * another ByteSource, so the whole read API is available on the peeked view too.
 */
package app.trace;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Sink;
import okio.Source;

/**
 * Source to read bytes from.
 */
public interface ByteSource extends Source, ReadableByteChannel {
    /**
     * Returning ByteSource rather than a plain Source keeps every typed reader available on the
     * peeked view.
     */
    ByteSource peek();

    long readAllTo(Sink sink) throws IOException;

    boolean exhausted() throws IOException;

    /**
     * require and request take the same byte count; require returns nothing, so it can report a
     * shortfall only by throwing an IOException, while request answers with a boolean.
     */
    void require(long byteCount) throws IOException;

    boolean request(long byteCount) throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    short readShortLittleEndian() throws IOException;

    int readInt() throws IOException;

    int readIntLittleEndian() throws IOException;

    long readLong() throws IOException;

    long readLongLittleEndian() throws IOException;

    long readDecimalLong() throws IOException;

    long readHexLong() throws IOException;

    void skip(long byteCount) throws IOException;

    ByteString readByteString() throws IOException;

    ByteString readByteStringLength(long byteCount) throws IOException;

    /**
     * Takes okio Options and returns an int position within them.
     */
    int select(Options options) throws IOException;

    byte[] readByteArray() throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    /**
     * readInto reports a byte count, while readFully below returns nothing.
     */
    int readInto(byte[] sink) throws IOException;

    void readFully(byte[] sink) throws IOException;

    int readIntoRange(byte[] sink, int offset, int byteCount) throws IOException;

    String readUtf8() throws IOException;

    String readUtf8Length(long byteCount) throws IOException;

    /**
     * Takes a long limit, unlike readUtf8Line, which takes no argument.
     */
    String readUtf8LineBounded(long limit) throws IOException;

    String readUtf8Remaining() throws IOException;

    int readUtf8CodePoint() throws IOException;

    String readStringWithCharset(long byteCount, Charset charset) throws IOException;

    String readUtf8Line() throws IOException;

    String readAllString(Charset charset) throws IOException;

    /**
     * Takes a single ByteString despite the parameter name, as does indexOfAnyByteStringFrom.
     */
    long indexOfAnyByteString(ByteString byteStrings) throws IOException;

    long indexOfByte(byte b) throws IOException;

    long indexOfByteFrom(byte b, long fromIndex) throws IOException;

    /**
     * The three indexOfByte forms add a start index and then an end index to the same search, each
     * returning a long position.
     */
    long indexOfByteRange(byte b, long fromIndex, long toIndex) throws IOException;

    long indexOfByteString(ByteString byteString) throws IOException;

    long indexOfByteStringFrom(ByteString byteString, long fromIndex) throws IOException;

    long indexOfAnyByteStringFrom(ByteString byteStrings, long fromIndex) throws IOException;

    boolean rangeEquals(long offset, ByteString byteString) throws IOException;

    boolean rangeEqualsSlice(long offset, ByteString byteString, int bytesOffset, int byteCount) throws IOException;

    InputStream inputStream();

    /**
     * Writes a count of bytes into a caller-supplied okio Buffer rather than returning one.
     */
    void copyTo(Buffer out, long byteCount) throws IOException;

    /**
     * Same Kotlin deprecation as ByteSink.getBuffer2: a warning, with buffer as the suggested
     * replacement.
     */
    @kotlin.Deprecated(
        level = DeprecationLevel.WARNING,
        message = "moved to val: use getBuffer() instead",
        replaceWith = @ReplaceWith(expression = "buffer", imports = {})
    )
    Buffer getBuffer3();

    Buffer getBufferValue();
}
