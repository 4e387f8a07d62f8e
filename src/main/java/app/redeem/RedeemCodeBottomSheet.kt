package app.redeem

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.content
import app.ui.dialog.BaseBottomSheetDialogFragment
import app.ui.util2.ViewUtils
import com.dorbenor.app.R

/**
 * The promo-code sheet that the upgrade sheet and onboarding open ("origin" in the arguments says from
 * where): the code typed in goes to Google Play's redeem page, which grants what the code holds.
 */
class RedeemCodeBottomSheet : BaseBottomSheetDialogFragment(0) {

    override val screenName: String get() = "redeem_code"

    override fun createContentView2(inflater: LayoutInflater, container: ViewGroup?): View = content {
        var code by remember { mutableStateOf("") }
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = stringResource(R.string.redeem_code_title))
            OutlinedTextField(
                value = code,
                onValueChange = { code = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = stringResource(R.string.redeem_code_hint)) },
                singleLine = true,
            )
            Button(onClick = { redeem(code.trim()) }, enabled = code.isNotBlank()) {
                Text(text = stringResource(R.string.redeem_code_button))
            }
        }
    }

    /** Opens the Play Store's redeem page with [code] filled in, then closes the sheet. */
    private fun redeem(code: String) {
        ViewUtils.openUrl(requireContext(), "https://play.google.com/redeem?code=" + Uri.encode(code))
        dismiss()
    }
}
