/*
 * Reads the wrapped stream in fixed blocks of 4 to 8 bytes and XORs key bytes into selected
 * blocks, then serves the result byte by byte. Every read path goes through fillBuffer, which
 * loads a whole block plus one lookahead byte. The lookahead tells it a block is the last one, so
 * it can drop that block's padding. Keys are derived once in the constructor and are then mixed
 * again for each scrambled block, so state only moves forward.
 */
package app.payment;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ScrambledInputStream extends FilterInputStream {
    private final int blockSize;
    private int bufferPos;
    private int bufferEnd;
    private byte[] buffer;
    private final int rekeyAt;
    private final int rekeyPeriod;
    /**
     * Cycles from 1 to rekeyPeriod and decides which blocks get scrambled.
     */
    private int blockIndex = START_BLOCK;
    private short counter;
    /**
     * Integer.MAX_VALUE marks that no lookahead byte has been read yet.
     */
    private int nextByte = Integer.MAX_VALUE;
    private long[] keys1;
    private long[] keys2;

    public ScrambledInputStream(InputStream in,
             int iv1, int iv2,
             short seedLength, int seedA, int seedB) throws IOException {
        this(in, iv1, iv2, seedLength, seedA, seedB, DEFAULT_REKEY_AT, DEFAULT_REKEY_AT);
    }

    public ScrambledInputStream(InputStream in,
             int iv1, int iv2,
             short seedLength, int seedA, int seedB,
             int rekeyAt, int rekeyPeriod) throws IOException {
        super(new BufferedInputStream(in, 4096));
        // seedLength is clamped to 4..8, so 2 gives 4 and 12 gives 8. Starting bufferPos at
        // blockSize forces the first read to load a block.
        bufferPos = blockSize = Math.min(Math.max(seedLength, 4), 8);
        bufferEnd = blockSize;
        buffer = new byte[blockSize];
        keys1 = new long[4];
        keys2 = new long[4];
        keys1 = KeyStream.deriveKeys(iv1 ^ seedB,
                blockSize ^ seedB);
        keys2 = KeyStream.deriveKeys(iv2 ^ seedB, seedA ^ seedB);
        this.rekeyAt = rekeyAt;
        this.rekeyPeriod = rekeyPeriod;
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (bufferPos >= bufferEnd) return -1;
        return buffer[bufferPos++] & 0xff;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        int dataLen = len;
        for (int i = off; i < off + len; i++) {
            fillBuffer();
            // A short read returns i - off, so stopping at i = 4 with off = 0 returns 4. The
            // method returns -1 only when no byte was copied.
            if (bufferPos >= bufferEnd) return i == off ? -1 : dataLen - (off + len - i);
            buf[i] = buffer[bufferPos++];
        }
        return dataLen;
    }

    @Override
    public long skip(long n) throws IOException {
        long bytesRead = 0;
        while (bytesRead < n) {
            // Bytes are read rather than skipped in the wrapped stream, so the block and key state
            // stay in step.
            if (read() == -1) break;
            else bytesRead++;
        }
        return bytesRead;
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        return bufferEnd - bufferPos;
    }

    @Override
    public boolean markSupported() {
        // Key and counter state only move forward, so a position cannot be replayed.
        return false;
    }

    /** Advances the key stream and XORs it into the current block. */
    private void rekey() {
        KeyStream.mix(keys1, keys2, counter);
        for (int i = 0; i < blockSize; i++) {
            // Byte i of the block is XORed with byte i of the selected key word, counting from the
            // lowest byte.
            buffer[i] ^= (keys1[counter] >> (i * 8)) & 0xFF;
        }
        counter = (short) ((counter + 1) % 4);
    }

    private int fillBuffer() throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        if (bufferPos == blockSize) {
            buffer[0] = (byte) nextByte;
            // An empty wrapped stream reaches this line on the first read and throws.
            if (nextByte < 0) throw new IllegalStateException("unexpected block size");
            int i = 1;
            while (i < blockSize) {
                int bytesRead = in.read(buffer, i, blockSize - i);
                if (bytesRead <= 0) break;
                i += bytesRead;
            }
            if (i < blockSize) throw new IllegalStateException("unexpected block size");
            // When both limits are equal (the default is 100 for each), every block is scrambled.
            // Otherwise, with rekeyAt = 2 and rekeyPeriod = 4, blocks 1 and 2 are scrambled,
            // blocks 3 and 4 are not, and then the cycle repeats.
            if (rekeyAt == rekeyPeriod) {
                rekey();
            } else if (blockIndex <= rekeyAt) {
                rekey();
                advanceCounter();
            } else {
                advanceCounter();
            }
            nextByte = in.read();
            bufferPos = 0;
            // in the last block, the final byte gives the number of padding bytes
            bufferEnd = nextByte < 0 ? blockSize - (buffer[blockSize - 1] & 0xFF) : blockSize;
        }
        return bufferEnd;
    }

    private void advanceCounter() {
        if (blockIndex < rekeyPeriod) blockIndex++;
        else blockIndex = START_BLOCK;
    }

    private static final int START_BLOCK = 1;
    private static final int DEFAULT_REKEY_AT = 100;
}
