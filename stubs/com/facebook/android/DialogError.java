// Stand-in for the old Facebook Android SDK's com.facebook.android.DialogError (not served).
package com.facebook.android;

public class DialogError extends Throwable {
}
