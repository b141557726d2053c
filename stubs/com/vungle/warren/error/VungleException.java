// Stand-in for the Vungle SDK (com.vungle.warren), which no registry serves: no ads are served here.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NO_SERVE = 1;

    private final int exceptionCode;

    public VungleException(int code) {
        super(code == NO_SERVE ? "No ad is available" : "Vungle error " + code);
        this.exceptionCode = code;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
