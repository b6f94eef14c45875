package unnamed;

import android.content.Intent;

import java.util.Map;

/**
 * What the message box's summary notification needs from the app: packages whose notifications
 * are never collected, and the screen it opens.
 */
public interface PushConfig {
    Map<String, String> getWhiteList();

    /**
     * newTask asks for flags that suit a start from outside an activity.
     */
    Intent getIntent(boolean newTask);
}
