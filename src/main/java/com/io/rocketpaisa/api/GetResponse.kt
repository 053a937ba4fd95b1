/*
 * Declares the HTTP endpoints of a payments backend (login and OTP checks, wallet funding,
 * recharges, PAN coupons, AePS and micro-ATM transactions, bank settlement and money transfer) as
 * a Retrofit service interface. Retrofit builds an implementation at runtime, and each method only
 * returns an unsent Call, which callers run with execute() or enqueue(). Every response body
 * arrives as a raw String, so the caller must parse it. Most POST calls carry the session in an
 * "auth" form field rather than in a header, so the caller must get that value first and pass it
 * to each later call.
 */
package com.io.rocketpaisa.api

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface  GetResponse {

    //Login
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("login/logincheck")
    fun doLogin (@Field("user_email") email: String,
                 @Field("user_password") password: String): Call<String>

    //bank details
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("payment/bankDetails")
    fun getBankDetails (@Field("auth") auth: String): Call<String>

    //submit fund request
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("payment/fundProcessRequest")
    fun fundProcessRequest (@Field("auth") auth: String,
                            @Field("fund_amt") fund_amt: String,
                            @Field("fund_remark") fund_remark: String,
                            @Field("fund_pay_proof") fund_pay_proof: String): Call<String>

    //create temporary SydaVik order
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("payment/createtemporderbilldesk")
    fun createTempOrderSydaVik (@Field("auth") auth: String,
                            @Field("amount") amount: String): Call<String>

    //add money charges
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("payment/getaddMoneycharges")
    fun getAddMoneyCharges (@Field("auth") auth: String,
                            @Field("paymentTYPE") paymentTYPE: String,
                            @Field("amount") amount: String): Call<String>

    //mobile recharge
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("recharge/mobileProcessRequest")
    fun mobileProcessRequest (@Field("auth") auth: String,
                              @Field("mobileNumber") mobileNumber: String,
                              @Field("operator_id") operator_id: String,
                              @Field("circle_id") circle_id: String,
                              @Field("amount") amount: String): Call<String>

    //electricity recharge
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("recharge/electricityProcessRequest")
    fun electricityProcessRequest (@Field("auth") auth: String,
                                   @Field("amount") amount: String,
                                   @Field("knumber") knumber: String,
                                   @Field("electricity_board_id") electricity_board_id: String,
                                   @Field("customer_name") customer_name: String,
                                   @Field("bill_date") bill_date: String,
                                   @Field("due_date") due_date: String,
                                   @Field("bill_no") bill_no: String): Call<String>

    //dth recharge
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("recharge/dthProcessRequest")
    fun dthProcessRequest (@Field("auth") auth: String,
                           @Field("dthNumber") dthNumber: String,
                           @Field("operator_id") operator_id: String,
                           @Field("amount") amount: String): Call<String>

    //pan card apply
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("pancard/pancardProcessRequest")
    fun panCardProcessRequest (@Field("auth") auth: String,
                               @Field("pan_id") pan_id: String,
                               @Field("pan_member_id") pan_member_id: String,
                               @Field("pan_state_id") pan_state_id: String,
                               @Field("pan_pincode") pan_pincode: String,
                               @Field("pan_address") pan_address: String): Call<String>

    //pan card buy coupon
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("pancard/couponProcessRequest")
    fun couponProcessRequest (@Field("auth") auth: String,
                              @Field("pc_type") pc_type: String,
                              @Field("pc_no_coupons") pc_no_coupons: String,
                              @Field("pc_pan_id") pc_pan_id: String): Call<String>

    //Resend otp
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("register/resendotp")
    fun resendotp (@Field("user_id") student_id: String?): Call<String>

    //verify otp
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("login/verifyOTP")
    fun verifyotp (@Field("auth") auth: String,
                   @Field("user_otp") user_otp: String
                   ): Call<String>

    //verify pin
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("login/verifyPIN")
    fun verify_pin (@Field("auth") auth: String,
                    @Field("user_pin") user_pin: String): Call<String>

    //AePS
    @Headers("Cache-Control: no-cache")
    @GET("aeps/featuredaepsbank")
    fun featuredAepsBank(): Call<String>

    //Aeps Bank List
    @Headers("Cache-Control: no-cache")
    @GET("aeps/banklist")
    fun getAepsBankList(): Call<String>

    //mAtm
    //get state data
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("aeps/getState")
    fun getStateForMatmEnquiry(@Field("pincode") pincode: String): Call<String>

    //create temporary transection matm
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("aeps/createmicroatmtemporarytxn")
    fun createMATMTemporaryTxn(@Field("auth") auth: String,
                               @Field("amount") amount: String): Call<String>

    //mAtm enquiry
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("aeps/matmenquiryprocess")
    fun matmenquiryprocess(@Field("auth") auth: String,
                           @Field("user_first_name") tmt_id: String,
                           @Field("user_last_name") reffrence_id: String,
                           @Field("user_mobile") user_mobile: String,
                           @Field("user_alternative_mobile") user_alternative_mobile: String,
                           @Field("user_email_id") user_email_id: String,
                           @Field("user_pincode") user_pincode: String,
                           @Field("user_city_id") user_city_id: String,
                           @Field("user_state_id") user_state_id: String,
                           @Field("user_address") user_address: String,
                           @Field("remark") remark: String): Call<String>

    //update matm transaction status
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("aeps/updateMicroAtmTxnStatus")
    fun updateMicroAtmTxnStatus(@Field("auth") auth: String,
                                @Field("tmt_id") tmt_id: String,
                                @Field("reffrence_id") reffrence_id: String,
                                @Field("status") status: String,
                                @Field("response_message") response_message: String,
                                @Field("response") response: JSONObject): Call<String>

    //Forgot password
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("forgot-password-process")
    fun forgotPassword (@Field("user_email") user_email: String): Call<String>

    //Forgot mpin
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("forgot-mpin-process")
    fun forgotMpin (@Field("user_email") user_email: String): Call<String>

     //reset password
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("reset-password")
    fun resetPassword (@Field("auth") auth: String,
                       @Field("password") password: String): Call<String>

    //reset mpin
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("reset-mpin")
    fun resetMpin (@Field("auth") auth: String,
                   @Field("user_mpin") password: String): Call<String>

    //verify reset otp
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("verify-reset-otp")
    fun verifyResetOtp (@Field("auth") auth: String,
                        @Field("user_otp") user_otp: String): Call<String>

    //verify mpin reset otp
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("verify-mpin-reset-otp")
    fun verifyMpinOtp (@Field("auth") auth: String,
                       @Field("user_otp") user_otp: String): Call<String>

    // resend otp
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("resend-otp")
    fun reSandOtp (@Field("auth") auth: String,
                   @Field("type") type: String): Call<String>

    //get circle
    @Headers("Cache-Control: no-cache")
    @GET("recharge/getcircle")
    fun getCircle(): Call<String>

    //state data
    @Headers("Cache-Control: no-cache")
    @GET("dashboard/getstatesdata")
    fun getStateData(): Call<String>

    //update profile
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("dashboard/updateuserdetails")
    fun updateProfile (@Field("auth") auth: String,
                       @Field("first_name") first_name: String,
                       @Field("last_name") last_name: String,
                       @Field("user_image") user_image: String): Call<String>

    //check balance
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("aeps/checkBalance")
    fun getcheckBalance(@Field("auth") auth: String,
                        @Field("errCode") errCode: String,
                        @Field("fCount") fCount: String,
                        @Field("fType") fType: String,
                        @Field("nmPoints") nmPoints: String,
                        @Field("qScore") qScore: String,
                        @Field("dpId") dpId: String,
                        @Field("rdsId") rdsId: String,
                        @Field("rdsVer") rdsVer: String,
                        @Field("dc") dc: String,
                        @Field("mi") mi: String,
                        @Field("mc") mc: String,
                        @Field("ci") ci: String,
                        @Field("Skey") Skey: String,
                        @Field("Hmac") Hmac: String,
                        @Field("type") type: String,
                        @Field("Data") Data: String,
                        @Field("aeps_bank") aeps_bank: String,
                        @Field("aeps_aadhar_no") aeps_aadhar_no: String,
                        @Field("aeps_mobile_number") aeps_mobile_number: String,
                        @Field("latitude") latitude: String,
                        @Field("longitude") longitude: String,
                        @Field("fatype") fatype: String): Call<String>


    //get Cash Withdrawal
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("aeps/cashWithdrawalProcess")
    fun getCaseWithdrawal(@Field("auth") auth: String,
                        @Field("errCode") errCode: String,
                        @Field("fCount") fCount: String,
                        @Field("fType") fType: String,
                        @Field("nmPoints") nmPoints: String,
                        @Field("qScore") qScore: String,
                        @Field("dpId") dpId: String,
                        @Field("rdsId") rdsId: String,
                        @Field("rdsVer") rdsVer: String,
                        @Field("dc") dc: String,
                        @Field("mi") mi: String,
                        @Field("mc") mc: String,
                        @Field("ci") ci: String,
                        @Field("Skey") Skey: String,
                        @Field("Hmac") Hmac: String,
                        @Field("type") type: String,
                        @Field("Data") Data: String,
                        @Field("aeps_amount") aeps_amount: String,
                        @Field("aeps_bank") aeps_bank: String,
                        @Field("aeps_service") aeps_service: String,
                        @Field("aeps_aadhar_no") aeps_aadhar_no: String,
                        @Field("aeps_mobile_number") aeps_mobile_number: String,
                        @Field("latitude") latitude: String,
                        @Field("longitude") longitude: String
                         ): Call<String>

    //get mini statement
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("aeps/miniStatement")
    fun getminiStatement(@Field("auth") auth: String,
                          @Field("errCode") errCode: String,
                          @Field("fCount") fCount: String,
                          @Field("fType") fType: String,
                          @Field("nmPoints") nmPoints: String,
                          @Field("qScore") qScore: String,
                          @Field("dpId") dpId: String,
                          @Field("rdsId") rdsId: String,
                          @Field("rdsVer") rdsVer: String,
                          @Field("dc") dc: String,
                          @Field("mi") mi: String,
                          @Field("mc") mc: String,
                          @Field("ci") ci: String,
                          @Field("Skey") Skey: String,
                          @Field("Hmac") Hmac: String,
                          @Field("type") type: String,
                          @Field("Data") Data: String,
                          @Field("aeps_bank") aeps_bank: String,
                          @Field("aeps_aadhar_no") aeps_aadhar_no: String,
                          @Field("aeps_mobile_number") aeps_mobile_number: String,
                          @Field("latitude") latitude: String,
                          @Field("longitude") longitude: String,
                          @Field("fatype") fatype: String): Call<String>

    //Ekyc Merchant
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("aeps/ekycMerchant")
    fun getEkycMerchant(@Field("auth") auth: String,
                        @Field("errCode") errCode: String,
                        @Field("fCount") fCount: String,
                        @Field("fType") fType: String,
                        @Field("nmPoints") nmPoints: String,
                        @Field("qScore") qScore: String,
                        @Field("dpId") dpId: String,
                        @Field("rdsId") rdsId: String,
                        @Field("rdsVer") rdsVer: String,
                        @Field("dc") dc: String,
                        @Field("mi") mi: String,
                        @Field("mc") mc: String,
                        @Field("ci") ci: String,
                        @Field("Skey") Skey: String,
                        @Field("Hmac") Hmac: String,
                        @Field("type") type: String,
                        @Field("Data") Data: String,
                        @Field("latitude") latitude: String,
                        @Field("longitude") longitude: String): Call<String>

    //Ekyc send otp
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("aeps/ekycSendOtp")
    fun ekycSendOtp(@Field("auth") auth: String,
                    @Field("longitude") longitude: String,
                    @Field("latitude") latitude: String): Call<String>

    //Ekyc resend otp
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("aeps/ekycOtpResend")
    fun ekycOtpResend(@Field("auth") auth: String): Call<String>

    //Ekyc validate otp
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("aeps/ekycOtpValidate")
    fun ekycOtpValidate(@Field("auth") auth: String,
                        @Field("ekyc_otp") ekyc_otp: String): Call<String>


    //Electricity
    @Headers("Cache-Control: no-cache")
    @GET("recharge/getelectricityoperatorinfo")
    fun getElectricityOperator(): Call<String>

    /**
     * Sends only the connection number and the board. No auth field is sent, unlike most POST
     * calls here. The field name "knumber" is the same one electricityProcessRequest sends, so
     * both calls must get the value in the same form.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("recharge/fetchelectricitybillinfo")
    fun fetchElectricityBillInfo(@Field("knumber") knumber: String,
                                 @Field("board") board: String): Call<String>


    /**
     * The coordinates go out as "lat" and "long", not as "latitude" and "longitude" as in the
     * other AePS calls. Renaming the annotation values to match those calls would change what the
     * server receives. A Kotlin parameter can be named long because long is not a Kotlin keyword.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("aeps/updatePassword")
    fun aepsUpdatePassword(@Field("auth") auth: String,
                           @Field("user_password") user_password: String,
                           @Field("lat") lat: String,
                           @Field("long") long: String
                           ) : Call<String>

    /**
     * Reads the account data for the session given in auth. It posts only the auth field, so it
     * cannot select any other user.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("login/getuserdata")
    fun getUserData(@Field("auth") auth: String): Call<String>

    /**
     * Same shape as getUserData, with only auth in the form body, but under the pancard path. The
     * reply is a raw String like every other call here.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("pancard/getuserpandetails")
    fun getUserPanDetails(@Field("auth") auth: String): Call<String>

    /**
     * Ten form fields. Both ub_ac_no and re_acc_no are sent as given, and this interface does no
     * comparison between them, so any matching happens in the caller or on the server. The
     * user_otp value is sent with the bank data in the same request. sendOtpAddBank posts to the
     * same settlement path group. ub_user_id travels separately from auth.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("settlement/addBankProcess")
    fun addBankProcess(@Field("auth") auth: String,
                       @Field("ub_branch_name") ub_branch_name: String,
                       @Field("ub_ac_no") ub_ac_no: String,
                       @Field("re_acc_no") re_acc_no: String,
                       @Field("ub_ifsc") ub_ifsc: String,
                       @Field("ub_ac_holder_name") ub_ac_holder_name: String,
                       @Field("ub_account_type") ub_account_type: String,
                       @Field("ub_bank_id") ub_bank_id: String,
                       @Field("ub_user_id") ub_user_id: String,
                       @Field("user_otp") user_otp: String): Call<String>
    /**
     * Removes a settlement bank entry by its ub_id alone. No auth field is included, so the
     * request names the entry and no session.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("settlement/deletebank")
    fun deleteSettBank(@Field("ub_id") ub_id: String): Call<String>

    /**
     * Posts only auth and returns that session's stored settlement bank records as a raw String.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("settlement/getbankdata")
    fun getSettBankData(@Field("auth") auth: String): Call<String>

    /**
     * Looks up bank details from an IFSC and a bank id, with no auth field. Both values go as form
     * fields named bankifsc and bankid.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("settlement/getbankdetails")
    fun getSettBankDetails(@Field("bankifsc") bankifsc: String,
                           @Field("bankid") bankid: String): Call<String>

    /**
     * A parameterless GET. It is separate from the settlement bankList, which POSTs auth, and from
     * getAepsBankList, which uses the aeps path.
     */
    @Headers("Cache-Control: no-cache")
    @GET("dmt/dmtbanklist")
    fun dmtbanklist() : Call<String>

    /**
     * Posts only auth under settlement. The OTP that addBankProcess sends in user_otp is entered
     * by the user, so this call carries no OTP value of its own.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("settlement/sendotpaddbank")
    fun sendOtpAddBank(@Field("auth") auth: String): Call<String>

    /**
     * A parameterless GET under the dashboard path, so it does not depend on a session value and
     * can run before login.
     */
    @Headers("Cache-Control: no-cache")
    @GET("dashboard/getthemeadmindata")
    fun getThemeAdminData(): Call<String>

    /**
     * A different endpoint from dmtbanklist and getAepsBankList. It needs the auth session field,
     * while those two are GETs with no parameters.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("settlement/banklist")
    fun bankList(@Field("auth") auth: String): Call<String>

    /**
     * Sends the same two field names as doLogin, user_email and user_password, but to
     * login/matmusercheck, so the two calls differ only by path.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("login/matmusercheck")
    fun matmUserCheck(@Field("user_email") user_email: String,
                      @Field("user_password") user_password: String):Call<String>

    /**
     * Sends the amount as aeps_amount with auth. The settlement calls below use the same field
     * name, so the same amount string can be passed to both this calculation and the later
     * settlement request.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("settlement/calculateamountInstant")
    fun calculateAmountInstant(@Field("auth") auth: String,
                               @Field("aeps_amount") aeps_amount: String):Call<String>

    /**
     * Same fields as zwitchSettlement (auth, aeps_amount, bank_name) under a different path. The
     * method name starts with an uppercase letter, so callers must use NEFTSettlement exactly.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("settlement/NEFTSettlement")
    fun NEFTSettlement(@Field("auth") auth: String,
                            @Field("aeps_amount") aeps_amount: String,
                            @Field("bank_name") bank_name: String):Call<String>

    /**
     * Unlike the NEFT and zwitch settlement calls, this sends no bank_name, only auth and the
     * amount.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("settlement/walletSettlement")
    fun walletSettlement(@Field("auth") auth: String,
                       @Field("aeps_amount") aeps_amount: String):Call<String>

    /**
     * Same form shape as NEFTSettlement. Only the endpoint path differs, so swapping the two
     * methods would send identical fields to the other route.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("settlement/zwitchSettlement")
    fun zwitchSettlement(@Field("auth") auth: String,
                         @Field("aeps_amount") aeps_amount: String,
                         @Field("bank_name") bank_name: String):Call<String>

    /**
     * du_id comes before auth here, while most calls put auth first. The fields are named, so
     * order matters only for the positional Kotlin arguments at the call site. Swapping two String
     * arguments would still compile but send wrong values.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("dmt/dashboard")
    fun dmtDashboard(@Field("du_id") du_id: String,
                     @Field("auth") auth: String):Call<String>

    /**
     * Posts only a mobile number under dmt_login_mobile's sibling name user_mobile, with no auth.
     * This and dmtUserCheck use different field names for a mobile number.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("dmt/dmtUserLogin")
    fun dmtUserLogin(@Field("user_mobile") user_mobile: String):Call<String>

    /**
     * Sends the mobile under dmt_login_mobile together with auth. dmtUserLogin sends the number as
     * user_mobile, so the two are not interchangeable.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("dmt/dmtUserCheck")
    fun dmtUserCheck(@Field("auth") auth: String,
                     @Field("dmt_login_mobile") dmt_login_mobile: String):Call<String>

    /**
     * Posts to dmt/verifyOtp. verifyotp posts the same two field names, auth and user_otp, to
     * login/verifyOTP, so the path alone decides which check runs.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("dmt/verifyOtp")
    fun dmtOtpVerify(@Field("auth") auth: String,
                     @Field("user_otp") user_otp: String):Call<String>

    /**
     * Takes no auth, only du_id plus registration details and dmt_otp. dmt_dob is a plain String,
     * so any date format is up to the caller. The OTP travels in dmt_otp here rather than
     * user_otp.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("dmt/remitterRegister")
    fun remitterRegister(@Field("du_id") du_id: String,
                         @Field("dmt_reg_fname") dmt_reg_fname: String,
                         @Field("dmt_address") dmt_address: String,
                         @Field("dmt_dob") dmt_dob: String,
                         @Field("dmt_otp") dmt_otp: String):Call<String>

    /**
     * Posts only auth under the dmt path and returns the remitter list as unparsed text.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("dmt/remitterList")
    fun remitterList(@Field("auth") auth: String):Call<String>

    /**
     * Pairs auth with du_id. The same pairing, with du_id passed through unchanged, appears in the
     * beneficiary and transfer calls below.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("dmt/loginRemitterWalletRequest")
    fun loginRemitterWalletRequest(@Field("auth") auth: String,
                                   @Field("du_id") du_id: String):Call<String>

    /**
     * Seven fields. The IFSC value goes out under the field name ifschidden. The bank goes out
     * twice: dmt_reg_bbank and bankname are separate fields, and the caller supplies both.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("dmt/dmtRegisterBeneficiary")
    fun dmtRegisterBeneficiary(@Field("auth") auth: String,
                               @Field("du_id") du_id: String,
                               @Field("dmt_reg_bname") dmt_reg_bname: String,
                               @Field("dmt_reg_bacc") dmt_reg_bacc: String,
                               @Field("ifschidden") ifschidden: String,
                               @Field("dmt_reg_bbank") dmt_reg_bbank: String,
                               @Field("bankname") bankname: String):Call<String>

    /**
     * Deletes by db_bene_id alone, with no auth or du_id in the request.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("dmt/dmtDeleteBeneficiary")
    fun dmtDeleteBeneficiary(@Field("db_bene_id") db_bene_id: String):Call<String>

    /**
     * Sends auth, du_id and trans_amount. makeDmtTransaction uses the same three names, so the
     * amount given here can be sent again unchanged when the transfer is made.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("dmt/getTransferAmountSummary")
    fun getTransferAmountSummary(@Field("auth") auth: String,
                                 @Field("du_id") du_id: String,
                                 @Field("trans_amount") trans_amount: String):Call<String>

    /**
     * The Kotlin parameter is called du_id, but the annotation sends it as db_id. Only the
     * annotation value reaches the server, so callers must pass whatever db_id means to this
     * endpoint, not a du_id.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("dmt/verifyAccountProccess")
    fun verifyAccountProccess(@Field("db_id") du_id: String,
                              @Field("auth") auth: String):Call<String>

    /**
     * Carries both du_id and db_id along with trans_amount and trans_type. These are positional
     * String arguments, so the compiler cannot catch two of them swapped at a call site.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("dmt/makeDmtTransaction")
    fun makeDmtTransaction(@Field("auth") auth: String,
                                 @Field("du_id") du_id: String,
                                 @Field("trans_amount") trans_amount: String,
                                 @Field("trans_type") trans_type: String,
                                 @Field("db_id") db_id: String):Call<String>

    /**
     * Posts a single type field to recharge/getoperatorbytype. getDthOperatorByType sends exactly
     * the same request, so the result depends only on the type string passed.
     */
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    @POST("recharge/getoperatorbytype")
    fun  getOperatorByType (@Field("type") type: String):Call<String>

    /**
     * Identical path, header and field to getOperatorByType. Only the method name differs, so a
     * DTH list depends entirely on the type value the caller gives.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("recharge/getoperatorbytype")
    fun  getDthOperatorByType (@Field("type") type: String):Call<String>

    //user dashbord
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("dashboard/getdashboardsliderdata")
    fun  getUserDashboard (@Field("auth") auth: String):Call<String>

    //AePS two factor authentication
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("aeps/twoFactorAuthenticationProcess")
    fun aepstwofa(@Field("auth") auth: String,
                                           @Field("errCode") errCode: String,
                                           @Field("fCount") fCount: String,
                                           @Field("fType") fType: String,
                                           @Field("nmPoints") nmPoints: String,
                                           @Field("qScore") qScore: String,
                                           @Field("dpId") dpId: String,
                                           @Field("rdsId") rdsId: String,
                                           @Field("rdsVer") rdsVer: String,
                                           @Field("dc") dc: String,
                                           @Field("mi") mi: String,
                                           @Field("mc") mc: String,
                                           @Field("ci") ci: String,
                                           @Field("Skey") Skey: String,
                                           @Field("Hmac") Hmac: String,
                                           @Field("type") type: String,
                                           @Field("Data") Data: String,
                                           @Field("latitude") latitude: String,
                                           @Field("longitude") longitude: String,
                                           @Field("fatype") fatype: String,
                                           @Field("typeval") typeval: String):Call<String>

    /**
     * Carries the same capture fields, errCode through Data, as the other AePS calls. Like
     * getCaseWithdrawal it adds aeps_amount and aeps_service, but it puts them after the Aadhaar
     * and mobile fields, so argument order differs between the two methods. Like
     * getCaseWithdrawal, it sends no fatype.
     */
    @Headers("Cache-Control: no-cache")
    @FormUrlEncoded
    @POST("aeps/aadharpayProcess")
    fun aadharPayProcess(@Field("auth") auth: String,
                         @Field("errCode") errCode: String,
                         @Field("fCount") fCount: String,
                         @Field("fType") fType: String,
                         @Field("nmPoints") nmPoints: String,
                         @Field("qScore") qScore: String,
                         @Field("dpId") dpId: String,
                         @Field("rdsId") rdsId: String,
                         @Field("rdsVer") rdsVer: String,
                         @Field("dc") dc: String,
                         @Field("mi") mi: String,
                         @Field("mc") mc: String,
                         @Field("ci") ci: String,
                         @Field("Skey") Skey: String,
                         @Field("Hmac") Hmac: String,
                         @Field("type") type: String,
                         @Field("Data") Data: String,
                         @Field("aeps_bank") aeps_bank: String,
                         @Field("aeps_aadhar_no") aeps_aadhar_no: String,
                         @Field("aeps_mobile_number") aeps_mobile_number: String,
                         @Field("aeps_amount") aeps_amount: String,
                         @Field("aeps_service") aeps_service: String,
                         @Field("latitude") latitude: String,
                         @Field("longitude") longitude: String
    ): Call<String>
}
