/*
 * Background thread that runs activity.loginAndLoadUrl off the UI thread and prints the stack
 * trace if that call throws IOException.
 */
package e100.baiqian.com.e100.activity;

import java.io.IOException;

class WebLoadThread extends Thread {
    final WebActivity activity;

    WebLoadThread(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Running on this thread keeps the blocking IOException-throwing work off the UI
            // thread; other exception types are not caught here.
            activity.loginAndLoadUrl();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
