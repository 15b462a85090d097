package com.cysafen.cbp.usecase.lifecycle.state.get.common.work.manager;

import app.payment.DecoderState;
import core.KeyType;
import app.payment.ReflectionCache;
import core.Request;
import core.RequestField;
import core.RequestType;
import core.TraceCollector;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkerParameters;

import com.cysafen.cbp.boot.context.work.manager.CbpWorker;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class TracingDumpWorker extends CbpWorker {
	private static byte[] nameBytes = null;
	private static int nameOffset;
	private static long cipherSeed;
	// Scrambled counters; they only drive opaque branch conditions.
	private static int decodeIndex;
	private static int decodeCounter;
	private static int stateIndex;
	private static int stateCounter;

	public static final String workTag;

	static {
		initNameTable();
		decodeIndex = 0;
		decodeCounter = 1;
		stateIndex = 0;
		stateCounter = 1;
		initSeed();
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int variant = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
		Object[] tag = new Object[1];
		decode(variant, "",
				tag);
		workTag = ((String) tag[0]).intern();
		int next = stateCounter + 113;
		stateIndex = next % 128;
		int parity = next % 2;
	}

	public TracingDumpWorker(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}

	public static void enqueue(Context context) {
		int zero = 2 % 2;
		PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(TracingDumpWorker.class, TimeUnit.MINUTES.toMillis(10080L), TimeUnit.MILLISECONDS);
		int tagVariant = 1 - ExpandableListView.getPackedPositionType(0L);
		Object[] tag = new Object[1];
		decode(tagVariant, "",
				tag);
		PeriodicWorkRequest request = builder.addTag(((String) tag[0]).intern()).setConstraints(createConstraints()).build();
		int nameVariant = 1 - TextUtils.indexOf("", "");
		Object[] name = new Object[1];
		decode(nameVariant, "",
				name);
		enqueue(context, request, ((String) name[0]).intern());
		int next = stateCounter + 83;
		stateIndex = next % 128;
		if (next % 2 != 0) {
			int variable = 44 / 0;
		}
	}

	// Decodes an obfuscated string and stores the result in out[0].
	private static void decode(int variant, String encoded, Object[] out) {
		try {
			int zero = 2 % 2;
			char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
			DecoderState state = new DecoderState();
			char[] buffer = DecoderState.prepare(TracingDumpWorker.cipherSeed ^ 0x7506d8232cb58a1fL,
					chars, variant);
			state.position = 4;
			int step = decodeIndex + 79;
			decodeCounter = step % 128;
			while (true) {
				int parity = step % 2;
				if (state.position >= buffer.length) {
					break;
				}
				state.offset = state.position - 4;
				int position = state.position;
				long mixed = buffer[state.position] ^ buffer[state.position % 4];
				long offset = state.offset;
				long seed = TracingDumpWorker.cipherSeed;
				Throwable failure;
				failed: {
					char decoded;
					try {
						Object[] args = new Object[3];
						args[2] = seed;
						args[1] = offset;
						args[0] = mixed;
						Object method = ReflectionCache.methods.get(-810723239);
						if (method == null) {
							Class owner = (Class) ReflectionCache.loadClass((char) (61485
									- (ViewConfiguration.getJumpTapTimeout() >> 16)),
									AndroidCharacter.getMirror('0') + 594, 42 - TextUtils.indexOf("", ""));
							byte seedByte = (byte) 1;
							byte size = (byte) (seedByte - 1);
							Object[] name = new Object[1];
							decodeName(seedByte, size, (byte) size, name);
							method = owner.getMethod((String) name[0], long.class, long.class, long.class);
							ReflectionCache.methods.put(-810723239, method);
						}
						decoded = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break failed;
					}
					buffer[position] = decoded;
					try {
						Object[] args = new Object[2];
						args[1] = state;
						args[0] = state;
						Object method = ReflectionCache.methods.get(1714602318);
						if (method == null) {
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
							float complexToFloat = TypedValue.complexToFloat(0);
							Class owner = (Class) ReflectionCache.loadClass((char) (28963
									- (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
									(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 587,
									54 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
							byte seedByte = (byte) 0;
							byte size = (byte) seedByte;
							Object[] name = new Object[1];
							decodeName(seedByte, size, (byte) size, name);
							method = owner.getMethod((String) name[0], Object.class, Object.class);
							ReflectionCache.methods.put(1714602318, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break failed;
					}
					step = decodeCounter + 117;
					decodeIndex = step % 128;
					continue;
				}
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			String result = new String(buffer, 4, buffer.length - 4);
			int next = decodeCounter + 13;
			decodeIndex = next % 128;
			int parity = next % 2;
			out[0] = result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	@Override
	public void performWork() {
		int zero = 2 % 2;
		try {
			Request.Handle query = Request.createRequestBuilder(RequestType.FETCH, KeyType.PAYMENT_KEY).prepare();
			RequestField field = RequestField.NAME;
			int variant = 1 - Color.blue(0);
			Object[] value = new Object[1];
			decode(variant, "",
					value);
			Request.Handle paymentKey = query.withParameter(field, ((String) value[0]).intern()).build();
			Request.createRequestBuilder(RequestType.roll, KeyType.TRACING).withContent(paymentKey.toJson()).withInfo(new TraceCollector().collect()).build()
					.send();
			paymentKey.send();
		} catch (JSONException ignored) {
			int next = stateCounter + 17;
			stateIndex = next % 128;
			int parity = next % 2;
			return;
		}
		int next = stateIndex + 35;
		stateCounter = next % 128;
		int parity = next % 2;
		int next1 = stateCounter + 17;
		stateIndex = next1 % 128;
		int parity1 = next1 % 2;
	}

	private static Constraints createConstraints() {
		int zero = 2 % 2;
		Constraints constraints = new Constraints.Builder()
				.setRequiredNetworkType(NetworkType.CONNECTED)
				.setRequiresBatteryNotLow(true)
				.build();
		int next = stateCounter + 19;
		stateIndex = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return constraints;
	}

	static void initSeed() {
		cipherSeed = -7530647455124466634L;
	}

	// Builds a reflective method name from the name table and stores it in out[0].
	private static void decodeName(byte seed, byte size, short start, Object[] out) {
		byte[] table = nameBytes;
		int index = start * 3 + 4;
		int value = 120 - seed * 2;
		int length = size * 4 + 1;
		byte[] result = new byte[length];
		int count;
		if (table == null) {
			int previous = index;
			count = 0;
			index++;
			value = length + -previous;
		} else {
			count = 0;
		}
		while (true) {
			result[count] = (byte) value;
			if (++count == length) {
				out[0] = new String(result, 0);
				return;
			}
			byte delta = table[index];
			index++;
			value += -delta;
		}
	}

	static void initNameTable() {
		nameBytes = new byte[]{};
		nameOffset = 112;
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
