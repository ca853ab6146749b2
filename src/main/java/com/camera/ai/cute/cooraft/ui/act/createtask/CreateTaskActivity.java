/*
 * Runs a screen that starts server-side image tasks of one of three kinds (coomoji, photo style or
 * motion), picked by the "actionId" intent extra. A style grid sits in a bottom sheet, and the
 * detail_content container is swapped between fragments for picking a photo, showing upload and
 * progress, and showing a result. A new photo follows this path: onReceivePickPhotoMsg uploads it,
 * handlerResultUploadFile calls checkRequest, which asks for face detection, and
 * handlerResultFaceDetect then calls requestCoomoji, requestImg2img or requestMotion. The matching
 * handlerResult callback records the task, and later TaskProgressResult events reach
 * updateTaskProgress through EventBus. The methods share allTask, allTaskMap, customTaskId,
 * homeEnums, file_path and the static selection indices.
 */
package com.camera.ai.cute.cooraft.ui.act.createtask;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.CategoriesInfo;
import com.camera.ai.cute.cooraft.bean.CategoriesResult;
import com.camera.ai.cute.cooraft.bean.CoomojiParams;
import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.MotionInfo;
import com.camera.ai.cute.cooraft.bean.MotionParams;
import com.camera.ai.cute.cooraft.bean.MotionStylesRestult;
import com.camera.ai.cute.cooraft.bean.StyleInfo;
import com.camera.ai.cute.cooraft.bean.StyleParams;
import com.camera.ai.cute.cooraft.bean.StylesResult;
import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.bean.TaskProgressResult;
import com.camera.ai.cute.cooraft.bean.TaskResult;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.databinding.ActivityCreateTaskBinding;
import com.camera.ai.cute.cooraft.enums.ActionEnum;
import com.camera.ai.cute.cooraft.enums.HomeEnums;
import com.camera.ai.cute.cooraft.enums.StatusEnums;
import com.camera.ai.cute.cooraft.enums.TaskTypeEnum;
import com.camera.ai.cute.cooraft.eventmsg.NoticeOpenEvent;
import com.camera.ai.cute.cooraft.eventmsg.PublishMineEvent;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.eventmsg.TaskCancelParams;
import com.camera.ai.cute.cooraft.eventmsg.TaskProgresMsg;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.eventmsg.TaskSuccessResult;
import com.camera.ai.cute.cooraft.eventmsg.TryAgainEvent;
import com.camera.ai.cute.cooraft.ins.PictureCallBack;
import com.camera.ai.cute.cooraft.ins.PreviewResult;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.adapter.CoomojiAdapter;
import com.camera.ai.cute.cooraft.ui.adapter.MotionAdapter;
import com.camera.ai.cute.cooraft.ui.adapter.StylesAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;
import com.camera.ai.cute.cooraft.ui.fragment.main.pickphoto.PickPhotosFragment;
import com.camera.ai.cute.cooraft.ui.fragment.main.taskresult.TaskResultFragment;
import com.camera.ai.cute.cooraft.ui.fragment.main.upload.UpLoadPhotoFragment;
import com.camera.ai.cute.cooraft.ui.weight.GridSpacingItemDecoration;
import com.camera.ai.cute.cooraft.ui.weight.PreviewPopWindow;
import com.camera.ai.cute.cooraft.ui.weight.UpdateAppDialog;
import com.camera.ai.cute.cooraft.utils.ImageSaver;
import com.camera.ai.cute.cooraft.utils.PictureSelectorUtil;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.TaskManager;
import com.camera.ai.cute.cooraft.utils.ToastUtil;
import com.camera.ai.cute.cooraft.utils.Utils;
import com.camera.ai.cute.cooraft.videodownload.BatchVideoDownloader;
import com.camera.ai.cute.cooraft.videodownload.DownloadTask;
import com.camera.ai.cute.cooraft.videodownload.StorageFileUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter answers each request through the CreateTaskContract.View returned by getContract,
 * and EventBus subscribers deliver progress, cancel, retry, notice, VIP and picked-photo events.
 * Every subscriber runs on the main thread, so these callbacks and the shared maps are only
 * touched from that thread.
 */
public class CreateTaskActivity  extends BaseActView<CreateTaskPresenter, CreateTaskContract.View>  implements View.OnClickListener {
    /**
     * Only one of the three params fields is filled, the one matching actionId in getIntentData. A
     * filled one means the activity starts a task at once in initData, using the file url and
     * detect id it carries.
     */
    MotionParams  motionParams;
    CoomojiParams  coomojiParams ;
    /**
     * Chosen once from actionId, this value decides which adapter exists and which request branch
     * every later method takes. The adapters of the other two kinds stay null.
     */
    ActionEnum anEnum;
    StyleParams styleParams;
    ActivityCreateTaskBinding binding;
    /**
     * 0 selects the coomoji params, 1 the style params and 2 the motion params. A missing extra
     * gives -1, which loads no params, and the value is also passed to
     * PickPhotosFragment.newInstance.
     */
    int actionId ;
    CoomojiAdapter coomojiAdapter;
    MotionAdapter motionAdapter;
    StylesAdapter  stylesAdapter;
    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to the
     * main thread's looper, and closedRunnable posted to it runs on the UI thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Records which fragment detail_content shows. handlerResultTaskDelete and
     * onReceiveCancelTaskMsg read it to choose between replacing the result fragment and posting a
     * message to the upload fragment that is already there.
     */
    HomeEnums homeEnums = HomeEnums.HOME_PICKPHOTO;
    /**
     * Local path of the chosen picture, used by getPath only while file_path is empty.
     */
    String nativeUrl;
    /**
     * After a successful upload this holds the path returned by the server, and every task request
     * and retry sends it. Before that, onReceivePickPhotoMsg sets it to the local path, and while
     * it is empty a confirmed preview opens the photo picker instead of starting a task.
     */
    String file_path;

    /**
     * Id of the task whose state the detail area shows. isCustomPage compares incoming progress
     * against it, so only this task's progress and completion change the page.
     */
    String customTaskId;

    BottomSheetBehavior sheetBehavior;
    /**
     * Cached only so onSaveInstanceState can write it to the Bundle.
     */
    int bottomSheetState ;
    /**
     * Peek height of the collapsed sheet, computed in changeBottomView. It stays 0, and the peek
     * is left untouched, when the screen height gives 0.
     */
    int minBottomHeight = 0;

    /**
     * Id from face detection, or from the launch params. The retry path reuses it without
     * detecting faces again.
     */
    String detect_id;
    /**
     * Static, so every instance of this activity shares it, which is why onDestroy sets it back to
     * -1. It is the grid position whose task is being started or shown, and -1 means none.
     */
    static int selectedIndex = -1;
    /**
     * Position clicked in the grid before the preview is confirmed. showPreview copies it into
     * selectedIndex and onPreviewCancel clears both.
     */
    static int tempSelectedIndex = -1;

