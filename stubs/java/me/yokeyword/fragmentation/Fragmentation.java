package me.yokeyword.fragmentation;

/**
 * Stand-in for Fragmentation's global configuration (the library is not served): keeps the
 * stack-view mode and debug flag set once by the application.
 */
public class Fragmentation {
    private static volatile Fragmentation sInstance;

    private final int mStackViewMode;
    private final boolean mDebug;

    private Fragmentation(FragmentationBuilder builder) {
        mStackViewMode = builder.stackViewMode;
        mDebug = builder.debug;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        private int stackViewMode;
        private boolean debug;

        public FragmentationBuilder stackViewMode(int mode) {
            stackViewMode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            sInstance = new Fragmentation(this);
            return sInstance;
        }
    }
}
