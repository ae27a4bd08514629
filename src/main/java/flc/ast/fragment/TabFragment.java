/*
 * The url travels in the arguments bundle, which the framework restores along with the fragment,
 * so newInstance is the way to create one. The request result is applied only on success. A
 * failure leaves the grid empty and shows nothing.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.HotAdapter;

import cszf.ttdm.dhyhh.R;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

// One tab of ExpressActivity: the items of its tag list url in a grid; a tap opens the web screen.
public class TabFragment extends Fragment implements OnItemClickListener {

    public static TabFragment newInstance(String url) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a RecyclerView, since the inflated view is cast to one and
        // returned as the whole fragment view.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_tab, container, false);
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        HotAdapter adapter = new HotAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The request starts in every onCreateView, so a view rebuilt after returning to the tab
        // fetches the list again.
        StkResApi.getTagResourceList(null, getArguments().getString("url"), StkResApi.createParamMap(0, 20), false,
                (success, msg, data) -> {
                    if (success) {
                        adapter.setList((List<StkResBean>) data);
                    }
                });
        return list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast relies on the adapter holding the StkResBean list set by the request callback.
        StkResBean item = (StkResBean) adapter.getItem(position);
        BaseWebviewActivity.open(getActivity(), item.getUrl(), item.getName());
    }
}
