package app.payment;

import java.util.List;

/** A parsed message whose entries can be read one by one. */
public interface Parsable {

    List<?> getEntries();
}
