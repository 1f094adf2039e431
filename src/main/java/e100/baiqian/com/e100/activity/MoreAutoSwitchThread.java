/*
 * Background loop that advances MoreActivity's shared currentIndex every two seconds and hands
 * each step to the UI thread.
 */
package e100.baiqian.com.e100.activity;

/**
 * 开启一个子线程，来完成自动切换
 */
class MoreAutoSwitchThread extends Thread {

    final MoreActivity activity;

    MoreAutoSwitchThread(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (true) {
            try {
                sleep(2000);
                activity.currentIndex++;
                // Wraps the index through three pages, for example 2 becomes 3 and then 0.
                activity.currentIndex = activity.currentIndex % 3;
                activity.runOnUiThread(new SetCurrentItemRunnable(this));
            } catch (InterruptedException e) {
                // An interrupt during sleep is the only way the loop ends.
                return;
            }
        }
    }
}
