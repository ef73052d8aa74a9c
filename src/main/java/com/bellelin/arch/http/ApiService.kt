package com.bellelin.arch.http

import com.bellelin.arch.data.UserBean
import com.bellelin.arch.model.bean.BgmBean
import com.bellelin.arch.model.bean.CollectStatusBean
import com.bellelin.arch.model.bean.CopywritingListBean
import com.bellelin.arch.model.bean.CopywritingRecordBean
import com.bellelin.arch.model.bean.DubberBean
import com.bellelin.arch.model.bean.DubberCategoryBean
import com.bellelin.arch.model.bean.DubberDetailsBean
import com.bellelin.arch.model.bean.DubberVideoBean
import com.bellelin.arch.model.bean.DubbingTaskBean
import com.bellelin.arch.model.bean.DubbingTaskInfoBean
import com.bellelin.arch.model.bean.MemberPackageBean
import com.bellelin.arch.model.bean.MoreVideoResultBean
import com.bellelin.arch.model.bean.PayOrderBean
import com.bellelin.arch.model.bean.ProfitableProjectsBean
import com.bellelin.arch.model.bean.PurchaseInfo
import com.bellelin.arch.model.bean.RecognitionBean
import com.bellelin.arch.model.bean.RecognitionJsonBean
import com.bellelin.arch.model.bean.TemplateBean
import com.bellelin.arch.model.bean.VideoAnalysisBean
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app's HTTP API, relative to the base URL (string resource api_base_url).
 *
 * Every answer is a BaseResponse envelope {"code":0,"message":"","data":...} (code 0 = success)
 * unless noted; a page is ApiPagerResponse {"data":[...],"page":1,"pageSize":20,"total":N}, pages
 * counting from 1. Payload field names are the property names of the bean named.
 * Failure codes: 400 bad parameter, 401 not signed in, 403 not allowed (member only, or no free
 * use left), 404 unknown id.
 * [user] = needs the signed-in user: the client sends its token in the "token" header
 * (ApiClient); without a valid one the answer is code 401. [user?] = the token is optional and
 * only personalises the answer.
 */
interface ApiService {

    /** [user] The signed-in user. */
    @GET("api/user/info")
    suspend fun getUserInfo(): BaseResponse<UserBean>

    /** Plain sign-in: the account is created on first use; the answer carries the user's token. */
    @FormUrlEncoded
    @POST("api/user/login")
    suspend fun login(@Field("account") account: String): BaseResponse<UserBean>

    /** Dubbers recommended on the dubbing page (the first is the default dubber). */
    @GET("api/dubber/recommend")
    suspend fun getRecommendDubbers(): BaseResponse<ArrayList<DubberBean>>

    /** [user?] A dubber's page; isCollect is for the token's user (false without one). */
    @GET("api/dubber/detail")
    suspend fun getDubberDetail(@Query("id") id: Int): BaseResponse<DubberDetailsBean>

    /** Dubber categories; needShuffle=1 asks for them in random order, 0 in their fixed order. */
    @GET("api/dubber/category")
    suspend fun getDubberCategory(@Query("needShuffle") needShuffle: Int): BaseResponse<ArrayList<DubberCategoryBean>>

    /** Dubbers of a category, paged. */
    @GET("api/dubber/list")
    suspend fun getDubbersList(
        @Query("categoryId") categoryId: Int,
        @Query("page") page: Int,
    ): BaseResponse<ApiPagerResponse<DubberBean>>

    /** [user] The dubbers the user collected, paged. */
    @GET("api/dubber/collect/list")
    suspend fun getCollectDubberList(@Query("page") page: Int): BaseResponse<ApiPagerResponse<DubberBean>>

    /** [user] Toggles the collect mark of a dubber; answers the new state. */
    @FormUrlEncoded
    @POST("api/dubber/collect")
    suspend fun updCollectStatus(@Field("dubberId") dubberId: Int): BaseResponse<CollectStatusBean>

    /** [user] Whether the user collected a dubber. */
    @GET("api/dubber/collect/status")
    suspend fun getDubberCollectStatus(@Query("dubberId") dubberId: Int): BaseResponse<CollectStatusBean>

    /** [user?] Showcase videos of a category's dubbers, paged; isCollect as in getDubberDetail. */
    @GET("api/dubber/video/list")
    suspend fun getDubberVideos(
        @Query("categoryId") categoryId: Int,
        @Query("page") page: Int,
    ): BaseResponse<ApiPagerResponse<DubberVideoBean>>

    /**
     * [user] Creates a dubbing task from the JSON body DubbingContentBean.dubbingMap: text (pauses as
     * <break time="500ms"/>), dubberId, emotionId (0 = plain voice), bgmId (0 = none), speed
     * (-500..500), volume (0..100), pitch, bgmVolume (0..100). A non-member uses one free use (403
     * when none is left). Answers {taskId}.
     */
    @POST("api/dubbing/create")
    suspend fun createDubbingTask(@Body map: HashMap<String, Any>): BaseResponse<DubbingTaskBean>

    /** [user] Starts making a task's format: mp3 (for everyone), mp4 or wav (members, else 403). Answers {taskId}. */
    @FormUrlEncoded
    @POST("api/dubbing/submit")
    suspend fun submitDubbingTask(
        @Field("taskId") taskId: String,
        @Field("format") format: String,
    ): BaseResponse<DubbingTaskBean>

