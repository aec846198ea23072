/*
 * Builds the check-in screen around a CheckInViewModel that initViewModel creates from this
 * fragment and its binding. newInstance stores a count in the arguments bundle. onCreateView sets
 * the title, a title-bar action, a click that opens the points mall and three check-in animations.
 * onDestroyView stops those animations again.
 */
package com.sellelix.controller.check;

import android.os.Bundle;
import android.view.View;

import com.sellelix.R;
import com.sellelix.base.AbsFm;
import com.sellelix.controller.check.vm.CheckInViewModel;
import com.sellelix.controller.main.MainActivity;
import com.sellelix.controller.points.PointsMallFm;
import com.sellelix.databinding.FmCheckInBinding;
import com.sellelix.view.AnimatorFactory;

public class CheckInFm extends AbsFm<FmCheckInBinding, CheckInViewModel> {

    public static CheckInFm newInstance(int count) {
        Bundle bundle = new Bundle();
        CheckInFm fm = new CheckInFm();
        bundle.putInt("count", count);
        fm.setArguments(bundle);
        return fm;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fm_check_in;
    }

    @Override
    protected int initVariableId() {
        return 58;
    }

    @Override
    public void onCreateView(View view) {
        super.onCreateView(view);
        setTitle("签到");

        // The title-bar action opens CheckInRuleDialog2, not CheckInRuleDialog, through the
        // activity's support fragment manager.
        setTitleBarText("规则", v -> {
            new CheckInRuleDialog2().show(mActivity.getSupportFragmentManager());
        });
        bind.ivToMail.setOnClickListener(v -> mActivity.start(PointsMallFm.newInstance()));
        // Only layouts 3, 5 and 7 get the AnimatorFactory.checkIn animation, and each is started
        // at once.
        AnimatorFactory.checkIn(bind.layout3).start();
        AnimatorFactory.checkIn(bind.layout5).start();
        AnimatorFactory.checkIn(bind.layout7).start();
    }

    @Override
    public void onDestroyView() {
        // Animations are cleared first, before the base class teardown runs.
        bind.layout3.clearAnimation();
        bind.layout5.clearAnimation();
        bind.layout7.clearAnimation();
        super.onDestroyView();
    }

    @Override
    protected CheckInViewModel initViewModel() {
        return new CheckInViewModel(this, bind);
    }
}
