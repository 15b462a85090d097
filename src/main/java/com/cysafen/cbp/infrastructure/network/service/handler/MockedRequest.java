package com.cysafen.cbp.infrastructure.network.service.handler;

import okhttp3.RequestBody;
import okio.Buffer;
import okhttp3.Request;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds a request as plain strings and a header multimap, so it can travel through a Parcel or
 * Java serialization without the HTTP client objects.
 */
public class MockedRequest implements Parcelable, Serializable {
    private static int stateSeed;
    private final String body;
    private Map<String, List<String>> headers;
    private final String url;
    private static int stateIndex = 1;
    /**
     * Android looks up this public static field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<MockedRequest> CREATOR = new Parcelable.Creator() {
        private static int creatorSeed = 1;
        private static int creatorIndex;

        @Override
        public Object createFromParcel(Parcel parcel) {
            int i = 2 % 2;
            int i2 = creatorSeed + 93;
            creatorIndex = i2 % 128;
            int i3 = i2 % 2;
            MockedRequest mockedRequest = fromParcel(parcel);
            if (i3 != 0) {
                int i4 = 91 / 0;
            }
            return mockedRequest;
        }

        @Override
        public Object[] newArray(int i) {
            int i2 = 2 % 2;
            int i3 = creatorIndex;
            int i4 = i3 & 87;
            int i5 = i4 + (i3 ^ 87 | i4);
            creatorSeed = i5 % 128;
            if (i5 % 2 == 0) {
                newRequestArray(i);
                ((Object) null).hashCode();
                throw null;
            }
            return newRequestArray(i);
        }

        public MockedRequest fromParcel(Parcel parcel) {
            int i = 2 % 2;
            // All field reading happens in the Parcel constructor, whose read order must mirror
            // writeToParcel.
            MockedRequest mockedRequest = new MockedRequest(parcel);
            int i2 = creatorIndex;
            int i3 = ((i2 | 63) << 1) - (i2 ^ 63);
            creatorSeed = i3 % 128;
            int i4 = i3 % 2;
            return mockedRequest;
        }

        public MockedRequest[] newRequestArray(int i) {
            int i2 = 2 % 2;
            int i3 = creatorSeed;
            int i4 = (i3 & ~7 | ~i3 & 7) - ~-(-((i3 & 7) << 1)) - 1;
            creatorIndex = i4 % 128;
            int i5 = i4 % 2;
            MockedRequest[] requests = new MockedRequest[i];
            if (i5 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return requests;
        }
    };
    static {
        int i = stateSeed;
        int i1 = i & 119;
        int i2 = -(-(i | 119));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The body is read into a String once, at construction, so later calls never touch the
     * original request body.
     */
    public MockedRequest(Request httpRequest) {
        this.body = requestBodyToString(httpRequest.body());
        this.url = httpRequest.url().toString();
        this.headers = httpRequest.headers().toMultimap();
    }

    /**
     * Starts with an empty header map, so getHeaders and writeToParcel see zero headers rather
     * than null.
     */
    public MockedRequest(String body, String url) {
        this.body = body;
        this.url = url;
        this.headers = new HashMap();
    }

    /**
     * The layout is body, url, header count, then for each header its name, value count and
     * values. Any change here must be made in writeToParcel too. The headers come back in a
     * HashMap, so name order can differ from the map that was written.
     */
    protected MockedRequest(Parcel parcel) {
        this.body = parcel.readString();
        this.url = parcel.readString();
        this.headers = new HashMap();
        int headerCount = parcel.readInt();
        int i = 0;
        while (i < headerCount) {
            String name = parcel.readString();
            ArrayList values = new ArrayList();
            int valueCount = parcel.readInt();
            int i3 = 0;
            while (i3 < valueCount) {
                values.add(parcel.readString());
                int i1 = i3 & 1;
                int i2 = i3 | 1;
                // Adds one: (i3 | 1) + (i3 & 1) equals i3 + 1, e.g. 4 gives 5 + 0 = 5 and 5 gives
                // 5 + 1 = 6.
                i3 = (i2 | i1) + (i1 & i2);
            }
            this.headers.put(name, values);
            // Adds one: (i & 121) + (i | 121) equals i + 121, so subtracting 120 leaves i + 1,
            // e.g. 0 gives 0 + 121 - 120 = 1.
            i = (i & 121) + (i | 121) - 120;
        }
    }

