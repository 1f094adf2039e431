/*
 * Fragment whose view is a LoadingPager. The pager's success view and data loading are forwarded
 * to the subclass's initSuccessView and initData. A load is triggered as soon as the view is
 * created. checkState turns a raw result into EMPTY or SUCCESS for initData to return.
 */
package e100.baiqian.com.e100.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;

import java.util.List;
import java.util.Map;

/**
 * <p>基础带加载状态的fragment</p>
 */
public abstract class BaseLoadFragment extends Fragment {

    private LoadingPager mLoadingPager;

    /**
     * Returns null until onCreateView has run.
     */
    public LoadingPager getLoadingPager() {
        return mLoadingPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new pager, built with the application context, is created each time the view is
        // created.
        mLoadingPager =  new LoadingPager(BaseApplication.getContext()) {
            @Override
            protected View initSuccessView() {
                return BaseLoadFragment.this.initSuccessView();
            }

            @Override
            protected LoadedResult initData() {
                return BaseLoadFragment.this.initData();
            }
        };
        // Loading starts before the pager is returned, so every view creation starts a new load.
        mLoadingPager.triggerLoadData();
        return mLoadingPager;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 请求数据逻辑，子类必须实现
     */
    protected abstract LoadingPager.LoadedResult initData();

    /**
     * 初始化数据成功的视图，子类必须实现
     */
    protected abstract View initSuccessView();

    /**
     * 数据校验
     */
    public LoadingPager.LoadedResult checkState(Object result) {
        // A null result counts as empty.
        if (result == null) {
            return LoadingPager.LoadedResult.EMPTY;
        }

        // Only a List or Map with size 0 also counts as empty; an empty string or an empty array
        // still yields SUCCESS.
        if (result instanceof List && ((List) result).size() == 0) {
            return LoadingPager.LoadedResult.EMPTY;
        }

        if (result instanceof Map && ((Map) result).size() == 0) {
            return LoadingPager.LoadedResult.EMPTY;
        }

        return LoadingPager.LoadedResult.SUCCESS;
    }
}
