// Stand-in for Fast Android Networking's ANError (the library is not served by Maven Central).
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(Throwable cause) {
        super(cause);
    }
}
