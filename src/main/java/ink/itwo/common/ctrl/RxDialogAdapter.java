package ink.itwo.common.ctrl;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Fills the view of an RxDialog once it is inflated.
 */
public abstract class RxDialogAdapter<T, MActivity extends FragmentActivity> {

    public abstract void getView(View view, RxDialog<T, MActivity> dialog);
}
