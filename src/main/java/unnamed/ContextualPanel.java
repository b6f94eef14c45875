/*
 * BasePanel subclass that adds nothing beyond passing the context to its parent.
 */
package unnamed;

import android.content.Context;

public class ContextualPanel extends BasePanel {
    public ContextualPanel(Context context) {
        super(context);
    }
}
