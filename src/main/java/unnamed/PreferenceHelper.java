package unnamed;

import android.content.SharedPreferences;

/**
 * The app's default preferences file (the settings screens' switches and time stamps).
 */
public class PreferenceHelper {

    public static SharedPreferences getInstance() {
        // No file name is passed; the file is whichever one Prefs opens for null.
        return Prefs.getSharedPreferences(null);
    }
}
