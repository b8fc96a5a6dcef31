/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, whose implementation Retrofit
 * generates at runtime from the annotations. Each method only builds a Call, and nothing is sent
 * until the caller runs execute() or enqueue() on it; a Call can be run only once. Most methods
 * return the raw ResponseBody, so each caller parses the JSON itself. The two typed methods,
 * fetchUserRights and logoutUser, depend on the converter configured on the Retrofit instance. The
 * endpoints cover login and site selection, raw-material gate entries and weighment, box delivery,
 * issues between stores, and suggestions.
 */
package com.cyrobex.suggestion.apiService

import com.cyrobex.suggestion.modal.CoilData
import com.cyrobex.suggestion.modal.CompanyConnectionResponse
import com.cyrobex.suggestion.modal.MasterWeightmentRegister
import com.cyrobex.suggestion.modal.POCustomItemList
import com.cyrobex.suggestion.modal.RMWeighmentRegister
import com.cyrobex.suggestion.modal.SendDeliveryBoxes
import com.cyrobex.suggestion.modal.SuggestionFormRequest
import com.cyrobex.suggestion.modal.UpdateSuggestion

import java.math.BigDecimal

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths without a leading slash are appended to the base URL's path. Paths that start with a slash
 * keep only the base URL's host and replace its path, so the two styles below reach different
 * prefixes from the same base URL.
 */
interface ApiService {
    @GET("api/SelectDate/SelectSiteV1")
    fun getSiteDetails(): Call<ResponseBody>

    /**
     * A nullable query argument that is null is left out of the URL entirely rather than sent
     * empty; this holds for every Int? and String? parameter in this interface.
     */
    @GET("api/ApplicationUsage/CheckAppRights")
    fun CheckAppRights(
        @Query("pIntAppId") pIntAppId: Int?,
        @Query("pStrAppVersion") pStrAppVersion: String?,
        @Query("pStrdeviceId") pStrdeviceId: String?
    ): Call<ResponseBody>
    // function to fetch user rights
    @GET("api/SelectDate/GetUserRights")
    fun fetchUserRights(
        @Query("pstrModuleCode") moduleCode: String,
    ): Call<List<CompanyConnectionResponse>>
    // function to log out
    @POST("api/LogIn/LogOut")
    fun logoutUser(
    ): Call<CompanyConnectionResponse>
    // function to get Accounting details
    @GET("api/SelectDate/SelectControl")
    fun getAccountingDetails(
        @Query("pstrSiteCode") siteCode: String,
    ): Call<ResponseBody>
    // api to post company data
    @POST("api/SelectDate/SelectDateOk")
    fun submitCompanyData(
        @Query("pstrCoCode") pstrCoCode: String,
        @Query("pstrSiteCode") pstrSiteCode: String,
        @Query("pintPKId") pintPKId: Int
    ): Call<ResponseBody>

    /**
     * This path is absolute, so it is resolved against the host only. The site id goes in the
     * query string, while the delivery data is serialised into the request body.
     */
    @POST("/ERPWEBAPI/api/RMDelivery/DeliverBoxesV1")
    fun deliverBoxes(
        @Query("pIntSiteId") siteId: Int,
        @Body sendDeliveryBoxes: SendDeliveryBoxes,
    ): Call<ResponseBody>

    //api to get fetchPendingBoxes
    @GET("/Erpwebapi/api/RMDelivery/GetPendingBoxes")
    fun getPendingBoxes(): Call<ResponseBody>

    /**
     * Both filters are optional, and passing null for one drops it from the query, so the request
     * then carries only the other.
     */
    @GET("api/RawMaterialWeighTracker/GetPurchaseOrders")
    fun fetchPurchaseOrders(
        @Query("pIntsupplierId") pIntsupplierId: Int?,
        @Query("pIntAsnNo") pIntAsnNo: Int?
    ): Call<ResponseBody>

    /**
     * The date is passed through as plain text, so the caller decides its format; null sends the
     * request with no date parameter.
     */
    @GET("api/RawMaterialWeighTracker/GetMaterialInwardEntries")
    fun fetchGateEntries(@Query("pdtDate") fromDate: String?): Call<ResponseBody>

