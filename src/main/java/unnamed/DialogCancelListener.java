/*
 * When the dialog is cancelled, this resets the DialogHost's press count, cancels a pending long
 * press on its view, marks the host cancelled and dismisses it. It then disposes a live
 * subscription and clears the reference so it is not disposed twice.
 */
package unnamed;

import android.content.DialogInterface;

import io.reactivex.disposables.Disposable;

/**
 * 弹框取消事件
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogHost dialog;

    public DialogCancelListener(DialogHost dialogHost) {
        this.dialog = dialogHost;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.dialog.pressCount = 0;
        this.dialog.view.cancelLongPress();
        this.dialog.cancelled = true;
        this.dialog.dismiss();
        Disposable disposable = this.dialog.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.dialog.disposable.dispose();
            this.dialog.disposable = null;
        }
    }
}
