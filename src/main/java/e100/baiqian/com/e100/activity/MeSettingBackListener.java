/*
 * Closes MeSettingActivity when the view with the back id is clicked; clicks from any other view
 * reaching this listener fall through the switch and do nothing.
 */
package e100.baiqian.com.e100.activity;

import android.view.View;

import e100.baiqian.com.e100.R;

/**
 * 返回接听器
 */
class MeSettingBackListener implements View.OnClickListener {
    final MeSettingActivity activity;

    MeSettingBackListener(MeSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                activity.finish();
                break;
        }
    }
}
