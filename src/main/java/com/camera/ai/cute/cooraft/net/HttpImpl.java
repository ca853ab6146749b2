/*
 * Retrofit service definition for the app API. Each method maps to one relative path under the
 * Retrofit base URL and returns an RxJava 1 Observable wrapping the reply in BaseResult. Almost
 * every call passes platform, app_version and session headers per call; installation and
 * refresh_device_info send no session. A request goes out only when its Observable is subscribed,
 * and each new subscription issues a fresh HTTP call.
 */
package com.camera.ai.cute.cooraft.net;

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
import com.camera.ai.cute.cooraft.ui.act.packcreation.PcakCreationResult;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpImpl {

    /**
     * GET with no body. The static Content-Type and Accept headers are sent along with the three
     * per-call header values.
     */
    @GET("appapi/v1/homepage")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResult<HomepageResult>> excuteHomepage(@Header("platform") String platform, @Header("app_version") String app_version, @Header("session") String session);

    /**
     * Task list paged by last_id cursor. The boxed Integer parameters may be null, and Retrofit
     * drops null query values, so last_id=null, page_size=20, task_type=null, gen_type=1 yields
     * only page_size=20 and gen_type=1.
     */
    @GET("appapi/v1/task/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResult<TaskHistoryResult>> excuteTaskHistory(@Header("platform") String platform, @Header("app_version") String app_version, @Header("session") String session,
                                                                @Query("last_id") String last_id, @Query("page_size") Integer page_size,
                                                                @Query("task_type") Integer task_type, @Query("gen_type") Integer gen_type
                                                                );
    /**
     * Same endpoint with primitive ints, so page_size, task_type and gen_type are always sent,
     * even when 0. Use the method above to leave a filter out.
     */
    @GET("appapi/v1/task/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResult<TaskHistoryResult>> excuteTaskListHistory(@Header("platform") String platform, @Header("app_version") String app_version, @Header("session") String session,
                                                                    @Query("last_id") String last_id, @Query("page_size") int page_size,
                                                                    @Query("task_type") int task_type, @Query("gen_type") int gen_type
    );
    /**
     * Gson serializes TaskDeleteParams as the JSON body. The raw BaseResult type means no typed
     * payload is read.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appapi/v1/task/delete")
    Observable<BaseResult>  excuteImgDelete(@Header("platform")String platform, @Header("app_version")String version, @Header("session") String session, @Body TaskDeleteParams taskDeleteParams);

    /**
     * Pack homepage, fetched with the same three headers as the main homepage.
     */
    @GET("appapi/v1/pack/homepage")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResult<PacksHomepageResult>> excutePacksHomepage(@Header("platform") String platform, @Header("app_version") String app_version, @Header("session") String session);

    /**
     * Video homepage. It has the same header set and takes no query parameters.
     */
    @GET("appapi/v1/video/homepage")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResult<VideosHomepageResult>> excuteVideosHomepage(@Header("platform") String platform, @Header("app_version") String app_version, @Header("session") String session);


    /**
     * Posts RefreshTokenParams with the current session. The reply type is InstallationResult, the
     * same as installation.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appapi/v1/client/refresh_token")
    Observable<BaseResult<InstallationResult>> excuteRefreshToken(@Header("platform") String platform, @Header("app_version") String app_version, @Header("session") String session,  @Body RefreshTokenParams params);

    /**
     * Sends no session header and no static headers. The Gson converter still encodes the body as
     * JSON.
     */
    @POST("appapi/v1/client/installation")
    Observable<BaseResult<InstallationResult>> installation(@Header("platform") String platform, @Header("app_version") String app_version, @Body InstallationParams params);
    /**
     * Privileges lookup that sends only the three per-call headers, with no static Accept header.
     */
    @GET("appapi/v1/user/privileges")
    Observable<BaseResult<PrivilegesResult>> excutePrivileges(@Header("platform") String platform, @Header("app_version") String app_version, @Header("session") String session);

    /**  vip信息  */
    @GET("appapi/v1/user/vip_info")
    Observable<BaseResult<VipResult>> excuteVipInfo(@Header("platform") String platform, @Header("app_version") String app_version, @Header("session") String session);

    /**
     * Posts SwitchParams as JSON to change a switch. The reply has no typed payload.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appapi/v1/user/update_switch" )
    Observable<BaseResult> excutUpdateSwitches(@Header("platform") String platform, @Header("app_version")String app_version, @Header("session") String session, @Body SwitchParams switchParams);
    /**
     * Reads switches filtered by switch_id. Being an int, that parameter is always sent.
     */
    @GET("appapi/v1/user/switches")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResult<SwitchResult>> excutSwitches(@Header("platform") String platform, @Header("app_version")String app_version, @Header("session") String session, @Query("switch_id") int switchId);

    /**
     * Posts MotionParams. The TaskResult reply describes the created task.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appapi/v1/analysis/app/motion")
    Observable<BaseResult<TaskResult>> excuteMotion(@Header("platform") String platform, @Header("app_version") String app_version, @Header("session") String session, @Body MotionParams motionParams);

    /**  画图进度  */
    @GET("appapi/v1/analysis/app/gen_img_progress")
    Observable<BaseResult<TaskProgressResult>> excuteGenImgProgress(@Header("platform") String platform, @Header("app_version") String app_version, @Header("session") String session, @Query("task_id") String taskId);

    /**
     * Posts PlayStoreParams as JSON. The reply carries no typed payload.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appapi/v1/play_store/receipt")
    Observable<BaseResult> excutePlayStore(@Header("platform") String platform, @Header("app_version")String app_version, @Header("session") String session, @Body PlayStoreParams playStoreParams);

    /**
     * Posts FeedbackParams as JSON. Only BaseResult's own fields come back.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appapi/v1/public/feedback")
    Observable<BaseResult> excuteFeedback(@Header("platform") String platform, @Header("app_version")String app_version,
                                          @Header("session") String session, @Body FeedbackParams feedbackParams);

    /**
     * Motion styles paged by page_no and page_size, both always present as ints.
     */
    @GET("appapi/v1/motion/motionStyles")
    Observable<BaseResult<MotionStylesRestult>> excuteMotionStyles(@Header("platform") String platform, @Header("app_version")String app_version, @Header("session") String session, @Query("page_no") int page_no, @Query("page_size") int page_size);


    /**
     * Categories for coomoji styles, paged by page_no and page_size.
     */
    @GET("appapi/v1/coomoji/coomojiStyles")
    Observable<BaseResult<CategoriesResult>> getCategories(@Header("platform") String platform, @Header("app_version")String app_version, @Header("session") String session, @Query("page_no") int pageNo, @Query("page_size") int pageSize);


    /**
     * Style list paged by page_no and page_size. It has no static headers.
     */
    @GET("appapi/v1/style")
    Observable<BaseResult<StylesResult>> excuteStylesList(@Header("platform") String platform, @Header("app_version")String app_version,@Header("session") String session, @Query("page_no") int page_no, @Query("page_size") int page_size);

    /**
     * Pack styles for one category_id. A null category_id is omitted from the URL.
     */
    @GET("appapi/v1/pack/packStyles")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResult<PackStylesResult>> excutePacksStyles(@Header("platform") String platform, @Header("app_version") String app_version, @Header("session") String session, @Query("category_id") String category_id);

    /**
     * Posts CoomojiParams. The reply is a TaskResult, like the other generation calls.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appapi/v1/analysis/app/coomoji")
    Observable<BaseResult<TaskResult>> excuteCoomoji(@Header("platform") String platform, @Header("app_version")String app_version, @Header("session") String session, @Body CoomojiParams coomojiParams);

    /**
     * Posts StyleParams for an image-to-image job, returning a TaskResult.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appapi/v1/analysis/app/img2img")
    Observable<BaseResult<TaskResult>> excuteImg2img(@Header("platform") String platform, @Header("app_version")String app_version, @Header("session") String session, @Body StyleParams styleParams);

    /**
     * Posts PackCreationParams. The reply uses PcakCreationResult rather than TaskResult.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appapi/v1/analysis/app/pack")
    Observable<BaseResult<PcakCreationResult>> excuteTaskPack(@Header("platform") String platform, @Header("app_version")String app_version,
                                                              @Header("session") String session, @Body PackCreationParams packCreationParams);

    /**
     * Posts FaceDetectParams as JSON, returning a FaceDetectResult.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appapi/v1/analysis/app/face_detect")
    Observable<BaseResult<FaceDetectResult>> excuteFaceDetect(@Header("platform") String platform, @Header("app_version")String app_version,
                                                              @Header("session") String session, @Body FaceDetectParams faceDetectParams);

    @Multipart
    @POST("appapi/v1/file/upload")
    Observable<BaseResult<UploadFileResult>> uploadFile(@Header("platform") String platform, @Header("app_version")String app_version,
                                   @Header("session") String session, @Part MultipartBody.Part file, @Part("description") RequestBody description);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appapi/v1/public/proxy")
    Observable<BaseResult<PublicProxyInfo>> excutePublicProxy(@Header("platform") String platform, @Header("app_version")String app_version,
                                                              @Header("session") String session);



    /**
     * Sends no session, no body and no static headers. Retrofit sends an empty body for this POST.
     */
    @POST("appapi/v1/client/refresh_device_info")
    Observable<BaseResult> refresh_device_info( @Header("platform") String platform, @Header("app_version")String app_version);
    /**
     * Deletes packs by posting PackDeleteParams to the task del_index path. The reply has no typed
     * payload.
     */
    @POST("appapi/v1/task/del_index")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResult> excutePackDelete(@Header("platform") String platform, @Header("app_version")String app_version,
                                            @Header("session") String session, @Body PackDeleteParams packProgressParams);
}
