/*
 * Template fragment that splits the lifecycle into hooks. init runs during onCreate, and initView
 * supplies the whole view in onCreateView. Once the activity is created, initData runs and then
 * initEvent. Only initView must be implemented.
 */
package e100.baiqian.com.e100.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    @Override
    //fragment的创建
    public void onCreate(Bundle savedInstanceState) {
        // init runs before super.onCreate, so it cannot rely on anything the superclass sets up
        // there.
        init();
        super.onCreate(savedInstanceState);
    }

    //fragment页面的创建
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView();
    }

    //Activity创建完成了
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        initData();
        // Events are wired after initData, so handlers can assume the data setup has already run.
        initEvent();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 子类如果想要初始化事件，就复写这个方法
     */
    protected void initEvent() {
    }

    /**
     * 如果想要在页面创建之前完成一些初始化操作，比如当fragment会使用到初始化一些属性，就复写这个方法
     */
    protected void init() {
    }

    /**
     * 子类可以 可以在Activity创建完成之后去初始化数据，绑定数据
     */
    protected void initData() {
    }

    /**
     * 子类必须实现此方法，即界面的创建
     */
    protected abstract View initView();
}
