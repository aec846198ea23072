/*
 * Walks the address book from settings through the harness's server. It covers adding with the
 * region picker, editing an address into the default, deleting by long press, the order of the
 * form's checks, a region-wheel case, and choosing an address for an order. Helpers read the top
 * fragment's view on each call, so they follow navigation. fields() returns the shown EditTexts in
 * view order, which the tests treat as name, mobile and detail. addresses() reads user 1's rows
 * straight from the server, so assertions check what was saved, not what is shown.
 */
package com.sellelix.controller.user.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellelix.bean.Goods;
import com.sellelix.controller.goods.GoodsDetailFm;
import com.sellelix.controller.order.OrderCommitFm;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.user.UserSettingFm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** The address book from the settings; add, edit, default, delete, the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest extends AppHarness {
    private MainActivity activity;

    private View top() {
        return topView(activity);
    }

    /** Me tab, settings, the address row. */
    private void openAddressBook() {
        // The harness's openFromMe logs in user 1 and taps the settings icon on the Me tab,
        // returning once UserSettingFm is on top.
        activity = openFromMe(1, R.id.iv_set, UserSettingFm.class);
        top().findViewById(R.id.layout_address).performClick();
        waitFor("the address book", () -> activity.getTopFragment() instanceof AddressFm);
    }

    /** User 1's addresses, newest first. */
    private List<JsonObject> addresses() {
        return server.owned("addresses", "user_id", 1);
    }

    private RecyclerView list() {
        return top().findViewById(R.id.recycler_view);
    }

    private void shows(String text) {
        // Requires AddressFm on top as well as the text, so a match on the screen being left does
        // not end the wait.
        waitFor(text, () -> activity.getTopFragment() instanceof AddressFm && findText(top(), text) != null);
    }

    private List<EditText> fields() {
        // Filters by type only, so the indexes follow layout order. Adding an EditText earlier in
        // the form shifts every fields().get(n).
        return shownViews(top()).stream().filter(v -> v instanceof EditText).map(EditText.class::cast).collect(Collectors.toList());
    }

    private void save() {
        // Searches the whole window rather than top(), so the button is found wherever it is
        // attached in the window.
        findText(activity.getWindow().getDecorView(), "保存").performClick();
    }

    /** Opens the region picker and confirms what it shows first. */
    private void pickRegion() {
        ((View) findText(top(), "所在地区").getParent()).performClick();
        // The picker is a PopupWindow, not a fragment, so it is found through Robolectric's record
        // of the latest popup window.
        waitFor("the region picker", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Lets the wheels fill before confirming, so their first entries are what gets confirmed.
        settle(200);
        picker.getContentView().findViewById(R.id.btn_confirm).performClick();
        // Province, city and district are joined with no separator; here the first province
        // appears twice because it is also its own city.
        waitFor("the region", () -> findText(top(), "北京市北京市东城区") != null);
    }

    @Test
    public void addEditAsDefaultAndDelete() {
        openAddressBook();
        // Rows show the name and the mobile joined by two spaces.
        shows("小林  13800138000");
        top().findViewById(R.id.tv_add).performClick();
        waitFor("the new address form", () -> activity.getTopFragment() instanceof AddressAddFm);
        List<EditText> fields = fields();
        fields.get(0).setText("小王");
        fields.get(1).setText("13900139000");
        fields.get(2).setText("长安街1号");
        pickRegion();
        save();
        waitForToast("添加成功");
        shows("小王  13900139000");
        JsonObject added = addresses().get(0);
        assertEquals("东城区", added.getAsJsonObject("district").get("region_name").getAsString());
        // A freshly added address starts as non-default, with is_default 0.
        assertEquals(0, added.get("is_default").getAsInt());

        // edit the new one into the default: the list puts it first
        list().getChildAt(1).findViewById(R.id.iv_edit).performClick();
        waitFor("the edit form", () -> activity.getTopFragment() instanceof AddressAddFm);
        assertEquals("长安街1号", fields().get(2).getText().toString());
        fields().get(0).setText("老王");
        // One click turns the default switch on. After saving, the seeded address drops to 0, so
        // only one default remains.
        top().findViewById(R.id.switch_button).performClick();
        save();
        waitForToast("修改成功");
        shows("老王  13900139000");
        assertEquals(1, addresses().get(0).get("is_default").getAsInt());
        assertEquals(0, addresses().get(1).get("is_default").getAsInt());

        // a long press deletes the other one after the confirm
        list().getChildAt(1).performLongClick();
        waitFor("the confirm", () -> activity.getSupportFragmentManager().findFragmentByTag("refundCancel") != null);
        settle(200);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("refundCancel")).getDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "确认删除该地址？"));
        dialog.findViewById(R.id.tv_commit).performClick();
        // Waits for the server first and then for the list. With two rows, checking only the
        // RecyclerView could pass before the delete request finished.
        waitFor("the delete", () -> addresses().size() == 1);
        waitFor("one row", () -> list().getChildCount() == 1);
        assertEquals("老王", addresses().get(0).get("name").getAsString());
    }

    /** Drags the wheel up by the given number of rows (down if negative), slowly, and lets it go. */
    private void spin(View wheel, int rows) {
        // Each row is taken as 40 dp, cast to int pixels before multiplying. At density 1.0,
        // rows=4 ends the drag at y = 100 - 160 = -60, and rows=-3 ends it at 100 + 120 = 220.
        float y = 100 - rows * (int) (40 * wheel.getResources().getDisplayMetrics().density);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        // Down, move and up are spaced a second apart, so the wheel sees a slow drag and settles
        // on a row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, y, 0));
        settle(200);
    }

    @Test
    public void regionPickedAfterSwitchingToAProvinceWithFewerCitiesStartsAtItsFirstCity() {
        openAddressBook();
        top().findViewById(R.id.tv_add).performClick();
        waitFor("the new address form", () -> activity.getTopFragment() instanceof AddressAddFm);
        fields().get(0).setText("小王");
        fields().get(1).setText("13900139000");
        fields().get(2).setText("人民路1号");
        ((View) findText(top(), "所在地区").getParent()).performClick();
        waitFor("the region picker", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        settle(200);
        // 广东省, 深圳市, 南山区, then back up to 上海市, which has one city
        spin(picker.findViewById(R.id.picker_province), 4);
        spin(picker.findViewById(R.id.picker_city), 1);
        spin(picker.findViewById(R.id.picker_district), 2);
        // Goes back 3 provinces to one with a single city. The test expects city and district to
        // restart at their first entries instead of keeping positions 1 and 2.
        spin(picker.findViewById(R.id.picker_province), -3);
        picker.findViewById(R.id.btn_confirm).performClick();
        waitFor("the region", () -> findText(top(), "上海市上海市黄浦区") != null);
        save();
        waitForToast("添加成功");
        shows("小王  13900139000");
        assertEquals("黄浦区", addresses().get(0).getAsJsonObject("district").get("region_name").getAsString());
    }

    @Test
    public void addressChecksRunInTheCodesOrder() {
        openAddressBook();
        top().findViewById(R.id.tv_add).performClick();
        waitFor("the new address form", () -> activity.getTopFragment() instanceof AddressAddFm);
        // Each save reports only the first failing check, so the fields are filled one at a time
        // in the order the checks run.
        save();
        waitForToast("请输入姓名");
        fields().get(0).setText("小王");
        // Ten digits, one short of the eleven-digit number used next, to trip the format check.
        fields().get(1).setText("1390013900");
        save();
        waitForToast("手机号格式错误");
        fields().get(1).setText("13900139000");
        save();
        waitForToast("请输入详细地址");
        fields().get(2).setText("长安街1号");
        save();
        waitForToast("请选择所在地区");
        // None of the refused saves reached the server; only the seeded address exists.
        assertEquals(1, addresses().size());
    }

    @Test
    public void chooseModeHandsTheAddressBackToTheOrderCommit() {
        // Copies user 1's seeded address with a new id, another name and is_default 0. The order
        // page then starts on the default while the book holds a second row to choose.
        JsonObject address = addresses().get(0).deepCopy();
        address.addProperty("id", server.nextId("addresses"));
        address.addProperty("name", "小王");
        address.addProperty("is_default", 0);
        server.data.getAsJsonArray("addresses").add(address);
        loginAs(1);
        activity = laterLaunch();
        // Opens goods 1 directly from its server row; pickSku then picks the 1000g option before
        // ordering.
        activity.start(GoodsDetailFm.newInstance(new Gson().fromJson(server.byId("goods", 1, ""), Goods.class), 0));
        pickSku(activity.getWindow().getDecorView(), "1000g");
        findText(activity.getWindow().getDecorView(), "立即下单").performClick();
        waitFor("the default address", () -> activity.getTopFragment() instanceof OrderCommitFm && findText(top(), "小林  13800138000") != null);
        top().findViewById(R.id.layout_address).performClick();
        waitFor("the address book", () -> activity.getTopFragment() instanceof AddressFm && row(top(), "小王  13800138000") != null);
        // Tapping a row in this mode returns to OrderCommitFm with that address instead of opening
        // the edit form.
        row(top(), "小王  13800138000").performClick();
        waitFor("the chosen address", () -> activity.getTopFragment() instanceof OrderCommitFm && findText(top(), "小王  13800138000") != null);
        commitOrder(top());
        // The chosen name has to appear in the committed order's order_address, showing that the
        // choice carried through to the order.
        waitFor("the order", () -> server.list("orders").stream().anyMatch(o -> o.has("order_address")
                && "小王".equals(o.getAsJsonObject("order_address").get("name").getAsString())));
    }
}
