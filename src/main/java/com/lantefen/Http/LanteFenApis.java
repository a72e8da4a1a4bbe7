/*
 * Declares the app's server endpoints, one abstract method per server script, for Retrofit to turn
 * into form POSTs. A call puts the caller's map entries into the request body as form fields and
 * parses the reply into the declared model type. Each method takes three leading header strings
 * (api_key, X-HASH, API-REQUEST-TIME) and ends with a field map. All but four also take a
 * _logintocken header; the four without it are the login, forgot-password and the two QR login
 * calls. The interface holds no state, so anything a later call needs from an earlier reply must
 * be passed back in by the caller through headers or the map. Several paths are declared twice
 * with different reply types, so for those only the map contents and the chosen method tell the
 * requests apart.
 */
package com.lantefen.Http;

import com.lantefen.Model.Academy_Dashboard.Academy_VideoTutorialResponse;
import com.lantefen.Model.Academy_Dashboard.CertificateResponse;
import com.lantefen.Model.Academy_Dashboard.Dashboard.Academy_Course_VideoResponse;
import com.lantefen.Model.Academy_Dashboard.Dashboard.Academy_DashboardResponse;
import com.lantefen.Model.Academy_Dashboard.MiscellaneousVideoResponse;
import com.lantefen.Model.AchieverMonth.AchiverMonthMain;
import com.lantefen.Model.AddMore.ProjectionGetSearchData;
import com.lantefen.Model.AddNew.CityMain;
import com.lantefen.Model.AddNew.DistrictMain;
import com.lantefen.Model.AddNew.FinalStepMain;
import com.lantefen.Model.AddNew.FirstStepMain;
import com.lantefen.Model.AddNew.FourthStepMain;
import com.lantefen.Model.AddNew.SecondStepMain;
import com.lantefen.Model.AddNew.StateMain;
import com.lantefen.Model.AdwertiseNewGetData;
import com.lantefen.Model.BusinessLeadListDetailsResponse;
import com.lantefen.Model.CataLog.ResponseCatalog;
import com.lantefen.Model.ChangePassword;
import com.lantefen.Model.CreateInvoice.CreateInvoiceResponse;
import com.lantefen.Model.CreateInvoice.InvoiceContinueResponse;
import com.lantefen.Model.CreateInvoice.InvoiceMemberResponse;
import com.lantefen.Model.CreateInvoice.Invoice_Product_Response;
import com.lantefen.Model.CreateInvoice.PayStatusCheckResponse;
import com.lantefen.Model.CreateInvoice.WalletStoreResponse;
import com.lantefen.Model.CreateInvoice.Wallet_State_Response;
import com.lantefen.Model.DGTLeadResponse;
import com.lantefen.Model.DGTResponse;
import com.lantefen.Model.Dashboard.DashboardMain;
import com.lantefen.Model.DefaultResponse;
import com.lantefen.Model.Download.BussinessPresentationResponse;
import com.lantefen.Model.DownloadAllToolDataResponse;
import com.lantefen.Model.Event.EventLoadData.EventLoadDataMain;
import com.lantefen.Model.Event.EventLoadData.EventRequestMain;
import com.lantefen.Model.ExtraPVInvoiceListResponse;
import com.lantefen.Model.ExtraPVListResponse;
import com.lantefen.Model.FeedBack;
import com.lantefen.Model.FinanceRequestDownlineDetail;
import com.lantefen.Model.FinanceRequestDownlineResponse;
import com.lantefen.Model.FinanceRequestProductScheme;
import com.lantefen.Model.FinanceRequestProductSchemeDetails;
import com.lantefen.Model.FinanceRequestResponse;
import com.lantefen.Model.FinanceRequestSubmit;
import com.lantefen.Model.FinancialManager.CarTravelReport.CarTravelMain;
import com.lantefen.Model.FinancialManager.IncentiveReport.IncentiveReportMain;
import com.lantefen.Model.FinancialManager.IncentiveReportR.IncentiveReportRMain;
import com.lantefen.Model.FinancialManager.IncentiveReportR.LevelIncome.LevelIncomeMain;
import com.lantefen.Model.FinancialManager.IncentiveReportR.LevelIncome.Members.Members;
import com.lantefen.Model.FinancialManager.IncentiveReportR.MdiIncome.MdiIncome;
import com.lantefen.Model.FinancialManager.IncentiveReportR.MdiIncome.NoOfPeaple.MemberMain;
import com.lantefen.Model.FinancialManager.IncentiveReportR.PerformanceBonus.PerformanceBonus;
import com.lantefen.Model.FinancialManager.PVnGPVReport.PVnGPVMain;
import com.lantefen.Model.FinancialManager.PayoutStatment.Payout.PayoutSubmit;
import com.lantefen.Model.FinancialManager.PayoutStatment.PayoutMain;
import com.lantefen.Model.FinancialManager.PayoutStatment.Repurchase.RepurchaseMain;
import com.lantefen.Model.FinancialManager.TDSReport.TdsReportMain;
import com.lantefen.Model.ForgotPasswordMain;
import com.lantefen.Model.Fragment_Request;
import com.lantefen.Model.GetConsitentMember;
import com.lantefen.Model.GetCountryData;
import com.lantefen.Model.GetDataSeventhMonth;
import com.lantefen.Model.GetDownlinePurchaseHome;
import com.lantefen.Model.GetDownloadMainList;
import com.lantefen.Model.GetDownloadNewSublistData;
import com.lantefen.Model.GetDownloadSearch;
import com.lantefen.Model.GetRewardInfo;
import com.lantefen.Model.GetScrachResponse;
import com.lantefen.Model.GetTantiveData;
import com.lantefen.Model.GetTrainingObserverData;
import com.lantefen.Model.GetVideosNew;
import com.lantefen.Model.HomeMeetingResponse;
import com.lantefen.Model.IncentiveAccount.RewardnAwardNew.IncentiveRecieved.IncentiveRecieveMain;
import com.lantefen.Model.IncentiveAccount.RewardnAwardNew.RewardAwardNew;
import com.lantefen.Model.IncentiveAccount.RewardnAwardNew.RewardDownline.DownlineMain;
import com.lantefen.Model.InvoiceReport.GetInvoiceReportData;
import com.lantefen.Model.KYCManager.KYCManagerMain;
import com.lantefen.Model.LeadFormResponse;
import com.lantefen.Model.Login.LoginApi;
import com.lantefen.Model.LoginQRPin;
import com.lantefen.Model.LogoutMain;
import com.lantefen.Model.Mdab_Response;
import com.lantefen.Model.Mpoints.MPointsData;
import com.lantefen.Model.Mpoints.Mpoints_Invoice_Response;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.DowlinePurchaseRDetail.PurchaseRDetail;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.DownlinePurchaseRMain;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree.MatchingTreeDetail;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatchingTree.TeamMatchingTree;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.MatrixTree.MatrixTreeMain;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus.TeamDownlineCurrentRSales.CurrentRSales;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus.TeamDownlineCurrentRight.TeamDownlineMain;
import com.lantefen.Model.NetworkManager.DownlinePurchaseR.TeamStatus.TeamStatusMain;
import com.lantefen.Model.NewRequestExtraPVResponse;
import com.lantefen.Model.NewRequestHTMLReponse;
import com.lantefen.Model.NotificationPojo.Notification;
import com.lantefen.Model.PhotoGallery.GalleryPic.GalleryPicMain;
import com.lantefen.Model.PhotoGallery.PhotoGalleryMain;
import com.lantefen.Model.PlmContacts;
import com.lantefen.Model.PlmResponse;
import com.lantefen.Model.PlmStatusUpdate;
import com.lantefen.Model.Profile.IDCard;
import com.lantefen.Model.Profile.ProfileMain;
import com.lantefen.Model.Projection.ProjectionMain;
import com.lantefen.Model.QrLoginMain;
import com.lantefen.Model.ReportFeedback.FeedbackMain;
import com.lantefen.Model.SalesProductResponse;
import com.lantefen.Model.ScheduleApproval;
import com.lantefen.Model.ScheduleApprovalRequest.ApprovalRequest;
import com.lantefen.Model.ScheduleTracking.TrackingMain;
import com.lantefen.Model.SlmTypeResponse;
import com.lantefen.Model.SyncContactModel;
import com.lantefen.Model.Testimonail.Category.CategoryMain;
import com.lantefen.Model.Testimonail.Example;
import com.lantefen.Model.Testimonail.TestimonialAdd;
import com.lantefen.Model.Testimonail.Vedio.VedioTestimonialMain;
import com.lantefen.Model.TimeSloteResponse;
import com.lantefen.Model.TrainingFeedbackResponse;
import com.lantefen.Model.TrainingSchduler.EventsGetDataList;
import com.lantefen.Model.TrainingSchduler.SchduleRequestResponse;
import com.lantefen.Model.TrainingSchduler.ScheduleGetDataList;
import com.lantefen.Model.TrainingSchduler.ScheduleSendApproval;
import com.lantefen.Model.TrainingSchduler.ScheduleSendCancellationReuest;
import com.lantefen.Model.TrainingSchduler.TimeSchedularGetData;
import com.lantefen.Model.VedioMain.Vedios;
import com.lantefen.Model.WebinarDataResponse;
import com.lantefen.Model.WebinarMemeberListResponse;
import com.lantefen.ReferralFriend.GetRefferalData;
import com.lantefen.ReferralFriend.ReferralFriendList;