    @GET("api/MaterialInward/MaterialInwardView")
    fun fetchMaterialInwardView(
        @Query("pdtFromDate") fromDate: String?,
        @Query("pdtToDate") toDate: String?,
    ): Call<ResponseBody>

    @POST("api/RawMaterialWeighTracker/InsertRawMaterialEntry")
    fun insertRawMaterialEntry(@Body rawMaterialEntryList: POCustomItemList): Call<ResponseBody>

    @GET("api/RawMaterialWeighTracker/GetPurchaseOrderItems")
    fun fetchPurchaseOrderItems(@Query("pStrPONumber") poNumber: String?): Call<ResponseBody>

    /**
     * On the wire these date parameters are named fromDate and toDate, without the pdt prefix used
     * elsewhere. Renaming the Kotlin parameters changes nothing, but changing the annotation
     * strings changes the request.
     */
    @GET("api/RawMaterialWeighTracker/GetRawMaterialEntries")
    fun getRawMaterialEntriesList(
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
        @Query("pIntGateEntryNo") pIntGateEntryNo: Int?
    ): Call<ResponseBody>

    @POST("api/RawMaterialWeighTracker/DeleteRawMaterialEntry")
    fun deleteRawMaterialEntry(
        @Query("pIntGateEntryNo") pIntGateEntryNo: Int?,
        @Query("pIntEntryId") pIntEntryId: Int?
    ): Call<ResponseBody>

    /**
     * Each BigDecimal is written into the query as its text form. For example, 12.50 stays 12.50,
     * where a Double would give 12.5.
     */
    @POST("api/RawMaterialWeighTracker/UpdateRawMaterialEntry")
    fun updateRawMaterialEntry(
        @Query("pIntGateEntryNo") pIntGateEntryNo: Int?,
        @Query("pIntEntryId") pIntEntryId: Int?,
        @Query("pDecItemQty") pDecItemQty: BigDecimal?,
        @Query("pDecItemWeight") pDecItemWeight: BigDecimal?,
    ): Call<ResponseBody>

    @GET("api/RawMaterialWeighTracker/GetBillPhotoByGateEntryNumber")
    fun getBillPhoto(
        @Query("gateEntryNumber") gateEntryNumber: Int?,
    ): Call<ResponseBody>

    @GET("api/RawMaterialWeighTracker/GetItemPhotoById")
    fun getItemPhoto(
        @Query("PKId") pkId: Int?,
    ): Call<ResponseBody>

    @GET("/Erpwebapi/api/RMWeighment/GetMasterBoxes")
    fun getMasterBoxes(): Call<ResponseBody>

    @GET("/Erpwebapi/api/RMWeighment/GetRMPartRejectionReasons")
    fun getPartRejectionReasons(): Call<ResponseBody>

    @GET("/Erpwebapi/api/RMWeighment/GetRMCoilRejectionReasons")
    fun getCoilRejectionReasons(): Call<ResponseBody>

    /**
     * This path has no leading slash, so it is appended to the base URL's path, unlike
     * getMasterBoxes and the two rejection-reason calls, which also use the RMWeighment segment.
     */
    @POST("api/RMWeighment/InsertRMWeighmentRegisterEntry")
    fun insertCoilWeighmentEntry(@Body coilWeighmentRegister: CoilData): Call<ResponseBody>

    @POST("api/RMWeighment/InsertRMWeighmentMasterEntry")
    fun insertMasterWeighmentEntry(@Body masterWeighmentRegister: MasterWeightmentRegister): Call<ResponseBody>

    /**
     * issueQty is a Double, so it reaches the query in its Kotlin string form, for example 5.0
     * rather than 5.
     */
    @GET("/ERPWEBAPI/api/GeneralIssues/GetBoxes")
    fun getIssueBoxes(
        @Query("pIntItemId") itemId: Int,
        @Query("pDecIssueQty") issueQty: Double,
    ): Call<ResponseBody>

