/*
 * Click handler for the bill screen that closes the activity when the view with id R.id.back is
 * tapped and ignores all other views.
 */
package e100.baiqian.com.e100.activity;

import android.view.View;

import e100.baiqian.com.e100.R;

class MeBillClickListener implements View.OnClickListener {
    final MeBillActivity activity;

    MeBillClickListener(MeBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                activity.finish();
        }
    }
}
