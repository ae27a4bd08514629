// Stand-in for the SDK's set-wallpaper callback: shows the progress dialog, then gets the result.
package wallpaper;

public interface WallpaperCallback {
    void showSettingDialog();

    void onSetResult(boolean result);
}
