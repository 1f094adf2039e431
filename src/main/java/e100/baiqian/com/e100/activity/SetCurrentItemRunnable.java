package e100.baiqian.com.e100.activity;

class SetCurrentItemRunnable implements Runnable
{

    final MoreAutoSwitchThread outer;

    SetCurrentItemRunnable(MoreAutoSwitchThread outer)
    {
        this.outer = outer;
    }

    @Override
    public void run()
    {
        outer.activity.bannerPager.setCurrentItem(outer.activity.currentIndex);
    }
}
