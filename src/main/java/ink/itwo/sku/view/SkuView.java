/*
 * Builds a selector with one title and one flex-wrapped tag list per attribute, taken from the
 * SKUs passed to setSkus. Each click toggles a tag in the per-attribute selection and then
 * refreshes every tag's enabled flag against the in-stock SKUs. The listener then gets the clicked
 * tag, the selection, the disabled values and, once every attribute has a choice, the first
 * in-stock SKU holding all the chosen tags. The views, adapters and state are all rebuilt from
 * scratch on each setSkus call.
 */
package ink.itwo.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;

import ink.itwo.sku.R;
import ink.itwo.sku.entity.Sku;
import ink.itwo.sku.entity.TagType;
import ink.itwo.sku.entity.Tags;
import ink.itwo.sku.listener.OnSkuViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SKU selector: one row of tags per attribute. A tag can be chosen only while some SKU in stock
 * has it together with the tags chosen for the other attributes; once every attribute has a tag
 * the matching SKU is reported.
 */
public class SkuView extends LinearLayout {

    private final List<Sku> skus = new ArrayList<>();
    /**
     * Attribute to its distinct tags, kept in sort order by the LinkedHashMap; these tag objects
     * are the ones shown and toggled.
     */
    private final Map<TagType, List<Tags>> groups = new LinkedHashMap<>();
    /**
     * At most one selected tag per attribute, keyed by its type.
     */
    private final Map<TagType, Tags> selected = new HashMap<>();
    /**
     * One adapter per attribute row, in the same order as groups, so refresh can redraw every row.
     */
    private final List<TagAdapter> adapters = new ArrayList<>();
    private OnSkuViewListener listener;

    public SkuView(Context context) {
        this(context, null);
    }

    public SkuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnSkuViewListener(OnSkuViewListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the attributes of the given SKUs (ordered by TagType.sort) with nothing selected.
     */
    public void setSkus(List<Sku> list) {
        // Everything is reset first, so a second call does not mix rows or selections from the
        // earlier SKUs.
        skus.clear();
        groups.clear();
        selected.clear();
        adapters.clear();
        removeAllViews();
        if (list != null) {
            skus.addAll(list);
        }
        List<TagType> types = new ArrayList<>();
        Map<TagType, List<Tags>> values = new HashMap<>();
        for (Sku sku : skus) {
            if (sku.getTags() == null) continue;
            for (Tags tag : sku.getTags()) {
                List<Tags> group = values.get(tag.getType());
                if (group == null) {
                    values.put(tag.getType(), group = new ArrayList<>());
                    types.add(tag.getType());
                }
                // contains relies on Tags.equals (type and text), so the same value found on
                // several SKUs is listed once.
                if (!group.contains(tag)) {
                    // A copy keeps the check and enable flags owned by this view rather than by
                    // the caller's SKU objects.
                    Tags copy = new Tags();
                    copy.setType(tag.getType());
                    copy.setText(tag.getText());
                    group.add(copy);
                }
            }
        }
        // Types start in first-seen order; the sort is stable, so types with equal sort values
        // keep that order.
        Collections.sort(types, (a, b) -> Integer.compare(a.getSort(), b.getSort()));
        float dp = getResources().getDisplayMetrics().density;
        for (TagType type : types) {
            List<Tags> group = values.get(type);
            groups.put(type, group);

            TextView title = new TextView(getContext());
            title.setText(type.getType());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setTextColor(Color.parseColor("#333333"));
            // Padding is given in dp: at density 2, 5 dp gives 10 px.
            title.setPadding((int) (5 * dp), (int) (10 * dp), (int) (5 * dp), (int) (5 * dp));
            addView(title, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new FlexboxLayoutManager(getContext()));
            TagAdapter adapter = new TagAdapter(R.layout.item_sku_tag, group);
            adapter.setTagClick(this::onTagClick);
            recyclerView.setAdapter(adapter);
            adapters.add(adapter);
            addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // With nothing selected, a tag starts enabled only if some SKU in stock has it.
        refresh();
    }

    private void onTagClick(Tags tag) {
        // Toggling on puts the tag as its attribute's selection, and toggling off removes that
        // attribute's selection.
        tag.setCheck(!tag.isCheck());
        if (tag.isCheck()) {
            selected.put(tag.getType(), tag);
        } else {
            selected.remove(tag.getType());
        }
        refresh();
        Sku sku = selectedSku();
        if (listener != null) {
            // The listener gets copies, so changing them leaves the view's own selection intact.
            listener.onTagsClick(tag, new HashMap<>(selected), sku);
            listener.onChange(new HashSet<>(selected.values()), disabledTags(), sku);
        }
    }

    /**
     * A tag is enabled when a SKU in stock has it and the tags selected for the other attributes.
     */
    private void refresh() {
        // Example: SKUs A {red, S} in stock and B {blue, M} with count 0, with red selected. S is
        // enabled because A has S and red. M is disabled because only B has it and B is out of
        // stock. Blue is tested without the colour selection and fails too, since B is empty.
        for (Map.Entry<TagType, List<Tags>> entry : groups.entrySet()) {
            for (Tags tag : entry.getValue()) {
                boolean enable = false;
                for (Sku sku : skus) {
                    if (sku.getCount() > 0 && sku.getTags() != null && sku.getTags().contains(tag)
                            && hasSelection(sku, entry.getKey())) {
                        enable = true;
                        break;
                    }
                }
                tag.setEnable(enable);
            }
        }
        for (TagAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    private boolean hasSelection(Sku sku, TagType except) {
        for (Map.Entry<TagType, Tags> entry : selected.entrySet()) {
            // The tag's own attribute is skipped, so another value of an attribute that is already
            // chosen stays selectable when it fits the other choices.
            if (!entry.getKey().equals(except) && !sku.getTags().contains(entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    private Sku selectedSku() {
        // With no attributes, or with any attribute still unchosen, no SKU is reported.
        if (groups.isEmpty() || selected.size() < groups.size()) {
            return null;
        }
        for (Sku sku : skus) {
            // containsAll uses Tags.equals, so the view's copies match the SKU's original tags.
            if (sku.getCount() > 0 && sku.getTags() != null && sku.getTags().containsAll(selected.values())) {
                return sku;
            }
        }
        return null;
    }

    /**
     * Keyed by attribute name; only attributes with at least one disabled value appear.
     */
    private Map<String, Set<String>> disabledTags() {
        Map<String, Set<String>> map = new HashMap<>();
        for (Map.Entry<TagType, List<Tags>> entry : groups.entrySet()) {
            for (Tags tag : entry.getValue()) {
                if (!tag.isEnable()) {
                    Set<String> texts = map.get(entry.getKey().getType());
                    if (texts == null) {
                        map.put(entry.getKey().getType(), texts = new HashSet<>());
                    }
                    texts.add(tag.getText());
                }
            }
        }
        return map;
    }
}
