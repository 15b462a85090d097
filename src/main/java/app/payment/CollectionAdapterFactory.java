/*
 * Gson factory for Collection types. For a type token whose raw type is a Collection, it resolves
 * the element type, gets the element adapter from Gson and a constructor for the concrete
 * collection class. It then combines them in CollectionAdapter. On read, that adapter builds a new
 * collection from a JSON array; on write, it emits a collection as a JSON array.
 */
package app.payment;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionAdapterFactory implements TypeAdapterFactory {
    private final ConstructorConstructor constructorFactory;

    public CollectionAdapterFactory(ConstructorConstructor constructorFactory) {
        this.constructorFactory = constructorFactory;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        // Returning null tells Gson that this factory does not handle the type, so Gson tries the
        // other registered factories.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        Type elementType = GsonTypes.getCollectionElementType(type, rawType);
        TypeAdapter elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
        // The constructor is looked up from the full token, so the collection class created on
        // read follows the declared type.
        ObjectConstructor constructor = constructorFactory.get(typeToken);

        @SuppressWarnings({"unchecked", "rawtypes"})
        TypeAdapter<T> result = new CollectionAdapter<>(gson, elementType, elementTypeAdapter, constructor);
        return result;
    }

    /**
     * Uses the raw TypeAdapter supertype; read and write pass Object values through to the typed
     * readCollection and writeCollection.
     */
    static final class CollectionAdapter<E> extends TypeAdapter {
        private final TypeAdapter<E> elementAdapter;
        private final ObjectConstructor<? extends Collection<E>> constructor;

        @Override
        public Object read(JsonReader in) throws IOException {
            return readCollection(in);
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            writeCollection(out, (Collection) value);
        }

        public CollectionAdapter(Gson context, Type elementType,
                                 TypeAdapter<E> elementAdapter,
                                 ObjectConstructor<? extends Collection<E>> constructor) {
            // The element adapter is wrapped together with the declared element type and the Gson
            // context, and every element is read and written through this wrapper.
            this.elementAdapter =
                    new RuntimeTypeAdapter<E>(context, elementAdapter, elementType);
            this.constructor = constructor;
        }

        public Collection<E> readCollection(JsonReader in) throws IOException {
            // A JSON null is consumed so the reader moves past it, and it reads as a null
            // collection rather than an empty one.
            if (in.peek() == JsonToken.NULL) {
                in.skipValue();
                return null;
            }

            // A fresh collection on each read; elements are added in array order, including any
            // element that reads as null.
            Collection<E> collection = constructor.construct();
            in.beginArray();
            while (in.hasNext()) {
                E instance = elementAdapter.read(in);
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        public void writeCollection(JsonWriter out, Collection<E> collection) throws IOException {
            // Mirrors readCollection: a null collection is written as JSON null and an empty one
            // as [].
            if (collection == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            for (E element : collection) {
                elementAdapter.write(out, element);
            }
            out.endArray();
        }

    }
}
