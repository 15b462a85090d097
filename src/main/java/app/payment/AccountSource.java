/*
 * Declares a source of account parameter entities that can be looked up by name, listed, deleted
 * or reset. Its nested emptyList helper ignores the source it is given and returns a new mutable
 * ArrayList.
 */
package app.payment;

import java.util.ArrayList;
import java.util.List;

public interface AccountSource extends EntityProvider<AccountParametersEntity> {

    AccountParametersEntity findByName(String name);

    List<AccountParametersEntity> findAll();

    void delete(String componentName);

    void reset();

    final class Empty {

        public static List<AccountParametersEntity> emptyList(AccountSource source) {
            return (List<AccountParametersEntity>) new ArrayList<AccountParametersEntity>();
        }

    }
}
