// Stand-in for the refresh library's classic header (not drawn).
package refreshheader;

import android.content.Context;
import android.view.View;

public class RefreshHeaderView extends View {
    public RefreshHeaderView(Context context) {
        super(context);
    }
}
