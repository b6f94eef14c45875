/*
 * Reports the Samsung platform version as a string, read by reflection and cached after the first
 * successful read.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;

public class SamsungVersionProvider extends DeviceStateHelper {
  @Nullable
  @Override
  public String getValue() {
    // A failed read leaves the cache null, so the next call tries again.
    if (cachedValue == null) {
      try {
        cachedValue = readSamsungPlatformVersion();
      } catch (Exception ignored) {
      }
    }
    return cachedValue;
  }

  public String readSamsungPlatformVersion() throws Exception {
    boolean isSamsungMobile;
    Context context = AppContextHolder.context;
    isSamsungMobile = context != null && (context.getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile")
            || context.getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite"));
    // No context or no Samsung experience feature yields "1.0".
    if (!isSamsungMobile) {
      return "1.0";
    }

    Field f = Build.VERSION.class.getDeclaredField("SEM_PLATFORM_INT");
    // E.g. 110500 gives 20500, which splits into 2 and 5 for "2.5"; a result below zero gives an
    // empty string.
    int version = f.getInt(null) - 90000;
    if (version < 0) {
      return "";
    }
    return version / 10000 + "." + version % 10000 / 100;
  }

  @Override
  public int getPriority() {
    return 10;
  }
}
