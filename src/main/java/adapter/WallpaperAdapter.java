package adapter;

import adapter.WallpaperTabAdapter;

import cszf.ttdm.dhyhh.R;

/**
 * The wallpaper list's grid: the tab's wallpaper item, larger.
 */
public class WallpaperAdapter extends WallpaperTabAdapter {
    public WallpaperAdapter() {
        super(R.layout.item_wallpaper);
    }
}
