package com.qihoo360.mobilesafe.opti.mmclean;

/**
 * Stand-in for the cleaning SDK's native cleaner (the SDK isn't served); the app only holds it.
 */
public class MMCleanNativeImpl {
}
