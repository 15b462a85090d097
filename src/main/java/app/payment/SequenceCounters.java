/*
 * Holds four volatile long counters separated by pad fields; because they are volatile, each read
 * and write of these 64-bit values is atomic and visible to other threads.
 */
package app.payment;

class SequenceCounters extends SequenceCountersBase {
  volatile long pad1;
  volatile long pad2;
  volatile long sequenceNumber;
  volatile long pad3;
  volatile long windowStart;
  volatile long pad4;
  volatile long pad5;
  volatile long pad6;
  volatile long uploadedBytes;
  volatile long pad7;
  volatile long pad8;
  volatile long validUntil;
  volatile long pad9;
  volatile long pad10;
  volatile long pad11;
}
