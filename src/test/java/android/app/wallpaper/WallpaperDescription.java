// Robolectric 4.18.1's ShadowWallpaperManager names this class, which SDK 35's android-all lacks;
// this empty class lets WallpaperManager load in tests.
package android.app.wallpaper;

/**
 * Must stay in package android.app.wallpaper to match the referenced name.
 */
public class WallpaperDescription {
}
