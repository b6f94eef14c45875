package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.power.sjsdw8d64dh.R;
import com.talrobex.watchdog.permission.ui.AbsOneKeyPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    /**
     * The grant test expects the request in this order: PHONE, then STORAGE.
     */
    private static final String PHONE = PermissionUtils.PERMISSIONS[0];
    private static final String STORAGE = PermissionUtils.PERMISSIONS[1];
    private AbsOneKeyPermissionActivity activity;

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.setupActivity(AbsOneKeyPermissionActivity.class);
    }

    @Test
    public void grantButtonRequestsWhatIsMissingThenFinishes() {
        View grant = activity.findViewById(R.id.permission_grant);
        grant.performClick();
        // Nothing is granted in a fresh test, so the first tap asks for both permissions.
        assertArrayEquals(new String[]{PHONE, STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Once both are granted, the next accepted tap has nothing left to ask for and finishes
        // with RESULT_OK.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE, STORAGE);
        // A tap within 600 ms of the last is dropped.
        grant.performClick();
        assertFalse(activity.isFinishing());
        // Moving the last tap a second back puts it outside the 600 ms window, so the next tap
        // counts.
        activity.lastClickTime -= 1000L;
        grant.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private void denyStorageAndTapGrant(boolean rationale) {
        // With a rationale, the grant button asks again. Without one, it goes to the app details
        // settings.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, rationale);
        // Phone is granted and storage denied, which brings up the dialog whose positive button is
        // tapped next.
        activity.onRequestPermissionsResult(3, new String[]{PHONE, STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deniedPermissionIsAskedAgainOrSentToSettings() {
        denyStorageAndTapGrant(true);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        assertEquals(3, request.requestCode);

        // No rationale, and nothing resolves the settings intent yet, so a toast shows instead.
        denyStorageAndTapGrant(false);
        assertEquals("Unable to open the app settings", ShadowToast.getTextOfLatestToast());

        Intent settings = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Once the app details intent resolves, it is started for a result under the same request
        // code 3.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(settings, FunctionGuideTest.resolveInfo("AppDetails"));
        denyStorageAndTapGrant(false);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(settings.getData(), started.intent.getData());
        assertEquals(3, started.requestCode);
    }
}
