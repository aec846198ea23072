package com.sellelix.mvvm.vm;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Activity that view models bind to (BaseActivityViewModel) or find behind a fragment's context
 * (BaseFmViewModel.scanForActivity); every activity hosting them extends it.
 */
public abstract class VMBaseActivity extends SwipeBackActivity {
}
