/*
 * Describes content by type, name, optional label and input stream, built by chaining: create()
 * sets the type to ContentType.DEFAULT, then each with-method sets one field through its Lombok
 * setter and returns the same instance.
 */
package app.payment;

import java.io.InputStream;

import lombok.Data;

@Data
public class ContentDescriptor {

    private ContentType type;

    private String name;

    /**
     * Stays null unless withLabel is called.
     */
    private String label = null;

    private InputStream stream = null;

    /**
     * Private, so create() is the only way to get an instance.
     */
    private ContentDescriptor() {}

    public static ContentDescriptor create() {
        return new ContentDescriptor()
                .withType(ContentType.DEFAULT);
    }


    public ContentDescriptor withType(ContentType type) {
        this.setType(type);
        // Mutates and returns this rather than a copy.
        return this;
    }


    public ContentDescriptor withName(String name) {
        this.setName(name);
        return this;
    }


    public ContentDescriptor withLabel(String label) {
        this.setLabel(label);
        return this;
    }


    public ContentDescriptor withStream(InputStream stream) {
        this.setStream(stream);
        return this;
    }
}
