// Stand-in for the refresh library's classic footer (not drawn).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

public class ClassicsFooter extends View {
    public ClassicsFooter(Context context) {
        super(context);
    }
}
