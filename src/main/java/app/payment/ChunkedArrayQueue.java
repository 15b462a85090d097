/*
 * Stores offered objects in a linked chain of arrays and only ever appends at the tail. offer
 * grows the chain, and toString walks it from the head chunk by following the links. Each chunk
 * has chunkSize data slots plus one extra slot that holds the next chunk. size counts the stored
 * elements across all chunks.
 */
package app.payment;

import java.util.ArrayList;

// Append-only queue stored in fixed-size chunks; the last slot of each chunk links to the next one.
public class ChunkedArrayQueue {

    final int chunkSize;
    Object[] headChunk;
    volatile int size;
    Object[] tailChunk;
    int tailIndex;

    public void offer(Object obj) {
        if (this.size == 0) {
            // The array gets chunkSize + 1 slots so that index chunkSize can later hold the link
            // to a following chunk.
            Object[] chunk = new Object[(this.chunkSize + 1)];
            this.headChunk = chunk;
            this.tailChunk = chunk;
            chunk[0] = obj;
            this.tailIndex = 1;
            this.size = 1;
        } else if (this.tailIndex == this.chunkSize) {
            // The tail chunk is full. With chunkSize 2, the third offer lands at index 0 of a new
            // chunk, and that chunk is stored in slot 2 of the old one.
            Object[] next = new Object[(this.chunkSize + 1)];
            next[0] = obj;
            this.tailChunk[this.chunkSize] = next;
            this.tailChunk = next;
            this.tailIndex = 1;
            this.size++;
        } else {
            Object[] tail = this.tailChunk;
            int i = this.tailIndex;
            tail[i] = obj;
            this.tailIndex = i + 1;
            this.size++;
        }
    }

    public Object[] getHeadChunk() {
        return this.headChunk;
    }

    public int size() {
        return this.size;
    }

    @Override
    public String toString() {
        int chunkSize = this.chunkSize;
        int count = this.size;
        ArrayList arrayList = new ArrayList((count + 1));
        Object[] chunk = getHeadChunk();
        int i = 0;
        int offset = 0;
        // Reads exactly count elements and jumps through the link slot after every chunkSize
        // reads, so the unused slots of the last, partial chunk are never read.
        while (i < count) {
            arrayList.add(chunk[offset]);
            offset++;
            i++;
            if (offset == chunkSize) {
                chunk = (Object[]) chunk[chunkSize];
                offset = 0;
            }
        }
        return arrayList.toString();
    }

    public ChunkedArrayQueue(int chunkSize) {
        this.chunkSize = chunkSize;
    }
}
