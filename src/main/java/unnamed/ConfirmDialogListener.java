package unnamed;

/**
 * The buttons of a confirm dialog.
 */
public interface ConfirmDialogListener {
    void onPositiveClick();

    void onNegativeClick();
}
