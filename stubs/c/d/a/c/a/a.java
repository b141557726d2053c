package c.d.a.c.a;

// Stands in for the phone maker's compat library exception (obfuscated name c.d.a.c.a.a), thrown
// when an API is not supported on the running platform.

public class a extends Exception {
    public a(String message) {
        super(message);
    }

    public a(Throwable cause) {
        super(cause);
    }
}
