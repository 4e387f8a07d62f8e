package buffer.io;

import java.util.logging.Logger;

/**
 * Logger shared by the I/O classes.
 */
public abstract class IoLogHolder {
    /**
     * The logger name is fixed, so log configuration must target exactly this name.
     */
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
