/*
 * Maps each inflated layout to its binding class. getDataBinder receives the layout's resource id
 * and the inflated root, and the matching case constructs the binding, which finds and stores that
 * layout's views.
 */
package androidx.databinding;

import android.view.View;

import cszf.ttdm.dhyhh.R;

/**
 * The layout-to-binding table that data binding generates for the app.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Only the layout id selects the case; the view is passed unchanged to the binding
     * constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case pairs one layout with one binding class. A new layout needs its own case here,
        // and its binding must accept this component and root.
        switch (layoutId) {
            case R.layout.activity_avatar: return new app.binding.AvatarListBinding(bindingComponent, view);
            case R.layout.activity_avatar_detail: return new app.binding.AvatarDetailBinding(bindingComponent, view);
            case R.layout.activity_camera: return new app.binding.CameraBinding(bindingComponent, view);
            case R.layout.activity_draw: return new app.binding.ActivityDrawBinding(bindingComponent, view);
            case R.layout.activity_draw_center: return new app.binding.ActivityDrawCenterBinding(bindingComponent, view);
            case R.layout.activity_draw_detail: return new app.binding.ActivityDrawDetailBinding(bindingComponent, view);
            case R.layout.activity_express: return new binding.ActivityExpressBinding(bindingComponent, view);
            case R.layout.activity_puzzle: return new binding.ActivityPuzzleBinding(bindingComponent, view);
            case R.layout.activity_result: return new app.binding.ActivityResultBinding(bindingComponent, view);
            case R.layout.activity_wallpaper: return new app.binding.WallpaperListBinding(bindingComponent, view);
            case R.layout.activity_wallpaper_detail: return new app.binding.WallpaperDetailBinding(bindingComponent, view);
            case R.layout.dialog_color: return new app.binding.ColorPickerBinding(bindingComponent, view);
            case R.layout.fragment_avatar: return new app.binding.EventListBinding(bindingComponent, view);
            case R.layout.fragment_express: return new app.binding.FragmentExpressBinding(bindingComponent, view);
            // Any layout id without a case yields null, so no binding is created for that view.
            default: return null;
        }
    }
}
