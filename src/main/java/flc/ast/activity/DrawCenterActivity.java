/*
 * Lists saved images from two folders under the app files path, draw and myPuzzle, in a two-column
 * staggered grid, or shows an empty view when neither folder has any. Drawings come first and are
 * marked true in their DrawItem; puzzle images follow, marked false. Tapping an item passes its
 * path to DrawDetailActivity through a static field and opens that screen.
 */
package flc.ast.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.binding.ActivityDrawCenterBinding;

import cszf.ttdm.dhyhh.R;

import flc.ast.BaseAc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import utils.FileFilterList;
import utils.FileUtilsWrapper;
import utils.StoragePaths;

import model.DrawItem;

import adapter.DrawCenterAdapter;

public class DrawCenterActivity extends BaseAc<ActivityDrawCenterBinding> {

    private DrawCenterAdapter drawCenterAdapter;

    /**
     * Backing list in display order; item positions reported by the adapter index into it.
     */
    private List<DrawItem> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_draw_center;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        drawCenterAdapter = new DrawCenterAdapter();
        mDataBinding.recyclerView.setAdapter(drawCenterAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(false);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        drawCenterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Cleared first so that running initData again rebuilds the list instead of appending
        // duplicates.
        listShow.clear();
        List<File> listDraw = FileUtilsWrapper.listFilesWithFilter(FileUtilsWrapper.getFileByPath(StoragePaths.getAppFilesPath() + "/draw"), new FileFilterList(), false);
        if (listDraw.size() > 0) {
            for (File file : listDraw) {
                listShow.add(new DrawItem(file.getPath(), true));
            }
        }
        List<File> listMyPuzzle = FileUtilsWrapper.listFilesWithFilter(FileUtilsWrapper.getFileByPath(StoragePaths.getAppFilesPath() + "/myPuzzle"), new FileFilterList(), false);
        if (listMyPuzzle.size() > 0) {
            for (File file : listMyPuzzle) {
                listShow.add(new DrawItem(file.getPath(), false));
            }
        }

        // When both folders yield nothing, the grid is hidden and the empty view is shown instead.
        if (listShow.size() > 0) {
            drawCenterAdapter.setList(listShow);
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            mDataBinding.emptyView.setVisibility(View.GONE);
        } else {
            mDataBinding.recyclerView.setVisibility(View.GONE);
            mDataBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Set before starting the detail screen, which reads it in initView to load the preview.
        DrawDetailActivity.imgPath = listShow.get(position).path;
        startActivity(DrawDetailActivity.class);
    }
}
