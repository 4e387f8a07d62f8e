package crypto.random;

import java.security.SecureRandom;

/**
 * Shared {@link SecureRandom} instance.
 */
public abstract class RandomHolder {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final SecureRandom SECURE_RANDOM = new SecureRandom();
}
