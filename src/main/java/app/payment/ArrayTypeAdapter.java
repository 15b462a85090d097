/*
 * Converts Java arrays, including generic array types, to and from JSON arrays for Gson. FACTORY
 * recognizes an array type, asks Gson for the adapter of its component type and builds an
 * ArrayTypeAdapter from it. read and write then hand each element to that adapter, wrapped in a
 * RuntimeTypeAdapter.
 */
package app.payment;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {

    public static final TypeAdapterFactory FACTORY =
            new TypeAdapterFactory() {
                @Override
                public <T> TypeAdapter<T> create(Gson gson, TypeToken2<T> tt) {
                    Type type = tt.getType();

                    if (!(type instanceof GenericArrayType)
                            && (!(type instanceof Class) || !((Class<?>) type).isArray())) {
                        // Returning null tells Gson this factory does not handle the type, so Gson
                        // goes on to try other factories.
                        return null;
                    }

                    Type componentType = GsonTypes.getArrayComponentType(type);
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    TypeAdapter componentTypeAdapter =
                            gson.getAdapter(
                                    TypeToken2.get(
                                            componentType));
                    return new ArrayTypeAdapter<>(
                                    gson,
                                    componentTypeAdapter,
                                    GsonTypes.getRawType(componentType));
                }
            };

    private final Class<E> componentType;
    private final TypeAdapter<E> elementAdapter;

    public ArrayTypeAdapter(
            Gson context,
            TypeAdapter<E> componentTypeAdapter,
            Class<E> componentType) {
        this.elementAdapter =
                new RuntimeTypeAdapter<>(
                        context, componentTypeAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // A JSON null yields a null array rather than an empty one; skipValue consumes the null
        // token.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        // Elements are buffered in a list because the array length is known only after endArray;
        // for [1,2,3] the list holds three elements and a three-element array is created from it.
        List<E> list = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            E instance = elementAdapter.read(in);
            list.add(instance);
        }
        in.endArray();
        int size = list.size();
        // Array.newInstance and Array.set also handle primitive component classes by unwrapping
        // each boxed element; a null element bound for a primitive array makes Array.set throw.
        Object array = Array.newInstance(componentType, size);
        for (int i = 0; i < size; i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, Object array) throws IOException {
        if (array == null) {
            out.nullValue();
            return;
        }

        out.beginArray();
        // Array.getLength and Array.get accept any array, so primitive elements arrive boxed
        // before the cast to E.
        int length = Array.getLength(array);
        for (int i = 0; i < length; i++) {
            Object value = Array.get(array, i);
            elementAdapter.write(out, (E) value);
        }
        out.endArray();
    }
}
