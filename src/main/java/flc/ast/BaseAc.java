/*
 * Subclasses supply a layout id through the no-argument onCreate() and fill in initView() and
 * initData(), both of which run after the binding exists. Clicks and adapter item clicks are
 * forwarded to onClickCallback and onItemClickCallback, which do nothing unless overridden. At
 * most one progress dialog is tracked at a time.
 */
package flc.ast;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Base of every screen: binds the layout that onCreate() names, then runs initView() and initData().
 * It is the click and item-click listener the screens pass as this.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends FragmentActivity
        implements View.OnClickListener, OnItemClickListener {
    protected DB mDataBinding;
    protected Context mContext;
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding must exist before initView() and initData(), which work through
        // mDataBinding; mContext is set earlier still so both can use it.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    public void onClickCallback(View view) {
    }

    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void showDialog(String message) {
        // Dismissing first means a second call replaces the shown dialog instead of leaving an
        // untracked one on screen.
        dismissDialog();
        mDialog = ProgressDialog.show(this, null, message);
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the field makes a repeated dismissDialog() call do nothing.
            mDialog = null;
        }
    }
}