    /**
     * One preview window is created in initView and reused. Each showPreview call loads a new item
     * into it with initData.
     */
    PreviewPopWindow popWindow;
    /**
     * Each callback below runs when the presenter finishes a request. Most of them close the
     * loading dialog first, because the request that opened it is over.
     */
    @Override
    public CreateTaskContract.View getContract() {
        return new CreateTaskContract.View() {
            // Only posts a RefreshTokenEvent; the token refresh itself is handled by whichever
            // subscriber receives that event.
            @Override
            public void goLogin() {
                dissmissLoadingDialog();
                EventBus.getDefault().post(new RefreshTokenEvent());
            }

            // Fills the coomoji grid, selects the style from the launch params, and then downloads
            // the cover videos that are not saved yet. Example: with 3 categories of which 2 cover
            // files already exist on disk, only the third URL reaches loadVideo.
            @Override
            public void handlerResultCategories(boolean isSuccess, String msg, CategoriesResult result) {
                dissmissLoadingDialog();
                if(isSuccess){
                    List<CategoriesInfo> list = result.getList();
                    coomojiAdapter.setList(list);
                    if(null!=coomojiParams){
                        String coomoji_style_id = coomojiParams.getCoomoji_style_id();
                        // Integer.valueOf turns the string style id from the params into the int
                        // the adapter uses to find and select the matching item.
                        coomojiAdapter.setSelectedById(Integer.valueOf(coomoji_style_id));
                    }
                    //检测本地是否已经存在

                    if(null==list||list.isEmpty()){
                        return;
                    }
                    // Names of the files StorageFileUtil already reports as saved. A cover video
                    // counts as present when the file name taken from its URL by
                    // BatchVideoDownloader appears in this list.
                    List<String> docFiles = StorageFileUtil.getFileNames(p.getView());
                    ArrayList<String> filterPathList = new ArrayList<>();
                    for (CategoriesInfo info:list) {
                        String cover_video = info.getCover_video();
                        // The empty branch skips covers that are already stored. Only covers that
                        // are missing, or any cover when the stored list is empty, get queued.
                        if(!docFiles.isEmpty()&&docFiles.contains(BatchVideoDownloader.getFileNameFromUrl(cover_video))){
                        }else{
                            filterPathList.add(info.getCover_video());
                        }
                    }
                    if(filterPathList.isEmpty()){
                        return;
                    }
                    loadVideo(filterPathList,StorageFileUtil.outputDirectory);
                }else{
                    ToastUtil.showToast(p.getView(),msg);
                }
            }

            // On failure the item is recorded under an id built from "unknow" and the current
            // time, because a failed start returns no task id. On success the local count of
            // coomoji uses drops by one (for example 5 becomes 4), and the new task becomes the
            // one the page follows.
            @Override
            public void handlerResultCoomoji(boolean isSuccess, String msg, TaskResult data, TaskStartEvent event) {
                dissmissLoadingDialog();
                StatusEnums statusEnums;
                if(!isSuccess){
                    Log.i("-----ERRORS","-----ERRORS----Coomoji--msg:"+msg);
                    // Status 3 is the value updateTaskProgress handles as an error, so the upload
                    // fragment listening on EventBus switches to its error state.
                    EventBus.getDefault().post(new TaskProgresMsg(3,0,event.getTask_id(),msg,getPath()));
                    ToastUtil.showToast(p.getView(),msg);
                    addToErrorTaskMap(event.getStyle_code(), Utils.getStr("unknow",System.currentTimeMillis()));
                    statusEnums = StatusEnums.TASK_ERROR;
                }else{
                    EventBus.getDefault().postSticky(new PublishMineEvent());
                    //使用一次后--
                    long tNums = AppMain.getInstance().getCanUseCoomojTimes();
                    tNums--;
                    AppMain.getInstance().setCanUseCoomojTimes(tNums);
                    String task_id = data.getTask_id();
                    // Setting customTaskId before addToTaskMap and TaskManager.receiveTask makes
                    // isCustomPage true for this task, so its later progress events update the
                    // page.
                    customTaskId = task_id;
                    homeEnums = HomeEnums.HOME_UPLOAD_IMG;
                    addToTaskMap(event.getStyle_code(),task_id);
                    event.setTask_id(task_id);
                    TaskManager.getInstance().receiveTask(task_id);
                    statusEnums = StatusEnums.TASK_LOADING;
                }
                // Both branches put the style code into allTask just before this call, through
                // addToErrorTaskMap or addToTaskMap, so the guard in setCoomojiItemStatus always
                // lets the status through here.
                setCoomojiItemStatus(event.getStyle_code(),statusEnums);
            }

            // Step two of a fresh start, reached from checkRequest. Photo style runs even when no
            // face is found and then sends an empty detect id. Coomoji and motion need at least
            // one face that passes Utils.checkFack. The loading dialog is left open on the path
            // that goes on, and the next request's callback closes it.
            @Override
            public void handlerResultFaceDetect(boolean isSuccess, String msg, FaceDetectResult data, TaskStartEvent event) {
                if(!isSuccess){
                    ToastUtil.showToast(p.getView(),msg);
                    dissmissLoadingDialog();
                    return;
                }
                detect_id = data.getDetect_id();
                List<List<Float>> list = data.getFace_list();
                if(ActionEnum.PHOTO_STYLE == anEnum){
                    if(null!=list&&!list.isEmpty()){
                        event.setDetect_id(detect_id);
                    }else{
                        // The server's detect id is dropped when no face is listed, so the style
                        // request goes out with an empty detect id.
                        detect_id="";
                    }
                    requestImg2img(file_path,event.getStyle_code(),detect_id);
                }else{
                    if(null==list||list.isEmpty()){
                        ToastUtil.showToast(p.getView(),getString(R.string.face_error));
                        dissmissLoadingDialog();
                        return;
                    }
                    // The width and height stored by onReceivePickPhotoMsg from the downscaled
                    // bitmap, which checkFack tests the face boxes against. Coomoji and motion
                    // fail here with the face_small message when the check does not pass.
                    int[] imgSize = AppMain.getInstance().getImgSize();
                    boolean isPass = Utils.checkFack(list,imgSize[0],imgSize[1]);
                    if(!isPass){
                        ToastUtil.showToast(p.getView(),getString(R.string.face_small));
                        dissmissLoadingDialog();
                        return ;
                    }
                    // Written into the event before the task request is built. requestCoomoji and
                    // requestMotion build a new TaskStartEvent from the explicit arguments, and
                    // detect_id is one of them.
                    event.setDetect_id(detect_id);
                    if(ActionEnum.COOMOJI == anEnum){
                        requestCoomoji(file_path,event.getCoomoji_style_id(),event.getStyle_code(),detect_id);
                    }else if(ActionEnum.MOTION == anEnum){
                        requestMotion(file_path,event.getMotion_style_id(),event.getStyle_code(),detect_id);
                    }
                }
            }

            // Mirrors handlerResultCoomoji for photo style tasks: it lowers the style use count
            // and updates the item in the style grid.
            @Override
            public void handlerResultImg2img(boolean isSuccess, String msg, TaskResult data, TaskStartEvent event) {
                dissmissLoadingDialog();
                StatusEnums statusEnums;
                if(!isSuccess){
                    Log.i("-----ERRORS","-----ERRORS----STYLE--msg:"+msg);
                    EventBus.getDefault().post(new TaskProgresMsg(3,0,event.getTask_id(),msg,getPath()));
                    ToastUtil.showToast(p.getView(),msg);
                    addToErrorTaskMap(event.getStyle_code(),Utils.getStr("unknow",System.currentTimeMillis()));
                    statusEnums = StatusEnums.TASK_ERROR;
                }else{

                    EventBus.getDefault().postSticky(new PublishMineEvent());
                    //使用一次后--
                    long tNums = AppMain.getInstance().getCanUseStylesTimes();
                    tNums--;
                    AppMain.getInstance().setCanUseStylesTimes(tNums);
                    String task_id = data.getTask_id();
                    customTaskId = task_id;
                    homeEnums = HomeEnums.HOME_UPLOAD_IMG;
                    addToTaskMap(event.getStyle_code(),task_id);
                    event.setTask_id(task_id);
                    TaskManager.getInstance().receiveTask(task_id);
                    statusEnums = StatusEnums.TASK_LOADING;
                }
                setPhotoStyleItemStatus(event.getStyle_code(),statusEnums);
            }

            // Mirrors handlerResultCoomoji for motion tasks: it lowers the motion use count and
            // updates the item in the motion grid.
            @Override
            public void handlerResultMotion(boolean isSuccess, String msg, TaskResult data, TaskStartEvent event) {
                dissmissLoadingDialog();
                StatusEnums statusEnums;
                if(!isSuccess){
                    EventBus.getDefault().post(new TaskProgresMsg(3,0,event.getTask_id(),msg,getPath()));
                    ToastUtil.showToast(p.getView(),msg);
                    addToErrorTaskMap(event.getStyle_code(),Utils.getStr("unknow",System.currentTimeMillis()));
                    Log.i("-----ERRORS","-----ERRORS----Motion--msg:"+msg);
                    statusEnums = StatusEnums.TASK_ERROR;
                }else{
                    EventBus.getDefault().postSticky(new PublishMineEvent());
                    //使用一次后--
                    long tNums = AppMain.getInstance().getCanUseMotionTimes();
                    tNums--;
                    AppMain.getInstance().setCanUseMotionTimes(tNums);
                    String task_id = data.getTask_id();
                    customTaskId = task_id;
                    event.setTask_id(task_id);
                    homeEnums = HomeEnums.HOME_UPLOAD_IMG;
                    addToTaskMap(event.getStyle_code(),task_id);
                    TaskManager.getInstance().receiveTask(task_id);
                    statusEnums = StatusEnums.TASK_LOADING;
                }
                setFaceMotionItemStatus(event.getStyle_code(),statusEnums);
            }

            // Fills the motion grid, restores the selection from the launch params, and downloads
            // any missing cover videos in the same way as handlerResultCategories.
            @Override
            public void handlerResultMotionStyles(boolean isSuccess, String msg, MotionStylesRestult data) {
                dissmissLoadingDialog();
                if(!isSuccess){
                    ToastUtil.showToast(p.getView(),msg);

                }else{
                    List<MotionInfo> list = data.getList();
                    motionAdapter.setList(list);
                    if(motionParams!=null){
                        String motion_style_id = motionParams.getMotion_style_id();
                        motionAdapter.setSelectedById(Integer.valueOf(motion_style_id));
                    }
                    //检测本地是否已经存在
                    if(null==list||list.isEmpty()){
                        return;
                    }
                    List<String> docFiles = StorageFileUtil.getFileNames(p.getView());
                    ArrayList<String> filterPathList = new ArrayList<>();
                    for (MotionInfo info:list) {
                        String cover_video = info.getCover_video();
                        if(!docFiles.isEmpty()&&docFiles.contains(BatchVideoDownloader.getFileNameFromUrl(cover_video))){
                        }else{
                            filterPathList.add(info.getCover_video());
                        }
                    }
                    if(filterPathList.isEmpty()){
                        return;
                    }
                    loadVideo(filterPathList,StorageFileUtil.outputDirectory);

                }
            }

            // Unlike the other two grids, this one also copies the restored selection into
            // selectedIndex, so later calls that take selectedIndex point at the launched style.
            @Override
            public void handlerResultStylesList(boolean isSuccess, String msg, StylesResult data) {
                dissmissLoadingDialog();
                if(!isSuccess){
                    ToastUtil.showToast(p.getView(),msg);
                }else{
                    List<StyleInfo> list = data.getData();
                    stylesAdapter.setList(list);
                    if(styleParams!=null){
                        String style_code = styleParams.getStyle_code();
                        stylesAdapter.setSelectedByCode(style_code);
                        selectedIndex = stylesAdapter.getSelected();
                    }
                }
            }

            // Reached after onReceiveCancelTaskMsg asked the server to delete a task. It drops the
            // task locally, moves the page to the cancelled state (status 4), and then returns the
            // selected item to NORMAL and clears the selection.
            @Override
            public void handlerResultTaskDelete(boolean isSuccess, String msg,String style_code, BaseResult result) {
                if(!isSuccess){
                    ToastUtil.showToast(p.getView(),msg);
                }else{
                    EventBus.getDefault().postSticky(new PublishMineEvent());
                    setDeleteData(style_code);
                    allTaskMap.remove(style_code);
                    // When the result fragment is showing, no upload fragment exists to receive a
                    // posted message, so a new one is shown with the cancel status. Otherwise the
                    // existing upload fragment gets the message through EventBus.
                    if(homeEnums==HomeEnums.HOME_TASK_RESULT){
                        TaskProgresMsg msg1 = new  TaskProgresMsg(style_code,4,0,getPath());
                        showUpLoadFragment(msg1);
                    }else{
                        TaskProgresMsg msg1 = new  TaskProgresMsg(style_code,4,0,getPath());
                        EventBus.getDefault().post(msg1);
                    }
                    if(ActionEnum.COOMOJI == anEnum){
                        String code = coomojiAdapter.getSelectedCode(selectedIndex);
                        setCoomojiItemStatus(code,StatusEnums.NORMAL);
                        coomojiAdapter.setSelected(selectedIndex);
                    }else if(ActionEnum.PHOTO_STYLE == anEnum){
                        String styleCode = stylesAdapter.getSelectedStyleCode();
                        setPhotoStyleItemStatus(styleCode,StatusEnums.NORMAL);
                        stylesAdapter.setSelected(selectedIndex);
                    }else if(ActionEnum.MOTION == anEnum){
                        String motionCode = motionAdapter.getSelectedCode(selectedIndex);
                        setFaceMotionItemStatus(motionCode,StatusEnums.NORMAL);
                        motionAdapter.setSelected(selectedIndex);
                    }
                    // Reset only after the adapter calls above, which still need the old index to
                    // find the item to return to NORMAL.
                    selectedIndex = -1;
                }
            }

            // After the upload succeeds, the server file path replaces the local one. The
            // selection made in the preview before the picker opened is then pushed to the grid,
            // and checkRequest starts face detection for it.
            @Override
            public void handlerResultUploadFile(boolean isSuccess, String msg, UploadFileResult data) {
                dissmissLoadingDialog();
                if(!isSuccess){
                    ToastUtil.showToast(p.getView(),msg);
                }else{
                    Log.i(TAG,"---图片上传成功-  ------");
                    homeEnums = HomeEnums.HOME_UPLOAD_IMG;

                    file_path = data.getFile_path();
                    TaskProgresMsg msg1 = new TaskProgresMsg(customTaskId, ConfigCon.task_normal_status,0,getPath());
                    showUpLoadFragment(msg1);
                    setSelectedItem();
                    // selectedIndex still holds the position confirmed in showPreview, because
                    // picking and uploading do not change it. That is what lets the task start
                    // right after the upload without another tap.
                    checkRequest();
                }
            }

            // Forwarded to showUpdateAppDialog with the presenter's message.
            @Override
            public void updateApp(String msg) {
                showUpdateAppDialog(msg);
            }
        };
    }
    /**
     * A new presenter is created on every call, so the base class is relied on to call this once
     * and keep the result.
     */
    @Override
    public CreateTaskPresenter getPresenter() {
        return new CreateTaskPresenter();
    }

