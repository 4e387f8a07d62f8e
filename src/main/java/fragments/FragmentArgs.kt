package fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.helpers.AppHelpers

/** Gives the fragment a new arguments bundle that [args] writes. */
fun <T : Fragment> T.withArgs(args: (Bundle) -> Unit): T {
    AppHelpers.putArgs(this, args)
    return this
}
