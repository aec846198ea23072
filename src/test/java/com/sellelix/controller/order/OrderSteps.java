package com.sellelix.controller.order;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellelix.AppHarness;
import com.sellelix.R;
import com.sellelix.bean.OrderBean;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.databinding.FmOrderChildBinding;

import java.util.ArrayList;
import java.util.List;


/** Steps the order, after-sale and review tests share: the way in from the Me tab, list rows, picking photos. */
public abstract class OrderSteps extends AppHarness {

    /** The view of the fragment on top. */
    protected static View top(MainActivity activity) {
        return topView(activity);
    }

    /** The order page's tab: its list once loaded. */
    protected static RecyclerView tab(MainActivity activity, int index) {
        ViewPager pager = top(activity).findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        settle(300);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        FmOrderChildBinding bind = DataBindingUtil.getBinding(page.getView());
        waitFor("the orders", () -> !bind.getVm().refreshing.get());
        return list;
    }

    @SuppressWarnings("unchecked")
    protected static List<OrderBean> rows(RecyclerView list) {
        return ((BaseQuickAdapter<OrderBean, ?>) list.getAdapter()).getData();
    }

    protected static List<Integer> statuses(RecyclerView list) {
        List<Integer> out = new ArrayList<>();
        rows(list).forEach(o -> out.add(o.getStatus()));
        return out;
    }

    /** The row of the order, scrolled to as a user does. */
    protected static View row(RecyclerView list, int orderId) {
        int position = -1;
        for (int i = 0; i < rows(list).size(); i++) {
            if (rows(list).get(i).getId() == orderId) {
                position = i;
            }
        }
        list.scrollToPosition(position);
        settle(100);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The list (AdapterView) row that holds the view. */
    protected static View listRow(View view) {
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the list row that holds the view. */
    protected static void tapRow(View view) {
        listRow(view).performClick();
    }

    /** The stand-in's record with the id in the data array. */
    protected static JsonObject record(String table, int id) {
        return server.list(table).stream().filter(o -> o.get("id").getAsInt() == id).findFirst().orElse(null);
    }
}
