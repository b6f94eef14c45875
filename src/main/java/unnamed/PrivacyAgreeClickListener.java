package unnamed;

import android.view.View;

import com.talrobex.function.splash.SplashPrivacy.SplashPrivacyDialogImpl;

public class PrivacyAgreeClickListener implements View.OnClickListener {

    public final SplashPrivacyDialogImpl dialog;

    public PrivacyAgreeClickListener(SplashPrivacyDialogImpl splashPrivacyDialog) {
        this.dialog = splashPrivacyDialog;
    }

    @Override
    public void onClick(View view) {
        Callback<Void, Void> clickCallback = this.dialog.owner.options.agreeClickCallback;
        if (clickCallback != null) {
            clickCallback.apply(null);
        }
        view.setClickable(false);
        accept();
        Callback<Boolean, Void> resultCallback = this.dialog.owner.options.agreeResultCallback;
        if (resultCallback != null) {
            resultCallback.apply(AppContextHolder.appInfo.privacyAccepted);
        }
    }

    /**
     * Stores the current version as the accepted code and reads it back. Acceptance holds when the
     * stored value is at least the current version, and the flag is cached in appInfo and saved.
     */
    private void accept() {
        Analytics.putInt("sp_accept_lds_privacy_code", AppContextHolder.appInfo.version, "app");
        int version = AppContextHolder.appInfo.version;

        boolean accepted = Analytics.getInt("sp_accept_lds_privacy_code", 0, "app") >= version;
        AppContextHolder.appInfo.privacyAccepted = accepted;
        Analytics.putBoolean("splash_agree_privacy", accepted, "app");
    }
}
