/*
 * Supplies a random UUID string, fixed per instance, as the key.
 */
package app.payment;

import java.util.UUID;

public class RandomKey extends UniqueKey {

    private String key = UUID.randomUUID().toString();

    @Override
    protected String getCurrentKey()
    {
        return key;
    }

}
