package app.section;

import app.theme3.ThemeUtils;

import hr.i_2;

import app.holder.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 renders a preview around a kind-1 instance; kind 1 renders the social button from the
 * view model.
 */
public final class SectionContent implements Function2 {
    public final int kind;
    public final FollowUsFragment owner;

    public SectionContent(FollowUsFragment followUsFragment, int i) {
        this.kind = i;
        this.owner = followUsFragment;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                r_2 composer = (r_2) obj;
                int intValue = (Integer) obj2;
                // Same gate as the other content lambdas: a low-two-bit value of 2 gives false.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    ThemeUtils.ThemedPreview(q1.g_2.d(700486684, new SectionContent(this.owner, 1), composer), composer, 6);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            default:
                r_2 composer2 = (r_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The view model comes from the owner's viewModel holder on each invocation.
                    SocialLinksKt.renderSocialButton((FollowUsViewModel) ((i_2) this.owner.viewModel).getValue(), composer2, 0);
                } else {
                    composer2.Q();
                }
                return Unit.INSTANCE;
        }
    }
}
