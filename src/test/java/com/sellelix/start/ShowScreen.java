/*
 * Prints each screen the app reaches. show() repeats launchAndWalk() for each launch, and
 * launchAndWalk() lets time run, prints screens that changed, and turns intro pages or clicks the
 * continue button. describe() renders a screen as text, and save() writes a PNG of the last launch
 * when start.screenshot is set.
 */
package com.sellelix.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sellelix.AppHarness;
import com.sellelix.controller.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the backend stand-in on a loopback port, MainActivity launched as the launcher does, its
 * timers let run, and the visible text of each screen it reaches printed. A first launch passes the
 * welcome screen and the intro (paged through and left with its button, as a user does); a later launch
 * (-Dstart.launches=2, the default) goes straight to the main screen. -Dstart.link=URI launches with a
 * deep link instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen extends AppHarness {

    @Test
    public void show() {
        // With the default of 2, launch 1 walks the first-run screens and launch 2 the later ones;
        // a count below 1 runs nothing.
        int launches = Integer.getInteger("start.launches", 2);
        for (int i = 1; i <= launches; i++) {
            System.out.println("##### launch " + i);
            Activity a = launchAndWalk();
            if (i == launches && System.getProperty("start.screenshot") != null) {
                save(a.getWindow().getDecorView(), new File(System.getProperty("start.screenshot")));
            }
            closeAll();
        }
    }

    /**
     * The view must already be laid out: a zero width or height makes Bitmap.createBitmap throw.
     */
    static void save(View root, File png) {
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // getAbsoluteFile() comes first because a bare file name has a null parent.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + png.getAbsolutePath());
    }

    Activity launchAndWalk() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String link = System.getProperty("start.link");
        if (link != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }
        MainActivity a = launch(intent);
        String last = "";
        // There are twelve rounds, each letting time run and then taking at most one action, so
        // the walk ends even if a screen never changes.
        for (int step = 0; step < 12; step++) {
            settle(1500);
            String shown = describe(a);
            if (!shown.equals(last)) {
                System.out.println(shown);
                last = shown;
            }
            // The continue button is found by its text, 立即体验 unless start.next names another.
            View next = findText(a.getWindow().getDecorView(), System.getProperty("start.next", "立即体验"));
            ViewPager pager = find(a.getWindow().getDecorView(), ViewPager.class);
            // Pages are turned only while SplashFm is on top and a later page exists. With 3
            // pages, indexes 0 and 1 advance, and on index 2 the button is clicked instead.
            if (pager != null && pager.getAdapter() != null && pager.getCurrentItem() < pager.getAdapter().getCount() - 1
                    && a.getTopFragment().getClass().getSimpleName().equals("SplashFm")) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else if (next != null) {
                next.performClick();
            }
        }
        return a;
    }

    static String describe(MainActivity a) {
        List<String> lines = new ArrayList<>();
        for (View v : shownViews(a.getWindow().getDecorView())) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                lines.add(((TextView) v).getText().toString());
            }
        }
        // The first line names the top fragment's class, or - when there is none. Then comes one
        // line per visible non-empty text, in the order shownViews gives them.
        return "=== " + (a.getTopFragment() == null ? "-" : a.getTopFragment().getClass().getSimpleName()) + " ===\n"
                + String.join("\n", lines);
    }
}
