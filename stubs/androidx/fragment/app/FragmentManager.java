// Stand-in for androidx FragmentManager: hands on to the framework's android.app.FragmentManager.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class FragmentManager {
    private final android.app.FragmentManager mManager;

    public FragmentManager(android.app.FragmentManager manager) {
        mManager = manager;
    }

    /**
     * Gives the framework's android.app.FragmentTransaction, not the androidx type.
     */
    public FragmentTransaction beginTransaction() {
        return mManager.beginTransaction();
    }

    public boolean executePendingTransactions() {
        return mManager.executePendingTransactions();
    }
}