    /**
     * The binding has to be assigned here, because initView and every later method use it.
     */
    @Override
    public View getContentViewResId() {
        binding = ActivityCreateTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot() ;
    }
    /**
     * Reads the launch params that match actionId. API 33 and later use the type-checked
     * getSerializableExtra overload, and older versions use the untyped one with a cast.
     */
    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        actionId =  intent.getIntExtra("actionId", -1);
        if(actionId ==0){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                coomojiParams =(CoomojiParams) intent.getSerializableExtra("data",CoomojiParams.class);
            }else{
                coomojiParams =(CoomojiParams) intent.getSerializableExtra("data");
            }
            if(coomojiParams!=null){
                nativeUrl = coomojiParams.getNativeUrl();
            }
        }else if(actionId ==1){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                styleParams =(StyleParams) intent.getSerializableExtra("data",StyleParams.class);
            }else{
                styleParams =(StyleParams) intent.getSerializableExtra("data");
            }
            if(styleParams!=null){
                nativeUrl = styleParams.getNativeUrl();
            }
        }else if(actionId==2){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                motionParams =(MotionParams) intent.getSerializableExtra("data",MotionParams.class);
            }else{
                motionParams =(MotionParams) intent.getSerializableExtra("data");
            }
            if(motionParams!=null){
                nativeUrl = motionParams.getNativeUrl();
            }
        }
        // Called after the branches so that an actionId of -1 still reaches ActionEnum.init.
        anEnum = ActionEnum.init(actionId);
    }

    /**
     * With launch params, the photo is already uploaded and detected, so the task request goes out
     * at once and the upload fragment is shown in its starting state. The style list for the grid
     * is requested in every case. Without params homeEnums is still HOME_PICKPHOTO, so the photo
     * picker fragment is shown. The requestCoomoji, requestImg2img and requestMotion helpers use
     * adapters that initView creates, so initView has to have run before this.
     */
    @Override
    public void initData() {
        binding.tvTitle.setText(anEnum.getValue());
        if(ActionEnum.COOMOJI == anEnum){
            showLoadingDialog(getString(R.string.txt_updating));
            if(null!=coomojiParams){
                homeEnums = HomeEnums.HOME_UPLOAD_IMG;
                file_path = coomojiParams.getFile_url();
                detect_id = coomojiParams.getDetect_id();

                TaskProgresMsg msg1 = new TaskProgresMsg("", 0,0,getPath());
                showUpLoadFragment(msg1);
                requestCoomoji(file_path,coomojiParams.getCoomoji_style_id(),coomojiParams.getStyle_code(),detect_id);
            }
            // Runs even when a task was just started, because the grid and its restored selection
            // come from this response.
            p.getContract().requestCategories(0,100);
        }else if(ActionEnum.PHOTO_STYLE == anEnum){
            showLoadingDialog(getString(R.string.txt_updating));
            if(null!=styleParams){
                homeEnums = HomeEnums.HOME_UPLOAD_IMG;
                detect_id = styleParams.getDetect_id();
                file_path = styleParams.getFile_url();
                TaskProgresMsg msg1 = new TaskProgresMsg("", 0,0,getPath());
                showUpLoadFragment(msg1);
                Log.i("--CHECKBUG---","----ResultActivity---477--initData--stylecode:"+styleParams.getStyle_code());
                requestImg2img(file_path,styleParams.getStyle_code(),styleParams.getDetect_id());
            }
            p.getContract().requestStylesList(0, 100);

        }else if(ActionEnum.MOTION == anEnum){
            showLoadingDialog(getString(R.string.txt_updating));
            if(null!=motionParams){
                homeEnums = HomeEnums.HOME_UPLOAD_IMG;
                detect_id = motionParams.getDetect_id();
                file_path = motionParams.getFile_url();
                TaskProgresMsg msg1 = new TaskProgresMsg("", 0,0,getPath());
                showUpLoadFragment(msg1);
                requestMotion(file_path,motionParams.getMotion_style_id(),motionParams.getStyle_code(),detect_id);
            }
            p.getContract().requestMotionStyles(0, 100);
        }
        if(HomeEnums.HOME_PICKPHOTO == homeEnums){
            showPickPhotoFragment();
        }
    }
    /**
     * Sets up the bottom sheet, the preview window, the click handlers and the one adapter that
     * matches anEnum. It registers for EventBus only once, because the isRegistered check stops a
     * second registration from throwing.
     */
    @Override
    public void initView() {
        // Clears the app-wide list of running tasks. Each grid click checks the size of that list
        // against a limit of three.
        AppMain.getInstance().clearRunTaskList();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        sheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        // The sheet may grow to this fraction of the screen height. If ConfigCon.p_top were 0.8 on
        // a 2000-pixel screen, the limit would be 1600 pixels.
        int maxHeight = (int)(ScreenUtils.getInstance(p.getView()).getHeight()* ConfigCon.p_top);
        sheetBehavior.setMaxHeight(maxHeight);
        changeBottomView();
        // The dim layer vRootBg is shown only while the sheet is fully expanded. Tapping it posts
        // closedRunnable, which collapses the sheet.
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if(BottomSheetBehavior.STATE_EXPANDED == newState){
                    binding.vRootBg.setVisibility(View.VISIBLE);
                }else{
                    binding.vRootBg.setVisibility(View.GONE);
                }
            }
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // The dismiss listener calls popWindow.onDestroy after each preview closes. The same
        // window object is then loaded again by the next showPreview call.
        popWindow = new PreviewPopWindow(p.getView());
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popWindow.onDestroy();
            }
        });
        binding.imgPro.setOnClickListener(this);
        binding.vRootBg.setOnClickListener(this);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        RecyclerView.Adapter adapter = coomojiAdapter;
        if(ActionEnum.COOMOJI == anEnum){
            coomojiAdapter = new CoomojiAdapter(p.getView(), new CoomojiAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position,CategoriesInfo info) {
                    // With three or more tasks in the running list, no preview opens and a dialog
                    // is shown instead; showMaxTimesAppDialog stops a second copy of that dialog
                    // from stacking.
                    if(AppMain.getInstance().getRunTask().size()>=3){
                        showMaxTimesAppDialog(getString(R.string.txt_three_times));
                        return;
                    }
                    Log.i(TAG, "COOMOJI------------选择准备生成该样式的图像----position:"+position);
                    // Held only in tempSelectedIndex until showPreview moves it to selectedIndex.
                    // A click that never reaches the preview leaves the current selection alone.
                    tempSelectedIndex = position;
                    showPreview(info);
                }
                @Override
                public void onItemResultClick(int position, String style_code) {
                    Log.i(TAG, "-COOMOJI--------切换item----style_code："+style_code);
                    selectedIndex = position;
                    coomojiAdapter.setSelected(selectedIndex);
                    TaskProgressResult result = getTaskProgressResult(style_code);

                    Log.i(TAG, "-COOMOJI--------切换item----result：");
                    sendMessage(result);
                }
            });
            adapter = coomojiAdapter;
            binding.recyclerView.setAdapter(adapter);
        }else if(ActionEnum.PHOTO_STYLE == anEnum){

            stylesAdapter = new StylesAdapter(p.getView(), new StylesAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position,StyleInfo info) {
                    if(AppMain.getInstance().getRunTask().size()>=3){
                        showMaxTimesAppDialog(getString(R.string.txt_three_times));
                        return;
                    }
                    Log.i(TAG, "STYLE------------选择准备生成该样式的图像-----position:"+position);
                    tempSelectedIndex = position;
                    showPreview(info);
                }
                @Override
                public void onItemResultClick(int position,String style_code,StatusEnums statusEnums) {
                    selectedIndex = position;
                    Log.i(TAG, "-STYLE--------切换item----code："+style_code);
                    stylesAdapter.setSelected(selectedIndex);
                    TaskProgressResult result = getTaskProgressResult(style_code);
                    Log.i(TAG, "-STYLE--------切换item----result：");
                    sendMessage(result);
                }
            });
            adapter = stylesAdapter;
            binding.recyclerView.setAdapter(adapter);
        }else  if(ActionEnum.MOTION == anEnum){
            motionAdapter = new MotionAdapter(p.getView(), new MotionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position,MotionInfo info) {
                    if(AppMain.getInstance().getRunTask().size()>=3){
                        showMaxTimesAppDialog(getString(R.string.txt_three_times));
                        return;
                    }
                    Log.i(TAG, "STYLE------------选择准备生成Motion图像-----position:"+position);
                    tempSelectedIndex = position;
                    showPreview(info);
                }
                @Override
                public void onItemResultClick(int position,String style_code,StatusEnums statusEnums) {
                    selectedIndex = position;
                    Log.i(TAG, "-MOTION--------切换item----style_code："+style_code);
                    motionAdapter.setSelected(selectedIndex);
                    TaskProgressResult result = getTaskProgressResult(style_code);

                    Log.i(TAG, "-MOTION--------切换item----result：");
                    sendMessage(result);
                }
            });
            adapter = motionAdapter;
            binding.recyclerView.setAdapter(adapter);
        }
        // Four columns with a 12 dp gap, and GridSpacingItemDecoration is given the same column
        // count so the gaps match the grid.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(p.getView(), 4));
        int spacingInPixels = SizeUtils.dp2px(12);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels));
        setVipView();
    }
    /**
     * The peek height is the fraction ConfigCon.p_bottom of the screen height, set on the UI
     * thread. A zero result leaves the sheet's existing peek height in place.
     */
    private void changeBottomView(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                minBottomHeight = (int) (ScreenUtils.getHeight(p.getView())* ConfigCon.p_bottom);
                Log.i(TAG, "------------changeBottomView----minBottomHeight:" + minBottomHeight);
                if(0==minBottomHeight)return;
                sheetBehavior.setPeekHeight(minBottomHeight);

            }
        });
    }
    /**
     * Shows the pro icon for VIP users and the upgrade icon for everyone else. onReceiveVipResult
     * calls it again when the VIP state changes.
     */
    private void setVipView(){
        int resId = R.drawable.ic_home_top_upgrade;
        if(AppMain.getInstance().isVip())
            resId = R.drawable.ic_home_top_pro;
        binding.imgPro.setImageResource(resId);
    }
    /**
     * Returns false for a null kind, or when the local remaining count for that kind is 0 or less.
     * Example: with getCanUseStylesTimes at 0 and PHOTO_STYLE passed in, it returns false and the
     * retry opens UpgradeActivity instead.
     */
    public  boolean checkCanUseTimes(ActionEnum enums){
        if(null == enums)
            return false;
        if(ActionEnum.PHOTO_STYLE == enums)
            if(AppMain.getInstance().getCanUseStylesTimes()<=0L)
                return false;
        if(ActionEnum.MOTION == enums)
            if(AppMain.getInstance().getCanUseMotionTimes()<=0L)
                return false;
        if(ActionEnum.COOMOJI == enums)
            if(AppMain.getInstance().getCanUseCoomojTimes()<=0L)
                return false;
        return true;
    }
    //请求重试
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveTryAgainTaskMsg(TryAgainEvent event) {
       // As a sticky subscriber this method also receives the most recent TryAgainEvent when
       // initView registers. A retry reuses file_path and detect_id from the earlier attempt, so
       // it skips upload and face detection and sends the task request straight away.
       if(!checkCanUseTimes(anEnum)){
           startActivity(new Intent(p.getView(),UpgradeActivity.class));
           return;
       }
        showLoadingDialog(getString(R.string.txt_updating));
        if(ActionEnum.COOMOJI == anEnum){
            int coomoji_style_id = coomojiAdapter.getSelectedId();
            if(-1==coomoji_style_id){
                ToastUtil.showToast(this,getString(R.string.txt_retry_error));
                dissmissLoadingDialog();
                return;
            }
            requestCoomoji(file_path,String.valueOf(coomoji_style_id),coomojiAdapter.getSelectedCode(selectedIndex),detect_id);
        }else if (ActionEnum.PHOTO_STYLE == anEnum){
            String style_code = stylesAdapter.getSelectedStyleCode();
            if(TextUtils.isEmpty(style_code)){
                ToastUtil.showToast(this,getString(R.string.txt_retry_error));
                dissmissLoadingDialog();
                return;
            }
            requestImg2img(file_path,style_code,detect_id);
        }else if (ActionEnum.MOTION == anEnum){
            int motion_style_id = motionAdapter.getSelectedId(selectedIndex);
            if(-1==motion_style_id){
                ToastUtil.showToast(this,getString(R.string.txt_retry_error));
                dissmissLoadingDialog();
                return;
            }
            requestMotion(file_path,String.valueOf(motion_style_id),motionAdapter.getSelectedCode(selectedIndex),detect_id);
        }
    }
    //用户选择过样式后，--通道一:发起请求 --//通道二：发起请求
    private void requestMotion(String file_path,String motion_style_id, String styleCode,String detect_id) {
        // Highlights the current selection, then builds the event that the presenter sends back
        // unchanged to handlerResultMotion together with the server's answer.
        motionAdapter.setSelected(selectedIndex);
        TaskStartEvent event = new TaskStartEvent(TaskTypeEnum.TASK_MOTION);
        event.setFile_url(file_path);
        event.setMotion_style_id(motion_style_id);
        event.setDetect_id(detect_id);
        event.setStyle_code(styleCode);
        p.getContract().requestMotion(event);
    }
    /**
     * Sets the task type on the event a second time on top of the constructor argument. The result
     * comes back through handlerResultImg2img.
     */
    private void requestImg2img(String file_path,String style_code,String detect_id) {
        stylesAdapter.setSelected(selectedIndex);
        TaskStartEvent event = new TaskStartEvent(TaskTypeEnum.TASK_STYLE);
        event.setFile_url(file_path);
        event.setStyle_code(style_code);
        event.setDetect_id(detect_id);
        event.setTypeEnum(TaskTypeEnum.TASK_STYLE);
        p.getContract().requestImg2img(event);
    }
    /**
     * The event is logged, then sent. Its style code and coomoji style id are what
     * handlerResultCoomoji later uses to file the task.
     */
    private void requestCoomoji(String file_path,String  coomoji_style_id, String style_code,String detect_id) {
        coomojiAdapter.setSelected(selectedIndex);
        TaskStartEvent event = new TaskStartEvent(TaskTypeEnum.TASK_COMMOJI);
        event.setFile_url(file_path);
        event.setStyle_code(style_code);
        event.setCoomoji_style_id(coomoji_style_id);
        event.setDetect_id(detect_id);
        Log.i(TAG, "requestCoomoji-  ------event："+event.toString());
        p.getContract().requestCoomoji(event);
    }
    //选择开始任务--
    private void checkRequest(){
        // Starts only the face detection step. The task request itself goes out from
        // handlerResultFaceDetect, which closes the loading dialog opened here. For coomoji and
        // motion, an adapter id of -1 makes the method return without a message, while photo style
        // shows a retry message when the code is empty.
        if(ActionEnum.PHOTO_STYLE == anEnum){
            String style_code = stylesAdapter.getSelectedStyleCode(selectedIndex);
            if(TextUtils.isEmpty(style_code)){
                ToastUtil.showToast(this,getString(R.string.txt_retry_error));
                return;
            }
            showLoadingDialog(getString(R.string.txt_updating));
            TaskStartEvent event = new TaskStartEvent(TaskTypeEnum.TASK_STYLE);
            event.setFile_url(file_path);
            event.setStyle_code(style_code);
            p.getContract().requestFaceDetect(file_path,event);
        }else if(ActionEnum.COOMOJI == anEnum){
            int coomoji_style_id = coomojiAdapter.getSelectedId(selectedIndex);
            if(-1 == coomoji_style_id)
                return;
            String style_code = coomojiAdapter.getSelectedCode(selectedIndex);
            showLoadingDialog(getString(R.string.txt_updating));
            TaskStartEvent event = new TaskStartEvent(TaskTypeEnum.TASK_COMMOJI);
            event.setCoomoji_style_id(String.valueOf(coomoji_style_id));
            event.setFile_url(file_path);
            event.setStyle_code(style_code);
            p.getContract().requestFaceDetect(file_path,event);
        }else if(ActionEnum.MOTION == anEnum){
            int  motion_style_id = motionAdapter.getSelectedId(selectedIndex);
            if(-1 == motion_style_id)
                return;
            showLoadingDialog(getString(R.string.txt_updating));
            String style_code = motionAdapter.getSelectedCode(selectedIndex);
            TaskStartEvent event = new TaskStartEvent(TaskTypeEnum.TASK_MOTION);
            event.setMotion_style_id(String.valueOf(motion_style_id));
            event.setStyle_code(style_code);
            event.setFile_url(file_path);
            p.getContract().requestFaceDetect(file_path,event);
        }
        setSelectedItem();
    }
    /**
     * An empty list returns early. Otherwise the URLs and the target directory go to a new
     * DownloadTask.
     */
    private void loadVideo( ArrayList<String> videoUrls, File outputDirectory) {
        if(videoUrls.isEmpty()){
            return;
        }
        DownloadTask downloadTask = new DownloadTask(videoUrls,outputDirectory);
        downloadTask.execute();
    }
    /**
     * Handles the bottom sheet toggle, the upgrade icon, and the dim layer. The dim layer posts
     * closedRunnable only while the presenter still holds a view.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.bottomSheet){
            if(sheetBehavior.getState()==BottomSheetBehavior.STATE_EXPANDED){
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                binding.vRootBg.setVisibility(View.GONE);
            }else{
                binding.vRootBg.setVisibility(View.VISIBLE);
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }else if(view.getId() == R.id.img_pro){
            startActivity(new Intent(p.getView(), UpgradeActivity.class));
        }else if(view.getId() == R.id.v_root_bg){
            if(null!=p&&p.getView()!=null){
                mHandler.post(closedRunnable);
            }
        }
    }

    /**
     * Collapses the sheet only if it is expanded, hiding the dim layer first so the two always
     * change together.
     */
    Runnable closedRunnable = new Runnable() {
        @Override
        public void run() {
            if(sheetBehavior.getState()==BottomSheetBehavior.STATE_EXPANDED){
                binding.vRootBg.setVisibility(View.GONE);
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    };
    /**
     * Passing 0 clears every system UI visibility flag on the decor view.
     */
    @Override
    public void setStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(0);
    }
    /**
     * Finds a task in two steps: style code to task id through allTask, then task id to stored
     * result through allTaskMap. Example: if allTask maps "a1" to "t9" and allTaskMap holds "t9",
     * that stored result is returned; an unknown code returns null.
     */
    private TaskProgressResult getTaskProgressResult(String style_code){
        if(allTask.isEmpty()){
            Log.i(TAG, "--------根据styleCode获取taskId--- 任务列表为空-"  );
            return null;
        }
        if(allTask.containsKey(style_code)){
            String taskId = allTask.get(style_code);
            Log.i(TAG, "--------根据styleCode获取taskId--- taskId:"+taskId  );
            TaskProgressResult taskProgressResult = allTaskMap.get(taskId);
            return taskProgressResult;
        }else{
            Log.i(TAG, "--------根据styleCode获取taskId--- styleCode不在任务列表-"  );
            return null;
        }
    }

    /**
     * A status of 2 means the task succeeded, so the result fragment opens. Any other status shows
     * the upload fragment with the stored progress and error. Either way customTaskId becomes this
     * task, so its later progress events drive the page.
     */
    private void sendMessage(TaskProgressResult event) {
        if(null == p.getView()){
            return ;
        }
        if(null == event){
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int status = event.getStatus();
                customTaskId = event.getTask_id();
                if(2 == status){
                    homeEnums = HomeEnums.HOME_TASK_RESULT;
                    TaskSuccessResult result = new TaskSuccessResult(event);
                    showResultFragment(result);
                }else {
                    homeEnums = HomeEnums.HOME_UPLOAD_IMG;
                    TaskProgresMsg msg = new TaskProgresMsg(customTaskId,status,event.getProgress(),getPath());
                    msg.setError(event.getError());
                    showUpLoadFragment(msg);
                }
            }
        });
    }

    /**
     * The static indices are reset here because they outlive the instance and would otherwise
     * carry a stale selection into the next launch.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        selectedIndex = -1;
        tempSelectedIndex = -1;
        if(null!= allTaskMap){
            allTaskMap.clear();
            allTaskMap = null;
        }
    }
    /**
     * Clipping is turned off so the popup can be placed at 0,0 of the root view and reach past the
     * window bounds.
     */
    private void showWindow() {
        popWindow.setClippingEnabled(false);
        popWindow.showAtLocation(binding.rootView, Gravity.NO_GRAVITY, 0, 0);
    }
    /**
     * Set while the limit dialog is on screen and cleared in its dismiss listener, so fast
     * repeated clicks show only one dialog.
     */
    boolean  isShowDialog = false;
    public void showMaxTimesAppDialog(String msg){
        if(isShowDialog){
            return;
        }
        isShowDialog = true;
        UpdateAppDialog activityDialog = new UpdateAppDialog(p.getView(),msg,null);
        activityDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isShowDialog=false;
            }
        });
        activityDialog.show();
    }
    /**
     * Moves the clicked position into selectedIndex before the window opens. Cancel clears both
     * indices. Confirm starts face detection when a file exists; without one it opens the picker,
     * and handlerResultUploadFile starts the task once the upload succeeds.
     */
    private void showPreview(CategoriesInfo info) {
        selectedIndex = tempSelectedIndex;
        popWindow.initData(info, new PreviewResult() {
            @Override
            public void onPreviewCancel() {
                tempSelectedIndex = -1;
                selectedIndex = -1;
            }
            @Override
            public void onPreviewResult(Object object) {
                //开始任务
                if(TextUtils.isEmpty(file_path)){
                    pickPhoto();
                    return;
                }
                checkRequest();
            }
        });
        showWindow();
    }
    /**
     * Same flow as the CategoriesInfo preview, for motion items.
     */
    private void showPreview(MotionInfo info) {
        selectedIndex = tempSelectedIndex;
        popWindow.initData(info, new PreviewResult() {
            @Override
            public void onPreviewCancel() {
                tempSelectedIndex = -1;
                selectedIndex = -1;
            }
            @Override
            public void onPreviewResult(Object object) {
                //开始任务
                if(TextUtils.isEmpty(file_path)){
                    pickPhoto();
                    return;
                }
                Log.i(TAG, "选好了样式--- MOTION------:"+info.toString());
                checkRequest();
            }
        });
        showWindow();
    }
    /**
     * Same flow as the CategoriesInfo preview, for photo style items.
     */
    private void showPreview(StyleInfo info) {
        selectedIndex = tempSelectedIndex;
        popWindow.initData(info, new PreviewResult() {
            @Override
            public void onPreviewCancel() {
                tempSelectedIndex = -1;
                selectedIndex = -1;
            }
            @Override
            public void onPreviewResult(Object object) {
                //开始任务
                if(TextUtils.isEmpty(file_path)){
                    pickPhoto();
                    return;
                }
                Log.i(TAG, "选好了样式--- style------:"+info.toString());
                checkRequest();
            }
        });
        showWindow();
    }
    /**
     * Records a failed start with status 3 under the generated id, in both maps. A later tap on
     * that item then shows the error through getTaskProgressResult and sendMessage.
     */
    private void addToErrorTaskMap(String style_code,String error_task_id){
        TaskProgresMsg msg = new TaskProgresMsg(error_task_id,3,0,getPath());
        showUpLoadFragment(msg);
        TaskProgressResult result = new TaskProgressResult();
        result.setTask_id(error_task_id);
        result.setStyle_code(style_code);
        result.setStatus(3);
        allTaskMap.put(error_task_id,result);
        allTask.put(style_code,error_task_id);
    }
    //开始任务后添加到队列中
    private void addToTaskMap(String style_code,String  task_id){
        // Shows the upload fragment at status 1 and stores a status 1 entry. updateTaskProgress
        // later replaces that entry under the same task id as progress arrives.
        TaskProgresMsg msg = new TaskProgresMsg(task_id,1,0,getPath());
        showUpLoadFragment(msg);
        TaskProgressResult result = new TaskProgressResult();
        result.setTask_id(task_id);
        result.setStyle_code(style_code);
        result.setStatus(1);
        allTaskMap.put(task_id,result);
        allTask.put(style_code,task_id);
    }
    //同步列表选中项
    private void setSelectedItem(){
        // Pushes selectedIndex to whichever adapter exists for anEnum; the other two adapters are
        // null and are never touched.
        if(ActionEnum.COOMOJI == anEnum){
            coomojiAdapter.setSelected(selectedIndex);
        }else  if(ActionEnum.MOTION == anEnum){
            motionAdapter.setSelected(selectedIndex);
        }else  if(ActionEnum.PHOTO_STYLE == anEnum){
            stylesAdapter.setSelected(selectedIndex);
        }
    }
    // 根据任务进度更新页面和列表状态
    public void updateTaskProgress(TaskProgressResult result){
        // Task ids found in cancelTaskList are forced to status 4 with progress 0 before anything
        // else. For example, an event for such a task reporting status 1 at 40 becomes status 4 at
        // 0 and takes the cancel branch. Status 0 and 1 only refresh the page when the task is the
        // current one. Status 2 removes the task from the running list, opens the result if the
        // task is current, and marks the grid item as a success. Status 3 and 4 remove the task
        // from both task lists, set the item to error or normal, and always post a message.
        String task_id = result.getTask_id();
        int progress = result.getProgress();
        String style_code = result.getStyle_code();
        if(cancelTaskList.contains(task_id)){
            result.setStatus(4);
            result.setProgress(0);
        }
        // Stored before the status branches, so later taps on this item through
        // getTaskProgressResult see the newest state.
        allTaskMap.put(task_id,result);
        int status = result.getStatus();
        if(1 == status || 0 == status ){
            //更新进度
            if(isCustomPage(task_id)){
                TaskProgresMsg msg1 = new TaskProgresMsg(task_id,status,progress,getPath());
                EventBus.getDefault().post(msg1);
            }
        }else if(2 == status){
            //成功移除该任务
            AppMain.getInstance().removeRunTaskList(task_id);
            if(isCustomPage(task_id)){
                homeEnums = HomeEnums.HOME_TASK_RESULT;
                TaskSuccessResult event = new TaskSuccessResult(result);
                showResultFragment(event);
            }
            StatusEnums statusEnums;
            if(ActionEnum.COOMOJI == anEnum){
                statusEnums = StatusEnums.TASK_SUCCESS;
                setCoomojiItemStatus(style_code,statusEnums);
            }else if(ActionEnum.MOTION == anEnum){
                statusEnums = StatusEnums.TASK_SUCCESS;
                setFaceMotionItemStatus(style_code,statusEnums);
            }else if(ActionEnum.PHOTO_STYLE == anEnum){
                statusEnums = StatusEnums.TASK_SUCCESS;
                setPhotoStyleItemStatus(style_code,statusEnums);
            }

        }else if(3 == status || 4 == status ){
            //错误或取消

            TaskProgressResult done_result = allTaskMap.get(task_id);
            String done_style_code = done_result.getStyle_code();
            if(TextUtils.isEmpty(result.getStyle_code())){
                result.setStyle_code(done_style_code);
            }
            AppMain.getInstance().removeRunTaskList(task_id);
            TaskManager.getInstance().removeTask(task_id);
            StatusEnums statusEnums;
            if(3 == status ){
                statusEnums = StatusEnums.TASK_ERROR;
                checkTaskError(result,statusEnums);
            }else if(4 == status ){
                statusEnums = StatusEnums.NORMAL;
                checkTaskError(result,statusEnums);
            }
            // Posted whether or not the task is the current one, unlike the progress updates
            // above.
            TaskProgresMsg msg1 = new TaskProgresMsg(status,progress,task_id,result.getError(),getPath());
            EventBus.getDefault().post(msg1);
        }

    }
    /**
     * The server path wins once an upload has succeeded. Before that the local picked path is
     * used, and null comes back when neither has been set.
     */
    private String getPath(){
        if(!TextUtils.isEmpty(file_path)){
            return file_path;
        }
        return nativeUrl;
    }
    /**
     * Picks the grid from the task's own type code instead of from anEnum: 1004 goes to the
     * coomoji grid, 1003 to the motion grid and 1000 to the style grid. Any other value changes
     * nothing.
     */
    private void checkTaskError( TaskProgressResult result, StatusEnums statusEnums) {
        int task_type = result.getTask_type();
        if(1004 == task_type){
            setCoomojiItemStatus(result.getStyle_code(),statusEnums);
        }else if(1003 == task_type){
            setFaceMotionItemStatus(result.getStyle_code(),statusEnums);
        }else if(1000 == task_type){
            setPhotoStyleItemStatus(result.getStyle_code(),statusEnums);
        }
    }
    /**
     * Only style codes that already have an entry in allTask, from a start or a failure on this
     * screen, are updated. Other codes are ignored.
     */
    private void setPhotoStyleItemStatus(String statKey, StatusEnums statusEnums) {
        if(!allTask.containsKey(statKey))
            return ;
        stylesAdapter.updateTaskStatus(statKey,statusEnums);
    }
    private void setFaceMotionItemStatus(String statKey,  StatusEnums statusEnums) {
        if(!allTask.containsKey(statKey))
            return ;
        motionAdapter.updateTaskStatus(statKey,statusEnums);
    }
    private void setCoomojiItemStatus(String statKey, StatusEnums statusEnums) {
        if(!allTask.containsKey(statKey))
            return ;
        coomojiAdapter.updateTaskStatus(statKey,statusEnums);
    }
    /**
     * setDeleteData adds entries here, and updateTaskProgress treats any task id found in this
     * list as cancelled.
     */
    List<String> cancelTaskList = new ArrayList<>();
    /**
     * The value is added to the cancel list only when the app-wide running list contains it. It is
     * then removed from that list and from TaskManager either way.
     */
    private void setDeleteData(String style_code){
        List<String> list = AppMain.getInstance().getRunTask();
        if(!list.isEmpty() && -1!=list.indexOf(style_code)){
            cancelTaskList.add(style_code);
        }
        AppMain.getInstance().removeRunTaskList(style_code);
        TaskManager.getInstance().removeTask(style_code);
    }
    /**
     * True only when both ids are non-empty and equal; an empty customTaskId matches nothing.
     */
    private boolean isCustomPage(String task_id){
        if(TextUtils.isEmpty(customTaskId))
            return false;
        if(TextUtils.isEmpty(task_id))
            return false;
        if(!customTaskId.equals(task_id))
            return false;
        return true;
    }
    //任务完成，显示完成页面//任务通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTaskProgress(TaskProgressResult result) {
        // Every progress event for any task goes through updateTaskProgress. The filtering by task
        // and status happens there.
        updateTaskProgress(result);
    }
    //接收OPEN 广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTaskShowNoticeMsg(NoticeOpenEvent event) {
        // Ignores events with no info or no task id, and events for the task already shown on this
        // page. Every other notification opens a dialog for that task.
        if(null==event)return;
        TaskHistoryInfo info = event.getInfo();
        if(null == info) return;
        String task_id = info.getTask_id();
        if(TextUtils.isEmpty(task_id)) return;
        if(task_id.equals(customTaskId)) return;
        openNoticitionDialog(info);
    }
    //取消任务
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveCancelTaskMsg(TaskCancelParams params) {
        // Does nothing until this page follows a task. When no task id is found for the selected
        // item, the page moves to the cancelled state locally without any server call. Otherwise
        // the server deletes the task and handlerResultTaskDelete finishes the cancel.
        if(TextUtils.isEmpty(customTaskId))return;
        String taskId = "";
        if(ActionEnum.COOMOJI == anEnum){
            int coomoji_style_id = coomojiAdapter.getSelectedId();
            taskId = allTask.get(String.valueOf(coomoji_style_id));
        }else if(ActionEnum.PHOTO_STYLE == anEnum){
            String style_code = stylesAdapter.getSelectedStyleCode();
            taskId = allTask.get(style_code);
        }else if(ActionEnum.MOTION == anEnum){
            int motion_style_id = motionAdapter.getSelectedId(selectedIndex);
            taskId = allTask.get(String.valueOf(motion_style_id));
        }
        if(TextUtils.isEmpty(taskId)){
            //页面情况
            if(homeEnums==HomeEnums.HOME_TASK_RESULT){
                showUpLoadFragment(new TaskProgresMsg("",4,0,getPath()));
            }else{
                TaskProgresMsg msg1 = new  TaskProgresMsg(4,0,"","",getPath());
                EventBus.getDefault().post(msg1);
            }
            return;
        }
        p.getContract().requestTaskDelete(Utils.getStr(taskId));
    }

   /**
    * Maps a style code to the id of the last task started or failed for it, so each grid item
    * points to at most one task.
    */
   Map<String, String> allTask = new HashMap<>();
   /**
    * Maps a task id to its latest known progress result. updateTaskProgress and the add methods
    * write to it, and getTaskProgressResult reads it.
    */
   Map<String, TaskProgressResult> allTaskMap = new HashMap<>();

    /**
     * Saves the bottom sheet's state so the activity can return it to the same open or closed
     * position after being recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        bottomSheetState = sheetBehavior.getState();
        outState.putInt("bottomSheetState", bottomSheetState);
    }
    /**
     * Restores the saved sheet state, falling back to collapsed when the key is missing.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        bottomSheetState = savedInstanceState.getInt("bottomSheetState", BottomSheetBehavior.STATE_COLLAPSED);
        sheetBehavior.setState(bottomSheetState);
    }
    /**
     * commitAllowingStateLoss lets the replacement go through even after the state has been saved,
     * for example when an event arrives in the background; the change may then be lost if the
     * activity is restored.
     */
    private void showResultFragment(TaskSuccessResult result) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.detail_content, TaskResultFragment.newInstance(result));
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * Passes actionId so the picker fragment knows which kind of task it is picking for.
     */
    private void showPickPhotoFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.detail_content, PickPhotosFragment.newInstance(actionId));
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * A new fragment instance is created on every call with the given message as its starting
     * state. Later updates reach it as TaskProgresMsg events on EventBus.
     */
    private void showUpLoadFragment(TaskProgresMsg msg) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.detail_content, UpLoadPhotoFragment.newInstance(msg));
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * Refreshes the top icon when a VIP state change is broadcast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveVipResult(VipResult result){
        setVipView();
    }
    /**
     * Receives a picked photo both from EventBus and directly from the pickPhoto callback. The
     * local preview is shown first. If no downscaled bitmap can be made, the method stops before
     * anything is uploaded. The bitmap's size is stored for the face check in
     * handlerResultFaceDetect, and its bytes are sent as the multipart "file" part under a UTF-8
     * URL-encoded file name. Any exception while building the request is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePickPhotoMsg(LocalMedia media) {
        nativeUrl =  media.getRealPath();
        TaskProgresMsg msg1 = new TaskProgresMsg("", ConfigCon.task_normal_status,0,getPath());
        showUpLoadFragment(msg1);
        Bitmap bitmap = ImageSaver.getSmallBitmap(nativeUrl);
        if(null == bitmap) {
            return;
        }
        file_path=nativeUrl;
        File file = new File(nativeUrl);
        int[] nums = new int[2];
        nums[0]=bitmap.getWidth();
        nums[1]=bitmap.getHeight();
        AppMain.getInstance().setImgSize(nums);
        try {
            showLoadingDialog(getString(R.string.dialog_uploading));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), ImageSaver.Bitmap2Bytes(bitmap));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);

            RequestBody description = RequestBody.create(MediaType.parse("text/plain"), "your file description");
            p.getContract().requestUploadFile(part,description);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Opens the picker, and the chosen media goes straight into onReceivePickPhotoMsg, which
     * starts the upload.
     */
    private void pickPhoto() {
        PictureSelectorUtil.pickPhoto(p.getView(), new PictureCallBack() {
            @Override
            public void onPictureSelected(LocalMedia media) {
                onReceivePickPhotoMsg(media);
            }
        });
    }
}
