package ink.itwo.sku.entity;

import java.util.Objects;

/**
 * An attribute of the goods (e.g. colour); types are equal when their names are.
 */
public class TagType {

    private String type;
    /**
     * Position of the attribute among the others.
     */
    private int sort;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof TagType && Objects.equals(type, ((TagType) o).type);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(type);
    }
}
