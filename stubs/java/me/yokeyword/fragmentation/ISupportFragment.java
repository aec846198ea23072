package me.yokeyword.fragmentation;

/**
 * Stand-in for Fragmentation's ISupportFragment (the library is not served): the type of the
 * fragments kept on a stack; {@link SupportFragment} is its implementation.
 */
public interface ISupportFragment {
}
