/*
 * Each launched activity is driven through setup, and the application's queue of started intents
 * is polled for the next one; a 4 s quiet spell ends the chain. Native graphics mode is what lets
 * root.draw produce real pixels.
 */
package e100.baiqian.com.e100;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start example (not part of the plain test run): launches the manifest's launcher
 * activity as the host does, follows the activities it opens, then prints the one shown with its
 * visible texts and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity shown = null;
        while (intent != null) {
            // The intent's component names the class; asSubclass fails fast if it is not an
            // Activity.
            shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // The condition turns true at this 4 s deadline, well before waitFor's own 10 s limit,
            // leaving next[0] null so the loop ends.
            long deadline = System.currentTimeMillis() + 4000;
            // A one-element array lets the lambda hand out the intent it took;
            // getNextStartedActivity removes each intent it returns.
            Intent[] next = new Intent[1];
            try {
                waitFor("next activity", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                        .getNextStartedActivity()) != null || System.currentTimeMillis() > deadline);
            } finally {
                intent = next[0];
            }
        }
        System.out.println("Shown: " + shown.getClass().getSimpleName());
        printTexts(shown.getWindow().getDecorView());
        View root = shown.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; PNG is lossless, so quality 100 has
        // no effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void printTexts(View view) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint in brackets; for example, an empty field with
            // hint Phone prints "  EditText: (Phone)". With neither, nothing prints.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
