package ink.itwo.sku.entity;

import java.util.Objects;

/**
 * One value of an attribute (e.g. red); equal when type and text are. check and enable are its
 * state in the selector.
 */
public class Tags {

    private String text;
    private TagType type;
    private boolean check;
    private boolean enable = true;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TagType getType() {
        return type;
    }

    public void setType(TagType type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tags)) return false;
        Tags tags = (Tags) o;
        return Objects.equals(type, tags.type) && Objects.equals(text, tags.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, text);
    }
}
