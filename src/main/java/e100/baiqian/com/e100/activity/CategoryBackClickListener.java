/*
 * Back-button handler for the category screen that writes an error-level log entry and then closes
 * the screen.
 */
package e100.baiqian.com.e100.activity;

import android.util.Log;
import android.view.View;

class CategoryBackClickListener implements View.OnClickListener {
    final CategoryActivity activity;

    CategoryBackClickListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("13212", "121");
        // Finishing the activity pops it from the back stack, so the user returns to whichever
        // screen started it.
        activity.finish();
    }
}
