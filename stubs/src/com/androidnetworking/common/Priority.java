// Stand-in for Fast Android Networking's Priority (the library is not served by Maven Central).
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