    public String getBody() {
        int i = 2 % 2;
        int i2 = stateIndex;
        int i3 = (i2 ^ 83) + ((i2 & 83) << 1);
        int i4 = i3 % 128;
        stateSeed = i4;
        int i5 = i3 % 2;
        String str = this.body;
        int i6 = ((i4 | 55) << 1) - (i4 ^ 55);
        stateIndex = i6 % 128;
        int i7 = i6 % 2;
        return str;
    }

    public String getUrl() {
        int i = 2 % 2;
        int i2 = stateIndex;
        int i3 = (i2 ^ 7) + ((i2 & 7) << 1);
        stateSeed = i3 % 128;
        int i4 = i3 % 2;
        String str = this.url;
        int i5 = i2 & 33;
        int i6 = ((i2 | 33) & ~i5) - ~-(-(i5 << 1)) - 1;
        stateSeed = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 98 / 0;
        }
        return str;
    }

    public Map<String, List<String>> getHeaders() {
        int i = 2 % 2;
        int i2 = stateSeed;
        int i3 = i2 & 75;
        int i4 = -(-(i2 ^ 75 | i3));
        int i5 = (i3 & i4) + (i4 | i3);
        stateIndex = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        // Returns the map itself, so changes made by a caller show up in later parceling.
        return this.headers;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        int i1 = 2 % 2;
        int i2 = stateIndex;
        int i3 = -2 - ~(((i2 | 108) << 1) - (i2 ^ 108));
        stateSeed = i3 % 128;
        if (i3 % 2 == 0) {
            parcel.writeString(this.body);
            parcel.writeString(this.url);
            // Each count is written before its entries so the reader knows how many names, then
            // how many values, to read.
            parcel.writeInt(this.headers.size());
            Iterator<String> it = this.headers.keySet().iterator();
            while (it.hasNext()) {
                int i4 = stateSeed + 79;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
                String name = it.next();
                parcel.writeString(name);
                parcel.writeInt(this.headers.get(name).size());
                Iterator<String> valueIterator = this.headers.get(name).iterator();
                int i6 = stateSeed;
                int i7 = (i6 ^ 15 | i6 & 15) << 1;
                int i8 = -(~i6 & 15 | i6 & ~15);
                int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
                stateIndex = i9 % 128;
                int i10 = i9 % 2;
                while (valueIterator.hasNext()) {
                    int i11 = stateSeed + 29;
                    stateIndex = i11 % 128;
                    if (i11 % 2 == 0) {
                        parcel.writeString(valueIterator.next());
                        throw null;
                    }
                    parcel.writeString(valueIterator.next());
                }
                int i12 = stateSeed;
                int i13 = (i12 ^ 91) + ((i12 & 91) << 1);
                stateIndex = i13 % 128;
                int i14 = i13 % 2;
            }
            int i15 = stateSeed;
            int i16 = i15 & 103;
            int i17 = i16 + (i15 ^ 103 | i16);
            stateIndex = i17 % 128;
            if (i17 % 2 == 0) {
                int i18 = 54 / 0;
            }
            return;
        }
        parcel.writeString(this.body);
        parcel.writeString(this.url);
        parcel.writeInt(this.headers.size());
        this.headers.keySet().iterator();
        ((Object) null).hashCode();
        throw null;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        int i = 2 % 2;
        int i2 = stateSeed + 67;
        int i3 = i2 % 128;
        stateIndex = i3;
        int i4 = i2 % 2;
        int i5 = i3 & 61;
        int i6 = (i3 | 61) & (~i5);
        int i7 = i5 << 1;
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        stateSeed = i8 % 128;
        if (i8 % 2 != 0) {
            throw null;
        }
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Copies the body into a buffer and decodes it as UTF-8.
     */
    public static String requestBodyToString(RequestBody requestBody) {
        int i = 2 % 2;
        Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
            int i2 = stateIndex + 123;
            stateSeed = i2 % 128;
            int i3 = i2 % 2;
            String readUtf8 = buffer.readUtf8();
            int i4 = stateIndex;
            int i5 = (i4 & 74) + (i4 | 74);
            int i6 = ~i5 + (i5 << 1);
            stateSeed = i6 % 128;
            int i7 = i6 % 2;
            return readUtf8;
        } catch (IOException e) {
            // A body that fails to write becomes an empty string instead of an exception, so a
            // failed body and an empty body look the same.
            return "";
        }
    }
}
