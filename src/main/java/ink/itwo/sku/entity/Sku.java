package ink.itwo.sku.entity;

import java.util.Set;

/**
 * A purchasable variant: its id, price, stock (count) and the one tag it has per attribute.
 */
public class Sku {

    private int skuId;
    private double price;
    private int count;
    private Set<Tags> tags;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Set<Tags> getTags() {
        return tags;
    }

    public void setTags(Set<Tags> tags) {
        this.tags = tags;
    }
}