import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

/**
 * Retrofit 2 service for the app's server calls. Every method is a form-encoded POST whose path is
 * resolved against the Retrofit base URL. Every method returns a cold RxJava 1 Observable: nothing
 * is sent until subscription, and each new subscription sends the POST again. The request runs on
 * the subscribing thread, so callers subscribe on an I/O scheduler. Non-2xx replies reach onError
 * as an HttpException; network and conversion failures reach it as the exception they raised.
 */
public interface LanteFenApis {



    /**
     * This call has no _logintocken parameter, so it can be made with only the three shared
     * headers and the credential fields in the map. Its LoginApi reply model is also the type
     * callFCMApi parses its reply into. All header arguments are plain Strings bound by position,
     * so swapping api_key and x_hash at a call site still compiles and simply sends each value
     * under the other header name.
     */
    @FormUrlEncoded
    @POST("login.php?")
    Observable<LoginApi> callLoginApi(@Header("api_key") String api_key,
                                      @Header("X-HASH") String x_hash,
                                      @Header("API-REQUEST-TIME") String apirequesttime, @FieldMap Map<String, String> map);

    /**
     * The reply is parsed into ProjectionMain. The projections_users.php search further down uses
     * a different model, ProjectionGetSearchData, so a handler written for this listing cannot
     * take that search reply. As with every method here, each map entry becomes one form field,
     * and the fields appear in the map's iteration order, so a HashMap gives no fixed field order
     * in the body.
     */
    @FormUrlEncoded
    @POST("projections_list.php?")
    Observable<ProjectionMain> callProjectionData(@Header("api_key") String api_key,
                                                  @Header("X-HASH") String x_hash,
                                                  @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * Submits the member's chosen next rank to projections_single_member_submit.php.
     */
    @FormUrlEncoded
    @POST("projections_single_member_submit.php?")
    Observable<DefaultResponse> callProjectionSingleMemberSubmit(@Header("api_key") String api_key,
                                                        @Header("X-HASH") String x_hash,
                                                        @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * This call returns ProjectionGetSearchData, which callHomeMeetingsSearchData and
     * callConsistencyMemberSearchData also return. One consumer of that type can therefore serve
     * all three searches; only the path and the caller's map differ between them.
     */
    @FormUrlEncoded
    @POST("projections_users.php?")
    Observable<ProjectionGetSearchData> callProjectionSearchData(@Header("api_key") String api_key,
                                                                 @Header("X-HASH") String x_hash,
                                                                 @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * The token sent in _logintocken is the one the request is about. The interface keeps nothing
     * between calls, so clearing any session data held locally is left to whoever handles the
     * LogoutMain reply.
     */
    @FormUrlEncoded
    @POST("logout.php?")
    Observable<LogoutMain> callLogoutApi(@Header("api_key") String api_key,
                                         @Header("X-HASH") String x_hash,
                                         @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * The reply is parsed into ProfileMain. The two OTP calls that follow share the my_profile_
     * path prefix but parse into DefaultResponse, not a profile model, so a profile refresh after
     * verification needs this call made again.
     */
    @FormUrlEncoded
    @POST("my_profile.php?")
    Observable<ProfileMain> callProfileAPi(@Header("api_key") String api_key,
                                           @Header("X-HASH") String x_hash,
                                           @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * This is the request half of an OTP exchange. The verify call below is a separate POST with
     * its own map, so anything the server needs to match the two must be carried by the caller
     * into both maps.
     */
    @FormUrlEncoded
    @POST("my_profile_otp_request.php?")
    Observable<DefaultResponse> callGetOTPAPi(@Header("api_key") String api_key,
                                              @Header("X-HASH") String x_hash,
                                              @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * Nothing here orders this call after callGetOTPAPi or checks that a request was made first. A
     * verify posted on its own is sent unchanged, and its DefaultResponse is whatever the server
     * returns for it.
     */
    @FormUrlEncoded
    @POST("my_profile_otp_verify.php?")
    Observable<DefaultResponse> callVerifyOTPAPi(@Header("api_key") String api_key,
                                                 @Header("X-HASH") String x_hash,
                                                 @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * The reply is parsed into KYCManagerMain. Like every method here, this is only a declaration;
     * the proxy Retrofit creates builds the request from these annotations each time the method is
     * invoked.
     */
    @FormUrlEncoded
    @POST("kyc_form.php?")
    Observable<KYCManagerMain> callKyCData(@Header("api_key") String api_key,
                                           @Header("X-HASH") String x_hash,
                                           @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * This posts to dashboard_new.php and parses into DashboardMain. The academy dashboard further
     * down is a different script with its own Academy_DashboardResponse model, so the two
     * dashboard replies are not interchangeable.
     */
    @FormUrlEncoded
    @POST("dashboard_new.php?")
    Observable<DashboardMain> callDashboardAPi(@Header("api_key") String api_key,
                                               @Header("X-HASH") String x_hash,
                                               @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * The plm_ endpoints (dashboard, status update, prospects and contact sync) each parse into a
     * different model: PlmResponse, PlmStatusUpdate, PlmContacts and SyncContactModel. No two of
     * them share a reply handler.
     */
    @FormUrlEncoded
    @POST("plm_dashboard.php?")
    Observable<PlmResponse> callPlmDashboard(@Header("api_key") String api_key,
                                             @Header("X-HASH") String x_hash,
                                             @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * This update returns PlmStatusUpdate rather than the DefaultResponse most other update calls
     * here return. Code written for DefaultResponse replies cannot consume this one without
     * change.
     */
    @FormUrlEncoded
    @POST("plm_update_status.php?")
    Observable<PlmStatusUpdate> callPlmStatusUpdate(@Header("api_key") String api_key,
                                                    @Header("X-HASH") String x_hash,
                                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * The request goes to plm_prospects.php and the reply is parsed as PlmContacts. Any filter for
     * the list travels in the map, because the signature has no dedicated parameter for it.
     */
    @FormUrlEncoded
    @POST("plm_prospects.php?")
    Observable<PlmContacts> callUncatprospects(@Header("api_key") String api_key,
                                               @Header("X-HASH") String x_hash,
                                               @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * The body carries only String form fields. Any contact list the caller syncs must first be
     * flattened into string map entries, with structure such as repeated entries encoded into keys
     * or values by the caller.
     */
    @FormUrlEncoded
    @POST("plm_sync_contact.php?")
    Observable<SyncContactModel> callSyncContact(@Header("api_key") String api_key,
                                                 @Header("X-HASH") String x_hash,
                                                 @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * This posts to splash_new.php and parses into AdwertiseNewGetData. Unlike login, it still
     * declares a _logintocken parameter, so every caller must supply an argument for that header
     * as well.
     */
    @FormUrlEncoded
    @POST("splash_new.php?")
    Observable<AdwertiseNewGetData> callUpdateVersionApi(@Header("api_key") String api_key,
                                                         @Header("X-HASH") String x_hash,
                                                         @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * The session token is sent with this call, while callForgotPassword below takes none. Both
     * are form posts, so any password text travels in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("change_password.php?")
    Observable<ChangePassword> callChangePassword(@Header("api_key") String api_key,
                                                  @Header("X-HASH") String x_hash,
                                                  @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * This is one of the four calls without a _logintocken parameter. The signature has exactly
     * four arguments, so passing a token here fails to compile rather than being dropped silently.
     */
    @FormUrlEncoded
    @POST("forgot_password.php?")
    Observable<ForgotPasswordMain> callForgotPassword(@Header("api_key") String api_key,
                                                      @Header("X-HASH") String x_hash,
                                                      @Header("API-REQUEST-TIME") String apirequesttime, @FieldMap Map<String, String> map);


    /**
     * feedback_data.php fills the report model FeedbackMain. The two submit calls below post to
     * other scripts and both parse into FeedBack, so reading feedback and sending it use separate
     * reply types.
     */
    @FormUrlEncoded
    @POST("feedback_data.php?")
    Observable<FeedbackMain> callFeedbackAPi(@Header("api_key") String api_key,
                                             @Header("X-HASH") String x_hash,
                                             @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * The reply model is FeedBack, the same one callFeedbackSubmitAPi uses even though this posts
     * to event_inquiry.php, so one reply handler can serve both submissions.
     */
    @FormUrlEncoded
    @POST("event_inquiry.php?")
    Observable<FeedBack> callQuirySubmitAPi(@Header("api_key") String api_key,
                                            @Header("X-HASH") String x_hash,
                                            @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * This is the second FeedBack user. Map keys and values are percent-encoded by Retrofit when
     * the form body is built, so callers pass raw text; text that is already encoded would be
     * encoded a second time.
     */
    @FormUrlEncoded
    @POST("feedback.php?")
    Observable<FeedBack> callFeedbackSubmitAPi(@Header("api_key") String api_key,
                                               @Header("X-HASH") String x_hash,
                                               @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * videos.php parses into Vedios from the VedioMain package. The videos_new.php call below uses
     * a separate model, GetVideosNew, so the two video replies cannot be read by the same code.
     */
    @FormUrlEncoded
    @POST("videos.php?")
    Observable<Vedios> callVedioAPi(@Header("api_key") String api_key,
                                    @Header("X-HASH") String x_hash,
                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * The two video methods differ only in path and reply type. Headers, field map and form
     * encoding are the same, so switching from one to the other means changing the method and the
     * handler for its model.
     */
    @FormUrlEncoded
    @POST("videos_new.php?")
    Observable<GetVideosNew> callVedioApiNew(@Header("api_key") String api_key,
                                             @Header("X-HASH") String x_hash,
                                             @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * downloads_new.php is also the path of callDownloadNewSubList. This variant parses the reply
     * as GetDownloadMainList, so which method fits depends on what the caller's map asks the
     * server to return.
     */
    @FormUrlEncoded
    @POST("downloads_new.php?")
    Observable<GetDownloadMainList> callDownloadNew(@Header("api_key") String api_key,
                                                    @Header("X-HASH") String x_hash,
                                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * This uses the same script as callDownloadNew but parses into GetDownloadNewSublistData. The
     * converter is chosen from the declared return type, so each of the pair must be sent with a
     * map that makes the server reply in the shape its own type expects.
     */
    @FormUrlEncoded
    @POST("downloads_new.php?")
    Observable<GetDownloadNewSublistData> callDownloadNewSubList(@Header("api_key") String api_key,
                                                                 @Header("X-HASH") String x_hash,
                                                                 @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * GetDownloadNewSublistData is returned here by downloads_list.php. Four other methods return
     * the same type: the sub-list, both business tool lists and the academy downloads. List
     * screens can therefore share one consumer for all five.
     */
    @FormUrlEncoded
    @POST("downloads_list.php?")
    Observable<GetDownloadNewSublistData> callDownloadMainSubnewList(@Header("api_key") String api_key,
                                                                     @Header("X-HASH") String x_hash,
                                                                     @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * Download search posts to downloads_list_search.php and parses into GetDownloadSearch, a type
     * no other method in this interface returns.
     */
    @FormUrlEncoded
    @POST("downloads_list_search.php?")
    Observable<GetDownloadSearch> callDownloadListSearch(@Header("api_key") String api_key,
                                                         @Header("X-HASH") String x_hash,
                                                         @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * The request goes to projections_single_downline.php and the reply is read as
     * GetDownlinePurchaseHome. The path string, not the method name, decides which server script
     * runs.
     */
    @FormUrlEncoded
    @POST("projections_single_downline.php?")
    Observable<GetDownlinePurchaseHome> callDownlinePurchaseHome(@Header("api_key") String api_key,
                                                                 @Header("X-HASH") String x_hash,
                                                                 @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * business_tools.php is declared twice. Here the reply is read as GetDownloadNewSublistData,
     * and in callbUSINESStOOL as GetDownloadMainList, which is the same split as the
     * downloads_new.php pair.
     */
    @FormUrlEncoded
    @POST("business_tools.php?")
    Observable<GetDownloadNewSublistData> callBusinessToolSubnewList(@Header("api_key") String api_key,
                                                                     @Header("X-HASH") String x_hash,
                                                                     @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * business_list.php is also parsed into GetDownloadNewSublistData. Its signature matches the
     * other business tool call exactly, so the two can be swapped at a call site without a compile
     * error, and each then posts to the other script.
     */
    @FormUrlEncoded
    @POST("business_list.php?")
    Observable<GetDownloadNewSublistData> callBusinessToolList(@Header("api_key") String api_key,
                                                               @Header("X-HASH") String x_hash,
                                                               @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * business_all_list.php returns DownloadAllToolDataResponse. That model differs from both
     * GetDownloadMainList and GetDownloadNewSublistData, so this reply needs its own handling.
     */
    @FormUrlEncoded
    @POST("business_all_list.php?")
    Observable<DownloadAllToolDataResponse> callDownloadAllList(@Header("api_key") String api_key,
                                                                @Header("X-HASH") String x_hash,
                                                                @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * downloads.php and mfa-anthem.php both parse into BussinessPresentationResponse, so one reply
     * handler can serve either call.
     */
    @FormUrlEncoded
    @POST("downloads.php?")
    Observable<BussinessPresentationResponse> callBusinessPresentation(@Header("api_key") String api_key,
                                                                       @Header("X-HASH") String x_hash,
                                                                       @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * The hyphen is part of the literal path. The path has no {} placeholders, so Retrofit
     * substitutes nothing into it and the script name is sent as written.
     */
    @FormUrlEncoded
    @POST("mfa-anthem.php?")
    Observable<BussinessPresentationResponse> callMfaAnthem(@Header("api_key") String api_key,
                                                            @Header("X-HASH") String x_hash,
                                                            @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * gallery_pics.php yields GalleryPicMain. The gallery.php call further down yields
     * PhotoGalleryMain, the other model in the PhotoGallery package, so each gallery request has
     * its own reply type.
     */
    @FormUrlEncoded
    @POST("gallery_pics.php?")
    Observable<GalleryPicMain> callGalleryPicAPi(@Header("api_key") String api_key,
                                                 @Header("X-HASH") String x_hash,
                                                 @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * This is the counterpart of callBusinessToolSubnewList on the same business_tools.php path.
     * It reads the reply as GetDownloadMainList, as callDownloadNew does for downloads_new.php.
     */
    @FormUrlEncoded
    @POST("business_tools.php?")
    Observable<GetDownloadMainList> callbUSINESStOOL(@Header("api_key") String api_key,
                                                     @Header("X-HASH") String x_hash,
                                                     @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * The call sends no token header. The QR login and its PIN step are two separate POSTs, so any
     * value the second needs from this QrLoginMain reply must be copied into its map by the
     * caller.
     */
    @FormUrlEncoded
    @POST("qr_login.php?")
    Observable<QrLoginMain> callQRLoginAPi(@Header("api_key") String api_key,
                                           @Header("X-HASH") String x_hash,
                                           @Header("API-REQUEST-TIME") String apirequesttime, @FieldMap Map<String, String> map);


    /**
     * This is also token-free. Its LoginQRPin reply is a different model from LoginApi, so code
     * that consumes a password login result cannot read this reply unchanged.
     */
    @FormUrlEncoded
    @POST("qr_login_pin.php?")
    Observable<LoginQRPin> callQRLoginPinAPi(@Header("api_key") String api_key,
                                             @Header("X-HASH") String x_hash,
                                             @Header("API-REQUEST-TIME") String apirequesttime, @FieldMap Map<String, String> map);

    /**
     * Unlike the two QR login calls, qr_id_card.php does carry _logintocken, so it is made with a
     * session token. It returns IDCard from the Profile package.
     */
    @FormUrlEncoded
    @POST("qr_id_card.php?")
    Observable<IDCard> callIdCardAPi(@Header("api_key") String api_key,
                                     @Header("X-HASH") String x_hash,
                                     @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * gallery.php parses into PhotoGalleryMain. It pairs with callGalleryPicAPi, which has the
     * same header and map convention but a different reply type.
     */
    @FormUrlEncoded
    @POST("gallery.php?")
    Observable<PhotoGalleryMain> callPhotoGalleryAPi(@Header("api_key") String api_key,
                                                     @Header("X-HASH") String x_hash,
                                                     @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * leads.php is the first of several lead listings that return BusinessLeadListDetailsResponse.
     * The llm_ variant, leads_new.php and both positive-lead listings below return the same model,
     * so one list consumer can serve all of them.
     */
    @FormUrlEncoded
    @POST("leads.php?")
    Observable<BusinessLeadListDetailsResponse> callLeadsAPi(@Header("api_key") String api_key,
                                                             @Header("X-HASH") String x_hash,
                                                             @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * This is the llm_ twin of callLeadsAPi, with the same type and arguments and only a different
     * path prefix. Which script is used is chosen by the method called, not by anything in the
     * map.
     */
    @FormUrlEncoded
    @POST("llm_leads.php?")
    Observable<BusinessLeadListDetailsResponse> callLeadsLLMAPi(@Header("api_key") String api_key,
                                                                @Header("X-HASH") String x_hash,
                                                                @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * leads_new.php is the third listing parsed into BusinessLeadListDetailsResponse. Its
     * arguments match the other two listings, so only the method chosen changes the script.
     */
    @FormUrlEncoded
    @POST("leads_new.php?")
    Observable<BusinessLeadListDetailsResponse> callLeadsNewAPi(@Header("api_key") String api_key,
                                                                @Header("X-HASH") String x_hash,
                                                                @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * Lead detail comes from leads_detail.php. Both this and llm_leads_detail.php parse into
     * LeadFormResponse, so the detail screen can take either reply.
     */
    @FormUrlEncoded
    @POST("leads_detail.php?")
    Observable<LeadFormResponse> callLeadFormAPi(@Header("api_key") String api_key,
                                                 @Header("X-HASH") String x_hash,
                                                 @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * This is the llm_ variant of the lead detail call, sharing the LeadFormResponse type and the
     * full argument list with callLeadFormAPi.
     */
    @FormUrlEncoded
    @POST("llm_leads_detail.php?")
    Observable<LeadFormResponse> callLeadFormLLMAPi(@Header("api_key") String api_key,
                                                    @Header("X-HASH") String x_hash,
                                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * A disposition post gets only DefaultResponse back. No lead list comes with it, so a caller
     * that wants fresh list data must call one of the listing methods again.
     */
    @FormUrlEncoded
    @POST("leads_disposition.php?")
    Observable<DefaultResponse> callLeadFormSubmitAPi(@Header("api_key") String api_key,
                                                      @Header("X-HASH") String x_hash,
                                                      @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * This is the llm_ twin of callLeadFormSubmitAPi. It is also answered with DefaultResponse and
     * differs from it only by path.
     */
    @FormUrlEncoded
    @POST("llm_leads_disposition.php?")
    Observable<DefaultResponse> callLeadFormSubmitLLMAPi(@Header("api_key") String api_key,
                                                         @Header("X-HASH") String x_hash,
                                                         @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * leads_read.php is answered with DefaultResponse. Nothing in this interface ties it to a
     * detail call, so when it is posted is left entirely to the caller.
     */
    @FormUrlEncoded
    @POST("leads_read.php?")
    Observable<DefaultResponse> callLeadsReadAPi(@Header("api_key") String api_key,
                                                 @Header("X-HASH") String x_hash,
                                                 @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * llm_leads_read.php is the twin of callLeadsReadAPi, with the same signature and reply type.
     */
    @FormUrlEncoded
    @POST("llm_leads_read.php?")
    Observable<DefaultResponse> callLeadsReadLLMAPi(@Header("api_key") String api_key,
                                                    @Header("X-HASH") String x_hash,
                                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * refer_a_friend.php parses into GetRefferalData from the ReferralFriend package.
     * callNotificationAPi below reuses this same type for its reply.
     */
    @FormUrlEncoded
    @POST("refer_a_friend.php?")
    Observable<GetRefferalData> callGetRefferalApi(@Header("api_key") String api_key,
                                                   @Header("X-HASH") String x_hash,
                                                   @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * The referral list is parsed into ReferralFriendList. The method name lacks the call prefix
     * used elsewhere, but the request is built exactly the same way.
     */
    @FormUrlEncoded
    @POST("refer_a_friend_referrals.php?")
    Observable<ReferralFriendList> refferalFriendList(@Header("api_key") String api_key,
                                                      @Header("X-HASH") String x_hash,
                                                      @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * reports_mdab.php parses into Mdab_Response. It and report_products_wise_sales.php below are
     * separate report scripts with separate models.
     */
    @FormUrlEncoded
    @POST("reports_mdab.php?")
    Observable<Mdab_Response> callMDABAPi(@Header("api_key") String api_key,
                                          @Header("X-HASH") String x_hash,
                                          @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * report_products_wise_sales.php parses into SalesProductResponse. Any period or product
     * filter must be supplied as map entries, because the signature has no typed parameters for
     * them.
     */
    @FormUrlEncoded
    @POST("report_products_wise_sales.php?")
    Observable<SalesProductResponse> callSPGAPi(@Header("api_key") String api_key,
                                                @Header("X-HASH") String x_hash,
                                                @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * The notification list from user_notifications_new.php is read into Notification from the
     * NotificationPojo package. The read call below posts to a sibling path.
     */
    @FormUrlEncoded
    @POST("user_notifications_new.php?")
    Observable<Notification> callNotification(@Header("api_key") String api_key,
                                              @Header("X-HASH") String x_hash,
                                              @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * The reply of user_notifications_new_read.php is parsed as GetRefferalData, the referral
     * model, so its handler works with that type's fields and not with Notification's.
     */
    @FormUrlEncoded
    @POST("user_notifications_new_read.php?")
    Observable<GetRefferalData> callNotificationAPi(@Header("api_key") String api_key,
                                                    @Header("X-HASH") String x_hash,
                                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * dgt_list.php parses into DGTResponse. The DGT calls follow the list, detail and disposition
     * order of the lead endpoints, but the list and detail use their own types.
     */
    @FormUrlEncoded
    @POST("dgt_list.php?")
    Observable<DGTResponse> callDGTLeadsAPi(@Header("api_key") String api_key,
                                                 @Header("X-HASH") String x_hash,
                                                 @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * dgt_detail.php parses into DGTLeadResponse, not LeadFormResponse, so the lead detail
     * handling cannot be reused for it unchanged.
     */
    @FormUrlEncoded
    @POST("dgt_detail.php?")
    Observable<DGTLeadResponse> callDGTLeadFormAPi(@Header("api_key") String api_key,
                                                   @Header("X-HASH") String x_hash,
                                                   @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * The DGT disposition submit yields DefaultResponse, like the lead and positive-lead
     * dispositions. As with those, no updated list comes back with the reply.
     */
    @FormUrlEncoded
    @POST("dgt_disposition.php?")
    Observable<DefaultResponse> callDGTLeadFormSubmitAPi(@Header("api_key") String api_key,
                                                         @Header("X-HASH") String x_hash,
                                                         @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * register_fcm.php takes _logintocken, unlike callLoginApi, yet both parse into LoginApi, so
     * the registration reply is read with the login model.
     */
    @FormUrlEncoded
    @POST("register_fcm.php?")
    Observable<LoginApi> callFCMApi(@Header("api_key") String api_key,
                                    @Header("X-HASH") String x_hash,
                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * financial_manager_tds_report.php parses into TdsReportMain. Each financial_manager_ endpoint
     * here has its own model under the FinancialManager packages.
     */
    @FormUrlEncoded
    @POST("financial_manager_tds_report.php?")
    Observable<TdsReportMain> callTdsReportRApi(@Header("api_key") String api_key,
                                                @Header("X-HASH") String x_hash,
                                                @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * The repurchase PV and GPV report posts to financial_manager_repurchase_pv_gpv.php and parses
     * into PVnGPVMain.
     */
    @FormUrlEncoded
    @POST("financial_manager_repurchase_pv_gpv.php?")
    Observable<PVnGPVMain> callPVnGPVReportRApi(@Header("api_key") String api_key,
                                                @Header("X-HASH") String x_hash,
                                                @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * financial_manager_car_travel_fund.php parses into CarTravelMain, a model no other method
     * here returns.
     */
    @FormUrlEncoded
    @POST("financial_manager_car_travel_fund.php?")
    Observable<CarTravelMain> callCarTravelReportRApi(@Header("api_key") String api_key,
                                                      @Header("X-HASH") String x_hash,
                                                      @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * home_meetings.php returns HomeMeetingResponse. The cancel, users, timeslot, accept and
     * submit calls that follow are separate POSTs that share no state with this one.
     */
    @FormUrlEncoded
    @POST("home_meetings.php?")
    Observable<HomeMeetingResponse> callHomeMeeting(@Header("api_key") String api_key,
                                                    @Header("X-HASH") String x_hash,
                                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * home_meetings_cancel.php is answered with DefaultResponse. The name callCancelRequest is
     * close to callCancelRemarks, which posts to wallet_invoices_cancel.php instead.
     */
    @FormUrlEncoded
    @POST("home_meetings_cancel.php?")
    Observable<DefaultResponse> callCancelRequest(@Header("api_key") String api_key,
                                                  @Header("X-HASH") String x_hash,
                                                  @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * The member search for home meetings reuses ProjectionGetSearchData, the projections search
     * model, so search results can be shown with the same handling as the projections search.
     */
    @FormUrlEncoded
    @POST("home_meetings_users.php?")
    Observable<ProjectionGetSearchData> callHomeMeetingsSearchData(@Header("api_key") String api_key,
                                                                   @Header("X-HASH") String x_hash,
                                                                   @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * home_meetings_timeslot.php parses into TimeSloteResponse. Any slot chosen from it must be
     * put into the map of one of the two submit calls below by the caller.
     */
    @FormUrlEncoded
    @POST("home_meetings_timeslot.php?")
    Observable<TimeSloteResponse> callHomeMeetingTime(@Header("api_key") String api_key,
                                                      @Header("X-HASH") String x_hash,
                                                      @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * home_meetings_accept.php and home_meetings_submit.php are different paths with identical
     * signatures and reply types. Swapping the two methods compiles but posts to the other script.
     */
    @FormUrlEncoded
    @POST("home_meetings_accept.php?")
    Observable<DefaultResponse> callAcceptHomeMeetingTimeSubmit(@Header("api_key") String api_key,
                                                                @Header("X-HASH") String x_hash,
                                                                @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * home_meetings_submit.php is answered with DefaultResponse. It is a separate script from the
     * accept call above even though the signatures match.
     */
    @FormUrlEncoded
    @POST("home_meetings_submit.php?")
    Observable<DefaultResponse> callHomeMeetingTimeSubmit(@Header("api_key") String api_key,
                                                          @Header("X-HASH") String x_hash,
                                                          @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * leads_positive.php is typed as BusinessLeadListDetailsResponse, like the general lead lists,
     * so positive leads fit the same list consumer.
     */
    @FormUrlEncoded
    @POST("leads_positive.php?")
    Observable<BusinessLeadListDetailsResponse> callPositiveLeadsAPi(@Header("api_key") String api_key,
                                                                     @Header("X-HASH") String x_hash,
                                                                     @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * This is the llm_ twin of the positive-lead listing, with the same model and arguments.
     */
    @FormUrlEncoded
    @POST("llm_leads_positive.php?")
    Observable<BusinessLeadListDetailsResponse> callPositiveLeadsLLMAPi(@Header("api_key") String api_key,
                                                                        @Header("X-HASH") String x_hash,
                                                                        @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * leads_positive_disposition.php answers with DefaultResponse. It is a separate script from
     * leads_disposition.php although the two signatures match.
     */
    @FormUrlEncoded
    @POST("leads_positive_disposition.php?")
    Observable<DefaultResponse> callPositiveLeadsSubmitAPi(@Header("api_key") String api_key,
                                                           @Header("X-HASH") String x_hash,
                                                           @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * This is the llm_ twin of callPositiveLeadsSubmitAPi, differing only by its path prefix.
     */
    @FormUrlEncoded
    @POST("llm_leads_positive_disposition.php?")
    Observable<DefaultResponse> callPositiveLeadsSubmitLLMAPi(@Header("api_key") String api_key,
                                                              @Header("X-HASH") String x_hash,
                                                              @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * extra_pv_list.php parses into ExtraPVListResponse. The extra_pv_ calls that follow are
     * request, html, otp, invoice list and verify, each an independent POST.
     */
    @FormUrlEncoded
    @POST("extra_pv_list.php?")
    Observable<ExtraPVListResponse> callExtraPVListAPi(@Header("api_key") String api_key,
                                                           @Header("X-HASH") String x_hash,
                                                           @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * extra_pv_request.php parses into NewRequestExtraPVResponse, a model only this method
     * returns.
     */
    @FormUrlEncoded
    @POST("extra_pv_request.php?")
    Observable<NewRequestExtraPVResponse> callNewRequestExtraPVAPi(@Header("api_key") String api_key,
                                                                   @Header("X-HASH") String x_hash,
                                                                   @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * extra_pv_html.php returns NewRequestHTMLReponse. The type's spelling must be matched exactly
     * wherever it is referenced.
     */
    @FormUrlEncoded
    @POST("extra_pv_html.php?")
    Observable<NewRequestHTMLReponse> callNewRequestExtraPVTCAP(@Header("api_key") String api_key,
                                                                @Header("X-HASH") String x_hash,
                                                                @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * extra_pv_otp.php answers with DefaultResponse. Despite the generic method name, this is not
     * the profile OTP request, which posts to my_profile_otp_request.php.
     */
    @FormUrlEncoded
    @POST("extra_pv_otp.php?")
    Observable<DefaultResponse> callOTPRequest(@Header("api_key") String api_key,
                                               @Header("X-HASH") String x_hash,
                                               @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * extra_pv_invoice_list.php parses into ExtraPVInvoiceListResponse, a different model from the
     * wallet invoice replies further down.
     */
    @FormUrlEncoded
    @POST("extra_pv_invoice_list.php?")
    Observable<ExtraPVInvoiceListResponse> callInvoiceListingData (@Header("api_key") String api_key,
                                                          @Header("X-HASH") String x_hash,
                                                          @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * extra_pv_verify.php answers with DefaultResponse. As with the profile OTP pair, pairing this
     * call with callOTPRequest is left to the caller and the server.
     */
    @FormUrlEncoded
    @POST("extra_pv_verify.php?")
    Observable<DefaultResponse> callOTPRequestSubmit(@Header("api_key") String api_key,
                                                     @Header("X-HASH") String x_hash,
                                                     @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * schedule_load_data.php parses into TimeSchedularGetData, the only schedule call with that
     * model.
     */
    @FormUrlEncoded
    @POST("schedule_load_data.php?")
    Observable<TimeSchedularGetData> callTimeScheduleApi(@Header("api_key") String api_key,
                                                         @Header("X-HASH") String x_hash,
                                                         @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * schedule_send_cancel_request.php parses into ScheduleSendCancellationReuest, a type only
     * this method returns.
     */
    @FormUrlEncoded
    @POST("schedule_send_cancel_request.php?")
    Observable<ScheduleSendCancellationReuest> callScheduleSendCancelRequest(@Header("api_key") String api_key,
                                                                             @Header("X-HASH") String x_hash,
                                                                             @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * catalog_category.php parses into ResponseCatalog from the CataLog package.
     */
    @FormUrlEncoded
    @POST("catalog_category.php?")
    Observable<ResponseCatalog> callCatalogMain(@Header("api_key") String api_key,
                                                @Header("X-HASH") String x_hash,
                                                @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * schedule_get_data.php parses into ScheduleGetDataList. callSchedule1 reads a different
     * script into the same type.
     */
    @FormUrlEncoded
    @POST("schedule_get_data.php?")
    Observable<ScheduleGetDataList> callSchedule(@Header("api_key") String api_key,
                                                 @Header("X-HASH") String x_hash,
                                                 @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * schedule_get_approval_data.php is also the path of callScheduleSendApproval1, which reads
     * the reply as ScheduleSendApproval. This method reads it as ScheduleGetDataList, so the two
     * send the same kind of request and differ only in how the reply is parsed.
     */
    @FormUrlEncoded
    @POST("schedule_get_approval_data.php?")
    Observable<ScheduleGetDataList> callSchedule1(@Header("api_key") String api_key,
                                                 @Header("X-HASH") String x_hash,
                                                 @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * schedule_join.php and schedule_request.php both parse into SchduleRequestResponse, so one
     * reply handler serves both.
     */
    @FormUrlEncoded
    @POST("schedule_join.php?")
    Observable<SchduleRequestResponse> callScheduleJoin(@Header("api_key") String api_key,
                                                        @Header("X-HASH") String x_hash,
                                                        @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * This is the schedule_request.php twin of callScheduleJoin in type and signature. Swapping
     * the two compiles and posts to the other script.
     */
    @FormUrlEncoded
    @POST("schedule_request.php?")
    Observable<SchduleRequestResponse> callScheduleRequest(@Header("api_key") String api_key,
                                                           @Header("X-HASH") String x_hash,
                                                           @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * webinar_get_load_data.php parses into WebinarDataResponse, even though the method is named
     * after schedules.
     */
    @FormUrlEncoded
    @POST("webinar_get_load_data.php?")
    Observable<WebinarDataResponse> callScheduleWebinar(@Header("api_key") String api_key,
                                                        @Header("X-HASH") String x_hash,
                                                        @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * getmember_info.php is read here as GetTrainingObserverData. callObserverApi1 posts to the
     * same script and reads WebinarMemeberListResponse instead, so the map and the method chosen
     * decide which shape is expected.
     */
    @FormUrlEncoded
    @POST("getmember_info.php?")
    Observable<GetTrainingObserverData> callObserverApi(@Header("api_key") String api_key,
                                                        @Header("X-HASH") String x_hash,
                                                        @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * This is the second reader of getmember_info.php. It has the same arguments as
     * callObserverApi and uses the webinar member list model.
     */
    @FormUrlEncoded
    @POST("getmember_info.php?")
    Observable<WebinarMemeberListResponse> callObserverApi1(@Header("api_key") String api_key,
                                                            @Header("X-HASH") String x_hash,
                                                            @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * group_event_entry.php parses into GetDataSeventhMonth, a type no other method returns.
     */
    @FormUrlEncoded
    @POST("group_event_entry.php?")
    Observable<GetDataSeventhMonth> callSeventhMonthAniver(@Header("api_key") String api_key,
                                                        @Header("X-HASH") String x_hash,
                                                        @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * entry_pass_code_submit.php answers with DefaultResponse. The code being submitted travels as
     * a form field in the map.
     */
    @FormUrlEncoded
    @POST("entry_pass_code_submit.php?")
    Observable<DefaultResponse> callEntryPassApi(@Header("api_key") String api_key,
                                                 @Header("X-HASH") String x_hash,
                                                 @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * events_load_data.php parses into EventLoadDataMain. events_get_data.php and
     * events_request.php follow as separate calls with their own types.
     */
    @FormUrlEncoded
    @POST("events_load_data.php?")
    Observable<EventLoadDataMain> callEventApi(@Header("api_key") String api_key,
                                               @Header("X-HASH") String x_hash,
                                               @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * events_get_data.php parses into EventsGetDataList from the TrainingSchduler package, not
     * from the Event package used by its two neighbours.
     */
    @FormUrlEncoded
    @POST("events_get_data.php?")
    Observable<EventsGetDataList> callEventGetData(@Header("api_key") String api_key,
                                                   @Header("X-HASH") String x_hash,
                                                   @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * events_request.php parses into EventRequestMain from the Event.EventLoadData package.
     */
    @FormUrlEncoded
    @POST("events_request.php?")
    Observable<EventRequestMain> callEventRequest(@Header("api_key") String api_key,
                                                  @Header("X-HASH") String x_hash,
                                                  @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * get_search_all_downline.php is the third user of ProjectionGetSearchData.
     * finance_request_search_all_downline.php further down is a different script with its own
     * model.
     */
    @FormUrlEncoded
    @POST("get_search_all_downline.php?")
    Observable<ProjectionGetSearchData> callConsistencyMemberSearchData(@Header("api_key") String api_key,
                                                                        @Header("X-HASH") String x_hash,
                                                                        @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * consistency_member_status.php parses into GetConsitentMember, a type only this method
     * returns.
     */
    @FormUrlEncoded
    @POST("consistency_member_status.php?")
    Observable<GetConsitentMember> callConsistentMember(@Header("api_key") String api_key,
                                                       @Header("X-HASH") String x_hash,
                                                       @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * consistency_rewards_info.php parses into GetRewardInfo.
     */
    @FormUrlEncoded
    @POST("consistency_rewards_info.php?")
    Observable<GetRewardInfo> callRewardInfo(@Header("api_key") String api_key,
                                             @Header("X-HASH") String x_hash,
                                             @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * consistency_rewards_scratch_cards.php parses into GetScrachResponse. The submit below gets
     * only DefaultResponse back, so an updated card list comes only from calling this method
     * again.
     */
    @FormUrlEncoded
    @POST("consistency_rewards_scratch_cards.php?")
    Observable<GetScrachResponse> callScrachApi(@Header("api_key") String api_key,
                                             @Header("X-HASH") String x_hash,
                                             @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * consistency_rewards_scratch_submit.php answers with DefaultResponse. Which card it concerns
     * is carried in the map.
     */
    @FormUrlEncoded
    @POST("consistency_rewards_scratch_submit.php?")
    Observable<DefaultResponse> callAfterScrachApi(@Header("api_key") String api_key,
                                                @Header("X-HASH") String x_hash,
                                                @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * getdistrict.php parses into DistrictMain. The district, city, state and country lookups each
     * have a model of their own.
     */
    @FormUrlEncoded
    @POST("getdistrict.php?")
    Observable<DistrictMain> callDistrict(@Header("api_key") String api_key,
                                                   @Header("X-HASH") String x_hash,
                                                   @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * academy_course_videos.php parses into Academy_Course_VideoResponse, and
     * academy_other_videos.php below parses into MiscellaneousVideoResponse.
     */
    @FormUrlEncoded
    @POST("academy_course_videos.php?")
    Observable<Academy_Course_VideoResponse> callAcademyVideo(@Header("api_key") String api_key,
                                          @Header("X-HASH") String x_hash,
                                          @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * academy_other_videos.php has the same arguments as the course videos call; only the script
     * and the reply model differ.
     */
    @FormUrlEncoded
    @POST("academy_other_videos.php?")
    Observable<MiscellaneousVideoResponse> callAcademyMiscellaneousVideo(@Header("api_key") String api_key,
                                                        @Header("X-HASH") String x_hash,
                                                        @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * getcitylist.php parses into CityMain. Any parent region it is filtered by must be sent as a
     * map entry.
     */
    @FormUrlEncoded
    @POST("getcitylist.php?")
    Observable<CityMain> callCityList(@Header("api_key") String api_key,
                                           @Header("X-HASH") String x_hash,
                                           @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * get_state.php parses into StateMain. The wallet invoice flow has its own state lookup,
     * wallet_invoice_get_state.php, returning Wallet_State_Response.
     */
    @FormUrlEncoded
    @POST("get_state.php?")
    Observable<StateMain> callState(@Header("api_key") String api_key,
                                     @Header("X-HASH") String x_hash,
                                     @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * get_country.php parses into GetCountryData, the only country lookup here.
     */
    @FormUrlEncoded
    @POST("get_country.php?")
    Observable<GetCountryData> callCountry(@Header("api_key") String api_key,
                                    @Header("X-HASH") String x_hash,
                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * achievers_of_month.php parses into AchiverMonthMain. Any month or period selection goes in
     * the map.
     */
    @FormUrlEncoded
    @POST("achievers_of_month.php?")
    Observable<AchiverMonthMain> callAchieverOfMonth(@Header("api_key") String api_key,
                                                     @Header("X-HASH") String x_hash,
                                                     @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * joining_step1.php parses into FirstStepMain. The joining flow continues through
     * joining_verify_username, joining_preview and joining_submit, each an independent POST whose
     * order is kept only by callers.
     */
    @FormUrlEncoded
    @POST("joining_step1.php?")
    Observable<FirstStepMain> callFirstStepAddNew(@Header("api_key") String api_key,
                                                  @Header("X-HASH") String x_hash,
                                                  @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * getpayout.php parses into PayoutMain. financial_manager_payout.php, used by
     * callPayoutStatemntSubmitRApi, is a different script.
     */
    @FormUrlEncoded
    @POST("getpayout.php?")
    Observable<PayoutMain> callPayoutStatemntRApi(@Header("api_key") String api_key,
                                                  @Header("X-HASH") String x_hash,
                                                  @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * financial_manager_payout_repurchase.php parses into RepurchaseMain, separate from both
     * payout models.
     */
    @FormUrlEncoded
    @POST("financial_manager_payout_repurchase.php?")
    Observable<RepurchaseMain> callRepurchaseStatemntSubmitRApi(@Header("api_key") String api_key,
                                                                @Header("X-HASH") String x_hash,
                                                                @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * financial_manager_payout.php parses into PayoutSubmit rather than DefaultResponse, so its
     * reply is handled with that model's fields.
     */
    @FormUrlEncoded
    @POST("financial_manager_payout.php?")
    Observable<PayoutSubmit> callPayoutStatemntSubmitRApi(@Header("api_key") String api_key,
                                                          @Header("X-HASH") String x_hash,
                                                          @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * financial_manager_incentive_report_wb.php parses into IncentiveReportMain, the same type
     * callIncentiveReportApi returns for the _b report.
     */
    @FormUrlEncoded
    @POST("financial_manager_incentive_report_wb.php?")
    Observable<IncentiveReportMain> callWeeklyReportApi(@Header("api_key") String api_key,
                                                        @Header("X-HASH") String x_hash,
                                                        @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * Level income comes from the _r_ incentive report family. The detail call below adds a
     * _detail suffix and returns Members.
     */
    @FormUrlEncoded
    @POST("financial_manager_incentive_report_r_levelincome.php?")
    Observable<LevelIncomeMain> callLevelIncome(@Header("api_key") String api_key,
                                                @Header("X-HASH") String x_hash,
                                                @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * financial_manager_incentive_report_r_levelincome_detail.php parses into Members. Which level
     * or row it details is decided by the map entries the caller sends.
     */
    @FormUrlEncoded
    @POST("financial_manager_incentive_report_r_levelincome_detail.php?")
    Observable<Members> callLevelDetail(@Header("api_key") String api_key,
                                                @Header("X-HASH") String x_hash,
                                                @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * financial_manager_incentive_report_r_mdiincome.php parses into MdiIncome. Its detail sibling
     * returns MemberMain.
     */
    @FormUrlEncoded
    @POST("financial_manager_incentive_report_r_mdiincome.php?")
    Observable<MdiIncome> callMdiIncome(@Header("api_key") String api_key,
                                        @Header("X-HASH") String x_hash,
                                        @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * The mdiincome_detail script parses into MemberMain from the NoOfPeaple package.
     */
    @FormUrlEncoded
    @POST("financial_manager_incentive_report_r_mdiincome_detail.php?")
    Observable<MemberMain> callMemberNo(@Header("api_key") String api_key,
                                        @Header("X-HASH") String x_hash,
                                        @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * performanceincome_details parses into PerformanceBonus, a type only this method returns.
     */
    @FormUrlEncoded
    @POST("financial_manager_incentive_report_r_performanceincome_details.php?")
    Observable<PerformanceBonus> callPerformanceBonus(@Header("api_key") String api_key,
                                                      @Header("X-HASH") String x_hash,
                                                      @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * financial_manager_incentive_report_b.php also parses into IncentiveReportMain, so the _wb
     * and _b reports share one model and one consumer.
     */
    @FormUrlEncoded
    @POST("financial_manager_incentive_report_b.php?")
    Observable<IncentiveReportMain> callIncentiveReportApi(@Header("api_key") String api_key,
                                                           @Header("X-HASH") String x_hash,
                                                           @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * my_invoices.php parses into GetInvoiceReportData from the InvoiceReport package.
     */
    @FormUrlEncoded
    @POST("my_invoices.php?")
    Observable<GetInvoiceReportData> callInvoiceReportApi(@Header("api_key") String api_key,
                                                          @Header("X-HASH") String x_hash,
                                                          @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * wallet_invoice_continue.php parses into InvoiceContinueResponse. The wallet_ invoice calls
     * also cover create, cancel, store, state, products, member search, payment and save, each a
     * separate POST.
     */
    @FormUrlEncoded
    @POST("wallet_invoice_continue.php?")
    Observable<InvoiceContinueResponse> callInvoiceContinue(@Header("api_key") String api_key,
                                                            @Header("X-HASH") String x_hash,
                                                            @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * incentive_account_reward_and_award_new.php parses into RewardAwardNew.
     */
    @FormUrlEncoded
    @POST("incentive_account_reward_and_award_new.php?")
    Observable<RewardAwardNew> callRewardnAwardNew(@Header("api_key") String api_key,
                                                    @Header("X-HASH") String x_hash,
                                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);
    /**
     * joining_verify_username.php parses into SecondStepMain. Callers post it between step one and
     * the preview; this interface does not enforce that.
     */
    @FormUrlEncoded
    @POST("joining_verify_username.php?")
    Observable<SecondStepMain> callSecondStepAddNew(@Header("api_key") String api_key,
                                                    @Header("X-HASH") String x_hash,
                                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * incentive_account_reward_downline.php parses into DownlineMain from the RewardDownline
     * package.
     */
    @FormUrlEncoded
    @POST("incentive_account_reward_downline.php?")
    Observable<DownlineMain> callDownline(@Header("api_key") String api_key,
                                          @Header("X-HASH") String x_hash,
                                          @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * incentive_account_incentive_received.php parses into IncentiveRecieveMain.
     */
    @FormUrlEncoded
    @POST("incentive_account_incentive_received.php?")
    Observable<IncentiveRecieveMain> callIncentiveRecieved(@Header("api_key") String api_key,
                                                           @Header("X-HASH") String x_hash,
                                                           @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * financial_manager_incentive_report_r.php parses into IncentiveReportRMain, a different model
     * from the _wb and _b report calls.
     */
    @FormUrlEncoded
    @POST("financial_manager_incentive_report_r.php?")
    Observable<IncentiveReportRMain> callIncentiveReportRApi(@Header("api_key") String api_key,
                                                             @Header("X-HASH") String x_hash,
                                                             @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * joining_preview.php parses into FourthStepMain. Fields collected in earlier steps must be
     * resent by the caller, since no earlier reply is kept here.
     */
    @FormUrlEncoded
    @POST("joining_preview.php?")
    Observable<FourthStepMain> callFourthStepAddNew(@Header("api_key") String api_key,
                                                    @Header("X-HASH") String x_hash,
                                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * joining_submit.php parses into FinalStepMain. As with the preview, the whole form must be in
     * this call's map.
     */
    @FormUrlEncoded
    @POST("joining_submit.php?")
    Observable<FinalStepMain> callFifthStepAddNew(@Header("api_key") String api_key,
                                                  @Header("X-HASH") String x_hash,
                                                  @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * leads_status.php parses into SlmTypeResponse, a model only this method returns.
     */
    @FormUrlEncoded
    @POST("leads_status.php?")
    Observable<SlmTypeResponse> callSlmTypeListingData (@Header("api_key") String api_key,
                                                              @Header("X-HASH") String x_hash,
                                                              @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * network_manager_team_matching_tree_detail.php parses into MatchingTreeDetail. The wb_
     * variant further down uses the same type.
     */
    @FormUrlEncoded
    @POST("network_manager_team_matching_tree_detail.php?")
    Observable<MatchingTreeDetail> callMatchingTreeDetail(@Header("api_key") String api_key,
                                                          @Header("X-HASH") String x_hash,
                                                          @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);
    /**
     * network_manager_team_matching_tree.php parses into TeamMatchingTree, shared with
     * callWbTeamMatchingTree.
     */
    @FormUrlEncoded
    @POST("network_manager_team_matching_tree.php?")
    Observable<TeamMatchingTree> callTeamMatchingTree(@Header("api_key") String api_key,
                                                      @Header("X-HASH") String x_hash,
                                                      @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * network_manager_team_matrix_tree.php parses into MatrixTreeMain. loadMore posts to the
     * _load_more script and returns the same type, so replies from either call can be handled by
     * one consumer.
     */
    @FormUrlEncoded
    @POST("network_manager_team_matrix_tree.php?")
    Observable<MatrixTreeMain> callMatrixTree(@Header("api_key") String api_key,
                                              @Header("X-HASH") String x_hash,
                                              @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * network_manager_team_status.php parses into TeamStatusMain.
     */
    @FormUrlEncoded
    @POST("network_manager_team_status.php?")
    Observable<TeamStatusMain> callNetworkTeamStatus(@Header("api_key") String api_key,
                                                     @Header("X-HASH") String x_hash,
                                                     @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * This shares MatrixTreeMain with callMatrixTree. Any paging values must be in the caller's
     * map, because the signature has no paging parameter.
     */
    @FormUrlEncoded
    @POST("network_manager_team_matrix_tree_load_more.php?")
    Observable<MatrixTreeMain> loadMore(@Header("api_key") String api_key,
                                        @Header("X-HASH") String x_hash,
                                        @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * network_manager_downline_purchase_r.php parses into DownlinePurchaseRMain. Its detail
     * sibling below returns PurchaseRDetail.
     */
    @FormUrlEncoded
    @POST("network_manager_downline_purchase_r.php?")
    Observable<DownlinePurchaseRMain> callNetworkDownlinePurchaseR(@Header("api_key") String api_key,
                                                                   @Header("X-HASH") String x_hash,
                                                                   @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);
    /**
     * The detail script for downline purchases parses into PurchaseRDetail. Any key taken from the
     * list reply has to be copied into this map by the caller.
     */
    @FormUrlEncoded
    @POST("network_manager_downline_purchase_r_detail.php?")
    Observable<PurchaseRDetail> callNetworkDownlinePurchaseRDetail(@Header("api_key") String api_key,
                                                                   @Header("X-HASH") String x_hash,
                                                                   @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * network_manager_team_downline.php parses into TeamDownlineMain.
     */
    @FormUrlEncoded
    @POST("network_manager_team_downline.php?")
    Observable<TeamDownlineMain> callTeamDowlineStatus(@Header("api_key") String api_key,
                                                       @Header("X-HASH") String x_hash,
                                                       @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * network_manager_team_downline_purchase.php parses into CurrentRSales.
     */
    @FormUrlEncoded
    @POST("network_manager_team_downline_purchase.php?")
    Observable<CurrentRSales> callTeamDowlineCurrentRSales(@Header("api_key") String api_key,
                                                           @Header("X-HASH") String x_hash,
                                                           @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * testimonial_text.php parses into the class named Example in the Testimonail package.
     */
    @FormUrlEncoded
    @POST("testimonial_text.php?")
    Observable<Example> callTestimonialAPi(@Header("api_key") String api_key,
                                                           @Header("X-HASH") String x_hash,
                                                           @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * testimonial_category.php parses into CategoryMain.
     */
    @FormUrlEncoded
    @POST("testimonial_category.php?")
    Observable<CategoryMain> callCategory(@Header("api_key") String api_key,
                                          @Header("X-HASH") String x_hash,
                                          @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * testimonial_video.php parses into VedioTestimonialMain.
     */
    @FormUrlEncoded
    @POST("testimonial_video.php?")
    Observable<VedioTestimonialMain> callVedioTestimonialAPi(@Header("api_key") String api_key,
                                                             @Header("X-HASH") String x_hash,
                                                             @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * testimonial_add.php parses into TestimonialAdd. The body is form-encoded strings only, so
     * this method cannot carry a file upload.
     */
    @FormUrlEncoded
    @POST("testimonial_add.php?")
    Observable<TestimonialAdd> callTestimonialAdd(@Header("api_key") String api_key,
                                                  @Header("X-HASH") String x_hash,
                                                  @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * projections_tentative.php parses into GetTantiveData.
     */
    @FormUrlEncoded
    @POST("projections_tentative.php?")
    Observable<GetTantiveData> callTantativePromotion(@Header("api_key") String api_key,
                                                      @Header("X-HASH") String x_hash,
                                                      @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * promotion_certificates.php and academy_certificates.php both parse into CertificateResponse,
     * so one certificate list handler can serve both.
     */
    @FormUrlEncoded
    @POST("promotion_certificates.php?")
    Observable<CertificateResponse> callPromotionsCertificate(@Header("api_key") String api_key,
                                                              @Header("X-HASH") String x_hash,
                                                              @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * academy_certificates.php has the same signature and type as the promotion certificates call;
     * only the script differs.
     */
    @FormUrlEncoded
    @POST("academy_certificates.php?")
    Observable<CertificateResponse> callCertificate(@Header("api_key") String api_key,
                                                    @Header("X-HASH") String x_hash,
                                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * academy_trainings.php and academy_dashboard.php both parse into Academy_DashboardResponse.
     */
    @FormUrlEncoded
    @POST("academy_trainings.php?")
    Observable<Academy_DashboardResponse> callAcademyTrainingProgram(@Header("api_key") String api_key,
                                                                     @Header("X-HASH") String x_hash,
                                                                     @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * academy_dashboard.php has the same type as the trainings call above, so both replies fit one
     * consumer.
     */
    @FormUrlEncoded
    @POST("academy_dashboard.php?")
    Observable<Academy_DashboardResponse> callAcademyDashboard(@Header("api_key") String api_key,
                                                               @Header("X-HASH") String x_hash,
                                                               @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * academy_course_video_tutorials.php parses into Academy_VideoTutorialResponse.
     */
    @FormUrlEncoded
    @POST("academy_course_video_tutorials.php?")
    Observable<Academy_VideoTutorialResponse> callAcademyVideoTutorial(@Header("api_key") String api_key,
                                                                       @Header("X-HASH") String x_hash,
                                                                       @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * academy_course_downloads.php reuses GetDownloadNewSublistData, so academy downloads can
     * share the handling of the other download lists.
     */
    @FormUrlEncoded
    @POST("academy_course_downloads.php?")
    Observable<GetDownloadNewSublistData> callAcademyDownloadList(@Header("api_key") String api_key,
                                                                  @Header("X-HASH") String x_hash,
                                                                  @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * academy_course_save.php answers with DefaultResponse. It is unrelated to the wallet
     * callSaveInvoiceData, which posts to wallet_invoice_save.php.
     */
    @FormUrlEncoded
    @POST("academy_course_save.php?")
    Observable<DefaultResponse> callSaveData (@Header("api_key") String api_key,
                                              @Header("X-HASH") String x_hash,
                                              @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * academy_course_agree.php answers with DefaultResponse. Any agreement flag goes in the map.
     */
    @FormUrlEncoded
    @POST("academy_course_agree.php?")
    Observable<DefaultResponse> callAgreeData (@Header("api_key") String api_key,
                                               @Header("X-HASH") String x_hash,
                                               @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * schedule_send_approval_request.php parses into ScheduleSendApproval.
     */
    @FormUrlEncoded
    @POST("schedule_send_approval_request.php?")
    Observable<ScheduleSendApproval> callScheduleSendApproval(@Header("api_key") String api_key,
                                                              @Header("X-HASH") String x_hash,
                                                              @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * schedule_get_approval_data.php appears again here, typed ScheduleSendApproval rather than
     * the ScheduleGetDataList used by callSchedule1.
     */
    @FormUrlEncoded
    @POST("schedule_get_approval_data.php?")
    Observable<ScheduleSendApproval> callScheduleSendApproval1(@Header("api_key") String api_key,
                                                               @Header("X-HASH") String x_hash,
                                                               @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * schedule_approval_request.php parses into ApprovalRequest. It is a separate script and type
     * from schedule_approval.php below.
     */
    @FormUrlEncoded
    @POST("schedule_approval_request.php?")
    Observable<ApprovalRequest> callApprovalRequest(@Header("api_key") String api_key,
                                                    @Header("X-HASH") String x_hash,
                                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * schedule_approval.php parses into ScheduleApproval.
     */
    @FormUrlEncoded
    @POST("schedule_approval.php?")
    Observable<ScheduleApproval> callScheduleApproval(@Header("api_key") String api_key,
                                                      @Header("X-HASH") String x_hash,
                                                      @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * schedule_tracking.php parses into TrackingMain.
     */
    @FormUrlEncoded
    @POST("schedule_tracking.php?")
    Observable<TrackingMain> callScheduleTracking(@Header("api_key") String api_key,
                                                    @Header("X-HASH") String x_hash,
                                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * The path is literal, so correcting its spelling would change which script is requested. The
     * reply is parsed into TrainingFeedbackResponse.
     */
    @FormUrlEncoded
    @POST("schedule_feedback_quetions.php?")
    Observable<TrainingFeedbackResponse> callTrainingScheduleFeedbackApi(@Header("api_key") String api_key,
                                                       @Header("X-HASH") String x_hash,
                                                       @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * wallet_details.php parses into MPointsData from the Mpoints package.
     */
    @FormUrlEncoded
    @POST("wallet_details.php?")
    Observable<MPointsData> callMPointsData (@Header("api_key") String api_key,
                                              @Header("X-HASH") String x_hash,
                                              @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * wallet_invoices.php parses into Mpoints_Invoice_Response, a different model from the extra
     * PV invoice list.
     */
    @FormUrlEncoded
    @POST("wallet_invoices.php?")
    Observable<Mpoints_Invoice_Response> callMPointsInvoiceData (@Header("api_key") String api_key,
                                             @Header("X-HASH") String x_hash,
                                             @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);




    /**
     * wallet_create_invoice.php parses into CreateInvoiceResponse.
     */
    @FormUrlEncoded
    @POST("wallet_create_invoice.php?")
    Observable<CreateInvoiceResponse> callCreateInvoices(@Header("api_key") String api_key,
                                                @Header("X-HASH") String x_hash,
                                                @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * wallet_invoices_cancel.php answers with DefaultResponse. Any remark text goes in the map and
     * is percent-encoded by Retrofit.
     */
    @FormUrlEncoded
    @POST("wallet_invoices_cancel.php?")
    Observable<DefaultResponse> callCancelRemarks(@Header("api_key") String api_key,
                                                   @Header("X-HASH") String x_hash,
                                                   @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * wallet_invoice_get_store.php parses into WalletStoreResponse.
     */
    @FormUrlEncoded
    @POST("wallet_invoice_get_store.php?")
    Observable<WalletStoreResponse> callWalletStoreList (@Header("api_key") String api_key,
                                                 @Header("X-HASH") String x_hash,
                                                 @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * wallet_invoice_get_state.php parses into Wallet_State_Response, separate from the general
     * get_state.php lookup.
     */
    @FormUrlEncoded
    @POST("wallet_invoice_get_state.php?")
    Observable<Wallet_State_Response> callWalletStateList (@Header("api_key") String api_key,
                                                           @Header("X-HASH") String x_hash,
                                                           @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * wallet_get_products.php parses into Invoice_Product_Response.
     */
    @FormUrlEncoded
    @POST("wallet_get_products.php?")
    Observable<Invoice_Product_Response> callInvoiceProducts (@Header("api_key") String api_key,
                                                              @Header("X-HASH") String x_hash,
                                                              @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * wallet_invoice_search_member.php parses into InvoiceMemberResponse. It is not one of the
     * ProjectionGetSearchData searches.
     */
    @FormUrlEncoded
    @POST("wallet_invoice_search_member.php?")
    Observable<InvoiceMemberResponse> callSearchMember (@Header("api_key") String api_key,
                                                              @Header("X-HASH") String x_hash,
                                                              @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * Although the method name mentions status, the request goes to
     * wallet_invoice_make_payment.php and the reply is parsed into PayStatusCheckResponse.
     * Invoking it twice sends two payment posts.
     */
    @FormUrlEncoded
    @POST("wallet_invoice_make_payment.php?")
    Observable<PayStatusCheckResponse> callPayStatus (@Header("api_key") String api_key,
                                                        @Header("X-HASH") String x_hash,
                                                        @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * wallet_payment_response.php answers with DefaultResponse. It is a separate POST from the
     * payment call, and the order of the two is kept only by callers.
     */
    @FormUrlEncoded
    @POST("wallet_payment_response.php?")
    Observable<DefaultResponse> callPayResponse (@Header("api_key") String api_key,
                                                        @Header("X-HASH") String x_hash,
                                                        @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * wallet_accept_tnc.php answers with DefaultResponse.
     */
    @FormUrlEncoded
    @POST("wallet_accept_tnc.php?")
    Observable<DefaultResponse> callAcceptTNC (@Header("api_key") String api_key,
                                                 @Header("X-HASH") String x_hash,
                                                 @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * wallet_invoice_save.php answers with DefaultResponse.
     */
    @FormUrlEncoded
    @POST("wallet_invoice_save.php?")
    Observable<DefaultResponse> callSaveInvoiceData (@Header("api_key") String api_key,
                                               @Header("X-HASH") String x_hash,
                                               @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * This is the wb_ twin of callMatchingTreeDetail, with the same MatchingTreeDetail type.
     */
    @FormUrlEncoded
    @POST("network_manager_wb_matching_tree_detail.php?")
    Observable<MatchingTreeDetail> callWbMatchingTreeDetail (@Header("api_key") String api_key,
                                                          @Header("X-HASH") String x_hash,
                                                          @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * This is the wb_ twin of callTeamMatchingTree, sharing the TeamMatchingTree type.
     */
    @FormUrlEncoded
    @POST("network_manager_wb_matching_tree.php?")
    Observable<TeamMatchingTree> callWbTeamMatchingTree (@Header("api_key") String api_key,
                                                      @Header("X-HASH") String x_hash,
                                                      @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * finance_request_load_data.php parses into FinanceRequestResponse. The finance_request_ calls
     * that follow are downline search, downline details, listing, product scheme, scheme details
     * and submit.
     */
    @FormUrlEncoded
    @POST("finance_request_load_data.php?")
    Observable<FinanceRequestResponse> callfinanceRequestData(@Header("api_key") String api_key,
                                                          @Header("X-HASH") String x_hash,
                                                          @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * finance_request_search_all_downline.php parses into FinanceRequestDownlineResponse, not into
     * ProjectionGetSearchData like get_search_all_downline.php.
     */
    @FormUrlEncoded
    @POST("finance_request_search_all_downline.php?")
    Observable<FinanceRequestDownlineResponse> callfinanceRequestDownline(@Header("api_key") String api_key,
                                                          @Header("X-HASH") String x_hash,
                                                          @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);



    /**
     * Details for a downline found by the search above are parsed into
     * FinanceRequestDownlineDetail. The chosen member travels in the map.
     */
    @FormUrlEncoded
    @POST("finance_request_search_all_downline_details.php?")
    Observable<FinanceRequestDownlineDetail> callfinanceRequestDownlineDetail(@Header("api_key") String api_key,
                                                                          @Header("X-HASH") String x_hash,
                                                                          @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * The finance request listing is parsed into Fragment_Request, a model class in
     * com.lantefen.Model.
     */
    @FormUrlEncoded
    @POST("finance_request_listing.php?")
    Observable<Fragment_Request> callfinanceRequestListingData(@Header("api_key") String api_key,
                                                    @Header("X-HASH") String x_hash,
                                                    @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * finance_request_product_scheme.php parses into FinanceRequestProductScheme.
     */
    @FormUrlEncoded
    @POST("finance_request_product_scheme.php?")
    Observable<FinanceRequestProductScheme> callfinanceRequestProductScheme(@Header("api_key") String api_key,
                                                               @Header("X-HASH") String x_hash,
                                                               @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);

    /**
     * finance_request_product_scheme_details.php parses into FinanceRequestProductSchemeDetails.
     */
    @FormUrlEncoded
    @POST("finance_request_product_scheme_details.php?")
    Observable<FinanceRequestProductSchemeDetails> callfinanceRequestProductSchemeDetail(@Header("api_key") String api_key,
                                                               @Header("X-HASH") String x_hash,
                                                               @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


    /**
     * finance_request_submit.php parses into FinanceRequestSubmit rather than DefaultResponse. The
     * whole request form must be in this one map, since nothing from the earlier finance calls is
     * kept here.
     */
    @FormUrlEncoded
    @POST("finance_request_submit.php?")
    Observable<FinanceRequestSubmit> callfinanceRequestSubmitData(@Header("api_key") String api_key,
                                                             @Header("X-HASH") String x_hash,
                                                             @Header("API-REQUEST-TIME") String apirequesttime, @Header("_logintocken") String logintoken, @FieldMap Map<String, String> map);


}
