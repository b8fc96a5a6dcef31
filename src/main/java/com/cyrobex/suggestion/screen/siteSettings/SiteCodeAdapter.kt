package com.cyrobex.suggestion.screen.siteSettings

import android.content.Context
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import com.cyrobex.suggestion.modal.SitesSelectionResponse

// The site spinner adapter. The row layout is a single TextView, so each row
// shows the item's toString(), which is the site name.

class SiteCodeAdapter(
    context: Context,
    @LayoutRes resource: Int,
    sites: List<SitesSelectionResponse>
) : ArrayAdapter<SitesSelectionResponse>(context, resource, sites)
