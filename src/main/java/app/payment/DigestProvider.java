/*
 * Hashes a byte array with the algorithm named by an AlgorithmNames.EnumValue, calling
 * getInstance, update and digest on java.security.MessageDigest through reflection. Errors from
 * those calls are unwrapped to their cause and rethrown unchecked, so callers see the original
 * security exception.
 */
package app.payment;

import java.security.GeneralSecurityException;

public class DigestProvider implements AlgorithmNames
{

    @Override
    public byte[] digest(byte[] data, AlgorithmNames.EnumValue algorithm)
            throws GeneralSecurityException
    {
        try {
            String token = algorithm.getAlgorithm();

            try {
                Object digestInstance = Class.forName("java.security.MessageDigest")
                        .getMethod("getInstance", String.class)
                        .invoke(null, token);

                Class.forName("java.security.MessageDigest")
                        .getMethod("update", byte[].class)
                        .invoke(digestInstance, data);

                return (byte[]) Class.forName("java.security.MessageDigest")
                        .getMethod("digest")
                        .invoke(digestInstance);

            } catch (Throwable throwable) {
                // Method.invoke wraps errors from the target in InvocationTargetException;
                // throwing the cause surfaces, for example, a NoSuchAlgorithmException for an
                // unknown name.
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T
    {
        throw (T) throwable;
    }

}
