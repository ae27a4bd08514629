// Stand-in for androidx FragmentActivity: an android.app.Activity whose fragments the framework manages.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
