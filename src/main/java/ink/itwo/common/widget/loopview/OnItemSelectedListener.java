package ink.itwo.common.widget.loopview;

/**
 * Called when a {@link LoopView} settles on an item after the user scrolled it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
