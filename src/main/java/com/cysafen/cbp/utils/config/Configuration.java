/*
 * Holds a value together with its Class and moves both through Android Parcels. writeToParcel
 * writes the class and then the value, and reading does the same: the Parcel constructor goes
 * through invokeDispatch to readFields, which reads the class first and then uses that class's
 * loader to read the value. The write and read orders must stay aligned. CREATOR builds instances
 * with the Parcel constructor and allocates typed arrays.
 */
package com.cysafen.cbp.utils.config;

import android.os.Parcel;
import android.os.Parcelable;

public class Configuration<T> implements Parcelable{

	private static int opaqueState;
	/**
	 * Android uses this to rebuild instances and arrays from a Parcel; createFromParcel delegates
	 * to newFromParcel, and newArray delegates to createArray.
	 */
	public static final Parcelable.Creator<Configuration> CREATOR;
	private static int opaqueCounter;
	private T value;
	/**
	 * Written ahead of value and used to pick the class loader that reads value back.
	 */
	private Class classType;

	static {
		opaqueCounter = 1;
		CREATOR = new Parcelable.Creator() {
			private static int creatorCounter = 1;
			private static int creatorState;

			@Override
			public Object createFromParcel(Parcel parcel) {
				int i = 2 % 2;
				int counter = creatorCounter;
				int i1 = ((counter | 0x36) << 1) - (counter ^ 0x36) - 1;
				creatorState = i1 % 128;
				int i2 = i1 % 2;
				Configuration configuration = newFromParcel(parcel);
				int state = creatorState;
				int i3 = ((state | 0x5a) << 1) - (state ^ 0x5a) - 1;
				creatorCounter = i3 % 128;
				int i4 = i3 % 2;
				return configuration;
			}

			@Override
			public Object[] newArray(int size) {
				int i1 = 2 % 2;
				int counter = creatorCounter;
				int i2 = counter & 0x4d;
				int i3 = -(-(counter | 0x4d));
				int i4 = (i2 & i3) + (i3 | i2);
				creatorState = i4 % 128;
				int i5 = i4 % 2;
				Configuration[] configurationArr = createArray(size);
				int state = creatorState;
				int i6 = state & 0x77;
				int i7 = (state ^ 0x77 | i6) << 1;
				int i8 = -((state | 0x77) & ~i6);
				int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
				creatorCounter = i9 % 128;
				if (i9 % 2 == 0) {
					int i10 = 26 / 0;
				}
				return configurationArr;
			}

			public Configuration newFromParcel(Parcel in) {
				int i = 2 % 2;
				Configuration configuration = new Configuration<>(in);
				int state = creatorState;
				int i1 = state & ~0x6b | ~state & 0x6b;
				int i2 = -(-((state & 0x6b) << 1));
				int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
				creatorCounter = i3 % 128;
				int i4 = i3 % 2;
				return configuration;
			}

			public Configuration[] createArray(int size) {
				int i1 = 2 % 2;
				int counter = creatorCounter;
				int i2 = counter & 0x1f;
				int i3 = -(-(counter ^ 0x1f | i2));
				int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
				int i5 = i4 % 128;
				creatorState = i5;
				int i6 = i4 % 2;
				// The new array's elements start as null.
				Configuration[] configurationArr = new Configuration[size];
				int i7 = ((i5 | 0x71) << 1) - (i5 ^ 0x71);
				creatorCounter = i7 % 128;
				if (i7 % 2 == 0) {
					((Object) null).hashCode();
					throw null;
				}
				return configurationArr;
			}
		};
		int state = opaqueState;
		int i = state & 0x59;
		int i1 = (state | 0x59) & ~i;
		int i2 = i << 1;
		int i3 = (i1 & i2) + (i1 | i2);
		opaqueCounter = i3 % 128;
		int i4 = i3 % 2;
	}

	// Reads the fields of objArr[0] from the parcel in objArr[1]; the int arguments are not used
	public static Object invokeDispatch(Object[] objArr, int i, int i2, int i3) {
		// Expects objArr[0] to be the Configuration to fill and objArr[1] to be the Parcel.
		return readFields(objArr);
	}

