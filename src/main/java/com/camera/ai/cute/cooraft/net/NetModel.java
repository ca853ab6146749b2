/*
 * Wraps the backend calls declared in HttpImpl for the rest of the app, through three service
 * proxies built once per instance from the Retrofit objects of HostHttpHelper, GenHttpHelper and
 * PayHttpHelper. Each public method picks one proxy, passes the fixed platform string and
 * ConfigCon.APP_VERSION first, then (in every method but installation) AppMain.getSession(). Where
 * a method takes loose values, it packs them into a params object before the call. Every result
 * then goes through schedule, so callers receive an Observable that already has its threading set.
 */
package com.camera.ai.cute.cooraft.net;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.bean.CategoriesResult;
import com.camera.ai.cute.cooraft.bean.CoomojiParams;
import com.camera.ai.cute.cooraft.bean.FaceDetectParams;
import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.HomepageResult;
import com.camera.ai.cute.cooraft.bean.InstallationResult;
import com.camera.ai.cute.cooraft.bean.MotionParams;
import com.camera.ai.cute.cooraft.bean.MotionStylesRestult;
import com.camera.ai.cute.cooraft.bean.PackCreationParams;
import com.camera.ai.cute.cooraft.bean.PackStylesResult;
import com.camera.ai.cute.cooraft.bean.PacksHomepageResult;
import com.camera.ai.cute.cooraft.bean.PlayStoreParams;
import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.PublicProxyInfo;
import com.camera.ai.cute.cooraft.bean.RefreshTokenParams;
import com.camera.ai.cute.cooraft.bean.StyleParams;
import com.camera.ai.cute.cooraft.bean.StylesResult;
import com.camera.ai.cute.cooraft.bean.SwitchParams;
import com.camera.ai.cute.cooraft.bean.SwitchResult;
import com.camera.ai.cute.cooraft.bean.TaskProgressResult;
import com.camera.ai.cute.cooraft.bean.TaskResult;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.bean.VideosHomepageResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskHistoryResult;
import com.camera.ai.cute.cooraft.params.FeedbackParams;
import com.camera.ai.cute.cooraft.params.InstallationParams;
import com.camera.ai.cute.cooraft.params.PackDeleteParams;
import com.camera.ai.cute.cooraft.params.TaskDeleteParams;
import com.camera.ai.cute.cooraft.params.TaskHistoryParams;
import com.camera.ai.cute.cooraft.ui.act.packcreation.PcakCreationResult;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The models' single entry to the backend. Each method builds the request body from its
 * arguments, adds the platform, app_version and (except for installation) session headers, and
 * returns the Observable running on an io thread with results delivered on the main thread, so
 * subscribers may touch views. Generation calls (analysis and upload) go to GenHttpHelper's host,
 * the Play receipt to PayHttpHelper's, everything else to HostHttpHelper's.
 */
public class NetModel {
    /**
     * Sent as the first argument of every call in this class.
     */
    private static final String PLATFORM = "android";
    /**
     * Proxy for most reads, deletes, switches, proxy info and feedback.
     */
    private final HttpImpl hostApi;
    /**
     * Proxy for upload, face detection, the generation calls, pack creation and task progress.
     */
    private final HttpImpl genApi;
    /**
     * Proxy used only by excutePlayStore.
     */
    private final HttpImpl payApi;

    /**
     * Each NetModel makes its own three proxies, but they come from the Retrofit held by each
     * helper's getInstance(), so they share that helper's configuration.
     */
    public NetModel() {
        hostApi = HostHttpHelper.getInstance().getRetrofit().create(HttpImpl.class);
        genApi = GenHttpHelper.getInstance().getRetrofit().create(HttpImpl.class);
        payApi = PayHttpHelper.getInstance().getRetrofit().create(HttpImpl.class);
    }

    /**
     * Subscribes on an io thread and observes on the Android main thread.
     */
    private static <T> Observable<T> schedule(Observable<T> observable) {
        // subscribeOn moves the subscription, and so the work started by it, onto the io pool.
        // observeOn makes every later step, including operators a caller chains after this, run on
        // the main thread. Callers that need background work on the result must switch threads
        // again themselves.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResult<InstallationResult>> installation(InstallationParams params) {
        // The only call without a session argument, so it can be made before any session is held;
        // it returns the same InstallationResult type as a token refresh.
        return schedule(hostApi.installation(PLATFORM, ConfigCon.APP_VERSION, params));
    }

