/*
 * One restart callback class for three composables, chosen by kind: 0 re-runs
 * AppRatingComponents.ProgressWithEndContent, 1 runs CompositionHelpers.textFromString, and any
 * other kind runs CompositionHelpers.renderText. The five Object slots hold values of different
 * types per kind and are cast back in invoke, so the constructor used and the kind must match.
 * Each call passes changed with bit 1 set through updateChangedFlags and forwards changedExtra
 * unchanged.
 */
package app.track;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableCollection;
import kotlinx.collections.immutable.ImmutableList;
import q1.b_2;
import androidx.compose.runtime.Composer;
import app.holder.ComposerUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.sleep.ui.CircularProgressIndicatorItem;
import androidx.compose.ui.text.style.TextAlign;
import app.ui.compose.CompositionHelpers;

public final class TextRenderLambda implements Function2 {

    public final int kind;
    /**
     * Slot meaning depends on kind; for example, second is the list for kind 0 but a TextAlign for
     * the other kinds.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Modifier modifier;
    public final long seed;
    public final int flags;
    public final int changed;
    public final int changedExtra;

    /**
     * Fields are filled by type, not by parameter name: the CharSequence goes to first, the
     * Modifier to modifier, the long to seed, the TextAlign to second, the first int to flags, the
     * int array to third, the TextStyle to fourth, the Alignment to fifth, and the last two ints
     * to changed and changedExtra. Use kind 1 only with a String and other non-zero kinds with an
     * AnnotatedString; kind 0 would cast the text to AppRatingComponents and fail.
     */
    public TextRenderLambda(CharSequence text, Modifier style, long color, TextAlign fontSize, int startIndex, int[] fontWeight, TextStyle fontStyle, Alignment fontSynthesis, int endIndex, int letterSpacing, int kind) {
        this.kind = kind;
        this.first = text;
        this.modifier = style;
        this.seed = color;
        this.second = fontSize;
        this.flags = startIndex;
        this.third = fontWeight;
        this.fourth = fontStyle;
        this.fifth = fontSynthesis;
        this.changed = endIndex;
        this.changedExtra = letterSpacing;
    }

    /**
     * Always sets kind 0, so this constructor pairs only with the ProgressWithEndContent branch.
     */
    public TextRenderLambda(AppRatingComponents owner, ImmutableList state, long seed, int flags, ImmutableCollection data, CircularProgressIndicatorItem ui, Modifier modifier, b_2 content, int changed, int changedExtra) {
        kind = 0;
        this.first = owner;
        this.second = state;
        this.seed = seed;
        this.flags = flags;
        this.third = data;
        this.fourth = ui;
        this.modifier = modifier;
        this.fifth = content;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) a;
                AppRatingComponents appRating = (AppRatingComponents) first;
                ImmutableList cachedItems = (ImmutableList) second;
                ImmutableCollection cachedData = (ImmutableCollection) third;
                CircularProgressIndicatorItem cachedUi = (CircularProgressIndicatorItem) fourth;
                b_2 content = (b_2) fifth;
                appRating.ProgressWithEndContent(cachedItems, seed, flags, cachedData,
                        cachedUi, modifier, (Function2) content, $composer, ComposerUpdater.updateChangedFlags(changed | 1), changedExtra);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) a;
                CompositionHelpers.textFromString((String) first, modifier, seed, (TextAlign) second, flags, (int[]) third, (TextStyle) fourth, (Alignment) fifth, $composer, ComposerUpdater.updateChangedFlags(changed | 1), changedExtra
                );
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) a;
                CompositionHelpers.renderText(
                        (androidx.compose.ui.text.AnnotatedString) first, modifier, seed, (TextAlign) second, flags, (int[]) third, (TextStyle) fourth, (Alignment) fifth, $composer, ComposerUpdater.updateChangedFlags(changed | 1), changedExtra);
                return Unit.INSTANCE;
            }
        }
    }
}
