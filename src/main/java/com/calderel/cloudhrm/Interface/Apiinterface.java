/*
 * Declares the app's HTTP API as a Retrofit service: each method is a form-encoded POST to a
 * relative path, resolved against the base URL of the Retrofit instance that builds this
 * interface. Every method also sends a fixed Api_key header. Callers pass employee or company
 * identifiers as strings, and the converter registered on that Retrofit instance parses the body
 * into the matching response model. No request is sent until the returned Call is executed or
 * enqueued.
 */
package com.calderel.cloudhrm.Interface;

import com.calderel.cloudhrm.Modal.AttendanceResponse.AttendanceResponse;
import com.calderel.cloudhrm.Modal.AwardsResponse.AwardsResponse;
import com.calderel.cloudhrm.Modal.Birthday_Response.BirthdayResponse;
import com.calderel.cloudhrm.Modal.EntryTimeResponse.EntryTimeResponse;
import com.calderel.cloudhrm.Modal.EventsResponse.EventsResponse;
import com.calderel.cloudhrm.Modal.LeaveCategoryResponse.LeaveCategoryResponse;
import com.calderel.cloudhrm.Modal.LeaveListResponse.LeaveListResponse;
import com.calderel.cloudhrm.Modal.LoginResponse.LoginResponse;
import com.calderel.cloudhrm.Modal.NoticeResponse.NoticeResponse;
import com.calderel.cloudhrm.Modal.ProfileResponse.ProfileResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface Apiinterface {

    /**
     * Credentials go in the form body as email_id and password rather than in the URL; other calls
     * here take an employee or company id as their key.
     */
    @FormUrlEncoded
    @POST("login")
    @Headers("Api_key:YOUR_API_KEY")
    Call<LoginResponse> login(@Field("email_id") String email,
                              @Field("password") String password);

    /**
     * Awards, events, profile, notice, leave list, entry time and attendance data are all keyed by
     * employee_id alone.
     */
    @FormUrlEncoded
    @POST("awards")
    @Headers("Api_key:YOUR_API_KEY")
    Call<AwardsResponse> getAwardsResponse(@Field("employee_id") String employee_id);

    @FormUrlEncoded
    @POST("event")
    @Headers("Api_key:YOUR_API_KEY")
    Call<EventsResponse> getEventsResponse(@Field("employee_id") String employee_id);

    @FormUrlEncoded
    @POST("profile")
    @Headers("Api_key:YOUR_API_KEY")
    Call<ProfileResponse> getprofile(@Field("employee_id") String employee_id);

    @FormUrlEncoded
    @POST("notice")
    @Headers("Api_key:YOUR_API_KEY")
    Call<NoticeResponse> getNoticeResponse(@Field("employee_id") String employee_id);

    @FormUrlEncoded
    @POST("leave")
    @Headers("Api_key:YOUR_API_KEY")
    Call<LeaveListResponse> getLeaveListResponse(@Field("employee_id") String employee_id);

    /**
     * Leave categories are looked up per company, so this takes company_id instead of an employee
     * id.
     */
    @FormUrlEncoded
    @POST("leave_category")
    @Headers("Api_key:YOUR_API_KEY")
    Call<LeaveCategoryResponse> getLeaveCategory(@Field("company_id") String company_id);

    /**
     * Start and end dates travel as plain strings, so the caller chooses their format; source is
     * sent alongside as another string field.
     */
    @FormUrlEncoded
    @POST("apply_leave")
    @Headers("Api_key:YOUR_API_KEY")
    Call<LeaveCategoryResponse> getApplyLeave(@Field("employee_id") String employee_id,
                                              @Field("leave_category") String leave_category,
                                              @Field("start_date") String start_date,
                                              @Field("end_date") String end_date, @Field("reason") String reason,
                                              @Field("source") String source);

    /**
     * Coordinates are boxed Doubles here, and Retrofit leaves out a field whose value is null, so
     * a missing location drops latitude or longitude from the form.
     */
    @FormUrlEncoded
    @POST("employee_entry")
    @Headers("Api_key:YOUR_API_KEY")
    Call<AttendanceResponse> getEntry(@Field("employee_id") String employee_id,
                                      @Field("company_id") String company_id,
                                      @Field("latitude") Double latitude,
                                      @Field("longitude") Double longitude, @Field("status") String status,
                                      @Field("source") String source);
    /**
     * Unlike entry, primitive doubles mean both coordinates are always sent, and no company_id,
     * status or source is included.
     */
    @FormUrlEncoded
    @POST("employee_exit")
    @Headers("Api_key:YOUR_API_KEY")
    Call<AttendanceResponse> getExit(@Field("employee_id") String employee_id,
                                      @Field("latitude") double latitude,
                                      @Field("longitude") double longitude);
    /**
     * Birthdays are fetched for a whole company via company_id.
     */
    @FormUrlEncoded
    @POST("birthdays")
    @Headers("Api_key:YOUR_API_KEY")
    Call<BirthdayResponse> getBirthdayResponse(@Field("company_id") String company_id);
    @FormUrlEncoded
    @POST("entry_time")
    @Headers("Api_key:YOUR_API_KEY")
    Call<EntryTimeResponse> getEntryTime(@Field("employee_id") String employee_id);
    /**
     * Reuses AttendanceResponse, the same model that entry and exit return.
     */
    @FormUrlEncoded
    @POST("get_attendance_data")
    @Headers("Api_key:YOUR_API_KEY")
    Call<AttendanceResponse> getAttendance(@Field("employee_id") String employee_id);
}
