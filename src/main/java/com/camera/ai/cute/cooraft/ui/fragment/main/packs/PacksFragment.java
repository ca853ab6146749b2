/*
 * Shows the packs home screen: a horizontally snapping banner strip that advances on a timer, and
 * a vertical list of pack styles, both filled from one homepage request. onViewCreated sets up the
 * views, shows the VIP badge and calls loadData, which goes through the presenter. The reply comes
 * back to the anonymous View contract, which stops the pull-to-refresh spinner and the loading
 * dialog and, on success, fills both adapters. The banner timer is one Runnable on a main-thread
 * handler; each start first removes pending copies, and touch, pause, resume and view teardown
 * stop or restart it. VIP state changes arrive over EventBus.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.packs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.HomepageBanners;
import com.camera.ai.cute.cooraft.bean.PackInfo;
import com.camera.ai.cute.cooraft.bean.PackStyles;
import com.camera.ai.cute.cooraft.bean.PacksHomepageResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.databinding.FragmentPacksBinding;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.ins.OnBannerClickListener;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.act.packsdetail.PacksDetailActivity;
import com.camera.ai.cute.cooraft.ui.adapter.PacksAdapter;
import com.camera.ai.cute.cooraft.ui.adapter.TBannerAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentView;
import com.camera.ai.cute.cooraft.ui.weight.SpaceItemDecoration;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.Utils;
import com.camera.ai.cute.cooraft.utils.VideosPlayUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PacksFragment extends BaseFragmentView<PacksPresenter, PacksContract.View> implements OnRefreshListener, OnBannerClickListener,View.OnClickListener {

    FragmentPacksBinding binding;
    LayoutAnimationController layoutAnimationController;
    /**
     * Set once banner data has been applied; onResume only restarts the timer after that, so no
     * tick runs before there is anything to scroll.
     */
    boolean isAminStart = false;
    /**
     * Pixel value of 15dp, set in initView, that each timer tick leaves between the start of the
     * strip and the target banner.
     */
    int offsetx=0;
    /**
     * Runs bannerRun; it is nulled in onDestroyView and rebuilt in onViewCreated, because the
     * retained fragment object outlives its view.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    TBannerAdapter tBannerAdapter;
    PacksAdapter adapter;

    @Override
    public PacksContract.View getContract() {
        return new PacksContract.View() {
            @Override
            public void handlerResultPacksHomepage(boolean isSuccess, String msg, PacksHomepageResult result) {
                binding.refreshLayout.finishRefresh();
                dissmissLoadingDialog();
                if (!isSuccess) return;
                showUiView(result);
            }

            @Override
            public void goLogin() {
                EventBus.getDefault().post(new RefreshTokenEvent());
            }

            @Override
            public void updateApp(String msg) {
                    showUpdateAppDialog(msg);
            }
        };
    }

    @Override
    public PacksPresenter getPresenter() {
        return new PacksPresenter();
    }


    /**
     * One tick of the banner timer: it jumps two positions past the first visible banner, offsetx
     * in from the start, reapplies the layout animation, calls removeVideo on the banner adapter
     * and schedules itself again after ConfigCon.second. It returns without rescheduling when p or
     * its view is null, which ends the loop.
     */
    Runnable bannerRun = new Runnable() {
        @Override
        public void run() {
            if (p == null || p.getView() == null) return;
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int position = firstVisibleItemPosition + 2;
            binding.recyclerView.setLayoutAnimation(layoutAnimationController);
            layoutManager.scrollToPositionWithOffset(position, offsetx);
            tBannerAdapter.removeVideo();
            handler.postDelayed(bannerRun, ConfigCon.second);
        }
    };

    /**
     * Stops the timer while a finger is down on the banner strip, so an automatic jump does not
     * override the user's swipe.
     */
    private void cancaelHandler() {
        if (p == null || p.getView() == null) return;
        handler.removeCallbacks(bannerRun);
    }

    /**
     * Called on finger up or cancel; removing any pending tick first keeps a single loop, and the
     * next automatic move waits a full ConfigCon.second.
     */
    private void continueHandler() {
        if (p == null || p.getView() == null) return;
        handler.removeCallbacks(bannerRun);
        if(tBannerAdapter!=null){
            tBannerAdapter.removeVideo();
        }
        handler.postDelayed(bannerRun, ConfigCon.second);
    }

    /**
     * Builds the layout animation from R.anim.my_anim with zero delay between children; it is
     * applied to the banner strip on load and on every tick.
     */
    private void initAnims() {
        Animation scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.my_anim);
        layoutAnimationController = new LayoutAnimationController(scaleAnimation);
        layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        layoutAnimationController.setDelay(0);
    }

    public PacksFragment() {
        // Required empty public constructor
    }

    public static PacksFragment newInstance() {
        PacksFragment fragment = new PacksFragment();
        return fragment;
    }

    private void setVipView() {
        boolean vip = AppMain.getInstance().isVip();
        if (vip) {
            binding.imgUserType.setImageResource(R.drawable.ic_home_top_pro);
        } else {
            binding.imgUserType.setImageResource(R.drawable.ic_home_top_upgrade);
        }
    }

    /**
     * Splits one homepage result into the banner list and the pack list; the banner part also
     * restarts the timer.
     */
    private void showUiView(PacksHomepageResult data) {
        List<HomepageBanners> banners = data.getBanners();
        List<PackInfo> pack_styles = data.getPack_styles();
        setBannerViewData(banners);
        adapter.setList(pack_styles);
    }


    @Override
    public void initView() {
        // The same 15dp gap that setBannerViewData uses when the banners are first positioned.
        offsetx= SizeUtils.dp2px(15);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.imgUserType.setOnClickListener(this);
        adapter=new PacksAdapter(getContext());
        binding.packsRecyclerView.setAdapter(adapter);
        binding.packsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        tBannerAdapter = new TBannerAdapter(getContext(),this);
        binding.recyclerView.setAdapter(tBannerAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        int spaceSize = SizeUtils.dp2px(10);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(spaceSize, 0));
        // Makes a manual fling on the banner strip stop on one banner at a time.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cancaelHandler();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    continueHandler();
                }
                // Returning false lets the RecyclerView still handle the touch, so scrolling and
                // snapping keep working while the timer is paused.
                return false;
            }
        });
        initAnims();
    }

    @Override
    public void loadData(int second) {
        showLoadingDialog();
        // The dialog shown here is closed by handlerResultPacksHomepage on both success and
        // failure.
        p.getContract().requestPacksHomepage();
    }

    @Override
    public void onClick(View v) {
        // Returns early when Utils.isInvalidClick rejects the click; only the user-type badge
        // opens UpgradeActivity.
        if(Utils.isInvalidClick(v)) return;
        if (v.getId() == R.id.img_user_type) {
            Intent intent = new Intent(getContext(), UpgradeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment object across activity recreation, so fields such as isAminStart and
        // bannerRun survive while the view and binding are rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPacksBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Avoids a second registration when the retained instance gets a new view; EventBus throws
        // if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Recreates the handler that onDestroyView set to null.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        initView();
        setVipView();
        loadData(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the banner adapter and drops it, so the null check in onResume blocks a timer
        // restart after the view is gone.
        if (tBannerAdapter != null) {
            tBannerAdapter.clear();
            tBannerAdapter.replease();
            tBannerAdapter = null;
        }
        // Removes the pending tick before dropping the handler, so bannerRun cannot run against a
        // destroyed binding.
        if (handler != null) {
            handler.removeCallbacks(bannerRun);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
        VideosPlayUtils.getViewUtils().release();
    }

    /**
     * 实现刷新操作
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reruns the same homepage request; the reply handler calls finishRefresh.
        loadData(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveVipResult(VipResult event) {
        setVipView();
    }

    /**
     * Loads the banners and starts the timer. It jumps to position size * 1000 + 1, so with 3
     * banners the strip starts at position 3001, 15dp from the start. The first tick is scheduled
     * after ConfigCon.second, and any earlier tick is removed first so reloading does not start a
     * second loop.
     */
    public void setBannerViewData(List<HomepageBanners> data) {
        if (p == null || p.getView() == null) return;
        tBannerAdapter.setList(data);
        int offset = SizeUtils.dp2px(15);
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        int size = data.size();
        layoutManager.scrollToPositionWithOffset(size * 1000 + 1, offset);
        binding.recyclerView.setLayoutAnimation(layoutAnimationController);
        isAminStart = true;
        handler.removeCallbacks(bannerRun);
        handler.postDelayed(bannerRun, ConfigCon.second);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer only after banners have loaded and while the adapter still exists and
        // has items; removing first keeps a single pending tick.
        if (isAminStart) {
            if (tBannerAdapter == null) return;
            int itemCount = tBannerAdapter.getItemCount();
            if (itemCount == 0) return;
            if (p == null || p.getView() == null) return;
            if (handler != null) {
                handler.removeCallbacks(bannerRun);
                handler.postDelayed(bannerRun, ConfigCon.second);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer while the screen is not in front; onResume restarts it.
        if (p == null || p.getView() == null) return;
        if (handler != null) {
            handler.removeCallbacks(bannerRun);
        }
    }

    @Override
    public void onBannerClick(HomepageBanners banner) {
        if (banner == null) return;
        int task_type = banner.getTask_type();
        int task_id = banner.getId();
        // Only task type 1005 is acted on. The banner id is looked up in the pack adapter's data,
        // and the PackStyles found is passed as the "data" extra to PacksDetailActivity; other
        // types, or an id with no match, do nothing.
        if(task_type == 1005){
            PackStyles bannerModel = adapter.getBannerModel(task_id);
            if(bannerModel==null) return;
            Intent intent=new Intent(getContext(), PacksDetailActivity.class);
            intent.putExtra("data",bannerModel);
            startActivity(intent);
        }

    }

}
