package app.link

import androidx.fragment.app.Fragment
import com.appsflyer.share.ShareInviteHelper
import java.util.Locale

fun Fragment.shareAppInstanceInvite(text: String, appInstanceId: String) {
    val activity = requireActivity()
    // Upper-cased with Locale.ROOT so the id never takes locale-specific casing; the same value is
    // used as both referrer UID and customer id.
    val deviceIdAppsFlyerId = appInstanceId.uppercase(Locale.ROOT)
    ShareInviteHelper.generateInviteUrl(activity)
        .setReferrerUID(deviceIdAppsFlyerId)
        .setReferrerCustomerId(deviceIdAppsFlyerId)
        .setBrandDomain("link.app.example")
        .generateLink(activity, DeepLinkListener2(activity, text))
}
