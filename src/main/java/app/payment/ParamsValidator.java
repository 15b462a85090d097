/*
 * Checks a string-to-string parameter map and returns true when the map passes.
 */
package app.payment;

import java.util.Map;

public interface ParamsValidator {
    boolean validate(Map<String, String> params);
}
