/*
 * Holds two strings, set by the constructor or left null by the no-argument one, with getters that
 * also update two shared static counters.
 */
package app.payment;

public class StringPair extends AbstractComponent {
    // counters that drive the guard branches in the getters
    private static int modCounter = 0;
    private static int stateCounter = 1;

    private String first;
    private String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public StringPair() {
    }

    public String getFirst() {
        // stateCounter starts odd and is set only here, to a value of the same parity (it gains
        // 124 before mod 128), while modCounter is always even. So next is always odd, start in
        // getSecond is always even, and neither guard runs.
        int start = stateCounter + 37;
        modCounter = start % 128;
        String value = this.first;
        int next = modCounter + 87;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 81 / 0;
        }
        return value;
    }

    public String getSecond() {
        int end = stateCounter;
        int start = end + 83;
        modCounter = start % 128;
        if (start % 2 != 0) {
            throw new NullPointerException();
        }
        String f = this.second;
        int next = end + 87;
        modCounter = next % 128;
        return f;
    }
}
