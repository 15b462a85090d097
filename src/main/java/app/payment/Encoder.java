/*
 * Declares six conversions, one per input value type (bytes, enums, flags, integers, objects,
 * strings), each pairing a list of Enum values with a keyed map and returning a map of string
 * values.
 */
package app.payment;

import java.util.List;
import java.util.Map;

public interface Encoder {
    Map<String, String> encodeBytes(List<Enum> list, Map<String, byte[]> map);

    Map<String, String> encodeEnums(List<Enum> list, Map<String, Enum> map);

    Map<String, String> encodeFlags(List<Enum> list, Map<String, Boolean> map);

    Map<String, String> encodeIntegers(List<Enum> list, Map<String, Integer> map);

    Map<String, String> encodeObjects(List<Enum> list, Map<String, Object> map);

    Map<String, String> encodeStrings(List<Enum> list, Map<String, String> map);
}
