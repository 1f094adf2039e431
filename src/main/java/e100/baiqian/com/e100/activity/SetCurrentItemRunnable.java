/*
 * Runnable that moves the banner pager of the switch thread's activity to that activity's
 * currentIndex, read at the moment it runs.
 */
package e100.baiqian.com.e100.activity;

class SetCurrentItemRunnable implements Runnable
{

    final MoreAutoSwitchThread switchThread;

    SetCurrentItemRunnable(MoreAutoSwitchThread switchThread)
    {
        this.switchThread = switchThread;
    }

    @Override
    public void run()
    {
        switchThread.activity.bannerPager.setCurrentItem(switchThread.activity.currentIndex);
    }
}
