package app.link

import androidx.fragment.app.Fragment
import com.appsflyer.AppsFlyerProperties
import com.appsflyer.share.ShareInviteHelper
import java.util.Locale

fun Fragment.shareAppInstanceInvite(text: String, appInstanceId: String) {
    val activity = requireActivity()
    // Upper-cased with Locale.ROOT so the id never takes locale-specific casing; the same value is
    // used as both referrer UID and customer id.
    val deviceIdAppsFlyerId = appInstanceId.uppercase(Locale.ROOT)
    val link = ShareInviteHelper.generateInviteUrl(activity)
        .setReferrerUID(deviceIdAppsFlyerId)
        .setReferrerCustomerId(deviceIdAppsFlyerId)
        .setBrandDomain("link.app.example")
    // With no OneLink template set, AppsFlyer can't make a short link; its long link is shared, as when shortening fails.
    val listener = DeepLinkListener2(activity, text)
    if (AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.ONELINK_ID) == null) listener.onResponse(link.generateLink())
    else link.generateLink(activity, listener)
}
