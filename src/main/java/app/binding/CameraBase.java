/*
 * Abstract base for a camera screen binding. It holds final fields for a CameraView, an event
 * container, five image views and a VerticalRangeSeekBar, and finds no views itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class CameraBase extends ViewDataBinding {
    public final CameraView cameraView;
    public final StkEvent1Container event1Container;
    public final ImageView ivCameraBack;
    public final ImageView ivCameraFlash;
    public final ImageView ivCameraReversal;
    public final ImageView ivCameraStart;
    public final RoundImageView ivSelPic;
    public final VerticalRangeSeekBar rsbBrightness;

    public CameraBase(Object _bindingComponent, View _root, int _localFieldCount
        , CameraView cameraView, StkEvent1Container event1Container, ImageView ivCameraBack, ImageView ivCameraFlash
        , ImageView ivCameraReversal, ImageView ivCameraStart, RoundImageView ivSelPic, VerticalRangeSeekBar rsbBrightness) {
        // A subclass constructor must look the views up and pass them in. This constructor only
        // forwards the component, root and local field count to ViewDataBinding, then stores each
        // view as given, null included.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.event1Container = event1Container;
        this.ivCameraBack = ivCameraBack;
        this.ivCameraFlash = ivCameraFlash;
        this.ivCameraReversal = ivCameraReversal;
        this.ivCameraStart = ivCameraStart;
        this.ivSelPic = ivSelPic;
        this.rsbBrightness = rsbBrightness;
    }
}
