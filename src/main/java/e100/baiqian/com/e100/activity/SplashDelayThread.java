/*
 * Background thread for the launch screen that waits 2000 ms and then posts a SplashNavigateTask
 * to the UI thread.
 */
package e100.baiqian.com.e100.activity;

class SplashDelayThread extends Thread {
    final ZeroActivity activity;

    SplashDelayThread(ZeroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The sleep runs on this thread, so the UI stays responsive. An interrupt during the
            // sleep skips navigation and only prints the trace.
            Thread.sleep(2000);
            activity.runOnUiThread(new SplashNavigateTask(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
