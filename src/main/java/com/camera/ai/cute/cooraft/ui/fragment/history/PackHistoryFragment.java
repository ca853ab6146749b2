/*
 * The same paged, polled grid of past tasks, for gen_type 4 with task_type 0, driven by
 * PackHistoryPresenter through the View from getContract. The first page loads when the view is
 * created, refresh restarts from an empty cursor, and load-more appends. Unfinished tasks (status
 * 0 or 1) are gathered into taskList and polled every 1.5 s, each reply re-posting the next poll.
 * Deleting confirmed selections removes them from the adapter and posts a sticky PublishMineEvent.
 * Tapping an item opens ResultActivity as a COOMOJI action.
 */
package com.camera.ai.cute.cooraft.ui.fragment.history;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.bean.TaskProgressResult;
import com.camera.ai.cute.cooraft.databinding.FragmentPackHistoryBinding;
import com.camera.ai.cute.cooraft.enums.ActionEnum;
import com.camera.ai.cute.cooraft.eventmsg.PublishMineEvent;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.eventmsg.TaskHistoryResult;
import com.camera.ai.cute.cooraft.ins.DialogClickCallBack;
import com.camera.ai.cute.cooraft.ins.OnTaskHistoryItemClick;
import com.camera.ai.cute.cooraft.params.TaskHistoryParams;
import com.camera.ai.cute.cooraft.ui.act.ResultActivity;
import com.camera.ai.cute.cooraft.ui.adapter.TaskHistoryAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentView;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;
import com.camera.ai.cute.cooraft.ui.fragment.history.pack.PackHistoryContract;
import com.camera.ai.cute.cooraft.ui.fragment.history.pack.PackHistoryPresenter;
import com.camera.ai.cute.cooraft.ui.weight.GridSpacingItemDecoration;
import com.camera.ai.cute.cooraft.utils.DialogUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.ToastUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PackHistoryFragment extends BaseFragmentView<PackHistoryPresenter, PackHistoryContract.View> implements OnTaskHistoryItemClick,
        View.OnClickListener, OnRefreshLoadMoreListener {


    FragmentPackHistoryBinding binding;
    TaskHistoryAdapter adapter;

    /**
     * Mutated in place by loadData on each request rather than rebuilt.
     */
    TaskHistoryParams params = new TaskHistoryParams();

    /**
     * Posts to the looper of the thread that built the fragment, so delayed poll runnables run
     * there.
     */
    Handler handler = new Handler();

    int pageSize = 18;
    /**
     * Last-id cursor: "" asks for the first page, otherwise the last_id of the previous reply.
     */
    String lastId = "";
    /**
     * Grows without clearing, so every gathered id is re-polled whenever a new page arrives, and
     * it also filters which progress replies reach the adapter.
     */
    List<String> taskList = new ArrayList<>();
    String deleteTaskId = "";

    @Override
    public PackHistoryContract.View getContract() {
        return new PackHistoryContract.View() {
            @Override
            public void goLogin() {
                EventBus.getDefault().post(new RefreshTokenEvent());
            }

            @Override
            public void handlerResultGenImgProgress(boolean isSuccess, String msg, TaskProgressResult data) {
                // Polling is self-scheduling: a status of 0 or 1 queues one more request after
                // 1500 ms, and anything else stops the chain for that task.
                if (data == null) return;
                String taskId = data.getTask_id();
                int status = data.getStatus();
                // Keep polling while the task is still running
                if (1 == status || status == 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getTaskProgress(taskId);
                        }
                    }, 1500);
                }
                // Applied even when polling stops, so the finished state reaches the grid.
                updateTaskProgress(data);
            }

            @Override
            public void handlerResultHistoryList(boolean isSuccess, String msg, boolean isLoadMore, TaskHistoryResult data) {
                // Loading dialog and refresh or load-more animations end first, for failures as
                // well.
                dissmissLoadingDialog();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (!isSuccess) return;
                List<TaskHistoryInfo> list = data.getList();
                String lastid = data.getLast_id();
                // The empty screen needs an empty previous cursor, an empty new cursor and no
                // items. A later page that returns nothing is appended as an empty list instead.
                if (TextUtils.isEmpty(lastId) & TextUtils.isEmpty(lastid) && (null == list || list.isEmpty())) {
                    adapter.setList(new ArrayList<>());
                    showEmptyView();
                    return;
                }
                // Any non-empty reply removes empty views and brings back the selection bar.
                hindEmptyView();
                if (isLoadMore) {
                    adapter.addList(list);
                } else {
                    adapter.setList(list);
                }
                // An empty last_id marks the last page and turns off the load-more footer.
                if (TextUtils.isEmpty(lastid)) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                updateOtherTask(list);
                // Advanced after the list is applied, so a following load-more fetches the next
                // page.
                lastId = lastid;
            }

            @Override
            public void handlerResultImgDelete(boolean isSuccess, String msg, String ids, BaseResult data) {
                dissmissLoadingDialog();
                if (!isSuccess) {
                    ToastUtil.showToast(getContext(), msg);
                    return;
                }
                // The adapter drops the items that were selected.
                adapter.deleteItems();
                // Sticky post, so a subscriber that registers later still gets it.
                EventBus.getDefault().postSticky(new PublishMineEvent());
            }

            @Override
            public void updateApp(String url) {
                showUpdateAppDialog(url);
            }
        };
    }


    @Override
    public void loadData(int data) {

    }

    @Override
    public PackHistoryPresenter getPresenter() {
        return new PackHistoryPresenter();
    }

    /**
     * isLoadMore is passed through to the presenter and comes back in the list callback, which
     * uses it to choose between replacing and appending.
     */
    public void loadData(boolean isLoadMore) {
        showLoadingDialog();
        params.setTask_type(0);
        params.setPage_size(pageSize);
        params.setGen_type(4);
        params.setLast_id(lastId);
        p.getContract().requestHistoryList(params, isLoadMore);
    }

    private void deleteTask() {

        String ids = adapter.getSelectedIds();
        // An empty selection sends no request.
        if (TextUtils.isEmpty(ids)) return;
        showLoadingDialog();
        p.getContract().requestImgDelete(ids);
    }

    private void getTaskProgress(String taskId) {
        // No request is sent once the presenter or its view is null, which also ends any pending
        // poll chain.
        if (p == null || p.getView() == null) return;
        if (TextUtils.isEmpty(taskId)) return;
        // deleteTaskId is compared and cleared here, so a matching id is skipped only once.
        if (taskId.equals(deleteTaskId)) {
            deleteTaskId = "";
            return;
        }
        p.getContract().requestGenImgProgress(taskId);
    }

    private void hindEmptyView() {
        binding.layoutError.setVisibility(View.GONE);
        // Removes every empty view added earlier, since showEmptyView adds a new one per call.
        binding.layoutError.removeAllViews();
        binding.layoutSelected.getRoot().setVisibility(View.VISIBLE);
        showOrHinde();
    }

    /**
     * The type argument is ignored and no arguments are set.
     */
    public static PackHistoryFragment newInstance(int type) {
        return new PackHistoryFragment();
    }


    private void showEmptyView() {
        binding.layoutError.setVisibility(View.VISIBLE);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        ImageView img = emptyView.findViewById(R.id.img_empty);
        // Swaps the shared empty layout's image for the history-specific icon before adding it.
        img.setImageResource(R.drawable.icon_history_empty);
        binding.layoutError.addView(emptyView);
        binding.layoutSelected.getRoot().setVisibility(View.GONE);
    }

    private void showOrHinde() {
        String deltext = binding.layoutSelected.tvDel.getText().toString();
        // The bar resets only when the counter text is exactly "0"; other counts are left alone.
        if ("0".equals(deltext)) {
            binding.layoutSelected.layoutSelected.setVisibility(View.VISIBLE);
            binding.layoutSelected.layoutDel.setVisibility(View.GONE);
        }
    }

    private void updateOtherTask(List<TaskHistoryInfo> list) {
        if (null != list && !list.isEmpty()) {
            for (TaskHistoryInfo info : list) {
                int status = info.getStatus();
                // Only queued or running tasks (0 or 1) are gathered; an empty id is skipped
                // because polling would ignore it.
                if (status == 0 || status == 1) {
                    String taskId = info.getTask_id();
                    if (TextUtils.isEmpty(taskId)) continue;
                    taskList.add(taskId);
                }
            }
            if (!taskList.isEmpty()) {
                for (String taskId : taskList) {
                    getTaskProgress(taskId);
                }
            }
        }
    }

    private void updateTaskProgress(TaskProgressResult data) {
        String taskId = data.getTask_id();
        // Replies for ids outside taskList are dropped.
        if (taskList.contains(taskId)) {
            adapter.updateProgress(data);
        }
    }

    @Override
    public void initView() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);

        adapter = new TaskHistoryAdapter(getContext(), 1, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Removing the item animator stops change animations when progress redraws a cell.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(12)));
        showOrHinde();
        binding.layoutSelected.tvSelectedAll.setOnClickListener(this);
        binding.layoutSelected.layoutDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.layout_del) {
            DialogUtils.showDeleteDialgo(getActivity(), getString(R.string.txt_delete_task_title),
                    getString(R.string.btn_delete), getString(R.string.btn_cancel), new DialogClickCallBack() {
                        @Override
                        public void onItemClick() {
                            deleteTask();
                        }
                    });
        } else if (i == R.id.tv_selectedAll) {
            // Marks every item selected, then updates the delete counter the same way an adapter
            // callback would.
            adapter.setSelectedAll(true);
            onSelectedChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPackHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onOnItemClick(TaskHistoryInfo data) {
        Intent intent = new Intent(getContext(), ResultActivity.class);
        intent.putExtra("ACTION_DATA", data);
        intent.putExtra("ACTION_TYPE", ActionEnum.COOMOJI.getKey());
        startActivity(intent);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the cursor and the no-more-data flag first makes the refresh fetch page one and
        // lets load-more work again.
        lastId = "";
        binding.refreshLayout.resetNoMoreData();
        loadData(false);
    }

    @Override
    public void onSelectedChanged() {
        int count = adapter.selectedCount();
        // If the adapter is empty, the empty view wins over the selection state.
        if (adapter.getItemCount() == 0) {
            showEmptyView();
            return;
        }
        // No selection hides the delete button without resetting its text; otherwise the button
        // shows the count, e.g. 2 selected gives "2".
        if (count == 0) {
            binding.layoutSelected.layoutDel.setVisibility(View.GONE);
            return;
        }
        binding.layoutSelected.layoutDel.setVisibility(View.VISIBLE);
        binding.layoutSelected.tvDel.setText(String.valueOf(count));

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is set up before the first request, because the reply touches the adapter and
        // refreshLayout.
        initView();
        loadData(false);
    }

}