    public Observable<BaseResult<InstallationResult>> excuteRefreshToken(String refresh_token) {
        // The session is read when this method is called, not when the Observable is subscribed,
        // so an Observable built earlier and subscribed later carries the older session; the same
        // holds for every method below.
        return schedule(hostApi.excuteRefreshToken(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), new RefreshTokenParams(refresh_token)));
    }

    public Observable<BaseResult<PrivilegesResult>> excutePrivileges() {
        return schedule(hostApi.excutePrivileges(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession()));
    }

    public Observable<BaseResult<VipResult>> excuteVipInfo() {
        return schedule(hostApi.excuteVipInfo(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession()));
    }

    public Observable<BaseResult<HomepageResult>> excuteHomepage() {
        return schedule(hostApi.excuteHomepage(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession()));
    }

    public Observable<BaseResult<PacksHomepageResult>> excutePacksHomepage() {
        return schedule(hostApi.excutePacksHomepage(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession()));
    }

    public Observable<BaseResult<VideosHomepageResult>> excuteVideosHomepage() {
        return schedule(hostApi.excuteVideosHomepage(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession()));
    }

    public Observable<BaseResult<StylesResult>> excuteStylesList(int page, int size) {
        // page and size go through unchanged, with no bounds checks here; the same is true of the
        // two paged methods that follow.
        return schedule(hostApi.excuteStylesList(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), page, size));
    }

    public Observable<BaseResult<CategoriesResult>> excuteCategories(int page, int size) {
        // Named excuteCategories here but calls getCategories on the proxy.
        return schedule(hostApi.getCategories(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), page, size));
    }

    public Observable<BaseResult<MotionStylesRestult>> excuteMotionStyles(int page, int size) {
        return schedule(hostApi.excuteMotionStyles(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), page, size));
    }

    public Observable<BaseResult<PackStylesResult>> excutePacksStyles(String categoryId) {
        return schedule(hostApi.excutePacksStyles(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), categoryId));
    }

    public Observable<BaseResult<SwitchResult>> excutSwitches(SwitchParams switchParams) {
        // Only switch_id is taken from the params; excutUpdateSwitches below sends the whole
        // SwitchParams object.
        return schedule(hostApi.excutSwitches(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), switchParams.getSwitch_id()));
    }

    public Observable<BaseResult> excutUpdateSwitches(SwitchParams switchParams) {
        return schedule(hostApi.excutUpdateSwitches(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), switchParams));
    }

    /**
     * Boxed queries: a null value leaves that key out of the request.
     */
    public Observable<BaseResult<TaskHistoryResult>> excuteTaskHistory(TaskHistoryParams params) {
        return schedule(hostApi.excuteTaskHistory(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(),
                params.getLast_id(), params.getPage_size(), params.getTask_type(), params.getGen_type()));
    }

    /**
     * Primitive queries: page_size, task_type and gen_type must all be set.
     */
    public Observable<BaseResult<TaskHistoryResult>> excuteTaskListHistory(TaskHistoryParams params) {
        // Passes the same four getters in the same order as excuteTaskHistory; the two differ only
        // in the HttpImpl method they call.
        return schedule(hostApi.excuteTaskListHistory(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(),
                params.getLast_id(), params.getPage_size(), params.getTask_type(), params.getGen_type()));
    }

    public Observable<BaseResult<TaskProgressResult>> excuteGenImgProgress(String taskId) {
        // Progress is read from the generation proxy, while history and deletes use the host
        // proxy.
        return schedule(genApi.excuteGenImgProgress(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), taskId));
    }

    public Observable<BaseResult> excuteImgDelete(String taskId) {
        return schedule(hostApi.excuteImgDelete(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), new TaskDeleteParams(taskId)));
    }

    public Observable<BaseResult> excutePackDelete(String taskId, int index) {
        // taskId and index travel together in one PackDeleteParams body.
        return schedule(hostApi.excutePackDelete(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), new PackDeleteParams(taskId, index)));
    }

    public Observable<BaseResult<UploadFileResult>> uploadFile(MultipartBody.Part file, RequestBody description) {
        // The part and description are passed as built by the caller; nothing here sets the file
        // name or media type.
        return schedule(genApi.uploadFile(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), file, description));
    }

    public Observable<BaseResult<FaceDetectResult>> excuteFaceDetect(String fileUrl) {
        // Takes a file URL, so the file is expected to have been uploaded already.
        return schedule(genApi.excuteFaceDetect(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), new FaceDetectParams(fileUrl)));
    }

    public Observable<BaseResult<TaskResult>> excuteImg2img(String styleCode, String fileUrl, String detectId) {
        // Argument order is style, file, detect id, mirrored in StyleParams; the next two methods
        // take the file URL first, so callers must not swap them.
        return schedule(genApi.excuteImg2img(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), new StyleParams(styleCode, fileUrl, detectId)));
    }

    public Observable<BaseResult<TaskResult>> excuteCoomoji(String fileUrl, String coomojiStyleId, String detectId) {
        // fileUrl leads here and in CoomojiParams, unlike excuteImg2img.
        return schedule(genApi.excuteCoomoji(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), new CoomojiParams(fileUrl, coomojiStyleId, detectId)));
    }

    public Observable<BaseResult<TaskResult>> excuteMotion(String fileUrl, String motionStyleId, String detectId) {
        // Same argument order as excuteCoomoji, packed into MotionParams.
        return schedule(genApi.excuteMotion(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), new MotionParams(fileUrl, motionStyleId, detectId)));
    }

    public Observable<BaseResult<PcakCreationResult>> excuteTaskPack(PackCreationParams params) {
        // The caller builds PackCreationParams in full; it is sent as is.
        return schedule(genApi.excuteTaskPack(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), params));
    }

    public Observable<BaseResult> excutePlayStore(PlayStoreParams params) {
        // The only method routed to the payment proxy.
        return schedule(payApi.excutePlayStore(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), params));
    }

    public Observable<BaseResult<PublicProxyInfo>> excutePublicProxy() {
        return schedule(hostApi.excutePublicProxy(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession()));
    }

    public Observable<BaseResult> excuteFeedback(FeedbackParams params) {
        // FeedbackParams is sent whole to the host proxy.
        return schedule(hostApi.excuteFeedback(PLATFORM, ConfigCon.APP_VERSION, AppMain.getSession(), params));
    }
}
