/*
 * Component equality by type alone. equals accepts the same instance or a TokenEquality whose
 * canEqual accepts this one, and it rejects every other type. hashCode always returns 1, so all
 * instances share a hash. Both constructors pass straight to AbstractComponent, with or without a
 * card record.
 */
package app.payment;

public class TokenEquality extends AbstractComponent {
    // Counter state driven by the control-flow obfuscation.
    private static int primaryCounter = 1;
    private static int secondaryCounter = 0;

    /**
     * The instanceof test comes before the cast, so the cast on the last branch cannot fail.
     */
    @Override
    public boolean equals(Object obj) {
        int zero = 2 % 2;
        if (obj == this) {
            int counter = secondaryCounter;
            int i = counter + 125;
            int next = i % 128;
            primaryCounter = next;
            int parity = i % 2;
            int i2 = counter + 7;
            int next2 = i2 % 128;
            primaryCounter = next2;
            int i3 = i2 % 2;
            return true;
        } else if (!(obj instanceof TokenEquality)) {
            return false;
        } else {
            if (!((TokenEquality) obj).canEqual(this)) {
                int sum = secondaryCounter + 97;
                int next = sum % 128;
                primaryCounter = next;
                return sum % 2 == 0;
            }
            return true;
        }
    }

    /**
     * The constant 1 keeps the hash consistent with an equals that compares no fields.
     */
    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int i = secondaryCounter + 75;
        int next = i % 128;
        primaryCounter = next;
        int i2 = i % 2;
        return 1;
    }

    /**
     * Reports whether obj is a TokenEquality. Both counter updates start from primaryCounter as
     * read at entry.
     */
    protected boolean canEqual(Object obj) {
        int zero = 2 % 2;
        int counter = primaryCounter;
        int i = counter + 3;
        int next = i % 128;
        secondaryCounter = next;
        int i2 = i % 2;
        boolean z = obj instanceof TokenEquality;
        int i3 = counter + 41;
        int next2 = i3 % 128;
        secondaryCounter = next2;
        int i4 = i3 % 2;
        return z;
    }

    public TokenEquality() {
    }

    /**
     * The card record is handed to AbstractComponent, and nothing else is stored here.
     */
    public TokenEquality(CardRecord2 cardRecord) {
        super(cardRecord);
    }
}
