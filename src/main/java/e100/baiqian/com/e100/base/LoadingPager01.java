/*
 * A FrameLayout that stacks loading, error and empty views, plus a success view once data arrives,
 * and shows only the one matching mCurState. triggerLoadData or refreshData starts a load: it sets
 * the loading state, redraws, and runs the subclass's initData on the shared executor from
 * ThreadPoolManager. The subclass's initSuccessView builds the success view lazily, on the first
 * success. writeToLoacl and readByLocal save and fetch a response string in the app cache
 * directory, under a file name derived from the request url. Both must derive the same name for a
 * read to find the data.
 */
package e100.baiqian.com.e100.base;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.RequestQueue;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.thread.ThreadPoolManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public abstract class LoadingPager01 extends FrameLayout {
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    private View mSuccessView;


    /**
     * These are the state codes held in mCurState. SUCCESS, EMPTY and ERROR are also carried by
     * LoadedResult, while NONE is the starting value and is drawn the same as LOADING.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_SUCCESS = 3;
    public static final int STATE_NONE = 4;

    /**
     * Starting at STATE_NONE means a new pager shows the loading view, and triggerLoadData is
     * allowed to start the first load.
     */
    public int mCurState = STATE_NONE;
    /**
     * Only the url constructors set this, mUrl and mType; the one-argument constructor leaves them
     * null and is the only one that sets mContext.
     */
    public RequestQueue mRequestQueue;
    public String mUrl,mType;
    public Context mContext;


    public LoadingPager01(Context context) {
        super(context);
        mContext = context;
        initCommonViews();


    }
    public LoadingPager01(Context context,String url,String type) {
        super(context);
        mUrl = url;
        mType = type;
        mRequestQueue = BaseVolley.getRequestQueue();
        initCommonViews();


    }
    public LoadingPager01(Context context,String url) {
        super(context);
        mUrl = url;
        mRequestQueue = BaseVolley.getRequestQueue();
        initCommonViews();
    }

    /**
     * 初始化公共视图
     */
    private void initCommonViews() {
        //加载中
        mLoadingView = View.inflate(BaseApplication.getContext(), R.layout.pager_loading, null);
        // Views are added in the order loading, error, empty, and a later child of a FrameLayout
        // draws above an earlier one; the success view is added last, on the first success.
        addView(mLoadingView);

        //错误
        mErrorView = View.inflate(BaseApplication.getContext(), R.layout.pager_error, null);
        addView(mErrorView);

        //空
        mEmptyView = View.inflate(BaseApplication.getContext(), R.layout.pager_empty, null);
        addView(mEmptyView);

        //根据状态切换
        refreshUIByState();
    }

    /**
     * 根据状态切换界面
     */
    public void refreshUIByState() {
        //空
        mEmptyView.setVisibility(mCurState == STATE_EMPTY ? VISIBLE : GONE);
        //错误
        mErrorView.setVisibility(mCurState == STATE_ERROR ? VISIBLE : GONE);
        //获取重试按钮
        View btnRetry = mErrorView.findViewById(R.id.error_btn_retry);
        // The listener is attached again on every redraw, replacing the previous one. A click goes
        // through triggerLoadData, which starts a new load only from the empty, error or none
        // state.
        btnRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载网络数据
                triggerLoadData();
            }
        });

        //加载中
        mLoadingView.setVisibility((mCurState == STATE_LOADING || mCurState == STATE_NONE) ? VISIBLE : GONE);
        //加载成功
        if (mCurState == STATE_SUCCESS && mSuccessView == null) {
            //请求成功时，创建成功时的视图，并添加到帧布局容器中
            mSuccessView = initSuccessView();//子类实现
            // The success view is built only once; later state changes just toggle its visibility.
            // A null return from initSuccessView would make addView throw.
            addView(mSuccessView);
        }
        if (mSuccessView != null) {
            mSuccessView.setVisibility(mCurState == STATE_SUCCESS ? VISIBLE : GONE);
        }
    }

    /**
     * 加载网络数据
     */
    public void triggerLoadData() {
        //情况1：请求失败，(断网，服务器开小差)--->重新加载数据
        //情况2：加载数据为空，刷新一次

        if (mCurState != STATE_SUCCESS && mCurState != STATE_LOADING) {
            //刷新一次，初始化
            mCurState = STATE_LOADING;
            // Redrawing before the task is submitted keeps the loading view up while initData
            // runs. Like every call to refreshUIByState, this must happen on the UI thread because
            // it changes view visibility.
            refreshUIByState();

            // initData runs on a pool worker, not the UI thread. While the state is loading or
            // success, the guard above stops a second call from submitting another task.
            ThreadPoolManager.getExecutor().execute(new LoadDataTask());
        }
    }
    /**
     * 重新加载网络数据
     */
    public void refreshData() {
        //情况1：请求失败，(断网，服务器开小差)--->重新加载数据
        //情况2：加载数据为空，刷新一次

        if (mCurState != STATE_LOADING) {
            //刷新一次，初始化
            mCurState = STATE_LOADING;
            // Unlike triggerLoadData, this also reloads from the success state, hiding the
            // existing success view while loading; only a load already in progress blocks it.
            refreshUIByState();

            ThreadPoolManager.getExecutor().execute(new LoadDataTask());
        }
    }

    /**
     * 定义加载网络数据的任务
     */
    class LoadDataTask implements Runnable {
        /**
         * Calls the subclass's initData on the executor thread; nothing here catches what it
         * throws.
         */
        @Override
        public void run() {
            //加载网络数据
            initData();
        }
    }

    /**
     * 加载网络数据->线程池
     */
    protected abstract void initData();

    /**
     * 该方法返回成功的视图，成功视图不能为空，
     * 否则会发生在某一子类中返回为空的情况
     */
    protected abstract View initSuccessView();

    /**
     * 枚举请求返回状态
     */
    public enum LoadedResult {
        /**
         * Each constant carries the matching STATE_ code in state, e.g. EMPTY.state is 1, so its
         * value can be assigned to mCurState.
         */
        SUCCESS(STATE_SUCCESS),
        EMPTY(STATE_EMPTY),
        ERROR(STATE_ERROR);

        int state;

        LoadedResult(int s) {
            state = s;
        }
    }
    /**
     * The cache file name comes from the url. For "...?pid=12345&path=abc" it is "12345abc.txt",
     * and for "...?id=67890" it is "67890.txt". Exactly five characters are taken after the
     * marker, so a shorter value is not cached, as readByLocal finds nothing for it.
     */
    public void writeToLoacl(String url, String result){
        // dir becomes the file name. As a worked case, for "...?a=1&id=678901" the last '='
        // belongs to id, so dir is "67890". Any two values sharing their first five characters
        // write to the same file.
        String dir;
        try {
        if (url.contains("pid")){
           int a =  url.lastIndexOf("pid=");
            dir = url.substring(a + 4, a + 9);
            // The path value is taken up to the end of the url, so any parameters after it also
            // become part of the file name.
            if (url.contains("path")){
                int b = url.lastIndexOf("path=");
                 dir = dir + url.substring(b + 5);
            }
        }else{
             int a = url.lastIndexOf("=");
             dir = url.substring(a + 1,a + 6);
        }
        } catch (StringIndexOutOfBoundsException e) {
            return;
        }
            Log.i("loading","写入到本地"+dir);

            // The file sits directly in the app's cache directory, which Android may clear when
            // storage runs low, so cached data can disappear between runs.
            File cacheDir = new File(BaseApplication.getContext().getCacheDir(),dir+".txt");

        BufferedWriter bufferedWriter = null;

        try {
            // FileWriter truncates an existing file, so each write replaces the earlier response
            // for that name. An IOException is only printed, and the caller is not told.
            bufferedWriter = new BufferedWriter(new FileWriter(cacheDir));
            bufferedWriter.write(result);
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the text cached by writeToLoacl for the same url. It returns null when the name
     * cannot be derived, the file is absent or reading fails. Its name derivation must stay
     * identical to writeToLoacl's, or cached data is never found.
     */
    public String readByLocal(String url) {

        BufferedReader bufferedReader = null;
        String result = null;
        String dir;
        try {
            if (url.contains("pid")) {
                int a = url.lastIndexOf("pid=");
                dir = url.substring(a + 4, a + 9);
                if (url.contains("path")) {
                   int b=  url.lastIndexOf("path=");
                    dir = dir + url.substring(b + 5);
                }
            } else {
                int a = url.lastIndexOf("=");
                dir = url.substring(a + 1, a + 6);

            }
        } catch (Exception e) {
            //如果参数url错误，会发生小于6的情况，
            // 出现StringIndexOutOfBoundsException异常
            return null;
        }
        Log.i("Loading", "从本地读取" + dir);
        File cacheDir = new File(BaseApplication.getContext().getCacheDir(), dir + ".txt");
        if (cacheDir.exists()) {
            try {
                bufferedReader = new BufferedReader(new FileReader(cacheDir));
                StringBuilder stringBuilder = new StringBuilder();
                String data;
                // readLine drops line terminators and the lines are appended with nothing between
                // them, so text written with line breaks comes back joined into one line.
                while ((data = bufferedReader.readLine()) != null) {

                    stringBuilder.append(data);
                }
                Log.e("readend", SystemClock.currentThreadTimeMillis()+"");

                result = stringBuilder.toString();
                return result;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The reader is closed in finally, whether reading succeeded or threw.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        } else return null;
    }

}
