/*
 * Keeps a 16-byte block as two 8-byte halves, filled by slicing the constructor's array and
 * replaceable through setters. Each accessor also updates one or both of two static counters that
 * all instances share, storing each new value modulo 128, so the counters depend on the order of
 * calls across every instance.
 */
package app.payment;

public class CipherBlock {
	/**
	 * Shared by every instance; written by setRight, setLeft and getLeft, and read by setLeft and
	 * getRight.
	 */
	private static int counter;

	private static int stepCounter = 1;

	private static final int BLOCK_SIZE = 8;

	private byte[] left;

	private byte[] right;

	public void setRight(byte[] rightNibble) {
		int zero = 2 % 2;
		int next = stepCounter + 77;
		counter = next % 128;
		int parity = next % 2;
		// Keeps the caller's array itself, not a copy, so later changes to that array show through
		// getRight.
		this.right = rightNibble;
		if (parity != 0) {
			int crash = 10 / 0;
		}
	}

	public void setLeft(byte[] left) {
		int zero = 2 % 2;
		int next = counter + 79;
		int state = stepCounter = next % 128;
		int parity = next % 2;
		this.left = left;
		int after = state + 63;
		counter = after % 128;
		if (after % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	public byte[] getLeft() {
		int zero = 2 % 2;
		int stepCounter = CipherBlock.stepCounter;
		int next = stepCounter + 49;
		counter = next % 128;
		int parity = next % 2;
		byte[] value = this.left;
		int after = stepCounter + 121;
		counter = after % 128;
		if (after % 2 != 0) {
			int crash = 61 / 0;
		}
		return value;
	}

	public byte[] getRight() {
		int zero = 2 % 2;
		int counter = CipherBlock.counter;
		int next = counter + 35;
		stepCounter = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		byte[] value = this.right;
		counter += 69;
		stepCounter = counter % 128;
		int parity = counter % 2;
		return value;
	}

	public CipherBlock(byte[] data) {
		super();
		// Bytes 0 to 7 become the left half and bytes 8 to 15 the right, so data should hold at
		// least 16 bytes.
		this.left = CryptoUtils.slice(data, 0, 8);
		this.right = CryptoUtils.slice(data, 8, 16);
	}

}
