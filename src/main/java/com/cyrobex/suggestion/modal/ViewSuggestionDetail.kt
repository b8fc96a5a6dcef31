/*
 * Holds a detail id and an optional benefit text, and makes them Parcelable so they can travel
 * inside a Bundle. writeToParcel writes the int and then the string, and CREATOR reads them back
 * in that same order.
 */
package com.cyrobex.suggestion.modal

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A stored benefit of a suggestion.
 */
data class ViewSuggestionDetail(
    @SerializedName("DetailId") val detailId: Int = 0,
    @SerializedName("BenefitDesc") val benefitDesc: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(detailId)
        parcel.writeString(benefitDesc)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewSuggestionDetail> = object : Parcelable.Creator<ViewSuggestionDetail> {
            // The read order must mirror writeToParcel; a null benefitDesc round-trips as null.
            override fun createFromParcel(parcel: Parcel) = ViewSuggestionDetail(parcel.readInt(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<ViewSuggestionDetail>(size)
        }
    }
}
