/*
 * Shows each Tags item in a TagView with its text and its checked and enabled state, and handles
 * clicks on a tag. A click on an enabled tag clears the checked flag on every other item in the
 * list, then passes the clicked item to the listener.
 */
package ink.itwo.sku.view;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import ink.itwo.sku.R;
import ink.itwo.sku.entity.Tags;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<Tags, BaseViewHolder> {


    public TagAdapter(int layoutResId, @Nullable List<Tags> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tags item) {
        TagView tagView = helper.getView(R.id.tv_tag);
        tagView.setText(item.getText());
        tagView.setState(item.isCheck(), item.isEnable());
        tagView.setOnClickListener(view -> {
            // Disabled tags ignore clicks, so the listener is never called for them.
            if (!item.isEnable())
                return;

            // The test uses equals, so any item equal to the clicked one also keeps its checked
            // flag.
            for (Tags tags : mData) {
                if (!tags.equals(item))
                    tags.setCheck(false);
            }

            if (tagClick != null)
                tagClick.onClick(item);
        });
    }

    private OnTagClick tagClick;

    public void setTagClick(OnTagClick tagClick) {
        this.tagClick = tagClick;
    }

    public interface OnTagClick {
        void onClick(Tags tag);
    }
}
