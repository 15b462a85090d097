package app.payment;

/**
 * What a device integrity check found: the kind of finding and, for the package scans, the index
 * of the package found in the list scanned.
 */
public final class DetectionMessages {

    public enum Kind {
        PACKAGE_LIST_ONE,
        PACKAGE_LIST_TWO,
        PACKAGE_LIST_THREE,
        DANGEROUS_PROPS,
        SUSPICIOUS_MOUNTS,
        TEST_KEYS,
        SU_EXECUTABLE
    }

    public static final DetectionMessages DANGEROUS_PROPS = new DetectionMessages(Kind.DANGEROUS_PROPS, -1);
    public static final DetectionMessages SUSPICIOUS_MOUNTS = new DetectionMessages(Kind.SUSPICIOUS_MOUNTS, -1);
    public static final DetectionMessages TEST_KEYS = new DetectionMessages(Kind.TEST_KEYS, -1);
    public static final DetectionMessages SU_EXECUTABLE = new DetectionMessages(Kind.SU_EXECUTABLE, -1);

    private final Kind kind;
    private final int packageIndex;

    private DetectionMessages(Kind kind, int packageIndex) {
        this.kind = kind;
        this.packageIndex = packageIndex;
    }

    /** A package of the first scanned list is installed. */
    public static DetectionMessages messageOne(int packageIndex) {
        return new DetectionMessages(Kind.PACKAGE_LIST_ONE, packageIndex);
    }

    /** A package of the second scanned list is installed. */
    public static DetectionMessages messageTwo(int packageIndex) {
        return new DetectionMessages(Kind.PACKAGE_LIST_TWO, packageIndex);
    }

    /** A package of the third scanned list is installed. */
    public static DetectionMessages messageThree(int packageIndex) {
        return new DetectionMessages(Kind.PACKAGE_LIST_THREE, packageIndex);
    }

    @Override
    public String toString() {
        return packageIndex < 0 ? kind.name() : kind.name() + "[" + packageIndex + "]";
    }
}
