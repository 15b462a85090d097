/*
 * JSON stream helpers. read parses one element, turns empty input into JsonNull and wraps parse
 * and IO failures in library exceptions. write2 writes an element through the same JSON_ELEMENT
 * adapter. asWriter adapts any Appendable to a Writer, reusing one char buffer so writes avoid a
 * copy.
 */
package app.payment;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;

public final class Streams {
    private Streams() {
        // Throwing keeps the class from being instantiated, even by reflection.
        throw new UnsupportedOperationException();
    }

    public static JsonElement2 read(JsonReader reader) throws JsonSyntaxException {
        // lenient stays true only until peek returns. An EOFException from peek means the input is
        // empty and gives JsonNull; an EOFException while reading the element after peek is an
        // error.
        boolean lenient = true;
        try {
            reader.peek();
            lenient = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException e) {
            if (lenient) {
                return JsonNull.INSTANCE;
            }
            throw new JsonException(e);
        } catch (MalformedJsonException e) {
            throw new JsonException(e);
        } catch (IOException e) {
            throw new JsonIOException2(e);
        } catch (NumberFormatException e) {
            throw new JsonException(e);
        }
    }

    public static void write2(JsonElement2 element, JsonWriter writer) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, element);
    }

    public static Writer asWriter(Appendable appendable) {
        // An existing Writer is returned as is; any other Appendable is wrapped.
        return appendable instanceof Writer ? (Writer) appendable : new AppendableWriter(appendable);
    }

    static final class AppendableWriter extends Writer {
        private final Appendable appendable;
        private final CharArrayBuffer buffer = new CharArrayBuffer();

        AppendableWriter(Appendable appendable) {
            this.appendable = appendable;
        }

        @Override
        public void write(char[] chars, int off, int len) throws IOException {
            // Points the shared buffer at the caller's array instead of copying it; append reads
            // from off up to off + len, end exclusive.
            buffer.chars = chars;
            appendable.append(buffer, off, off + len);
        }

        /**
         * Empty, because Appendable has no flush or close of its own.
         */
        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }

        @Override
        public void write(int i) throws IOException {
            // The cast keeps only the low 16 bits of i, as Writer.write(int) requires.
            appendable.append((char) i);
        }

        /**
         * A mutable char sequence.
         */
        static class CharArrayBuffer implements CharSequence {
            /**
             * Set by write before each use; length covers the whole array rather than only the
             * written range, which is why write passes explicit bounds to append.
             */
            char[] chars;

            @Override
            public int length() {
                return chars.length;
            }

            @Override
            public char charAt(int i) {
                return chars[i];
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                // Copies the range into a new String, so the result stays fixed even after the
                // buffer is pointed at another array.
                return new String(chars, start, end - start);
            }
        }
    }
}
