/*
 * Callback pair for a report, with a message passed on success or on failure.
 */
package unnamed;

public interface ReportCallback {
  void onSuccess(String message);

  void onFailure(String message);
}
