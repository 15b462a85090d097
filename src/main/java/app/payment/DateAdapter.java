/*
 * Gson adapter for java.util.Date. Reading tries each stored DateFormat in insertion order and
 * then falls back to ISO 8601. Writing always uses the first, US-locale format. Access to the
 * formats goes through the list's monitor because DateFormat instances are not thread-safe.
 */
package app.payment;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // The raw type must be exactly Date, so a subclass such as java.sql.Date gets null
            // here and must be handled by another factory.
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new DateAdapter() : null;
        }
    };

    /**
     * Insertion order sets the parse order, and index 0, the US format, is also the format used
     * for writing.
     */
    private final List<DateFormat> formats = new ArrayList<DateFormat>();

    @Override
    public Object read(JsonReader in) throws IOException {
        return readDate(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeDate(out, (Date) value);
    }

    public DateAdapter() {
        formats.add(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US));
        // The default-locale format is added only when the default locale differs from US, which
        // keeps the list free of a duplicate format.
        if (!Locale.getDefault().equals(Locale.US)) {
            formats.add(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM));
        }
        if (JavaVersion.isSupported()) {
            formats.add(DateFormats.getFormat(DateFormat.MEDIUM, DateFormat.MEDIUM));
        }
    }

    public Date readDate(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        return parseDate(in);
    }

    private Date parseDate(JsonReader in) throws IOException {
        String string = in.nextString();
        // The first format that parses wins, and a ParseException just moves on to the next.
        // DateFormat.parse(String) may succeed on a leading part of the text.
        synchronized (formats) {
            for (DateFormat format : formats) {
                try {
                    return format.parse(string);
                } catch (ParseException ignored) {
                }
            }
        }
        // ISO 8601 is tried only after every stored format fails; if it fails too, the
        // JsonException names the text and the reader path.
        try {
            return ISO8601Utils.parse(string, new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonException("Failed parsing '" + string + "' as Date; at path "
                    + in.getPath(), e);
        }
    }

    public void writeDate(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Output is always in the US format, so it does not change with the default locale, and it
        // matches the first format tried on read.
        DateFormat dateFormat = formats.get(0);
        String dateFormatAsString;
        synchronized (formats) {
            dateFormatAsString = dateFormat.format(value);
        }
        out.value(dateFormatAsString);
    }

}
