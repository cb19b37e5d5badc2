/*
 * Builds a detail-type list row for one ad-info object. The constructor stores the object and the
 * context, then fills the inherited fields d and e with a title span and a "Displayed" text span.
 * The overrides supply the disclosure arrow icon and a button color resolved through the context.
 */
package com.applovin.impl.debugger.detail;

import android.content.Context;
import android.support.v4.media.d_2;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.utils.g_2;
import com.applovin.impl.sdk.utils.w_2;
import com.applovin.sdk.R;

public class AdInfoDetailItem extends c_2
{
    private final Context                    context;
    private final com.applovin.impl.a.a.a.a_2 adInfo;

    public AdInfoDetailItem(com.applovin.impl.a.a.a.a_2 adInfo, Context context)
    {
        super( b_2.DETAIL );

        this.adInfo = adInfo;
        this.context = context;

        // Both builders read adInfo, so it must be assigned before these calls.
        d = buildTitle();
        e = buildDisplayedText();
    }

    private SpannedString buildTitle()
    {
        // Joins adInfo.a() and adInfo.b() with " - "; for example, values "X" and "Y" give "X -
        // Y".
        SpannableStringBuilder title = new SpannableStringBuilder();
        title.append( adInfo.a() );
        title.append( " - " );
        title.append( adInfo.b() );
        return new SpannedString( title );
    }

    private SpannedString buildDisplayedText()
    {
        // Puts the fixed prefix "Displayed " before the result of w_2.a on adInfo.d().
        return new SpannedString( d_2.e( "Displayed " ).append( w_2.a( adInfo.d(), true ) ).toString() );
    }

    @Override
    public int a()
    {
        // c() always returns true here, so this method yields the disclosure arrow drawable.
        if ( c() )
        {
            return R.drawable.applovin_ic_disclosure_arrow;
        }

        return super.g();
    }

    @Override
    public int b()
    {
        return g_2.a( R.color.applovin_sdk_disclosureButtonColor, context );
    }

    @Override
    public boolean c()
    {
        return true;
    }
}
