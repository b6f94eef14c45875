package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.talrobex.function.R;
import com.talrobex.function.splash.SplashPrivacy;
import com.talrobex.function.splash.SplashPrivacy.SplashPrivacyDialogImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    /** The cached preferences would carry the consent over to the next test's application. */
    @After
    public void tearDown() {
        // Without this, the next test would start already agreed.
        Prefs.sharedPrefsCache.clear();
    }

    @Test
    public void agreeingStoresTheVersionAndRunsTheCallbacks() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        assertFalse(AppContextHolder.appInfo.privacyAccepted);
        List<String> calls = new ArrayList<>();
        SplashPrivacy.Options options = new SplashPrivacy.Options();
        options.container = new FrameLayout(app);
        // calls.add returns true, so both branches give null. The ternary only lets the lambda
        // return a value.
        options.agreeClickCallback = nothing -> calls.add("click") ? null : null;
        options.agreeResultCallback = accepted -> calls.add("result " + accepted) ? null : null;
        SplashPrivacyDialogImpl dialog = new SplashPrivacy(options).show();
        // The dialog's view is added as the container's first child.
        assertEquals(dialog.contentView, options.container.getChildAt(0));

        // Touches on the view stop there and do nothing.
        assertTrue(dialog.contentView.performClick());
        assertTrue(calls.isEmpty());

        View agree = dialog.contentView.findViewById(R.id.privacy_agree);
        agree.performClick();
        assertEquals(Arrays.asList("click", "result true"), calls);
        // Agreeing disables the button, so a second tap cannot run the callbacks again.
        assertFalse(agree.isClickable());
        // Consent is stored as code 1 in the "app" file.
        assertEquals(1, Analytics.getInt("sp_accept_lds_privacy_code", 0, "app"));
        SystemStateUtils.closeSplashPrivacyView();
        assertEquals(0, options.container.getChildCount());
        assertNull(SystemStateUtils.splashDialog);
        // Closing again with no dialog left does nothing.
        SystemStateUtils.closeSplashPrivacyView();
        // Reinitialising reads the stored consent back.
        AppContextHolder.init(app);
        assertTrue(AppContextHolder.appInfo.privacyAccepted);
    }
}
