// Stand-in for the refresh library's classic header: a text shown while refreshing.
package refreshheader;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class RefreshHeaderView extends TextView {

    public RefreshHeaderView(Context context) {
        super(context);
        setText("Refreshing…");
        setGravity(Gravity.CENTER);
    }
}
