// Stand-in for the refresh library's classic footer: a text shown while loading more.
package refreshfooter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class RefreshFooterView extends TextView {

    public RefreshFooterView(Context context) {
        super(context);
        setText("Loading…");
        setGravity(Gravity.CENTER);
    }
}
