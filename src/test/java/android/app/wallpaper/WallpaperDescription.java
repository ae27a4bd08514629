// Stand-in for the API 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in its method
// signatures; android-all 35 lacks it, so without this WallpaperManager fails to load under the tests.
package android.app.wallpaper;

public final class WallpaperDescription {
}
