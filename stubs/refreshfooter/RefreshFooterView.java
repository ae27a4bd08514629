// Stand-in for the refresh library's classic footer (not drawn).
package refreshfooter;

import android.content.Context;
import android.view.View;

public class RefreshFooterView extends View {
    public RefreshFooterView(Context context) {
        super(context);
    }
}
