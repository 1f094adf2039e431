/*
 * Routes clicks on MoreActivity: the back view closes the screen, and the retry button on the
 * error view calls loadData again.
 */
package e100.baiqian.com.e100.activity;

import android.view.View;

import e100.baiqian.com.e100.R;

/**
 * 更多界面点击监听器
 */
class MoreClickListener implements View.OnClickListener {

    final MoreActivity activity;

    MoreClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other view id matches no case, so the click does nothing.
        switch (v.getId()) {
            //点击返回按钮
            case R.id.rl_back_more:
                activity.finish();
                break;
            //加载数据错误时，点击重新加载
            case R.id.error_btn_retry_more_activity:
                //loading，重新加载数据
                activity.loadData();
                break;
        }
    }
}
