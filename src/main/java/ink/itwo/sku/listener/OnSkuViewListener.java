package ink.itwo.sku.listener;

import ink.itwo.sku.entity.Sku;
import ink.itwo.sku.entity.TagType;
import ink.itwo.sku.entity.Tags;

import java.util.Map;
import java.util.Set;

/**
 * Hears the selection of a SkuView; sku is null until every attribute has a selected tag.
 */
public abstract class OnSkuViewListener {

    /**
     * A tag was clicked; map holds the selected tag of each attribute.
     */
    public void onTagsClick(Tags tags, Map<TagType, Tags> map, Sku sku) {
    }

    /**
     * The selection changed; disableTags holds, per attribute name, the values that can't be chosen.
     */
    public void onChange(Set<Tags> tags, Map<String, Set<String>> disableTags, Sku sku) {
    }
}
