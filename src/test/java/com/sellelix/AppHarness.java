package com.sellelix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sellelix.R;
import com.sellelix.bean.User;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.main.MainFm;
import com.sellelix.databinding.FmMainBinding;
import com.sellelix.controller.welcome.WelcomeFm;
import com.sellelix.stub.ShopServer;
import com.sellelix.util.UserCache;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import ink.itwo.common.util.CacheUtil;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Shared by the tests and the start: the backend stand-in, the setting that points the app at it, waiting. */
public abstract class AppHarness {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new ShopServer().start();
        }
        System.setProperty("sellelix.api", server.baseUrl());
        System.setProperty("sellelix.oss", server.ossUrl());
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
    }

    private static final List<ActivityController<?>> launched = new ArrayList<>();

    /** Launches MainActivity with the intent and lets it settle; it is destroyed after the test. */
    protected static MainActivity launch(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        launched.add(controller);
        settle(1500);
        return controller.get();
    }

    /** A launch after the first one: MainActivity shows the main screen. */
    protected static MainActivity laterLaunch() {
        CacheUtil.put(WelcomeFm.KEY_FIRST, false);
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        waitFor("the main screen", () -> activity.getTopFragment() instanceof MainFm);
        return activity;
    }

    /** One process runs one activity at a time: none outlives its test, nor a later launch. */
    @After
    public void destroyActivities() {
        closeAll();
    }

    protected static void closeAll() {
        for (ActivityController<?> controller : launched) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        launched.clear();
    }

    /** A user the stand-in knows, logged in as the app would cache it. */
    protected static User loginAs(int userId) {
        User user = new Gson().fromJson(server.user(userId), User.class);
        user.setAccess_token(server.login(userId));
        UserCache.put(user);
        return user;
    }

    /** Logged in as the user: the Me tab, then its entry with the id, until the screen opens. */
    protected static MainActivity openFromMe(int userId, int entry, Class<?> screen) {
        loginAs(userId);
        MainActivity activity = laterLaunch();
        ((FmMainBinding) topBinding(activity)).layoutUser.performClick();
        // the account loaded first: screens opened from the Me tab are handed its user
        String name = server.user(userId).get("nick_name").getAsString();
        waitFor("the Me tab", () -> activity.findViewById(entry) != null && activity.findViewById(entry).isShown()
                && findText(activity.getWindow().getDecorView(), name) != null);
        activity.findViewById(entry).performClick();
        waitFor(screen.getSimpleName(), () -> screen.isInstance(activity.getTopFragment()));
        return activity;
    }

    /** The binding of the fragment on top of the activity's stack. */
    @SuppressWarnings("unchecked")
    protected static <B> B topBinding(MainActivity activity) {
        return (B) DataBindingUtil.getBinding(((Fragment) activity.getTopFragment()).getView());
    }

    /** The view of the fragment on top of the activity's stack. */
    protected static View topView(MainActivity activity) {
        return ((Fragment) activity.getTopFragment()).getView();
    }

    /** The window of the dialog fragment shown under the tag, once it is there. */
    protected static View dialogView(MainActivity activity, String tag) {
        waitFor("dialog " + tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        settle(200);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the app run until the condition holds; fails after ten seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int waited = 0; !condition.getAsBoolean(); waited += 20) {
            if (waited > 10000) {
                throw new AssertionError("timed out waiting for " + what);
            }
            settle(20);
        }
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(lastToast()));
    }

    /** Lets timers, background requests and the main looper run for about the given time. */
    protected static void settle(long millis) {
        for (long waited = 0; waited < millis; waited += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        checkScreens();
    }

    /**
     * The screen as a user sees it: in every window, each shown view with a click listener and each shown
     * non-empty text has a width and a height and starts inside the window, unless a scrolling parent holds it.
     */
    protected static void checkScreens() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root == null || !root.isShown() || root.isLayoutRequested()) {
                continue;
            }
            List<String> faults = new ArrayList<>();
            checkViews(root, 0, 0, false, root, faults);
            if (!faults.isEmpty()) {
                throw new AssertionError("on " + screenOf(root) + ", not seen as shown: " + String.join("; ", faults));
            }
        }
    }

    private static void checkViews(View view, int x, int y, boolean scrolled, View root, List<String> faults) {
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if ((view.hasOnClickListeners() || text) && (view.getWidth() <= 0 || view.getHeight() <= 0
                || !scrolled && (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()))) {
            faults.add(view.getClass().getSimpleName() + " " + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + " " : "")
                    + (text ? "'" + ((TextView) view).getText() + "' " : "") + view.getWidth() + "x" + view.getHeight() + " at " + x + "," + y);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean scrolls = scrolled || group instanceof ScrollView || group instanceof HorizontalScrollView
                    || group instanceof NestedScrollView || group instanceof RecyclerView || group instanceof AbsListView
                    || group instanceof ViewPager;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    checkViews(child, x + child.getLeft() - group.getScrollX(), y + child.getTop() - group.getScrollY(), scrolls, root, faults);
                }
            }
        }
    }

    /** The screen a window shows: its dialog fragment, else the top fragment of the activity it belongs to. */
    private static String screenOf(View root) {
        for (ActivityController<?> controller : launched) {
            if (controller.get() instanceof MainActivity && !controller.get().isDestroyed()) {
                MainActivity activity = (MainActivity) controller.get();
                for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                            && ((DialogFragment) fragment).getDialog().getWindow().getDecorView() == root) {
                        return fragment.getClass().getSimpleName();
                    }
                }
                if (activity.getWindow().getDecorView() == root) {
                    return activity.getTopFragment() == null ? "MainActivity" : activity.getTopFragment().getClass().getSimpleName();
                }
            }
        }
        return "window " + root.getClass().getSimpleName() + " over " + root.getContext().getClass().getSimpleName();
    }

    /** The shown views below the root (the root included), in layout order. */
    protected static List<View> shownViews(View root) {
        List<View> out = new ArrayList<>();
        if (root.isShown()) {
            out.add(root);
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    out.addAll(shownViews(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** The first shown view of the type below the root. */
    protected static <T extends View> T find(View root, Class<T> type) {
        return shownViews(root).stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /** The first shown TextView showing exactly this text. */
    protected static TextView findText(View root, String text) {
        return shownViews(root).stream().filter(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()))
                .map(TextView.class::cast).findFirst().orElse(null);
    }

    /** Taps 提交订单 once the order commit shows its address (name and mobile): before that it answers "请选择收货地址". */
    protected static void commitOrder(View root) {
        waitFor("the address", () -> shownViews(root).stream()
                .anyMatch(v -> v instanceof TextView && ((TextView) v).getText().toString().matches(".+  1\\d{10}")));
        tapText(root, "提交订单");
    }

    /** Waits for a shown TextView with exactly this text below the root, then taps it. */
    protected static void tapText(View root, String text) {
        waitFor(text, () -> findText(root, text) != null);
        findText(root, text).performClick();
    }

    /** On the goods detail sheet: opens the spec panel by its 选择规格 row, then taps each spec value. */
    protected static void pickSku(View root, String... values) {
        waitFor("选择规格", () -> findText(root, "选择规格") != null);
        ((View) findText(root, "选择规格").getParent()).performClick();
        for (String value : values) {
            tapText(root, value);
        }
    }

    /** The list row (a RecyclerView's child) that shows exactly this text, or null. */
    protected static View row(View root, String text) {
        View row = findText(root, text);
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The person's pick in Album: the picker was opened, and it answers with new image files of the sizes given. */
    @SuppressWarnings("unchecked")
    protected static void pickPhotos(int... widths) throws IOException {
        waitFor("Album's picker", () -> AlbumActivity.sResult != null);
        ArrayList<AlbumFile> files = new ArrayList<>();
        for (int width : widths) {
            File file = File.createTempFile("photo", ".png");
            ImageIO.write(new BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            AlbumFile picked = new AlbumFile();
            picked.setPath(file.getPath());
            picked.setMimeType("image/png");
            picked.setMediaType(AlbumFile.TYPE_IMAGE);
            files.add(picked);
        }
        Action<ArrayList<AlbumFile>> result = AlbumActivity.sResult;
        AlbumActivity.sResult = null;
        result.onAction(files);
        settle(300);
    }

    /** The goods page as a list opens it (fromType as §8), its goods loaded, then its detail sheet. */
    protected static MainActivity openDetail(int goodsId, int fromType) {
        MainActivity activity = laterLaunch();
        activity.start(com.sellelix.controller.main.child.GoodsFm.newInstance(goodsId, 2, fromType, -1));
        waitFor("the goods page", () -> activity.getTopFragment() instanceof com.sellelix.controller.main.child.GoodsFm);
        View page = ((Fragment) activity.getTopFragment()).getView();
        String name = server.byId("goods", goodsId, "").get("goods_name").getAsString();
        waitFor("the goods", () -> findText(page, name) != null);
        page.findViewById(R.id.view_to_detail).performClick();
        waitFor("the detail sheet", () -> activity.getTopFragment() instanceof com.sellelix.controller.goods.GoodsDetailFm);
        return activity;
    }

    /** Plays WeChat's part: the SDK's own channel hands the app's entry activity WeChat's response. */
    protected static void wechatAnswers(BaseResp resp, Class<? extends Activity> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.sellelix.commerce";
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        Context wechat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(wechat, args);
        Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Assert.assertEquals(entry.getName(), delivered.getComponent().getClassName());
        // the mark WeChat puts on what it sends
        delivered.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(entry, delivered).setup();
    }
}
