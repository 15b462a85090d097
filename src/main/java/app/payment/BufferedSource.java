/*
 * Declares the reading side of a byte source that keeps an in-memory Buffer. Because it extends
 * both Source and ReadableByteChannel, the same object can be read through this API or drained by
 * java.nio code. It adds lookahead through peek, request and exhausted, and searching through
 * indexOf, rangeEquals and select over Options. Its typed reads return byte arrays, ByteStrings,
 * Strings in a given Charset, or bytes moved into a Buffer or Sink. Every read, search and
 * lookahead method declares IOException.
 */
package app.payment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer getBuffer();

    BufferedSource peek();

    String ʹ() throws IOException;

    InputStream inputStream();

    String ʻ(long byteCount) throws IOException;

    byte readByte() throws IOException;

    void ʼ(long byteCount) throws IOException;

    boolean exhausted() throws IOException;

    int ʾ() throws IOException;

    short ʿ() throws IOException;

    long ˈ() throws IOException;

    short ˉ() throws IOException;

    /**
     * Offsets, counts and search bounds in this interface are long values, so positions past
     * Integer.MAX_VALUE can be expressed; the toIndex overload limits how far the search runs.
     */
    long indexOf(byte b, long fromIndex) throws IOException;

    long ˊ(ByteString bytes) throws IOException;

    long ˊ(ByteString bytes, long fromIndex) throws IOException;

    /**
     * buffer() is kept for source compatibility. The Kotlin Deprecated annotation at WARNING level
     * points Kotlin callers to the buffer property, which the message ties to getBuffer(). Java
     * callers compile against it unchanged.
     */
    @kotlin.Deprecated(
            level = DeprecationLevel.WARNING,
            message = "moved to val: use getBuffer() instead",
            replaceWith = @ReplaceWith(
                    expression = "buffer",
                    imports = {}
            )
    )
    Buffer buffer();

    void ˊ(long byteCount) throws IOException;

    long ˋ(ByteString bytes) throws IOException;

    void readFully(byte[] sink) throws IOException;

    boolean request(long byteCount) throws IOException;

    int ˌ() throws IOException;

    long ˍ() throws IOException;

    int select(Options options) throws IOException;

    long ˎ(ByteString bytes, long fromIndex) throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    String readString(Charset charset) throws IOException;

    void readBuffer(Buffer sink, long byteCount) throws IOException;

    int readInto(byte[] sink) throws IOException;

    boolean rangeEquals(long offset, ByteString bytes) throws IOException;

    String ˑ() throws IOException;

    String ՙ() throws IOException;

    byte[] readByteArray() throws IOException;

    long ـ() throws IOException;

    /**
     * The byte-array forms use int offset and count, like InputStream.read. readFully takes the
     * whole sink array instead.
     */
    int read(byte[] sink, int offset, int byteCount) throws IOException;

    long indexOf(byte b) throws IOException;

    long indexOf(byte b, long fromIndex, long toIndex) throws IOException;

    long readAll(Sink sink) throws IOException;

    String ᐝ(long byteCount) throws IOException;

    String readString(long byteCount, Charset charset) throws IOException;

    boolean rangeEquals(long offset, ByteString bytes, int bytesOffset, int byteCount) throws IOException;

    ByteString readByteString() throws IOException;

    long ᐨ() throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    int ﹳ() throws IOException;
}
