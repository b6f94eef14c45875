package unnamed;

import com.talrobex.battery.home.view.MainTabSelector;

public class TabSelectionHolder {
    public TabListener listener;
    public MainTabSelector tabSelector;

    /**
     * Both fields stay null until assigned by the caller.
     */
    public interface TabListener {
        void onTabSelected(String tabId, boolean selected);
    }
}
