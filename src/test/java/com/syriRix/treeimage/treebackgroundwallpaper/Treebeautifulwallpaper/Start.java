/*
 * Launches the app once as a manual check rather than an assertion. It prints the activity's class
 * name, every visible non-empty text in the window, the gallery's item count and whether the
 * preview has an image, then renders the decor view into target/start.png. NATIVE graphics mode
 * gives a drawing Canvas so that the saved picture has real pixels.
 */
package com.syriRix.treeimage.treebackgroundwallpaper.Treebeautifulwallpaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone's launcher does (Robolectric is its host), prints what the gallery
 * shows and writes the window as target/start.png. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Activity activity = App.launch();

        View window = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getLocalClassName());
        print(window);
        System.out.println("Wallpapers in the gallery: " + ((Gallery) activity.findViewById(R.id.changer)).getCount());
        System.out.println("Preview shows an image: " + (((ImageView) activity.findViewById(R.id.christian)).getDrawable() != null));

        // The bitmap takes the decor view's laid-out size. FileOutputStream does not create
        // folders, so target must already exist, as it does under Maven.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: target/start.png");
    }

    private static void print(View view) {
        // A view that is not VISIBLE returns before its children are visited, so nothing inside a
        // hidden group is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextView and its subclasses with non-empty text are printed, under their simple
        // class name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