    /** [user] A task with mp3Task/mp4Task/wavTask {status: 0 not asked, 1 running, 2 done, -1 failed; url; createTime}. */
    @GET("api/dubbing/query")
    suspend fun queryDubbingTask(@Query("taskId") taskId: String): BaseResponse<DubbingTaskInfoBean>

    /** [user] The user's dubbing tasks, newest first, paged. */
    @GET("api/dubbing/history")
    suspend fun queryUserAllDubbingTask(@Query("page") page: Int): BaseResponse<ApiPagerResponse<DubbingTaskInfoBean>>

    /** Template categories {id, title}. */
    @GET("api/template/category")
    suspend fun getTemplateCategory(): BaseResponse<ArrayList<DubberCategoryBean>>

    /** Templates of a category, paged. */
    @GET("api/template/list")
    suspend fun getTemplateList(
        @Query("categoryId") categoryId: Int,
        @Query("page") page: Int,
    ): BaseResponse<ApiPagerResponse<TemplateBean>>

    /** Background music categories {id, title}. */
    @GET("api/bgm/category")
    suspend fun getBgmCategory(): BaseResponse<ArrayList<DubberCategoryBean>>

    /** Background music of a category, paged. */
    @GET("api/bgm/list")
    suspend fun getBgmList(
        @Query("categoryId") categoryId: Int,
        @Query("page") page: Int,
    ): BaseResponse<ApiPagerResponse<BgmBean>>

    /** Copywriting library categories {id, title}. */
    @GET("api/copywriting/category")
    suspend fun getCopywritingCategory(): BaseResponse<ArrayList<DubberCategoryBean>>

    /** Copywritings of a category, paged. */
    @GET("api/copywriting/list")
    suspend fun getCopywritingList(
        @Query("categoryId") categoryId: Int,
        @Query("page") page: Int,
    ): BaseResponse<ApiPagerResponse<CopywritingListBean>>

    /** Resolves a share link to its watermark-free video, cover, posters and title (404 when unknown). */
    @GET("api/material/parse")
    suspend fun getUnifyMaterial(@Query("link") link: String): BaseResponse<VideoAnalysisBean>

    /** The videos of a profile link, one page per call: cursor "" for the first, then the cursor answered. */
    @GET("api/material/batch")
    suspend fun moreVideo(
        @Query("url") url: String,
        @Query("cursor") cursor: String,
    ): BaseResponse<MoreVideoResultBean>

    /**
     * [user?] Starts recognising the speech of a video by URL (media "link", taskType "video");
     * the task goes into the token user's history. Answers {taskId}.
     */
    @FormUrlEncoded
    @POST("api/recognition/submit")
    suspend fun submitRecognitionTask(
        @Field("url") url: String,
        @Field("media") media: String,
        @Field("taskType") taskType: String,
    ): BaseResponse<DubbingTaskBean>

    /**
     * [user?] Starts recognising a local file sent as multipart part "file": speech of a "video" or
     * "audio", text of an "image". Answers {taskId}.
     */
    @Multipart
    @POST("api/recognition/upload")
    suspend fun uploadRecognitionFile(
        @Query("taskType") taskType: String,
        @Part file: MultipartBody.Part,
    ): BaseResponse<DubbingTaskBean>

    /** A recognition task {taskId, taskType, status: 0 waiting, 1 running, 2 done, -1 failed, textAddress}. */
    @GET("api/recognition/query")
    suspend fun queryRecognitionTask(@Query("taskId") taskId: String): BaseResponse<RecognitionBean>

    /**
     * The text of a finished recognition at its textAddress (a full URL), NOT enveloped:
     * {"code":0,"message":"","content":"<image text>","flash_result":{"completedText":"…","singleList":["…"]}}.
     */
    @GET
    suspend fun getRecognitionJson(@Url url: String): RecognitionJsonBean

    /** [user] The user's recognition tasks, newest first, paged. */
    @GET("api/recognition/history")
    suspend fun queryUserAllCopywritingTask(@Query("page") page: Int): BaseResponse<ApiPagerResponse<CopywritingRecordBean>>

    /** Profitable projects. */
    @GET("api/project/list")
    suspend fun getProfitableProjects(): BaseResponse<ArrayList<ProfitableProjectsBean>>

    /** VIP packages, prices in fen. */
    @GET("api/vip/packages")
    suspend fun getVipPackages(): BaseResponse<ArrayList<MemberPackageBean>>

    /**
     * [user] Orders a VIP package paid by payType ("wechat" or "alipay"). Billing is not
     * reachable from here, so the order stays unpaid: {orderId, paid: false}.
     */
    @FormUrlEncoded
    @POST("api/vip/pay")
    suspend fun payOrder(
        @Field("packageId") packageId: Int,
        @Field("payType") payType: String,
    ): BaseResponse<PayOrderBean>

    /** [user] The user's paid purchases (userId must be the token's user). */
    @GET("api/vip/purchases")
    suspend fun getUserVipPurchaseInfo(@Query("userId") userId: String): BaseResponse<ArrayList<PurchaseInfo>>
}
