/*
 * A FrameLayout that stacks loading, error and empty views, plus a success view once data arrives,
 * and shows one of them by the current state. triggerLoadData marks the pager loading and runs the
 * subclass's initData on the ThreadPoolManager executor. It then hands the result's state back to
 * the main thread, where refreshUIByState toggles visibility. The error view's retry button calls
 * triggerLoadData again.
 */
package e100.baiqian.com.e100.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.thread.ThreadPoolManager;
import e100.baiqian.com.e100.utils.UIUtils;

/**
 * Like LoadingPager01, but initData returns the result whose state is then shown on the main
 * thread.
 */
public abstract class LoadingPager extends FrameLayout {
    private static final int STATE_LOADING = 0;
    private static final int STATE_EMPTY = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_SUCCESS = 3;
    private static final int STATE_NONE = 4;

    /**
     * Starts at STATE_NONE, which shows the loading view like STATE_LOADING but still lets
     * triggerLoadData start a load.
     */
    private int mCurState = STATE_NONE;
    private final View mLoadingView;
    private final View mErrorView;
    private final View mEmptyView;
    private View mSuccessView;

    public LoadingPager(Context context) {
        super(context);
        mLoadingView = View.inflate(context, R.layout.pager_loading, null);
        mErrorView = View.inflate(context, R.layout.pager_error, null);
        mEmptyView = View.inflate(context, R.layout.pager_empty, null);
        addView(mLoadingView);
        addView(mErrorView);
        addView(mEmptyView);
        mErrorView.findViewById(R.id.error_btn_retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerLoadData();
            }
        });
        refreshUIByState();
    }

    private void refreshUIByState() {
        mLoadingView.setVisibility(mCurState == STATE_LOADING || mCurState == STATE_NONE ? VISIBLE : GONE);
        mErrorView.setVisibility(mCurState == STATE_ERROR ? VISIBLE : GONE);
        mEmptyView.setVisibility(mCurState == STATE_EMPTY ? VISIBLE : GONE);
        // The success view is built lazily on the first success and then kept; later state changes
        // only hide or show it.
        if (mCurState == STATE_SUCCESS && mSuccessView == null) {
            mSuccessView = initSuccessView();
            addView(mSuccessView);
        }
        if (mSuccessView != null) {
            mSuccessView.setVisibility(mCurState == STATE_SUCCESS ? VISIBLE : GONE);
        }
    }

    /**
     * 加载数据：initData在线程池中执行，结果在主线程显示
     */
    public void triggerLoadData() {
        // A load in progress or a finished success is never repeated; from NONE, EMPTY or ERROR a
        // new load starts. Call this on the main thread, because it changes view visibility before
        // handing off.
        if (mCurState == STATE_SUCCESS || mCurState == STATE_LOADING) {
            return;
        }
        mCurState = STATE_LOADING;
        refreshUIByState();
        ThreadPoolManager.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread; for example, EMPTY here sets mCurState to 1 on the main
                // thread, leaving only the empty view visible.
                final LoadedResult result = initData();
                UIUtils.postTaskSafely(new Runnable() {
                    @Override
                    public void run() {
                        mCurState = result.state;
                        refreshUIByState();
                    }
                });
            }
        });
    }

    protected abstract LoadedResult initData();

    protected abstract View initSuccessView();

    public enum LoadedResult {
        SUCCESS(STATE_SUCCESS), EMPTY(STATE_EMPTY), ERROR(STATE_ERROR);

        final int state;

        LoadedResult(int state) {
            this.state = state;
        }
    }
}
