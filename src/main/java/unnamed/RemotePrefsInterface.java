package unnamed;

import android.content.SharedPreferences;

/**
 * A preferences file as SharedPrefStore serves it: the SharedPreferences reads, edits and
 * listeners.
 */
public interface RemotePrefsInterface extends SharedPreferences {
}