	public Configuration(T value, Class classType) {
		this.value = value;
		this.classType = classType;
	}

	public Configuration(Parcel in) {
		Object[] objArr = new Object[2];
		objArr[0] = this;
		objArr[1] = in;
		// Packs this instance and the parcel so readFields can assign both fields in place.
		invokeDispatch(objArr, 1837328103, -1837328103, System.identityHashCode(this));
	}

	public T getValue() {
		int i = 2 % 2;
		int state = opaqueState;
		int i1 = (state ^ 0x5d | state & 0x5d) << 1;
		int i2 = -(~state & 0x5d | state & ~0x5d);
		int i3 = (i1 & i2) + (i2 | i1);
		int i4 = i3 % 128;
		opaqueCounter = i4;
		int i5 = i3 % 2;
		T t = value;
		int i6 = (i4 ^ 0x49 | i4 & 0x49) << 1;
		int i7 = -(~i4 & 0x49 | i4 & ~0x49);
		int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
		opaqueState = i8 % 128;
		int i9 = i8 % 2;
		return t;
	}

	public Class getClassType() {
		int i = 2 % 2;
		int state = opaqueState;
		int i1 = state & 0x6b;
		int i2 = i1 - ~(state ^ 0x6b | i1) - 1;
		int i3 = i2 % 128;
		opaqueCounter = i3;
		int i4 = i2 % 2;
		Class cls = classType;
		int i5 = ((i3 | 0x12) << 1) - (i3 ^ 0x12) - 1;
		opaqueState = i5 % 128;
		if (i5 % 2 != 0) {
			throw null;
		}
		return cls;
	}

	@Override
	public int describeContents() {
		int i = 2 % 2;
		int counter = opaqueCounter;
		int i1 = (counter & 0x47) - ~-(-(counter | 0x47)) - 1;
		opaqueState = i1 % 128;
		return i1 % 2 == 0 ? 0 : 1;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int i1 = 2 % 2;
		int state = opaqueState;
		int i2 = state & 0x45;
		int i3 = i2 - ~-(-(state ^ 0x45 | i2)) - 1;
		opaqueCounter = i3 % 128;
		if (i3 % 2 == 0) {
			// Both branches write classType before value, the order readFields expects.
			parcel.writeValue(classType);
			parcel.writeValue(this.value);
			int i4 = 60 / 0;
		} else {
			parcel.writeValue(classType);
			parcel.writeValue(this.value);
		}
		int counter = opaqueCounter;
		int i4 = (counter & ~0x63 | ~counter & 0x63) + ((counter & 0x63) << 1);
		opaqueState = i4 % 128;
		int i5 = i4 % 2;
	}

	private static Object readFields(Object[] objArr) {
		Configuration configuration = (Configuration) objArr[0];
		Parcel parcel = (Parcel) objArr[1];
		int i = 2 % 2;
		int state = opaqueState;
		int i1 = ((state ^ 5 | state & 5) << 1)
				- ~-(~state & 5 | state & ~5) - 1;
		opaqueCounter = i1 % 128;
		if (i1 % 2 == 0) {
			// classType must be non-null when written, since its class loader is needed to read
			// value.
			configuration.classType = (Class) parcel.readValue(Class.class.getClassLoader());
			configuration.value = parcel.readValue(configuration.classType.getClassLoader());
			int i2 = 49 / 0;
		} else {
			configuration.classType = (Class) parcel.readValue(Class.class.getClassLoader());
			configuration.value = parcel.readValue(configuration.classType.getClassLoader());
		}
		int i2 = opaqueState + 5;
		opaqueCounter = i2 % 128;
		if (i2 % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		// The return value carries nothing; callers ignore it.
		return null;
	}

	private void readParcel(Parcel parcel) {
		// Refills this instance through the same path the Parcel constructor uses.
		invokeDispatch(new Object[]{this, parcel}, 1837328103, -1837328103, System.identityHashCode(this));
	}
}
