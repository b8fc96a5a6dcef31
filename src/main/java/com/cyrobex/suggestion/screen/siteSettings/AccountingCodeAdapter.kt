package com.cyrobex.suggestion.screen.siteSettings

import android.content.Context
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import com.cyrobex.suggestion.modal.AccountingDetailsResponse

// The accounting-period spinner adapter. The row layout is a single TextView,
// so each row shows the item's toString(), which is the financial period.

class AccountingCodeAdapter(
    context: Context,
    @LayoutRes resource: Int,
    periods: List<AccountingDetailsResponse>
) : ArrayAdapter<AccountingDetailsResponse>(context, resource, periods)
