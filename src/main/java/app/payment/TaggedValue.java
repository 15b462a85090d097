/*
 * Pairs a string tag with a Parsable value, both set once in the constructor and read through
 * getters that also update shared static counters.
 */
package app.payment;

public class TaggedValue extends AbstractComponent
{
    private static int state = 1;
    private static int stateAlt;
    /**
     * Both fields are private, and nothing in this class assigns them again after the constructor,
     * so a pair stays fixed once created.
     */
    private String tag;
    private Parsable value;

    public TaggedValue(String tag, Parsable value) {
        this.tag = tag;
        this.value = value;
    }

    public String getTag() {
        int magic_proxy_opcode = 2 % 2;
        int step = -2 - ~(stateAlt + 86);
        state = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return tag;
    }

    /**
     * The counter arithmetic does not change what is returned; the result is always the value
     * stored at construction.
     */
    public Parsable getValue() {
        int magic_proxy_opcode = 2 % 2;
        int current = stateAlt;
        int shared = current & 0x2f;
        int mixed = (~shared & (current | 0x2f)) - ~(shared << 1) - 1;
        state = mixed % 128;
        int parity = mixed % 2;
        Parsable result = value;
        int next = current + 35;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }
}
