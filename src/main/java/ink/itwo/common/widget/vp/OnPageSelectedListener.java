package ink.itwo.common.widget.vp;

/**
 * Told by banner pagers how many items there are and which item (data index) is showing.
 */
public interface OnPageSelectedListener {
    void onPageSelected(int position);

    OnPageSelectedListener setTotalCount(int totalCount);
}
