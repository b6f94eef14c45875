/*
 * Defers a refresh of one LauncherMonitorBackgroundRelativeLayout: running it passes the stored
 * layout to the static refresh method.
 */
package unnamed;

import com.talrobex.battery.business.clean.cooling.view.LauncherMonitorBackgroundRelativeLayout;

public class MonitorLayoutRunnable implements Runnable {
    public final LauncherMonitorBackgroundRelativeLayout layout;

    public MonitorLayoutRunnable(LauncherMonitorBackgroundRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        LauncherMonitorBackgroundRelativeLayout.refresh(layout);
    }
}
