package unnamed;

import android.util.Log;

/**
 * Where the mid-end's log lines go.
 */
public interface LogPrinter {
    void print(MidEndLog.Level level, String tag, String message, Throwable error);

    /** Writes lines at or above its level to android.util.Log. */
    class Logcat implements LogPrinter {
        public final MidEndLog.Level level;

        public Logcat(MidEndLog.Level level) {
            this.level = level;
        }

        @Override
        public void print(MidEndLog.Level level, String tag, String message, Throwable error) {
            // Compares by enum order, so Level must be declared from lowest to highest.
            if (level.compareTo(this.level) < 0) {
                return;
            }
            switch (level) {
                case DEBUG:
                    Log.d(tag, message, error);
                    break;
                case INFO:
                    Log.i(tag, message, error);
                    break;
                // Every level above INFO goes to Log.e.
                default:
                    Log.e(tag, message, error);
                    break;
            }
        }
    }
}
