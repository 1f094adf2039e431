/*
 * Routes the registration screen's clicks by view id: the back area closes the activity, the code
 * button asks RegistActivity to send an SMS code and the register button submits the form. Other
 * ids are ignored.
 */
package e100.baiqian.com.e100.activity;

import android.view.View;

import e100.baiqian.com.e100.R;

class RegistClickListener implements View.OnClickListener
{

    final RegistActivity activity;

    RegistClickListener(RegistActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_back_regist:
                activity.finish();
                break;
            case R.id.bt_get_check_regist:
                activity.sendSmsCode();
                break;
            case R.id.bt_regist_regist:
                activity.register();
                break;
        }
    }
}
