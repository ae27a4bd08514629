/*
 * Holds direct references to the drawing screen's views. The static table gives each view id a
 * slot, and mapBindings walks the inflated layout once, filling an array by those slots. The
 * private constructor then casts each slot into a final field, so the slot numbers in the table
 * and the indices read in the constructor must stay in step.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vilyever.drawingview.DrawingView;

import cszf.ttdm.dhyhh.R;

import stark.common.basic.view.ColorCircleView;
import stark.common.basic.view.container.StkEvent1Container;

public class ActivityDrawBinding extends ViewDataBinding {
    public final DrawingView drawingView;
    public final SeekBar paintSeekBar;
    public final SeekBar eraserSeekBar;
    public final LinearLayout polygonLayout;
    public final RecyclerView polygonList;
    public final ImageView ivDrawPaint;
    public final ImageView ivDrawEraser;
    public final ImageView ivDrawPolygon;
    public final ImageView ivDrawSave;
    public final ImageView ivDrawSelectColor;
    public final ImageView ivDrawRevocation;
    public final ImageView ivDrawRecover;
    public final ImageView ivBack;
    public final ColorCircleView colorView;
    public final StkEvent1Container eventContainer;
    /**
     * Fifteen ids take slots 1 to 15; slot 0 is the root, a StkLinearLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A SparseIntArray keys on the int resource id, so lookups avoid boxing. The table is
        // filled once when the class loads and is shared by every instance.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawingView, 1);
        sViewsWithIds.put(R.id.paintSeekBar, 2);
        sViewsWithIds.put(R.id.eraserSeekBar, 3);
        sViewsWithIds.put(R.id.polygonLayout, 4);
        sViewsWithIds.put(R.id.polygonList, 5);
        sViewsWithIds.put(R.id.ivDrawPaint, 6);
        sViewsWithIds.put(R.id.ivDrawEraser, 7);
        sViewsWithIds.put(R.id.ivDrawPolygon, 8);
        sViewsWithIds.put(R.id.ivDrawSave, 9);
        sViewsWithIds.put(R.id.ivDrawSelectColor, 10);
        sViewsWithIds.put(R.id.ivDrawRevocation, 11);
        sViewsWithIds.put(R.id.ivDrawRecover, 12);
        sViewsWithIds.put(R.id.ivBack, 13);
        sViewsWithIds.put(R.id.colorView, 14);
        sViewsWithIds.put(R.id.eventContainer, 15);
    }

    public ActivityDrawBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size: fifteen mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityDrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the count of observable local fields. Zero means this binding
        // tracks no observable data and only exposes views.
        super(bindingComponent, root, 0);
        // Each cast assumes the layout's view at that id has this type; a different type throws
        // ClassCastException when the binding is built.
        this.drawingView = (DrawingView) bindings[1];
        this.paintSeekBar = (SeekBar) bindings[2];
        this.eraserSeekBar = (SeekBar) bindings[3];
        this.polygonLayout = (LinearLayout) bindings[4];
        this.polygonList = (RecyclerView) bindings[5];
        this.ivDrawPaint = (ImageView) bindings[6];
        this.ivDrawEraser = (ImageView) bindings[7];
        this.ivDrawPolygon = (ImageView) bindings[8];
        this.ivDrawSave = (ImageView) bindings[9];
        this.ivDrawSelectColor = (ImageView) bindings[10];
        this.ivDrawRevocation = (ImageView) bindings[11];
        this.ivDrawRecover = (ImageView) bindings[12];
        this.ivBack = (ImageView) bindings[13];
        this.colorView = (ColorCircleView) bindings[14];
        this.eventContainer = (StkEvent1Container) bindings[15];
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, after the root's own tag was cleared above, so
        // the binding can later be recovered from the root view.
        setRootTag(root);
    }
}
