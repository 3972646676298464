package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this class, which SDK 35's android-all lacks;
 * an empty class lets WallpaperManager load.
 */
public class WallpaperDescription {
}
