/*
 * Checked exception that the compat helpers throw when a call is not supported on the running
 * platform version.
 */
package app.compat.base;

public class CompatException extends Exception {
    public CompatException() {
        super();
    }

    public CompatException(String message) {
        super(message);
    }

    public CompatException(String message, Throwable cause) {
        super(message, cause);
    }

    public CompatException(Throwable cause) {
        super(cause);
    }
}
