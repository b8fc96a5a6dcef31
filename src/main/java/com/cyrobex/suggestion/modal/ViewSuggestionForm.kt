/*
 * Holds a suggestion's id, fifteen nullable text fields and an optional list of detail entries,
 * and makes it Parcelable so it can be passed in a Bundle. writeToParcel writes the int, then the
 * fifteen strings in a fixed order, then the detail list. CREATOR reads them back by position in
 * the same sequence, and the details are rebuilt through the detail class's CREATOR. Adding or
 * reordering a field means changing the write list and the constructor call together.
 */
package com.cyrobex.suggestion.modal

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A stored suggestion of GetSuggestionEntries. Parcelable (and not Serializable) because it
 * travels in an Intent as EXTRA_SUGGESTION_ITEM.
 */
data class ViewSuggestionForm(
    @SerializedName("SugId") val sugId: Int = 0,
    @SerializedName("SugNo") val sugNo: String? = null,
    @SerializedName("SiteName") val siteName: String? = null,
    @SerializedName("SugDate") val sugDate: String? = null,
    @SerializedName("InitiatorName") val initiatorName: String? = null,
    @SerializedName("InitiatorDeptName") val initiatorDeptName: String? = null,
    @SerializedName("PQCDSM") val PQCDSM: String? = null,
    @SerializedName("Concerns") val concerns: String? = null,
    @SerializedName("OtherConcern") val otherConcern: String? = null,
    @SerializedName("MySug") val mySug: String? = null,
    @SerializedName("Remark") val remark: String? = null,
    @SerializedName("LoginUserName") val loginUserName: String? = null,
    @SerializedName("SugStatus") val sugStatus: String? = null,
    @SerializedName("FinalMySug") val finalMySug: String? = null,
    @SerializedName("FinalOtherConcern") val finalOtherConcern: String? = null,
    @SerializedName("FinalRemark") val finalRemark: String? = null,
    @SerializedName("Details") val details: List<ViewSuggestionDetail>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sugId)
        // The order of this list is the wire order. createFromParcel passes its fifteen readString
        // results to the constructor positionally, so the order here must match the constructor's
        // parameters from sugNo to finalRemark.
        listOf(
            sugNo, siteName, sugDate, initiatorName, initiatorDeptName, PQCDSM, concerns, otherConcern,
            mySug, remark, loginUserName, sugStatus, finalMySug, finalOtherConcern, finalRemark
        ).forEach(parcel::writeString)
        // A null list is written as a -1 count, which createTypedArrayList turns back into null,
        // so a missing details list stays null rather than becoming empty.
        parcel.writeTypedList(details)
    }

    /**
     * Returns zero because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewSuggestionForm> = object : Parcelable.Creator<ViewSuggestionForm> {
            // Arguments are evaluated in order, so the reads follow writeToParcel.
            override fun createFromParcel(p: Parcel) = ViewSuggestionForm(
                p.readInt(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                p.readString(), p.readString(), p.readString(), p.readString(),
                p.createTypedArrayList(ViewSuggestionDetail.CREATOR)
            )
            // Supplies the typed array that Parcel needs when it unpacks arrays of this class.
            override fun newArray(size: Int) = arrayOfNulls<ViewSuggestionForm>(size)
        }
    }
}
