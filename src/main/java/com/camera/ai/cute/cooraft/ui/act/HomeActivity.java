/*
 * Hosts the main screen: a four-page ViewPager2 driven by a bottom TabLayout with custom
 * icon-and-title tabs, plus background polling of generation tasks. Task ids arrive over EventBus
 * and are queried through the presenter. Each result from the contract callback either schedules
 * another query on the handler or is re-posted on the bus, and delList and countMap are shared
 * between these steps to drop cancelled ids and cap retries of failed ones. VIP info and
 * privileges are requested on resume and on reconnect until both have succeeded. The EventBus
 * subscription and the receivers set up in initView and initData are released in onDestroy.
 */
package com.camera.ai.cute.cooraft.ui.act;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.NetStatusReceiver;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.NavigationEvent;
import com.camera.ai.cute.cooraft.bean.NetStatusMsg;
import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.bean.TaskProgressParams;
import com.camera.ai.cute.cooraft.bean.TaskProgressResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.databinding.ActivityHomeBinding;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.params.TaskCancelParams;
import com.camera.ai.cute.cooraft.ui.act.home.HomeContract;
import com.camera.ai.cute.cooraft.ui.act.home.HomePresenter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.ui.fragment.main.discover.DiscoverFragment;
import com.camera.ai.cute.cooraft.ui.fragment.main.mine.MineFragment;
import com.camera.ai.cute.cooraft.ui.fragment.main.packs.PacksFragment;
import com.camera.ai.cute.cooraft.ui.fragment.main.videos.VideosFragment;
import com.camera.ai.cute.cooraft.ui.weight.MyFragmentPagerAdapter;
import com.camera.ai.cute.cooraft.utils.SystemUtils;
import com.camera.ai.cute.cooraft.videodownload.UpdataBroadcastReceiver;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActView<HomePresenter, HomeContract.View> {
    String TAG = "ASETSD---";
    private ActivityHomeBinding binding;
    private List<Fragment> fragmentList;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so every
     * delayed progress query runs there.
     */
    Handler handler = new Handler();
    NetStatusReceiver networkStateReceiver;
    UpdataBroadcastReceiver receiver;
    /**
     * Normal icons indexed by tab position. icons, selectedIcons and titles are parallel arrays
     * whose order must match the fragment order in initView: Discover, Packs, Videos, Mine.
     */
    int [] icons = new int[]{R.drawable.icon_discover_normal,
            R.drawable.icon_packs_normal,
            R.drawable.icon_video_normal,
            R.drawable.icon_profile_normal,
    };
    int [] selectedIcons = new int[]{R.drawable.icon_discover_select,
            R.drawable.icon_packs_select,
            R.drawable.icon_video_select,
            R.drawable.icon_profile_select,
    };
    int [] titles = new int[]{ R.string.tab_discover,
            R.string.tab_packs,
            R.string.tab_video,
            R.string.tab_mine
    };
    /**
     * Index of the tab selected last; onTabUnselected reads it to pick the normal icon for the tab
     * losing selection.
     */
    int lastPosition = 0;

    /**
     * Task ids to skip. getTaskProgress drops an id found here and removes it, so each entry
     * blocks one query. Filled by cancel events and by saveFalseStatus after too many failures.
     */
    List<String> delList = new ArrayList<>();

    /**
     * Both flags start false and are set only by successful responses; onResume keeps reloading
     * until both are true.
     */
    boolean isVipLoadSuccess = false;
    boolean isPerLoadSuccess = false;

    /**
     * Per-task count of failed (status 3) results seen so far, read and updated only by
     * saveFalseStatus.
     */
    Map<String,Integer> countMap = new HashMap<>();

    /**
     * Lets toUpGrade open the upgrade screen at most once per activity instance.
     */
    boolean isFirstOpen = true;

    @Override
    public HomeContract.View getContract() {
        return new HomeContract.View() {
            @Override
            public void goLogin() {
                // Asks for a new token by posting the event that onReciveRefreshTokenMsg in this
                // same activity handles.
                EventBus.getDefault().post(new RefreshTokenEvent());
            }

            @Override
            public void handlerResultGenImgProgress(boolean b, String s, TaskProgressResult result) {
                if (result == null){
                    return;
                }
                String task_id = result.getTask_id();
                int status = result.getStatus();
                if (1 == status || status == 0){
                    /**
                     * 状态：
                     *         0：待生成
                     *         1：生成中
                     *         2：生成成功
                     *         3：生成失败
                     *
                     */
                    //稍后再次请求
                    senTaskProgressQuest(task_id,result.getTask_type());
                }

                // Status 0 or 1 has already scheduled a new query above and still falls through,
                // so in-progress results are posted too. A status 3 result reaches
                // updateTaskProgress only once saveFalseStatus gives up on that task.
                if (saveFalseStatus(result)){
                    updateTaskProgress(result);
                }

            }

            @Override
            public void handlerResultPrivileges(boolean b, String s, PrivilegesResult result) {

                if (!b){
                    return;
                }

                // Marked only on success; a failed response leaves it false, so the request is
                // repeated on the next resume or reconnect.
                isPerLoadSuccess = true;

                AppMain.getInstance().updatePrivileges(result.getPrivileges());
                // The data itself is stored in AppMain. The sticky empty PrivilegesResult only
                // signals subscribers, including ones that register later, that privileges
                // changed.
                EventBus.getDefault().postSticky(new PrivilegesResult());
            }

            @Override
            public void handlerResultVipInfo(boolean b, String s, VipResult result) {

                if (!b){
                    return;
                }

                isVipLoadSuccess = true;

                AppMain.getInstance().updateVip(result);
                // Stores the VIP state first because toUpGrade reads it back through
                // AppMain.isVip.
                EventBus.getDefault().post(result);

                toUpGrade();
            }

            @Override
            public void updateApp(String content) {
                showUpdateAppDialog(content);
            }

        };
    }

    @Override
    public HomePresenter getPresenter() {
        return new HomePresenter();
    }
    //底部栏切换监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveNavMsg(NavigationEvent msg) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // msg.getAction() is used directly as the tab index, so it must be 0 to 3.
                // Selecting the tab fires onTabSelected, which switches the page.
                binding.navigation.getTabAt(msg.getAction()).select();
            }
        });


    }

    //网络状态切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveNavMsg(NetStatusMsg msg) {
        if (msg == null){
            return;
        }
        // Only a reconnect triggers a reload, and both requests are sent again even if one of them
        // already succeeded.
        if (!msg.isConnect()){
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
    }

    /**
     * Builds the custom view for tab i. i indexes the icon and title arrays, so it must lie in 0
     * to 3.
     */
    public static void configureTab(HomeActivity homeActivity, TabLayout.Tab tab, int i) {
        homeActivity.setTabCustomView(tab, i);
    }

    private View customView(int i) {
        View tabView =  View.inflate(this, R.layout.rce_tab_indicator_item, null);
        ImageView icon = (ImageView)tabView.findViewById(R.id.iv_tab_indicator);
        TextView text = (TextView)tabView.findViewById(R.id.tv_tab_indicator);
        text.setText(getString(titles[i]));
        // Tab 0 is drawn in the selected style because the pager starts on page 0.
        if (i == 0){
            icon.setImageResource(selectedIcons[i]);
            text.setTextColor(this.getColor(R.color.color_yellow));
        }else {
            text.setTextColor(this.getColor(R.color.light_white));
            icon.setImageResource(icons[i]);
        }

        return tabView;
    }

    /**
     * Sends one progress query for taskId unless the presenter has no view, the id is empty, or
     * the id was marked to skip.
     */
    private void getTaskProgress(String taskId){
        if (p == null || p.getView() == null){
            return;
        }

        if (TextUtils.isEmpty(taskId)){
            return;
        }

        //如果在这个列表之内，说明该任务已经被取消
        if (delList.contains(taskId)){
            // Removing the id here makes the skip one-shot, so a later query for the same id goes
            // through.
            delList.remove(taskId);
            return;
        }

        p.getContract().requestGenImgProgress(taskId);
    }



    private void setTabCustomView(TabLayout.Tab tab, int i) {
        tab.setCustomView(customView(i));
    }

    @Override
    public void getIntentData() {

    }

    @Override
    public void initData() {
        receiver = new UpdataBroadcastReceiver();
        // Listens for DownloadManager's completion broadcast. On API 26 and above it registers
        // through ApiCompat with flags; below that it uses the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 针对 Android 8.0 及以上版本
            ApiCompat.registerReceiverWithFlags(this, receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            // 针对 Android 8.0 以下版本，确保兼容性
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        registNetReciver();
    }

    @Override
    public void initView() {
        fragmentList = new ArrayList<>();
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getWindow().getDecorView().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //获取底部导航高度
                int navHeight = binding.navigation.getHeight();
                // Read in the first pre-draw pass, once layout has given the navigation bar its
                // height.
                AppMain.getInstance().setBottomNavHeight(navHeight);
                // The listener removes itself so the height is stored only once. Returning false
                // cancels that single drawing pass.
                getWindow().getDecorView().getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        TabLayout navigation = findViewById(R.id.navigation);
        ViewPager2 viewPager = findViewById(R.id.viewPager);

        DiscoverFragment fragment1 = DiscoverFragment.newInstance();
        PacksFragment fragment2 = PacksFragment.newInstance();
        VideosFragment fragment3 = VideosFragment.newInstance();
        MineFragment fragment4 = MineFragment.newInstance();


        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(myFragmentPagerAdapter);
        // A drawable resource of 0 leaves the tab strip without an underline indicator; the custom
        // icon and text colour show the selection instead.
        binding.navigation.setSelectedTabIndicator(0);

        viewPager.setOffscreenPageLimit(1);   //设置预加载默认是左右各预加载一页
        viewPager.setUserInputEnabled(false);//禁止滑动

        //接入Tablayout
        new TabLayoutMediator(navigation, viewPager, new ActivityDelegate(this)).attach();

        navigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {//点击监听
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // false switches pages without the scroll animation.
                viewPager.setCurrentItem(position, false);
                View tabView = tab.getCustomView();
                ImageView iv = (ImageView)tabView.findViewById(R.id.iv_tab_indicator);
                TextView text = (TextView)tabView.findViewById(R.id.tv_tab_indicator);
                iv.setImageResource(selectedIcons[position]);
                text.setTextColor(getColor(R.color.color_yellow));
                // Recorded last, so the next onTabUnselected sees this tab's index.
                lastPosition = position;
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                ImageView iv = (ImageView)tabView.findViewById(R.id.iv_tab_indicator);
                TextView text = (TextView)tabView.findViewById(R.id.tv_tab_indicator);
                // Picks the normal icon by lastPosition, the index stored by the last
                // onTabSelected, rather than by this tab's own position.
                iv.setImageResource(icons[lastPosition]);
                text.setTextColor(getColor(R.color.light_white));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void setStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        getWindow().setNavigationBarColor(Color.BLACK);
    }

    @Override
    public View getContentViewResId() {
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Any exception during touch dispatch is printed and the event is reported as not
        // consumed, instead of crashing the activity.
        try {
            return super.dispatchTouchEvent(e);
        } catch (Exception k) {
            k.printStackTrace();
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations from initView and initData. Both receivers must be registered
        // by then, because unregisterReceiver throws IllegalArgumentException for an unknown
        // receiver.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(networkStateReceiver);
        unregisterReceiver(receiver);
    }

    //记录被取消的任务
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCancelTask(TaskCancelParams taskCancelParams) {
        if (taskCancelParams == null){
            return;
        }
        String taskId = taskCancelParams.getTaskId();
        // Duplicates are ignored, so a repeated cancel still blocks only one query.
        if (!delList.contains(taskId)){
            delList.add(taskCancelParams.getTaskId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTaskProgress(TaskProgressParams taskProgressParams) {
        if (taskProgressParams == null){
            return;
        }
        getTaskProgress(taskProgressParams.getTaskId());
    }

    //刷新token
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciveRefreshTokenMsg(RefreshTokenEvent msg) {
        // Uses the presenter's view as the context for reading the Android id.
        p.getContract().requestRefreshToken(
                SystemUtils.getAndroidId(p.getView()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both requests while either one has not yet succeeded.
        if (!isVipLoadSuccess || !isPerLoadSuccess){
            loadData();
        }

    }

    private void loadData(){
        String andId = SystemUtils.getAndroidId(p.getView());
        p.getContract().requestVipInfo(andId);
        p.getContract().requestPrivileges(andId);
    }



    private void registNetReciver(){
        IntentFilter filter = new IntentFilter();
        // Legacy connectivity-change broadcast action, registered at runtime.
        filter.addAction( "android.net.conn.CONNECTIVITY_CHANGE" );
        networkStateReceiver = new NetStatusReceiver();
        registerReceiver( networkStateReceiver, filter );
    }

    /**
     * Returns true when the result should be posted: any non-failure, or a failure for a task that
     * has hit its retry cap. Trace: the first failure stores 1, and later failures count up to 5.
     * The sixth failure finds 5, adds the id to delList, clears the count and returns true. Below
     * the cap the failure is swallowed and another query is scheduled.
     */
    private boolean saveFalseStatus(TaskProgressResult result){
        //获取状态
        int status = result.getStatus();
        if (status == 3){
            //如果是失败
            String task_id = result.getTask_id();
            if (countMap.containsKey(task_id)){
                int count = countMap.get(task_id);
                if (count >= 5){
                    delList.add(task_id);
                    countMap.remove(task_id);
                    return true;
                }
                countMap.put(task_id,count+1);
            }else {
                countMap.put(task_id,1);
            }
            senTaskProgressQuest(task_id,result.getTask_type());
            return false;
        }
        return true;
    }



    /**
     * Schedules one delayed getTaskProgress: after 3000 ms by default, or 8000 ms for task type
     * 1005.
     */
    private void senTaskProgressQuest(String taskId,int taskType){

        int time = 3000;
        if (1005 == taskType){
            time = 8000;
        }


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getTaskProgress(taskId);
            }
        },time);
    }

    private void toUpGrade(){
        // Runs after each successful VIP load, but isFirstOpen limits the upgrade screen to
        // non-VIP users, once.
        if (!AppMain.getInstance().isVip()){
            if (isFirstOpen){
                isFirstOpen = false;
                startActivity(new Intent(p.getView(), UpgradeActivity.class));
            }

        }
    }

    /**
     * Every result reaching here is posted. Only status 2 also removes the task from AppMain's
     * running list and copies the result into a TaskHistoryInfo for checkNoticeDialog.
     */
    private void updateTaskProgress(TaskProgressResult result){
        EventBus.getDefault().post(result);
        if (2 == result.getStatus()){
            AppMain.getInstance().removeRunTaskList(result.getTask_id());
            TaskHistoryInfo info = new TaskHistoryInfo();


            ArrayList<String> imgUrls = result.getImg_output();
            ArrayList<String> videoUrls = result.getVid_output();
            String taskId = result.getTask_id();
            String styleName = result.getStyle_name();
            int taskType = result.getTask_type();
            String originImgUrl = result.getOrigin_image();
            info.setImg_urls(imgUrls);
            info.setStatus(2);
            info.setStyle_code(result.getStyle_code());
            info.setStyle_name(styleName);
            info.setTask_type(taskType);
            info.setVideo_urls(videoUrls);
            info.setOrigin_image(originImgUrl);
            info.setTask_id(taskId);

            checkNoticeDialog(info);
        }
    }
}
