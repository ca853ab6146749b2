/*
 * Shows the user's task history as two lists plus a VIP and free-tries header, and handles
 * pull-to-refresh, paging and deleting items. Requests go to p's contract, and the results come
 * back through the anonymous View contract from getContract. gen_type 4 feeds the horizontal pack
 * list and gen_type 5 feeds the two-column staggered grid. Each response updates an adapter,
 * stores its paging cursor in lastPackId or lastsTylizerId, and passes the ids of items with
 * status 0 or 1 to TaskManager; gen_type 5 pages also start downloads of videos not already
 * stored. EventBus is registered in onViewCreated and unregistered in onDestroyView, and its
 * events refresh the header, reload both lists or forward progress to the adapters.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.NavigationEvent;
import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.bean.TaskProgressResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.databinding.FragmentMineBinding;
import com.camera.ai.cute.cooraft.eventmsg.PublishMineEvent;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.eventmsg.TaskHistoryResult;
import com.camera.ai.cute.cooraft.ins.DialogClickCallBack;
import com.camera.ai.cute.cooraft.ins.OnHistoryItemClickListener;
import com.camera.ai.cute.cooraft.params.TaskHistoryParams;
import com.camera.ai.cute.cooraft.ui.act.SettingActivity;
import com.camera.ai.cute.cooraft.ui.act.TaskHistoryActivity;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.adapter.PackHistoryAdapter;
import com.camera.ai.cute.cooraft.ui.adapter.StylizerAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentView;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;
import com.camera.ai.cute.cooraft.ui.weight.ESpaceItemDecoration;
import com.camera.ai.cute.cooraft.ui.weight.ItemDecoration;
import com.camera.ai.cute.cooraft.utils.DialogUtils;
import com.camera.ai.cute.cooraft.utils.FileUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.TaskManager;
import com.camera.ai.cute.cooraft.utils.TimeUtils;
import com.camera.ai.cute.cooraft.utils.ToastUtil;
import com.camera.ai.cute.cooraft.utils.Utils;
import com.camera.ai.cute.cooraft.videodownload.BatchVideoDownloader;
import com.camera.ai.cute.cooraft.videodownload.StorageFileUtil;
import com.camera.ai.cute.cooraft.videodownload.VideoDownLoads;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragmentView<MinePresenter, MineContract.View> implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, OnHistoryItemClickListener {
    FragmentMineBinding binding;
    /**
     * Sent as page_size on every history request, first page or later page alike.
     */
    int pageSize = 10;
    /**
     * Paging cursor for the gen_type 4 list, taken from the last response's last_id; an empty
     * value makes onLoadMore skip this list.
     */
    String lastPackId = "";
    /**
     * Paging cursor for the gen_type 5 list, with the same empty-means-skip rule as lastPackId.
     */
    String lastsTylizerId = "";
    PackHistoryAdapter packHistoryAdapter;
    StylizerAdapter stylizerAdapter;

    String deleteTaskId = "";

    @Override
    public MineContract.View getContract() {
        // Callbacks the presenter invokes after the model's responses; each one touches binding,
        // so it assumes the view is still inflated.
        return new MineContract.View() {
            @Override
            public void goLogin() {
                // Posts a RefreshTokenEvent and does nothing else here; some other subscriber has
                // to react to it.
                EventBus.getDefault().post(new RefreshTokenEvent());
            }

            @Override
            public void handlerResultTaskDelete(boolean isSuccess, String msg, String task_id, int task_type, BaseResult result) {
                // Closes the loading dialog opened when the delete was confirmed in
                // showDeleteDialgo, whether or not the delete succeeded.
                dissmissLoadingDialog();
                if (!isSuccess) {
                    ToastUtil.showToast(getContext(), msg);
                    return;
                }
                deleteTaskId = task_id;
                // The task_type echoed from the request picks the adapter: 1005 goes to the pack
                // list and every other value goes to the stylizer grid.
                if (task_type == 1005) {
                    packHistoryAdapter.removeItem(task_id);

                } else {
                    stylizerAdapter.removeItem(task_id);
                }
                //删除
                TaskManager.getInstance().removeTask(task_id);
                // Besides the adapter, the id is also removed from TaskManager and from AppMain's
                // run-task list, so those no longer list a deleted task.
                AppMain.getInstance().removeRunTaskList(task_id);

            }

            @Override
            public void handlerResultTaskListHistory(boolean isSuccess, String msg, int gen_type, boolean append, TaskHistoryResult result) {
                dissmissLoadingDialog();
                // One handler serves both refresh and load-more, so both indicators are finished;
                // with the two gen_type requests in flight, the first response to arrive ends
                // them.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Failure callbacks from the model carry gen_type 0 and a null result; returning
                // here keeps both lists and cursors unchanged.
                if (!isSuccess) {
                    ToastUtil.showToast(getContext(), msg);
                    return;
                }
                String last_id = result.getLast_id();
                // Only gen_type 5 reaches the grid branch; any other value, including 4, is
                // treated as the pack list.
                if (5 == gen_type) {
                    //other任务
                    List<TaskHistoryInfo> list = result.getList();
                    // A load-more page is appended without touching the empty view; only a first
                    // page replaces the list and toggles layoutOtherEmpty.
                    if (append) {
                        stylizerAdapter.addList(list);
                    } else {
                        if (list == null || list.isEmpty()) {
                            //显示空白
                            binding.layoutOtherEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutOtherEmpty.setVisibility(View.GONE);
                        }
                        stylizerAdapter.setList(list);
                    }
                    // A response with an empty last_id leaves this cursor empty, so the next
                    // load-more skips this list.
                    lastsTylizerId = last_id;
                    updateOtherTask(list);
                    // Only the grid's items are checked for videos to download; the pack branch
                    // calls updatePackTask only.
                    initHistoryVideoList(list);
                } else {
                    //pack任务
                    List<TaskHistoryInfo> list = result.getList();
                    PackHistoryAdapter adapter = packHistoryAdapter;
                    if (append) {
                        adapter.addList(list);
                    } else {
                        adapter.setList(list);
                        // An empty first page shows the pack create button, and a non-empty one
                        // hides it; appended pages never change it.
                        if (list == null || list.isEmpty()) {
                            //显示按钮
                            binding.btnPackCreate.setVisibility(View.VISIBLE);
                        } else {
                            binding.btnPackCreate.setVisibility(View.GONE);
                        }
                    }
                    lastPackId = last_id;

                    updatePackTask(list);
                }


            }

            @Override
            public void updateApp(String msg) {
                showUpdateAppDialog(msg);
            }
        };
    }


    @Override
    public void loadData(int what) {
        // The what argument is ignored; each call fires two independent first-page requests,
        // gen_type 4 then 5, whose responses may arrive in either order.
        loadData(4, "", false);
        loadData(5, "", false);
    }

    @Override
    public MinePresenter getPresenter() {
        return new MinePresenter();
    }

    /**
     * Builds one page request; an empty lastId asks for the first page and append tells the
     * response handler whether to add to the list or replace it.
     */
    public void loadData(int type, String lastId, boolean append) {
        TaskHistoryParams taskHistoryParams = new TaskHistoryParams();
        taskHistoryParams.setGen_type(type);
        taskHistoryParams.setPage_size(pageSize);
        taskHistoryParams.setLast_id(lastId);
        p.getContract().requestTaskListHistory(taskHistoryParams, append);

    }

    /**
     * Takes the first video URL of each item and rewrites it with FileUtils.remplaceTimeVideo. It
     * then drops the URL if a stored file already has that URL's file name, and downloads the
     * rest. Example: for three items where one has no URLs and one is already stored, one URL is
     * downloaded.
     */
    private void initHistoryVideoList(List<TaskHistoryInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        List<String> fileNames = StorageFileUtil.getFileNames(getContext());
        ArrayList<String> hashSet = new ArrayList<>();
        for (TaskHistoryInfo info : list) {
            List<String> video_urls = info.getVideo_urls();
            if (video_urls == null || video_urls.isEmpty()) {
                continue;
            }
            String video = video_urls.get(0);
            video = FileUtils.remplaceTimeVideo(video);
            // With no stored files there is nothing to match against, so the name lookup is
            // skipped and every URL is kept.
            if (!fileNames.isEmpty()) {
                String fileNameFromUrl = BatchVideoDownloader.getFileNameFromUrl(video);
                if (fileNames.contains(fileNameFromUrl)) {
                    continue;
                }
            }
            hashSet.add(video);
        }
        if (hashSet.isEmpty()) {
            return;
        }
        loadVideo(hashSet, StorageFileUtil.outputDirectory);
    }

    /**
     * Hands the collected URLs to the VideoDownLoads singleton; an empty list returns without a
     * call.
     */
    private void loadVideo(ArrayList<String> hashSet, File outputDirectory) {
        if (hashSet.isEmpty()) {
            return;
        }
        VideoDownLoads.getInstance().downloadVideo(hashSet);
    }

    public static MineFragment newInstance() {
        MineFragment pageInfoFragment = new MineFragment();
        return pageInfoFragment;
    }


    /**
     * Reads the cached VipResult from AppMain, and a null value leaves the header as it is.
     * vip_level 0 shows the free layout with the remaining style count, and any other level shows
     * the cycle and the next-cycle date.
     */
    private void setVipAndFreeTimesView() {
        VipResult vipResult = AppMain.getInstance().getVipResult();
        if (vipResult == null) {
            return;
        }
        int vip_level = vipResult.getVip_level();
        if (vip_level == 0) {
            binding.tvPre.setImageResource(R.drawable.icon_free_gary_tag);
            binding.imgUpgrade.setVisibility(View.VISIBLE);
            binding.tvCycle.setVisibility(View.GONE);
            binding.imgUpgrade.setImageResource(R.drawable.ic_home_top_upgrade);
            binding.imgVipBg.setImageResource(R.drawable.icon_vip_gary_logo);
            binding.tvFreeTries.setText(getString(R.string.txt_free_tries));
            binding.tvFreeTriesNum.setText(Utils.getStr(getString(R.string.txt_PhotoStyle), " : ", AppMain.getInstance().getCanUseStylesTimes(), " ", getString(R.string.txt_remaining)));

        } else {
            //VIp
            String cycle = vipResult.getCycle();
            binding.tvCycle.setVisibility(View.VISIBLE);
            binding.tvCycle.setText(cycle);
            binding.tvPre.setImageResource(R.drawable.icon_vip_gold_tag);
            binding.tvFreeTries.setText(getString(R.string.txt_renewal));
            binding.imgUpgrade.setVisibility(View.GONE);
            binding.imgVipBg.setImageResource(R.drawable.icon_vip_gold_logo);
            VipResult vipResult1 = AppMain.getInstance().getVipResult();
            if (vipResult1 == null) {
                return;
            }
            long expire_at = vipResult1.getExpire_at();
            // expire_at is scaled by 1000 before TimeUtils.getEnData, treating it as seconds; for
            // example, 1000 becomes 1,000,000.
            expire_at = expire_at * 1000;


            binding.tvFreeTries.setText(getString(R.string.txt_next_cycle));
            binding.tvFreeTriesNum.setText(TimeUtils.getEnData(expire_at));


        }
    }

    /**
     * An item without a task id opens no dialog. On confirm, a loading dialog opens and the item's
     * own task_type is sent with the id, so the response can pick the right adapter.
     */
    private void showDeleteDialgo(TaskHistoryInfo info, String title) {
        String task_id = info.getTask_id();
        if (TextUtils.isEmpty(task_id)) {
            return;
        }
        DialogUtils.showDeleteDialgo(getActivity(), title, getString(R.string.btn_delete), getString(R.string.btn_cancel), new DialogClickCallBack() {
            @Override
            public void onItemClick() {
                showLoadingDialog("Delete...");
                p.getContract().requestTaskDelete(info.getTask_type(), task_id);
            }
        });
    }


    /**
     * Collects the ids of items with status 0 or 1, skipping empty ids, and hands them to
     * TaskManager.receiveTask. A null or empty list returns before that call, but a list with no
     * matching status still passes an empty list.
     */
    private void updateOtherTask(List<TaskHistoryInfo> list) {
        ArrayList<String> taskList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (TaskHistoryInfo info : list) {
            int status = info.getStatus();
            if (status == 0 || 1 == status) {
                //添加到缓存
                String task_id = info.getTask_id();
                if (TextUtils.isEmpty(task_id)) {
                    continue;
                }
                taskList.add(task_id);
            }
        }
        TaskManager.getInstance().receiveTask(taskList);
    }

    /**
     * Does the same as updateOtherTask for pack-list items: ids with status 0 or 1 and a non-empty
     * task id go to TaskManager.receiveTask.
     */
    private void updatePackTask(List<TaskHistoryInfo> list) {
        ArrayList<String> taskList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (TaskHistoryInfo info : list) {
            int status = info.getStatus();
            if (status == 0 || 1 == status) {
                //添加到缓存
                String task_id = info.getTask_id();
                if (TextUtils.isEmpty(task_id)) {
                    continue;
                }
                taskList.add(task_id);
            }
        }
        TaskManager.getInstance().receiveTask(taskList);
    }


    @Override
    public void initView() {
        // Every clickable header view shares the one onClick handler, which tells them apart by
        // view id.
        binding.btnPackCreate.setOnClickListener(this);
        binding.btnOtherCreate.setOnClickListener(this);
        binding.imgSetting.setOnClickListener(this);
        binding.imgEdit.setOnClickListener(this);
        binding.imgUpgrade.setOnClickListener(this);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);


        packHistoryAdapter = new PackHistoryAdapter(getContext(), this);
        binding.packsRecyclerView.setAdapter(packHistoryAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Pack history scrolls sideways, with 16dp of spacing passed to ESpaceItemDecoration.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.packsRecyclerView.setLayoutManager(linearLayoutManager);
        int space = SizeUtils.dp2px(16f);
        binding.packsRecyclerView.addItemDecoration(new ESpaceItemDecoration(space, 0));

        // The stylizer grid has two columns and scrolls vertically.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        binding.othersRecyclerView.setLayoutManager(mLayoutManager);
        stylizerAdapter = new StylizerAdapter(getContext(), this);
        binding.othersRecyclerView.setAdapter(stylizerAdapter);
        int decoration = SizeUtils.dp2px(6f);
        binding.othersRecyclerView.addItemDecoration(new ItemDecoration(decoration));


        // 禁用默认刷新动画
        binding.packsRecyclerView.setItemAnimator(null);
        // Item animators are disabled on both lists, so item changes and progress updates redraw
        // without the default change animation.
        binding.othersRecyclerView.setItemAnimator(null);

        // 增强的滚动监听
        binding.othersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Every scroll-state change makes the staggered layout recompute which column each
                // item goes in. Once scrolling stops, the item decorations are recomputed too.
                mLayoutManager.invalidateSpanAssignments();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 强制重新计算所有项
                    rv.invalidateItemDecorations();
                }
            }
        });
        // Fills the header from whatever VipResult AppMain holds at init; later VipResult or
        // PrivilegesResult events refresh it again.
        setVipAndFreeTimesView();

    }

    /**
     * A cancel click and a delete click open the same delete dialog; only the title string
     * differs.
     */
    @Override
    public void onCancelItemClick(int position, TaskHistoryInfo info) {
        //删除

        showDeleteDialgo(info, getString(R.string.txt_delete_title));
    }

    @Override
    public void onClick(View v) {
        if (Utils.isInvalidClick(v)) {
            //防抖
            return;
        }
        Intent intent;
        // Settings, edit and upgrade each open an activity. The two create buttons post a
        // NavigationEvent, 1 for pack and 0 for other, and return without starting an activity, as
        // does any unmatched id.
        if (v.getId() == R.id.img_setting) {
            intent = new Intent(getContext(), SettingActivity.class);
        } else if (v.getId() == R.id.img_edit) {
            //任务历史
            intent = new Intent(getContext(), TaskHistoryActivity.class);
        } else if (v.getId() == R.id.img_upgrade) {
            intent = new Intent(getContext(), UpgradeActivity.class);
        } else {
            if (v.getId() == R.id.btn_pack_create) {
                EventBus.getDefault().post(new NavigationEvent(1));
            } else if (v.getId() == R.id.btn_other_create) {
                EventBus.getDefault().post(new NavigationEvent(0));
            }
            return;
        }

        startActivity(intent);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own getLayoutInflater rather than the inflater passed in,
        // and keeps the binding for every later view access.
        binding = FragmentMineBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDeleteItemClick(int position, TaskHistoryInfo info) {
        //删除记录
        showDeleteDialgo(info, getString(R.string.error_delete_content));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from EventBus, balancing the registration done in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When both cursors are empty, load-more is marked as exhausted until the next
        // resetNoMoreData. Otherwise only lists with a cursor are requested; for example, with
        // lastPackId empty and lastsTylizerId set, only gen_type 5 is fetched.
        if (TextUtils.isEmpty(lastsTylizerId) && TextUtils.isEmpty(lastPackId)) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        if (!TextUtils.isEmpty(lastPackId)) {
            loadData(4, lastPackId, true);
        }
        if (!TextUtils.isEmpty(lastsTylizerId)) {
            loadData(5, lastsTylizerId, true);
        }
    }

    /**
     * Sticky, so an event posted before registration is delivered during register() in
     * onViewCreated. The payload is ignored and the header is re-read from AppMain.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceivePrivilegesResult(PrivilegesResult result) {
        setVipAndFreeTimesView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceivePublishTaskMsg(PublishMineEvent result) {
        // Does the same reset as onRefresh: clears the no-more-data state and both cursors, then
        // reloads first pages of both lists.
        binding.refreshLayout.resetNoMoreData();
        lastsTylizerId = "";
        lastPackId = "";
        loadData(0);

    }


    /**
     * Not sticky, so only VipResult events posted while registered update the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveVipResult(VipResult result) {
        setVipAndFreeTimesView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The cursors are cleared before reloading, so a load-more started before the responses
        // arrive finds them empty and finishes with no more data.
        binding.refreshLayout.resetNoMoreData();
        lastsTylizerId = "";
        lastPackId = "";
        loadData(0);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // register() runs before initView, so sticky events handled during it can use binding and
        // p, but the adapters do not exist yet.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        //初始化
        initView();
        Activity activity = getActivity();
        if (activity != null) {
            // The loading dialog is posted to the UI thread and stays open until the first history
            // response calls dissmissLoadingDialog.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialog();
                }
            });

        }
        loadData(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTaskProgress(TaskProgressResult taskProgressResult) {
        // Each progress update goes to both adapters, since the task may be in either list.
        packHistoryAdapter.updateProgress(taskProgressResult);
        stylizerAdapter.updateProgress(taskProgressResult);

    }

}
