/*
 * Listener for an AppsFlyer LinkGenerator request. It logs every generated link and, when the link
 * is non-null, shares it as text through ShareHelper using the stored name. Errors are only
 * logged.
 */
package app.link;

import androidx.fragment.app.FragmentActivity;

import app.core.ShareHelper;

import com.appsflyer.share.LinkGenerator;
import com.google.protobuf.e1;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import timber.log.Timber;

public final class DeepLinkListener2 implements LinkGenerator.ResponseListener {
    public final FragmentActivity fragment;
    public final String name;

    public DeepLinkListener2(FragmentActivity host, String str) {
        this.fragment = host;
        this.name = str;
    }

    @Override
    public final void onResponse(String str) {
        Timber.i(e1.j("AppsFlyer link:'", str, "'"));
        // A null link is still logged above, but nothing is shared.
        if (str != null) {
            FragmentActivity host = this.fragment;
            String str2 = this.name;
            // Any Throwable from creating ShareHelper or sharing is caught and wrapped with
            // ResultKt.createFailure, whose result is discarded, so the exception does not leave
            // onResponse.
            try {
                Result.Companion companion = Result.Companion;
                ShareHelper shareHelper = new ShareHelper(host);
                shareHelper.shareText(str2, str);
            } catch (Throwable e) {
                Result.Companion companion = Result.Companion;
                ResultKt.createFailure(e);
            }
        }
    }

    @Override
    public final void onResponseError(String str) {
        Timber.i(e1.j("AppsFlyer link: onResponseError:'", str, "'"));
    }
}
