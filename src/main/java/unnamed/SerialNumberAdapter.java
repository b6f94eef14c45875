/*
 * Lets DeviceInfoStore read, write, validate, compare and reconcile the serial number stored under
 * the serial_number key.
 */
package unnamed;

import android.text.TextUtils;

public class SerialNumberAdapter implements DeviceInfoStore.ValueAdapter<String> {
  public final DeviceInfoStore store;

  public SerialNumberAdapter(DeviceInfoStore store) {
    this.store = store;
  }

  @Override
  public String loadValue() {
    return store.get("serial_number");
  }

  @Override
  public void saveValue(String value) {
    store.put("serial_number", value);
  }

  @Override
  public boolean isValidValue(String value) {
    // Null, empty and "unknown" all count as invalid.
    return !TextUtils.isEmpty(value) && !TextUtils.equals(value, "unknown");
  }

  @Override
  public String resolveValue(String localValue, String serverValue, final DeviceInfoStore store) {
    String result = localValue;
    // With a null store the local value is returned; otherwise the given store resolves it through
    // a new adapter bound to that store rather than the field.
    if (store != null) {
      result = store.resolve(localValue, serverValue, new SerialNumberAdapter(store));
    }
    return result;
  }

  @Override
  public boolean isEqualValue(String oldValue, String newValue) {
    return TextUtils.equals(oldValue, newValue);
  }
}