    @GET("/ERPWEBAPI/api/GeneralIssues/GetIssueStores")
    fun getIssueStores(): Call<ResponseBody>

    @GET("/ERPWEBAPI/api/GeneralIssues/GetRcptStores")
    fun getReceiptStores(): Call<ResponseBody>

    @GET("/ERPWEBAPI/api/GeneralIssues/GetItems")
    fun getItems(
        @Query("pIntIssueStoreId") issueStoreId: Int?,
        @Query("pIntRcptStoreId") receiptStoreId: Int?
    ): Call<ResponseBody>

    @GET("/ERPWEBAPI/api/GeneralIssues/GetItemStock")
    fun getItemStock(
        @Query("pStrStoreCode") storeCode: String?,
        @Query("pStrItemCode") itemCode: String?
    ): Call<ResponseBody>

    // The password goes in the form body, so no URL log records it.
    @FormUrlEncoded
    @POST("api/LogIn/Login")
    fun loginUser(
        @Query("pstrUserCode") userCode: String?,
        @Field("pstrPassword") password: String?,
        @Query("pstrDeviceId") deviceId: String?
    ): Call<ResponseBody>

    /**
     * Names the gate entry and the ASN to link, with the purchase order given by number, amendment
     * and schedule. The PO date is sent as text in whatever format the caller supplies.
     */
    @POST("api/RawMaterialWeighTracker/UpdateASNRawMaterialEntry")
    fun updateASNEntry(
        @Query("pIntGateEntryNo") pIntGateEntryNo: Int?,
        @Query("pIntASNNo") pIntASNNo: Int?,
        @Query("pStrPONo") pStrPONo: String?,
        @Query("pIntPOAmendNo") pIntPOAmendNo: Int?,
        @Query("pIntPOSchdNo") pIntPOSchdNo: Int?,
        @Query("pDtPODate") pDtPODate: String?
    ): Call<ResponseBody>

    /**
     * Takes the same purchase-order fields as updateASNEntry, but is keyed by site id instead of
     * gate entry number.
     */
    @POST("api/RMDelivery/BoxEndPieceDetailSubmit")
    fun BoxEndPieceDetailSubmit(
        @Query("pIntSiteId") pIntSiteId: Int?,
        @Query("pIntASNNo") pIntASNNo: Int?,
        @Query("pStrPONo") pStrPONo: String?,
        @Query("pIntPOAmendNo") pIntPOAmendNo: Int?,
        @Query("pIntPOSchdNo") pIntPOSchdNo: Int?,
        @Query("pDtPODate") pDtPODate: String?
    ): Call<ResponseBody>

    @POST("api/RMDelivery/InsertWeighmentRegister")
    fun insertWeighmentRegister(@Body rmWeighmentRegister: RMWeighmentRegister): Call<ResponseBody>

    @POST("api/SuggestionForm/InsertSuggestion")
    fun insertSuggestion(@Body suggestion: SuggestionFormRequest): Call<ResponseBody>

    @POST("api/SuggestionForm/VerifySuggestion")
    fun verifySuggestion(@Body suggestion: UpdateSuggestion): Call<ResponseBody>

    @GET("api/SuggestionForm/GetSuggestionEntries")
    fun getSuggestionEntries(@Query("fromDate") fromDate: String?, @Query("toDate") toDate: String?): Call<ResponseBody>

    /**
     * Uses the same endpoint as logoutUser but returns the raw body instead of a converted
     * CompanyConnectionResponse.
     */
    @POST("api/LogIn/LogOut")
    fun logout(): Call<ResponseBody>

    @GET("api/SuggestionForm/FetchSuggestionConcerns")
    fun fetchSuggestionConcerns(@Query("siteCode") siteCode: String?): Call<ResponseBody>

    /**
     * suggestionId is a non-null Int, so this parameter is always present in the query, unlike the
     * nullable filters above.
     */
    @GET("api/SuggestionForm/FetchSuggestionImages")
    fun getSuggestionImages(@Query("suggestionId") suggestionId: Int): Call<ResponseBody>
}
