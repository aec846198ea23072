/*
 * Covers what happens when the app starts. On a first launch it shows the intro pager, and later
 * launches go straight to the main tabs. It also covers a goods deep link, and the update offer
 * that downloads a package and starts its installer. Because the intro appears only on the first
 * launch, the deep-link and update tests launch once with a plain main intent and close it with
 * closeAll before the launch under test.
 */
package com.sellelix.controller.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.main.child.GoodsFm;
import com.sellelix.controller.welcome.SplashFm;
import com.sellelix.dialog.VersionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Launch, intro and deep link; version check and update. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends AppHarness {

    /**
     * Passes only when MainFm is on top and each of the four tab labels can be found in the
     * window.
     */
    private static void assertMainTabs(MainActivity a) {
        assertTrue(a.getTopFragment() instanceof MainFm);
        View root = a.getWindow().getDecorView();
        for (String tab : new String[]{"首页", "分类", "购物车", "我的"}) {
            assertNotNull(tab, findText(root, tab));
        }
    }

    @Test
    public void firstLaunchShowsIntroThenMainLaterLaunchGoesStraightToMain() {
        MainActivity first = launch(new Intent(Intent.ACTION_MAIN));
        waitFor("the intro", () -> first.getTopFragment() instanceof SplashFm);
        settle(200);
        ViewPager pager = find(first.getWindow().getDecorView(), ViewPager.class);
        // Paging through 1 to 3 reaches the last intro page, where the start button is found.
        for (int page = 1; page <= 3; page++) {
            pager.setCurrentItem(page);
        }
        findText(first.getWindow().getDecorView(), "立即体验").performClick();
        waitFor("the main screen", () -> first.getTopFragment() instanceof MainFm);
        assertMainTabs(first);
        closeAll();

        MainActivity later = launch(new Intent(Intent.ACTION_MAIN));
        waitFor("the main screen", () -> later.getTopFragment() instanceof MainFm);
        assertMainTabs(later);
    }

    @Test
    public void deepLinkOpensTheGoodsPage() {
        // Raises the version the server reports; the update test shows that, with the default
        // version data, a launch offers an update dialog.
        server.data.getAsJsonObject("version").addProperty("version_code", 1912041);
        launch(new Intent(Intent.ACTION_MAIN));
        closeAll();
        // The link's goodsId of 18 must reach the goods page as its goodsId argument.
        MainActivity a = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("sellelix://goods?type=1&goodsId=18")));
        waitFor("the goods page", () -> a.getTopFragment() instanceof GoodsFm);
        assertEquals(18, ((GoodsFm) a.getTopFragment()).getArguments().getInt("goodsId"));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // The storage permission is granted so the download can write its file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        launch(new Intent(Intent.ACTION_MAIN));
        closeAll();
        MainActivity a = launch(new Intent(Intent.ACTION_MAIN));
        waitFor("the version dialog", () -> a.getSupportFragmentManager().findFragmentByTag("VersionDialog") != null);
        settle(200);
        VersionDialog dialog = (VersionDialog) a.getSupportFragmentManager().findFragmentByTag("VersionDialog");
        View window = dialog.getDialog().getWindow().getDecorView();
        assertNotNull(findText(window, "Faster goods pages"));
        assertEquals("2.2", ((TextView) window.findViewById(R.id.tv_version)).getText().toString());
        findText(window, "立即更新").performClick();
        // Clicking update downloads the package, then starts an activity for the install.
        waitFor("the install", () -> shadowOf(a).peekNextStartedActivity() != null);

        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer intent carries the APK MIME type and a content URI from the app's file
        // provider authority.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.sellelix.commerce.appFileProvider", install.getData().getAuthority());
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "yuou/yuou_2.2.apk");
        // The saved file must hold exactly the body the test server returns for the package's
        // download path.
        assertArrayEquals("APK /download/sellelix_2.2.apk".getBytes("UTF-8"), Files.readAllBytes(apk.toPath()));
    }
}
