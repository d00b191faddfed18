package android.os;

/**
 * Seen only by the system class loader (test classes come before android-all on the class path).
 * RxJava 1 reads Build.VERSION.SDK_INT through the system class loader, where android-all's own
 * Build cannot initialise (its native SystemProperties are not there), so every scheduler failed
 * with NoClassDefFoundError. Robolectric's sandbox still loads the real Build from android-all.
 */
public class Build {
    public static class VERSION {
        /**
         * Non-final, so the value is not a compile-time constant copied into RxJava's classes.
         */
        public static int SDK_INT = 0;
    }
}
