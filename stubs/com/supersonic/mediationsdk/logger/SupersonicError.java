/*
 * Stand-in for the Supersonic mediation SDK's error report.
 */
package com.supersonic.mediationsdk.logger;

public class SupersonicError {

    private final int code;
    private final String message;

    public SupersonicError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "errorCode:" + code + ", errorMessage:" + message;
    }
}
